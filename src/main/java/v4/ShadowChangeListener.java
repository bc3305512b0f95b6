package v4;

/**
 * An editor whose background list (SubCategoryAdapter) reports the picked background; the callback
 * is BusinessSelectListener's onBackgroundSelected(position, item).
 */
public interface ShadowChangeListener extends BusinessSelectListener {
}
