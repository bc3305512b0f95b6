package v4;

/**
 * An editor whose sticker categories (SubCategoryAdapter2) report the picked category; the
 * callback is BusinessSelectListener's onStickerCategorySelected.
 */
public interface ActivityCallback extends BusinessSelectListener {
}
