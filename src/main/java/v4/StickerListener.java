package v4;

/** A logo picked in the logo pager. */
public interface StickerListener {
    default void onLogoSelected(Object logo) {
    }
}
