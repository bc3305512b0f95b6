package v4;

/** A sticker picked in the social icons list. */
public interface FontChangeListener {
    default void onStickerClick(Object item) {
    }
}
