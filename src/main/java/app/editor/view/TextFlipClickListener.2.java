package app.editor.view;

import android.view.View;

public final class SlotFlipClickListener implements View.OnClickListener {
    public final FontLoadTask owner;

    @Override
    public void onClick(View view) {
        float f10;
        FontLoadTask fontLoadTask = owner;
        // Toggles slotFlipProgress between 0 and 1. Any nonzero value, not only 1, turns into 0.
        if (fontLoadTask.slotFlipProgress == 0.0f) {
            f10 = 1.0f;
        } else {
            f10 = 0.0f;
        }
        fontLoadTask.slotFlipProgress = f10;
        // A non-empty slotFlipValue takes priority; otherwise the view is only redrawn.
        if (!fontLoadTask.slotFlipValue.equals("")) {
            fontLoadTask.flipSlot(fontLoadTask.slotFlipValue);
        } else if (fontLoadTask.flipState.equals("0")) {
            fontLoadTask.updateView();
        } else {
            fontLoadTask.flipState = fontLoadTask.flipState;
            fontLoadTask.updateView();
        }
    }

    public SlotFlipClickListener(FontLoadTask fontLoadTask) {
        this.owner = fontLoadTask;
    }
}
