package v4;

/** A graphic picked by position in the graphics list. */
public interface BackgroundListener {
    default void onGraphicSelected(int position) {
    }
}
