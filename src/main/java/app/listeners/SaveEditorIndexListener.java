/*
 * Forwards a picked colour value to CustomSaveEditorActivity, choosing the target from an action
 * code fixed at construction: 0 recolours the selected element, and any other code sets the
 * background colour.
 */
package app.listeners;

import android.graphics.Bitmap;

import app.listener.ValueListener;

import com.obbelio.app.activity.CustomSaveEditorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SaveEditorIndexListener implements ValueListener {

    /**
     * Only 0 is special; for example, 1 and 5 both apply the value to the background.
     */
    public final int index;
    public final CustomSaveEditorActivity activity;


    public SaveEditorIndexListener(CustomSaveEditorActivity activity, int action) {

        this.index = action;
        this.activity = activity;
    }

    @Override
    public final void onValueChanged(int color) {

        switch (this.index) {
            case 0: {
                CustomSaveEditorActivity activity = this.activity;
                Bitmap shared = CustomSaveEditorActivity.sharedBitmap;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The int received as color is passed through unchanged; no conversion happens
                // here.
                activity.applyColorToSelected(color);
                return;
            }
            default: {
                CustomSaveEditorActivity activity = this.activity;
                Bitmap shared = CustomSaveEditorActivity.sharedBitmap;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.applyBackgroundColor(color);


            }
        }
    }
}
