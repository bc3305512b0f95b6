/*
 * Both methods default to no-ops; implementers override only what they use.
 */
package v4;

/** Audio list callbacks. */
public interface ItemActionListener {
    default void onItemSelected(Object item) {
    }

    default void onItemClick(int position, Object item) {
    }
}
