/*
 * Single-method callback through which one int value is passed on.
 */
package app.listener;

public interface ValueListener {
    void onValueChanged(int value);
}
