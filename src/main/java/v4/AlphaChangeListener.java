package v4;

/**
 * An editor whose background list (BackgroundListAdapter) reports the picked background; the
 * callback is BusinessSelectListener's onBackgroundSelected(item).
 */
public interface AlphaChangeListener extends BusinessSelectListener {
}
