/*
 * Toggles a ResizableStickerViewNew's shapeFlipProgress between 0 and 1 on each click, then
 * refreshes the sticker.
 */
package app.editor.view;

import android.view.View;

public final class ShapeFlipClickListener implements View.OnClickListener {
    public final ResizableStickerViewNew owner;

    @Override
    public void onClick(View view) {
        float flipProgress;
        ResizableStickerViewNew resizableStickerViewNew = owner;
        // Any value other than exactly 0 counts as flipped and is reset to 0, so 0 becomes 1, and
        // 1 or 0.5 becomes 0.
        if (resizableStickerViewNew.shapeFlipProgress == 0.0f) {
            flipProgress = 1.0f;
        } else {
            flipProgress = 0.0f;
        }
        resizableStickerViewNew.shapeFlipProgress = flipProgress;
        // A non-empty shapeFlipValue is passed to flipShape; otherwise updateView runs, which is
        // the same call in both remaining branches.
        if (!resizableStickerViewNew.shapeFlipValue.equals("")) {
            resizableStickerViewNew.flipShape(resizableStickerViewNew.shapeFlipValue);
        } else if (resizableStickerViewNew.flipState.equals("0")) {
            resizableStickerViewNew.updateView();
        } else {
            resizableStickerViewNew.flipState = resizableStickerViewNew.flipState;
            resizableStickerViewNew.updateView();
        }
    }

    public ShapeFlipClickListener(ResizableStickerViewNew resizableStickerViewNew) {
        this.owner = resizableStickerViewNew;
    }
}
