package v4;

/**
 * An editor whose font-language list (FontAdapter) reports the picked language; the callback is
 * FontCallback's onLanguageSelected(FontLanguageItem).
 */
public interface BackgroundSelectListener extends FontCallback {
}
