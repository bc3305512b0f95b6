/*
 * One dialog button listener for the photo-frame editor. The action code chosen at construction
 * decides what a press does. It can close the editor, or free its media player and Glide's bitmap
 * pool before closing. It can start upload preparation, or open the business screen on a given tab
 * and close. Otherwise it defers to the activity's back handling. The button index the dialog
 * passes plays no part.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.obbelio.app.activity.MyBusinessActivity;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Codes 0 to 11 have cases; any other value takes the default branch, which acts like 9 to 11.
     */
    public final int action;
    public final CustomPhotoFrameEditorActivityNew activity;

    public DialogActionListener(CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew, int action) {
        this.action = action;
        this.activity = customPhotoFrameEditorActivityNew;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int currentAction = this.action;
        CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew = this.activity;
        switch (currentAction) {
            case 0:
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.backgroundBitmap;
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivityNew, "this$0");
                // Code 0 closes the editor directly, without releasing the player or clearing
                // Glide memory.
                customPhotoFrameEditorActivityNew.finish();
                return;
            case 1:
                Bitmap bitmap2 = CustomPhotoFrameEditorActivityNew.backgroundBitmap;
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivityNew, "this$0");
                MediaPlayer mediaPlayer = customPhotoFrameEditorActivityNew.mediaPlayer;
                if (mediaPlayer != null) {
                    // Code 1 releases the player and nulls the field, so nothing later calls a
                    // released player. Glide's pooled bitmaps are cleared before the editor
                    // finishes.
                    mediaPlayer.release();
                    customPhotoFrameEditorActivityNew.mediaPlayer = null;
                }
                Glide.get(customPhotoFrameEditorActivityNew).getBitmapPool().clearMemory();
                customPhotoFrameEditorActivityNew.finish();
                return;
            case 2:
                Bitmap bitmap3 = CustomPhotoFrameEditorActivityNew.backgroundBitmap;
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivityNew, "this$0");
                // Code 2 keeps the editor open and hands off to its upload preparation.
                customPhotoFrameEditorActivityNew.prepareUploadFiles();
                return;
            case 3:
                Bitmap bitmap4 = CustomPhotoFrameEditorActivityNew.backgroundBitmap;
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivityNew, "this$0");
                Intent intent2 = new Intent(customPhotoFrameEditorActivityNew, MyBusinessActivity.class);
                // Codes 3 and 4 both open the business screen with currentItem 1.
                intent2.putExtra("currentItem", 1);
                // A negative request code such as -1 means Android delivers no result back, so
                // this acts like a plain start. The editor then finishes itself.
                customPhotoFrameEditorActivityNew.startActivityForResult(intent2, -1, null);
                customPhotoFrameEditorActivityNew.finish();
                return;
            case 4:
                Bitmap bitmap5 = CustomPhotoFrameEditorActivityNew.backgroundBitmap;
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivityNew, "this$0");
                Intent intent3 = new Intent(customPhotoFrameEditorActivityNew, MyBusinessActivity.class);
                intent3.putExtra("currentItem", 1);
                customPhotoFrameEditorActivityNew.startActivityForResult(intent3, -1, null);
                customPhotoFrameEditorActivityNew.finish();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivityNew, "this$0");
                Intent intent4 = new Intent(customPhotoFrameEditorActivityNew, MyBusinessActivity.class);
                // Codes 5 to 8 match codes 3 and 4 except that they pass currentItem 0.
                intent4.putExtra("currentItem", 0);
                customPhotoFrameEditorActivityNew.startActivityForResult(intent4, -1, null);
                customPhotoFrameEditorActivityNew.finish();
                return;
            case 6:
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivityNew, "this$0");
                Intent intent5 = new Intent(customPhotoFrameEditorActivityNew, MyBusinessActivity.class);
                intent5.putExtra("currentItem", 0);
                customPhotoFrameEditorActivityNew.startActivityForResult(intent5, -1, null);
                customPhotoFrameEditorActivityNew.finish();
                return;
            case 7:
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivityNew, "this$0");
                Intent intent6 = new Intent(customPhotoFrameEditorActivityNew, MyBusinessActivity.class);
                intent6.putExtra("currentItem", 0);
                customPhotoFrameEditorActivityNew.startActivityForResult(intent6, -1, null);
                customPhotoFrameEditorActivityNew.finish();
                return;
            case 8:
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivityNew, "this$0");
                Intent intent7 = new Intent(customPhotoFrameEditorActivityNew, MyBusinessActivity.class);
                intent7.putExtra("currentItem", 0);
                customPhotoFrameEditorActivityNew.startActivityForResult(intent7, -1, null);
                customPhotoFrameEditorActivityNew.finish();
                return;
            case 9:
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivityNew, "this$0");
                // Codes 9, 10, 11 and any unlisted code go through onBackPressed, so whatever back
                // handling the editor defines runs instead of a direct finish.
                customPhotoFrameEditorActivityNew.onBackPressed();
                return;
            case 10:
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivityNew, "this$0");
                customPhotoFrameEditorActivityNew.onBackPressed();
                return;
            case 11:
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivityNew, "this$0");
                customPhotoFrameEditorActivityNew.onBackPressed();
                return;
            default:
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivityNew, "this$0");
                customPhotoFrameEditorActivityNew.onBackPressed();
                return;
        }
    }
}
