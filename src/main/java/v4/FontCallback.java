package v4;

import app.model.FontLanguageItem;

/** A font language picked in the editor. */
public interface FontCallback {
    default void onLanguageSelected(FontLanguageItem item) {
    }
}
