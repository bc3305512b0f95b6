/*
 * Receives grid selections from the font picker in the new photo frame editor. It turns the picked
 * position into a font change and moves the selection highlight in the adapter.
 */
package app.listeners;

import app.picker.FontRecyclerAdapter;
import app.picker.GridTouchListener;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoFrameFontSelectionListener implements GridTouchListener.OnItemSelectListener {
    public final CustomPhotoFrameEditorActivityNew activity;

    public PhotoFrameFontSelectionListener(CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew) {
        this.activity = customPhotoFrameEditorActivityNew;
    }

    // Applies the chosen font and marks it as selected in the adapter.
    @Override
    public final void onItemSelected(int i) {
        CustomPhotoFrameEditorActivityNew editor = this.activity;
        FontRecyclerAdapter fontRecyclerAdapter = editor.fontAdapter;
        Intrinsics.checkNotNull(fontRecyclerAdapter);
        // The position indexes the adapter's fonts array, and an out-of-range position throws
        // ArrayIndexOutOfBoundsException. For example, position 2 applies fonts[2].toString().
        editor.applyFont(fontRecyclerAdapter.fonts[i].toString());
        // The adapter is read again from the activity, so the highlight goes to whichever adapter
        // is current after applyFont.
        FontRecyclerAdapter currentAdapter = this.activity.fontAdapter;
        Intrinsics.checkNotNull(currentAdapter);
        currentAdapter.setSelectedPosition(i);
    }
}
