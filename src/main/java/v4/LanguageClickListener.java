package v4;

import app.model.ImageSizes;

/** An image size picked in the size list (LanguageAdapter2). */
public interface LanguageClickListener {
    default void onImageSizeSelected(int position, ImageSizes item) {
    }
}
