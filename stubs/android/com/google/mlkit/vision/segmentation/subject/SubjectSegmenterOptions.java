package com.google.mlkit.vision.segmentation.subject;

/** Stand-in for ML Kit's subject segmenter options (see SubjectSegmentation): which outputs to make. */
public final class SubjectSegmenterOptions {
    final boolean foregroundBitmap;

    private SubjectSegmenterOptions(boolean foregroundBitmap) {
        this.foregroundBitmap = foregroundBitmap;
    }

    public static final class Builder {
        private boolean foregroundBitmap;

        public Builder enableForegroundBitmap() {
            foregroundBitmap = true;
            return this;
        }

        public SubjectSegmenterOptions build() {
            return new SubjectSegmenterOptions(foregroundBitmap);
        }
    }
}
