package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

/**
 * Stand-in for ImagePicker (com.github.dhaval2404:imagepicker), which no registry that this build
 * reaches serves. Its Builder starts {@link ImagePickerActivity} for a result: the activity asks the
 * device for an image (the gallery's GET_CONTENT), copies it to a file of the app and answers
 * RESULT_OK with the file's Uri as data and its path as "extra.file_path", RESULT_CANCELED, or
 * {@link #RESULT_ERROR} with "extra.error", as the library does. The stand-in takes the image
 * as it comes: it has no cropping screen. Only the members that the app calls.
 */
public final class ImagePicker {

    public static final int REQUEST_CODE = 2404;
    public static final int RESULT_ERROR = 64;
    public static final String EXTRA_FILE_PATH = "extra.file_path";
    public static final String EXTRA_ERROR = "extra.error";

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static final class Builder {
        private final Activity activity;
        private ImageProvider provider = ImageProvider.BOTH;
        private boolean crop;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder provider(ImageProvider provider) {
            this.provider = provider;
            return this;
        }

        public Builder galleryOnly() {
            return provider(ImageProvider.GALLERY);
        }

        public Builder crop() {
            crop = true;
            return this;
        }

        public void start() {
            start(REQUEST_CODE);
        }

        public void start(int requestCode) {
            Intent intent = new Intent(activity, ImagePickerActivity.class);
            intent.putExtra("extra.image_provider", provider.name());
            intent.putExtra("extra.crop", crop);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
