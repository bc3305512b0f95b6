package app.listeners;

import android.util.Log;

import com.obbelio.app.activity.CustomSaveEditorActivity;

import app.picker.GridTouchListener;

/**
 * Applies the tapped font and moves the grid's highlight to it.
 */
public final class FontSelectListener implements GridTouchListener.OnItemSelectListener {
    public final CustomSaveEditorActivity activity;

    public FontSelectListener(CustomSaveEditorActivity activity) {
        this.activity = activity;
    }

    @Override // app.picker.GridTouchListener.OnItemSelectListener
    public final void onItemSelected(final int selectedPosition) {
        Log.e("posterActivity", "Font Clicked");
        // selectedPosition must be within fonts, or this throws before the highlight changes. The
        // fonts are file names under assets "fonts/", as the row draws them.
        this.activity.applyFont("fonts/" + this.activity.fontAdapter2.fonts[selectedPosition]);
        this.activity.fontAdapter2.setSelectedPosition(selectedPosition);
    }
}
