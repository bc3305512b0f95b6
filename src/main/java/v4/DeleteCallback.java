package v4;

/** Delete callbacks of the e-profile lists. */
public interface DeleteCallback {
    default void confirmDelete(int position, Object item) {
    }

    default void onDeleteRequested(int position, Object item) {
    }

    default void onItemDelete(int position, Object item) {
    }

    default void onDeleteClick(int position, Object item) {
    }
}
