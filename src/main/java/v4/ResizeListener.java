package v4;

/**
 * An editor whose frame list (FrameAdapter2) reports the picked frame; the callback is
 * BusinessSelectListener's onFrameSelected(position, DynamicFrameListItem).
 */
public interface ResizeListener extends BusinessSelectListener {
}
