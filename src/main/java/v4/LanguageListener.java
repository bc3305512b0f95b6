package v4;

/**
 * A screen whose category chips (LanguageAdapter) report the picked category; the callback is
 * BusinessSelectListener's onSubCategorySelected.
 */
public interface LanguageListener extends BusinessSelectListener {
}
