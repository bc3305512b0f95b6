package v4;

import app.model.LanguagesItem;

/** A language picked in a list. */
public interface OnLanguageSelectListener {
    default void onLanguageSelected(LanguagesItem item) {
    }

    default void onLanguageSelected(int position, LanguagesItem item) {
    }
}
