/*
 * Maps a dialog button click to an action on CustomPhotoFrameEditorActivity, chosen by the type
 * fixed at construction. Types 0 and 1 open MyBusinessActivity with currentItem 1 and close the
 * editor. Type 2 starts uploadFrame, and types 3 to 6 act as a back press. Types 7, 8 and 9, and
 * any other value, open MyBusinessActivity with currentItem 0 and close the editor. The dialog's
 * own button index is ignored.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.obbelio.app.activity.MyBusinessActivity;

public final class PhotoFrameDialogListener implements DialogInterface.OnClickListener {
    /**
     * Any int is valid; values outside 0 to 9 fall into the default branch, so type 12, for
     * example, behaves like type 7.
     */
    public final int type;
    public final CustomPhotoFrameEditorActivity activity;

    public PhotoFrameDialogListener(CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity, int type) {
        this.type = type;
        this.activity = customPhotoFrameEditorActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity = this.activity;
        switch (this.type) {
            case 0:
                Intent intent = new Intent(customPhotoFrameEditorActivity, MyBusinessActivity.class);
                // The two groups that open MyBusinessActivity differ only in this extra: 1 here
                // and 0 in the later branches.
                intent.putExtra("currentItem", 1);
                // A request code of -1 means no result is delivered back. Calling finish right
                // after removes the editor from the back stack.
                customPhotoFrameEditorActivity.startActivityForResult(intent, -1, (Bundle) null);
                customPhotoFrameEditorActivity.finish();
                return;
            case 1:
                Intent intent2 = new Intent(customPhotoFrameEditorActivity, MyBusinessActivity.class);
                intent2.putExtra("currentItem", 1);
                customPhotoFrameEditorActivity.startActivityForResult(intent2, -1, (Bundle) null);
                customPhotoFrameEditorActivity.finish();
                return;
            case 2:
                // This is the only branch that keeps the editor open; uploadFrame runs on the
                // activity and is not followed by finish.
                customPhotoFrameEditorActivity.uploadFrame();
                return;
            case 3:
                // Types 3 to 6 all hand off to the activity's own back handling.
                customPhotoFrameEditorActivity.onBackPressed();
                return;
            case 4:
                customPhotoFrameEditorActivity.onBackPressed();
                return;
            case 5:
                customPhotoFrameEditorActivity.onBackPressed();
                return;
            case 6:
                customPhotoFrameEditorActivity.onBackPressed();
                return;
            case 7:
                Intent intent3 = new Intent(customPhotoFrameEditorActivity, MyBusinessActivity.class);
                intent3.putExtra("currentItem", 0);
                customPhotoFrameEditorActivity.startActivityForResult(intent3, -1, (Bundle) null);
                customPhotoFrameEditorActivity.finish();
                return;
            case 8:
                Intent intent4 = new Intent(customPhotoFrameEditorActivity, MyBusinessActivity.class);
                intent4.putExtra("currentItem", 0);
                customPhotoFrameEditorActivity.startActivityForResult(intent4, -1, (Bundle) null);
                customPhotoFrameEditorActivity.finish();
                return;
            case 9:
                Intent intent5 = new Intent(customPhotoFrameEditorActivity, MyBusinessActivity.class);
                intent5.putExtra("currentItem", 0);
                customPhotoFrameEditorActivity.startActivityForResult(intent5, -1, (Bundle) null);
                customPhotoFrameEditorActivity.finish();
                return;
            default:
                Intent intent6 = new Intent(customPhotoFrameEditorActivity, MyBusinessActivity.class);
                intent6.putExtra("currentItem", 0);
                customPhotoFrameEditorActivity.startActivityForResult(intent6, -1, (Bundle) null);
                customPhotoFrameEditorActivity.finish();
                return;
        }
    }
}
