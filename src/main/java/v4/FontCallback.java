package v4;

import app.model.FontLanguageItem;

/**
 * A font language picked in the editor; its graphics list (BackgroundListAdapter2) reports the
 * picked graphic through BusinessSelectListener's graphicItemSelected.
 */
public interface FontCallback extends BusinessSelectListener {
    default void onLanguageSelected(FontLanguageItem item) {
    }
}
