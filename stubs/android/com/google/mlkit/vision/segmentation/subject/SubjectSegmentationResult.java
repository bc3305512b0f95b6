package com.google.mlkit.vision.segmentation.subject;

import android.graphics.Bitmap;

/** Stand-in for ML Kit's subject segmentation result (see SubjectSegmentation). */
public final class SubjectSegmentationResult {
    private final Bitmap foregroundBitmap;

    SubjectSegmentationResult(Bitmap foregroundBitmap) {
        this.foregroundBitmap = foregroundBitmap;
    }

    /** The subject on a transparent background; null unless the options enabled it. */
    public Bitmap getForegroundBitmap() {
        return foregroundBitmap;
    }
}
