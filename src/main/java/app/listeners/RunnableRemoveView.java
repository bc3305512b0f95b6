/*
 * Deferred removal of one sticker view. When run, it takes the viewItems entry at the stored index
 * and removes that entry's view from the activity's stickerContainer. The mode number selects a
 * switch branch, but every branch carries out the same steps.
 */
package app.listeners;

import android.view.ViewGroup;

import com.obbelio.app.activity.ChooseEditorFrameActivityNew;

import kotlin.jvm.internal.Intrinsics;

public final class RunnableRemoveView implements Runnable {
    public final int mode;
    public final ChooseEditorFrameActivityNew activity;
    /**
     * A position in viewItems that is read when run executes; it does not hold a reference to the
     * view itself.
     */
    public final int index;

    /**
     * index is fixed at construction; if viewItems shrinks or reorders before run(), it may
     * name another item or throw IndexOutOfBoundsException.
     */
    public RunnableRemoveView(ChooseEditorFrameActivityNew chooseEditorFrameActivityNew, int index, int mode) {
        this.mode = mode;
        this.activity = chooseEditorFrameActivityNew;
        this.index = index;
    }

    @Override
    public final void run() {
        // Mode 0, mode 1 and any other value behave identically, so editing one branch alone would
        // make the modes differ.
        switch (this.mode) {
            case 0: {
                ChooseEditorFrameActivityNew editor = this.activity;
                int position = this.index;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                ViewGroup container = editor.stickerContainer;
                // A null container throws here, before viewItems is read.
                Intrinsics.checkNotNull(container);
                // Only the view leaves the container; the entry stays in viewItems, so indexes
                // of later items do not shift.
                container.removeView(editor.viewItems.get(position).getView());
                return;
            }
            case 1: {
                ChooseEditorFrameActivityNew editor = this.activity;
                int position = this.index;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                ViewGroup container = editor.stickerContainer;
                Intrinsics.checkNotNull(container);
                // If the view is no longer a child of the container, removeView leaves the
                // container unchanged.
                container.removeView(editor.viewItems.get(position).getView());
                return;
            }
            default: {
                ChooseEditorFrameActivityNew editor = this.activity;
                int position = this.index;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                ViewGroup container = editor.stickerContainer;
                Intrinsics.checkNotNull(container);
                container.removeView(editor.viewItems.get(position).getView());
                return;
            }
        }
    }
}
