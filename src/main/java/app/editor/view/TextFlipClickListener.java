/*
 * Toggles a ComponentView's textFlipProgress between 0 and 1 on each flip click, so the image is
 * mirrored on one click and restored on the next.
 */
package app.editor.view;

import android.view.View;

public final class TextFlipClickListener implements View.OnClickListener {
    public final ComponentView owner;

    @Override
    public void onClick(View view) {
        float flipProgress;
        ComponentView componentView = owner;
        if (componentView.textFlipProgress == 0.0f) {
            flipProgress = 1.0f;
        } else {
            flipProgress = 0.0f;
        }
        componentView.textFlipProgress = flipProgress;
        // Every branch ends in updateView; flipText first copies a non-empty textFlipValue into
        // flipState.
        if (!componentView.textFlipValue.equals("")) {
            componentView.flipText(componentView.textFlipValue);
        } else if (componentView.flipState.equals("0")) {
            componentView.updateView();
        } else {
            componentView.flipState = componentView.flipState;
            componentView.updateView();
        }
    }

    public TextFlipClickListener(ComponentView view) {
        this.owner = view;
    }
}
