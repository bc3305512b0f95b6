package v4;

/** Delete callback of the e-profile lists: the delete button of a row hands its position and item here. */
public interface DeleteCallback {
    void onItemClick(int position, Object item);
}
