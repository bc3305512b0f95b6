/*
 * Receives a picked image's name and color scheme from a grid.
 */
package app.editor.callback;

public interface ImageSelectionListener {
	void onImageSelected(String imgName, String colorType);
}
