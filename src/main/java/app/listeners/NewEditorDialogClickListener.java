/*
 * Dialog-button handler for CustomPhotoFrameEditorActivityNew: mode, fixed at construction, picks
 * the single action, and the clicked button index is ignored. Mode 0 cancels the dialog and opens
 * this app's system settings page. Mode 3 calls prepareUploadFiles. Modes 1, 2 and 4 to 7 call
 * onBackPressed. Modes 8 to 10 and any unmatched value open MyBusinessActivity and finish the
 * editor.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.obbelio.app.activity.MyBusinessActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class NewEditorDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final CustomPhotoFrameEditorActivityNew activity;

    public NewEditorDialogClickListener(CustomPhotoFrameEditorActivityNew activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Modes with identical bodies still keep separate case labels. Callers choose behaviour by
        // these numbers, so renumbering a case means updating every constructor call that passes
        // it.
        switch (this.mode) {
            case 0: {
                CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew = this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.selectedBitmap;
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivityNew, "this$0");
                // Cancel runs before the settings intent, so the dialog is gone when the user
                // comes back. The result reaches the activity under request code 101.
                dialogInterface.cancel();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Uri.fromParts("package", name, null) yields a package: URI naming this app,
                // which the application-details settings action uses to choose which app to show.
                intent.setData(Uri.fromParts("package", customPhotoFrameEditorActivityNew.getPackageName(), null));
                customPhotoFrameEditorActivityNew.startActivityForResult(intent, 101);
                return;
            }
            case 1: {
                CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew = this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.selectedBitmap;
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivityNew, "this$0");
                // onBackPressed lets the activity's own back handling run, instead of a direct
                // finish as in modes 8 and above.
                customPhotoFrameEditorActivityNew.onBackPressed();
                return;
            }
            case 2: {
                CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew = this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.selectedBitmap;
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivityNew, "this$0");
                customPhotoFrameEditorActivityNew.onBackPressed();
                return;
            }
            case 3: {
                CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew = this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.selectedBitmap;
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivityNew, "this$0");
                // Only this mode keeps the user working in the editor by handing over to
                // prepareUploadFiles; this code does not cancel the dialog in this case.
                customPhotoFrameEditorActivityNew.prepareUploadFiles();
                return;
            }
            case 4: {
                CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew = this.activity;
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivityNew, "this$0");
                customPhotoFrameEditorActivityNew.onBackPressed();
                return;
            }
            case 5: {
                CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew = this.activity;
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivityNew, "this$0");
                customPhotoFrameEditorActivityNew.onBackPressed();
                return;
            }
            case 6: {
                CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew = this.activity;
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivityNew, "this$0");
                customPhotoFrameEditorActivityNew.onBackPressed();
                return;
            }
            case 7: {
                CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew = this.activity;
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivityNew, "this$0");
                customPhotoFrameEditorActivityNew.onBackPressed();
                return;
            }
            case 8: {
                CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew = this.activity;
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivityNew, "this$0");
                // Request code -1 makes startActivityForResult act like startActivity with no
                // result returned. currentItem 0 is passed along, and finish() removes the editor
                // from the back stack.
                Intent intent = new Intent(customPhotoFrameEditorActivityNew, MyBusinessActivity.class);
                intent.putExtra("currentItem", 0);
                Unit unit = Unit.INSTANCE;
                customPhotoFrameEditorActivityNew.startActivityForResult(intent, -1, null);
                customPhotoFrameEditorActivityNew.finish();
                return;
            }
            case 9: {
                CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew = this.activity;
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivityNew, "this$0");
                Intent intent = new Intent(customPhotoFrameEditorActivityNew, MyBusinessActivity.class);
                intent.putExtra("currentItem", 0);
                Unit unit = Unit.INSTANCE;
                customPhotoFrameEditorActivityNew.startActivityForResult(intent, -1, null);
                customPhotoFrameEditorActivityNew.finish();
                return;
            }
            case 10: {
                CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew = this.activity;
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivityNew, "this$0");
                Intent intent = new Intent(customPhotoFrameEditorActivityNew, MyBusinessActivity.class);
                intent.putExtra("currentItem", 0);
                Unit unit = Unit.INSTANCE;
                customPhotoFrameEditorActivityNew.startActivityForResult(intent, -1, null);
                customPhotoFrameEditorActivityNew.finish();
                return;
            }
            // Reached for any mode outside 0 to 10, negatives included, and behaves like modes 8
            // to 10.
            default: {
                CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew = this.activity;
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivityNew, "this$0");
                Intent intent = new Intent(customPhotoFrameEditorActivityNew, MyBusinessActivity.class);
                intent.putExtra("currentItem", 0);
                Unit unit = Unit.INSTANCE;
                customPhotoFrameEditorActivityNew.startActivityForResult(intent, -1, null);
                customPhotoFrameEditorActivityNew.finish();
                return;
            }
        }
    }
}
