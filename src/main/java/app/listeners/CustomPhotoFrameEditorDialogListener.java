/*
 * Handles the buttons of dialogs shown by the photo frame editor, with one listener instance per
 * button. The dialog's reported button index is ignored, and actionId alone picks the response.
 * There are five kinds of response: release the media player and Glide's bitmap pool and then
 * close; close only; go back; upload the frame; or open the business screen with currentItem 0 and
 * close the editor. Ids 2, 3, 9, 10, 11 and any unlisted id all act as a back press.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.obbelio.app.activity.MyBusinessActivity;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;

public final class CustomPhotoFrameEditorDialogListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction; it picks the branch in onClick.
     */
    public final int actionId;
    public final CustomPhotoFrameEditorActivity activity;

    public CustomPhotoFrameEditorDialogListener(CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity, int i) {
        this.actionId = i;
        this.activity = customPhotoFrameEditorActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The which argument i is never read, so the same response happens whatever button the
        // dialog reports.
        switch (this.actionId) {
            case 0: {
                CustomPhotoFrameEditorActivity editor = this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivity.frameBitmap;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                // Releasing the player frees its native resources before the activity closes.
                // Setting the field to null means later code sees no player, and a second release
                // is not attempted.
                MediaPlayer mediaPlayer = editor.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    editor.mediaPlayer = null;
                }
                // Empties Glide's bitmap pool, dropping the bitmaps it holds for reuse, so the
                // memory used during frame editing is freed as the editor closes.
                Glide.get(editor).getBitmapPool().clearMemory();
                editor.finish();
                return;
            }
            case 1: {
                // Only finishes; unlike id 0, it leaves the media player and the Glide pool as
                // they are.
                Activity finishingActivity = this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivity.frameBitmap;
                Intrinsics.checkNotNullParameter(finishingActivity, "this$0");
                finishingActivity.finish();
                return;
            }
            case 2: {
                CustomPhotoFrameEditorActivity editor = this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivity.frameBitmap;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                // Goes through the activity's back handling rather than calling finish directly,
                // so whatever the editor does on back runs here.
                editor.onBackPressed();
                return;
            }
            case 3: {
                CustomPhotoFrameEditorActivity editor = this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivity.frameBitmap;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                editor.onBackPressed();
                return;
            }
            case 4: {
                CustomPhotoFrameEditorActivity editor = this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivity.frameBitmap;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                // Starts the editor's upload flow; what follows depends on uploadFrame.
                editor.uploadFrame();
                return;
            }
            case 5: {
                CustomPhotoFrameEditorActivity editor = this.activity;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                Intent intent = new Intent(editor, MyBusinessActivity.class);
                // Passes currentItem 0 to the business screen. The launch uses request code -1, so
                // no result comes back to the editor.
                intent.putExtra("currentItem", 0);
                editor.startActivityForResult(intent, -1, null);
                // Finishing after the launch removes the editor from the back stack, so pressing
                // back on the business screen does not return here.
                editor.finish();
                return;
            }
            // Ids 6, 7 and 8 repeat id 5 exactly.
            case 6: {
                CustomPhotoFrameEditorActivity editor = this.activity;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                Intent intent = new Intent(editor, MyBusinessActivity.class);
                intent.putExtra("currentItem", 0);
                editor.startActivityForResult(intent, -1, null);
                editor.finish();
                return;
            }
            case 7: {
                CustomPhotoFrameEditorActivity editor = this.activity;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                Intent intent = new Intent(editor, MyBusinessActivity.class);
                intent.putExtra("currentItem", 0);
                editor.startActivityForResult(intent, -1, null);
                editor.finish();
                return;
            }
            case 8: {
                CustomPhotoFrameEditorActivity editor = this.activity;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                Intent intent = new Intent(editor, MyBusinessActivity.class);
                intent.putExtra("currentItem", 0);
                editor.startActivityForResult(intent, -1, null);
                editor.finish();
                return;
            }
            case 9: {
                // Ids 9, 10 and 11 and the default branch all do the same back press as ids 2 and
                // 3.
                CustomPhotoFrameEditorActivity editor = this.activity;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                editor.onBackPressed();
                return;
            }
            case 10: {
                CustomPhotoFrameEditorActivity editor = this.activity;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                editor.onBackPressed();
                return;
            }
            case 11: {
                CustomPhotoFrameEditorActivity editor = this.activity;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                editor.onBackPressed();
                return;
            }
            default: {
                CustomPhotoFrameEditorActivity editor = this.activity;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                editor.onBackPressed();
                return;
            }
        }
    }
}
