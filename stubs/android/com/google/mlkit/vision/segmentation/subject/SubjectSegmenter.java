package com.google.mlkit.vision.segmentation.subject;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for ML Kit's subject segmenter (see SubjectSegmentation). It runs off the calling
 * thread like the real one, but without a model every pixel counts as subject: the foreground
 * bitmap is an ARGB copy of the whole picture. Only bitmap inputs are read.
 */
public class SubjectSegmenter {
    private static final Executor WORKER = Executors.newSingleThreadExecutor();
    private final SubjectSegmenterOptions options;

    SubjectSegmenter(SubjectSegmenterOptions options) {
        this.options = options;
    }

    public Task<SubjectSegmentationResult> process(InputImage image) {
        return Tasks.call(WORKER, () -> {
            Bitmap bitmap = image.getBitmapInternal();
            if (bitmap == null) {
                throw new IllegalArgumentException("this segmenter reads bitmap images only");
            }
            Bitmap foreground = options.foregroundBitmap ? bitmap.copy(Bitmap.Config.ARGB_8888, true) : null;
            return new SubjectSegmentationResult(foreground);
        });
    }

    /** Releases the segmenter; without a model the stand-in holds nothing to release. */
    public void close() {
    }
}
