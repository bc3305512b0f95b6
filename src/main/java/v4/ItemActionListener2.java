package v4;

/** Selection callback of the e-profile lists: the update button of a row hands its item here. */
public interface ItemActionListener2 {
    void onItemSelected(Object item);
}
