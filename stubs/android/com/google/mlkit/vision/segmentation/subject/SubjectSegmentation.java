package com.google.mlkit.vision.segmentation.subject;

/**
 * Stand-in for ML Kit's subject segmentation entry point (com.google.android.gms:
 * play-services-mlkit-subject-segmentation, which no registry that this build reaches serves; its
 * InputImage and Tasks are the served vision-common and play-services-tasks). There is no
 * segmentation model here: the stand-in takes the whole picture as the subject (see
 * SubjectSegmenter). Only the members that the app calls.
 */
public final class SubjectSegmentation {
    private SubjectSegmentation() {
    }

    public static SubjectSegmenter getClient(SubjectSegmenterOptions options) {
        return new SubjectSegmenter(options);
    }
}
