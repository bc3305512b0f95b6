/*
 * Dialog-button handler for CustomLogoFrameEditorActivity whose action is fixed by mode at
 * construction; the button index passed to onClick is ignored. Mode 0 finishes the editor and mode
 * 1 opens this app's system settings page. Modes 2 and 3 call onBackPressed. Mode 4 and any other
 * value open MyBusinessActivity and then finish the editor.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import com.obbelio.app.activity.MyBusinessActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class LogoEditorDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final CustomLogoFrameEditorActivity activity;

    public LogoEditorDialogClickListener(CustomLogoFrameEditorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0: {
                CustomLogoFrameEditorActivity customLogoFrameEditorActivity = this.activity;
                Bitmap bitmap = CustomLogoFrameEditorActivity.selectedBitmap;
                Intrinsics.checkNotNullParameter(customLogoFrameEditorActivity, "this$0");
                customLogoFrameEditorActivity.finish();
                return;
            }
            case 1: {
                CustomLogoFrameEditorActivity customLogoFrameEditorActivity = this.activity;
                Bitmap bitmap = CustomLogoFrameEditorActivity.selectedBitmap;
                Intrinsics.checkNotNullParameter(customLogoFrameEditorActivity, "this$0");
                // The dialog is cancelled before leaving, so it is not left up behind the settings
                // screen.
                dialogInterface.cancel();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Uri.fromParts builds a package: URI for this app, which points the
                // application-details settings action at this app. The result comes back to the
                // activity under request code 101.
                intent.setData(Uri.fromParts("package", customLogoFrameEditorActivity.getPackageName(), null));
                customLogoFrameEditorActivity.startActivityForResult(intent, 101);
                return;
            }
            case 2: {
                CustomLogoFrameEditorActivity customLogoFrameEditorActivity = this.activity;
                Intrinsics.checkNotNullParameter(customLogoFrameEditorActivity, "this$0");
                // Defers to the activity's own back handling instead of finishing it directly as
                // mode 0 does.
                customLogoFrameEditorActivity.onBackPressed();
                return;
            }
            case 3: {
                CustomLogoFrameEditorActivity customLogoFrameEditorActivity = this.activity;
                Intrinsics.checkNotNullParameter(customLogoFrameEditorActivity, "this$0");
                customLogoFrameEditorActivity.onBackPressed();
                return;
            }
            case 4: {
                CustomLogoFrameEditorActivity customLogoFrameEditorActivity = this.activity;
                Intrinsics.checkNotNullParameter(customLogoFrameEditorActivity, "this$0");
                Intent intent = new Intent(customLogoFrameEditorActivity, MyBusinessActivity.class);
                // currentItem 0 is sent to MyBusinessActivity. Request code -1 makes
                // startActivityForResult act like a plain start with no result returned, and
                // finish() then takes the editor off the back stack.
                intent.putExtra("currentItem", 0);
                Unit unit = Unit.INSTANCE;
                customLogoFrameEditorActivity.startActivityForResult(intent, -1, null);
                customLogoFrameEditorActivity.finish();
                return;
            }
            default: {
                CustomLogoFrameEditorActivity customLogoFrameEditorActivity = this.activity;
                Intrinsics.checkNotNullParameter(customLogoFrameEditorActivity, "this$0");
                Intent intent = new Intent(customLogoFrameEditorActivity, MyBusinessActivity.class);
                intent.putExtra("currentItem", 0);
                Unit unit = Unit.INSTANCE;
                customLogoFrameEditorActivity.startActivityForResult(intent, -1, null);
                customLogoFrameEditorActivity.finish();
                return;
            }
        }
    }
}
