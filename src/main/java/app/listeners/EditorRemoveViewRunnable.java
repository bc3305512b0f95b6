/*
 * A Runnable that removes one child item's view from the canvas of the new photo frame editor.
 * Because it is a Runnable, the removal can be posted to run later on a chosen thread. Both action
 * ids perform the same removal.
 */
package app.listeners;


import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;

import kotlin.jvm.internal.Intrinsics;

public final class EditorRemoveViewRunnable implements Runnable {
    public final int actionId;
    public final CustomPhotoFrameEditorActivityNew activity;
    /**
     * Must still be a valid index into childItems when run executes, because the list is read at
     * that moment and not at construction.
     */
    public final int index;

    public EditorRemoveViewRunnable(CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew, int index, int actionId) {
        this.actionId = actionId;
        this.activity = customPhotoFrameEditorActivityNew;
        this.index = index;
    }

    // Removes the view of the child item at index from the canvas.
    @Override
    public final void run() {
        switch (this.actionId) {
            case 0: {
                CustomPhotoFrameEditorActivityNew editor = this.activity;
                int i = this.index;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                // Throws if canvasLayout is null, so run must not execute before the canvas has
                // been set.
                Intrinsics.checkNotNull(editor.canvasLayout);
                editor.canvasLayout.removeView(editor.childItems.get(i).getView());
                return;
            }
            default: {
                CustomPhotoFrameEditorActivityNew editor = this.activity;
                int i = this.index;
                int defaultOrder = CustomPhotoFrameEditorActivityNew.ApplyItemsTask.DEFAULT_ORDER;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                Intrinsics.checkNotNull(editor.canvasLayout);
                // Same removal as action 0; every action id other than 0 lands here.
                editor.canvasLayout.removeView(editor.childItems.get(i).getView());
                return;
            }
        }
    }
}
