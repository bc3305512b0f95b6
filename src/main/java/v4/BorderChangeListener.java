package v4;

/**
 * An editor whose own-icon list (GraphicPostAdapter) reports the picked icon; the callback is
 * BusinessSelectListener's onOwnIconPicked.
 */
public interface BorderChangeListener extends BusinessSelectListener {
}
