package app.listeners;

import android.view.ViewGroup;

import com.obbelio.app.activity.Custom_VidAct2_Editor;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs later than it is posted, so index must still point into editor.viewItems when it runs, or
 * get throws.
 */
public final class RemoveChildViewRunnable implements Runnable {
    public final int mode;
    public final Custom_VidAct2_Editor editor;
    public final int index;

    // Every mode removes the view of the item at the given index from the editor's container.
    @Override
    public final void run() {
        ViewGroup container = editor.viewContainer;
        // Throws here if the container was never set.
        Intrinsics.checkNotNull(container);
        container.removeView(editor.viewItems.get(index).getView());
    }

    public RemoveChildViewRunnable(Custom_VidAct2_Editor editor, int index, int mode) {
        this.mode = mode;
        this.editor = editor;
        this.index = index;
    }
}
