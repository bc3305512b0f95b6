/*
 * Reacts to a dialog button press over ChooseEditorFrameActivityNew in one of several ways, chosen
 * by an action code fixed at construction. Codes 0 to 4 each have their own case, and every other
 * code takes the default branch, which opens MyBusinessActivity. The listener holds nothing but
 * the code and the activity, so one instance can be attached to any number of dialog buttons.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import com.obbelio.app.activity.MyBusinessActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class EditorDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Picks the reaction in onClick: 0 finishes the activity, 1 to 3 run its back-press handling,
     * 4 opens the app's system settings page, and any other value, such as 7 or -1, takes the
     * default branch.
     */
    public final int action;

    public final ChooseEditorFrameActivityNew activity;

    public EditorDialogClickListener(ChooseEditorFrameActivityNew chooseEditorFrameActivityNew, int action) {
        this.action = action;
        this.activity = chooseEditorFrameActivityNew;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The which argument is never read, so every button that shares this listener acts the
        // same way for a given action.
        switch (this.action) {
            case 0:
                ChooseEditorFrameActivityNew chooseEditorFrameActivityNew = this.activity;
                Bitmap bitmap2 = ChooseEditorFrameActivityNew.colorPickBitmap;
                Intrinsics.checkNotNullParameter(chooseEditorFrameActivityNew, "this$0");
                chooseEditorFrameActivityNew.finish();
                return;
            case 1:
                ChooseEditorFrameActivityNew chooseEditorFrameActivityNew2 = this.activity;
                Bitmap bitmap3 = ChooseEditorFrameActivityNew.colorPickBitmap;
                Intrinsics.checkNotNullParameter(chooseEditorFrameActivityNew2, "this$0");
                chooseEditorFrameActivityNew2.onBackPressed();
                return;
            case 2:
                ChooseEditorFrameActivityNew chooseEditorFrameActivityNew3 = this.activity;
                Bitmap bitmap4 = ChooseEditorFrameActivityNew.colorPickBitmap;
                Intrinsics.checkNotNullParameter(chooseEditorFrameActivityNew3, "this$0");
                chooseEditorFrameActivityNew3.onBackPressed();
                return;
            case 3:
                ChooseEditorFrameActivityNew chooseEditorFrameActivityNew4 = this.activity;
                Bitmap bitmap5 = ChooseEditorFrameActivityNew.colorPickBitmap;
                Intrinsics.checkNotNullParameter(chooseEditorFrameActivityNew4, "this$0");
                chooseEditorFrameActivityNew4.onBackPressed();
                return;
            case 4:
                ChooseEditorFrameActivityNew chooseEditorFrameActivityNew5 = this.activity;
                Bitmap bitmap6 = ChooseEditorFrameActivityNew.colorPickBitmap;
                Intrinsics.checkNotNullParameter(chooseEditorFrameActivityNew5, "this$0");
                // The dialog is cancelled before the settings screen is opened, so it is no longer
                // showing when the user comes back.
                dialogInterface.cancel();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI is built from the app's own package name, which tells the
                // details-settings action which app to show; 101 is the request code the activity
                // gets back in its result callback.
                intent.setData(Uri.fromParts("package", chooseEditorFrameActivityNew5.getPackageName(), (String) null));
                chooseEditorFrameActivityNew5.startActivityForResult(intent, 101);
                return;
            default:
                ChooseEditorFrameActivityNew chooseEditorFrameActivityNew6 = this.activity;
                Bitmap bitmap7 = ChooseEditorFrameActivityNew.colorPickBitmap;
                Intrinsics.checkNotNullParameter(chooseEditorFrameActivityNew6, "this$0");
                Intent intent2 = new Intent(chooseEditorFrameActivityNew6, MyBusinessActivity.class);
                // MyBusinessActivity is opened with currentItem set to 0. The negative request
                // code makes this act like a plain start with no result returned, and the editor
                // then finishes itself, so pressing back does not return to it.
                intent2.putExtra("currentItem", 0);
                Unit unit = Unit.INSTANCE;
                chooseEditorFrameActivityNew6.startActivityForResult(intent2, -1, null);
                chooseEditorFrameActivityNew6.finish();
                return;
        }
    }
}
