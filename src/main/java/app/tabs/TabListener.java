/*
 * Callback interface through which tabs report selection, reselection and unselection to their
 * owner.
 */
package app.tabs;

public interface TabListener {
    void onTabReselected();

    void onTabSelected(MaterialTab tab);

    void onTabUnselected();
}
