package v4;

/** Selection callbacks of the e-profile lists. */
public interface ItemActionListener2 {
    default void bindItem(Object item) {
    }

    default void onCardSelected(Object item) {
    }

    default void onItemSelected(Object item) {
    }

    default void onThemeSelected(Object item) {
    }
}
