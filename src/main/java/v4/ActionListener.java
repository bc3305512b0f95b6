package v4;

/**
 * An editor whose font list (CategoryAdapter2) reports the picked font; the callback is
 * BusinessSelectListener's onFontSelected.
 */
public interface ActionListener extends BusinessSelectListener {
}
