/*
 * Grid selection callback for CustomLogoFrameEditorActivity. The chosen position indexes
 * fontAdapter2's fonts array, and the entry's string form is applied as the font. The same
 * position is then marked selected in the adapter.
 */
package app.listeners;

import app.picker.FontRecyclerAdapter;
import app.picker.GridTouchListener;

import com.obbelio.app.activity.CustomLogoFrameEditorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedItemHandler implements GridTouchListener.OnItemSelectListener {
    public final CustomLogoFrameEditorActivity activity;

    public SelectedItemHandler(CustomLogoFrameEditorActivity activity2) {
        this.activity = activity2;
    }

    @Override // app.picker.GridTouchListener.OnItemSelectListener
    public final void onItemSelected(int i) {
        CustomLogoFrameEditorActivity customLogoFrameEditorActivity = this.activity;
        FontRecyclerAdapter fontRecyclerAdapter = customLogoFrameEditorActivity.fontAdapter2;
        Intrinsics.checkNotNull(fontRecyclerAdapter);
        // The position must lie within the fonts array, or the lookup throws before anything is
        // applied or selected.
        customLogoFrameEditorActivity.applyFont(fontRecyclerAdapter.fonts[i].toString());
        Intrinsics.checkNotNull(this.activity.fontAdapter2);
        this.activity.fontAdapter2.setSelectedPosition(i);
    }
}
