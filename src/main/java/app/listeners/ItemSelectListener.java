package app.listeners;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;

import app.picker.FontRecyclerAdapter;
import app.picker.GridTouchListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applies the tapped font to the editor and moves the selection highlight to it.
 */
public final class ItemSelectListener implements GridTouchListener.OnItemSelectListener {
    public final CustomPhotoFrameEditorActivity activity;

    public ItemSelectListener(CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity) {
        this.activity = customPhotoFrameEditorActivity;
    }

    @Override // app.picker.GridTouchListener.OnItemSelectListener
    public final void onItemSelected(int i) {
        CustomPhotoFrameEditorActivity activity = this.activity;
        FontRecyclerAdapter fontAdapter = activity.fontAdapter;
        Intrinsics.checkNotNull(fontAdapter);
        // i indexes fonts directly and must be within its bounds. The font is applied before the
        // highlight moves.
        activity.setTextFont(fontAdapter.fonts[i].toString());
        FontRecyclerAdapter fontAdapter2 = this.activity.fontAdapter;
        Intrinsics.checkNotNull(fontAdapter2);
        fontAdapter2.setSelectedPosition(i);
    }
}
