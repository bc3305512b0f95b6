/*
 * Handles a dialog button for CustomChooseVideoFrameActivity, where an action code fixed at
 * construction decides the outcome and the clicked button id is ignored. Code 0 closes the screen;
 * code 1 releases the media player and clears Glide's bitmap pool before closing; code 2 opens
 * MyBusinessActivity on its first page and then closes; code 3 and any unknown code run the
 * activity's back handling.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;

import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.obbelio.app.activity.MyBusinessActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;

public final class DialogButtonListener2 implements DialogInterface.OnClickListener {
    /**
     * Action code: 0 finish, 1 release media and finish, 2 open MyBusinessActivity, 3 or any other
     * value go back.
     */
    public final int index;

    public final CustomChooseVideoFrameActivity activity;

    public DialogButtonListener2(CustomChooseVideoFrameActivity activity, int action) {

        this.index = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (this.index) {
            case 0: {
                CustomChooseVideoFrameActivity activity = this.activity;
                Bitmap preview = CustomChooseVideoFrameActivity.previewBitmap;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();

                return;
            }
            case 1: {
                CustomChooseVideoFrameActivity activity = this.activity;
                Bitmap preview = CustomChooseVideoFrameActivity.previewBitmap;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The player is released before the field is nulled, so later null checks never
                // see a released player; when no player exists, this step is skipped.
                MediaPlayer player = activity.mediaPlayer;
                if (player != null) {

                    player.release();
                    activity.mediaPlayer = null;
                }

                // clearMemory empties Glide's bitmap pool before the screen closes.
                Glide.get(activity).getBitmapPool().clearMemory();
                activity.finish();

                return;
            }
            case 2: {
                CustomChooseVideoFrameActivity activity = this.activity;
                Bitmap preview = CustomChooseVideoFrameActivity.previewBitmap;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, MyBusinessActivity.class);
                intent.putExtra("currentItem", 0);
                Unit unit = Unit.INSTANCE;
                // A negative request code means Android delivers no result back; the activity then
                // finishes, so the new screen takes its place.
                activity.startActivityForResult(intent, -1, null);
                activity.finish();

                return;
            }
            case 3: {
                CustomChooseVideoFrameActivity activity = this.activity;
                Bitmap preview = CustomChooseVideoFrameActivity.previewBitmap;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            default: {
                CustomChooseVideoFrameActivity activity = this.activity;
                Bitmap preview = CustomChooseVideoFrameActivity.previewBitmap;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
        }

    }
}
