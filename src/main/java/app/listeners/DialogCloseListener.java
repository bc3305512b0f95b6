/*
 * Dialog button listener that closes CustomChooseFramePhotoActivityNew. The type given to the
 * constructor chooses between finishing at once and finishing after the media player is released
 * and Glide's bitmap pool is cleared. The button index passed to onClick is ignored, so any button
 * wired to one instance acts the same.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.obbelio.app.activity.CustomChooseFramePhotoActivityNew;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;

public final class DialogCloseListener implements DialogInterface.OnClickListener {
    // 0 only closes the screen; any other value also releases the player and clears Glide's memory first
    public final int type;
    public final CustomChooseFramePhotoActivityNew activity;

    public DialogCloseListener(CustomChooseFramePhotoActivityNew customChooseFramePhotoActivityNew, int i) {
        this.type = i;
        this.activity = customChooseFramePhotoActivityNew;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Both branches end in finish(); they differ only in the cleanup that runs before it.
        switch (this.type) {
            case 0:
                Activity activity = this.activity;
                int i2 = CustomChooseFramePhotoActivityNew.zero;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            default:
                CustomChooseFramePhotoActivityNew customChooseFramePhotoActivityNew = this.activity;
                int i3 = CustomChooseFramePhotoActivityNew.zero;
                Intrinsics.checkNotNullParameter(customChooseFramePhotoActivityNew, "this$0");
                // The player is released and its reference cleared before finish(), so the
                // closing activity no longer holds it.
                if (customChooseFramePhotoActivityNew.mediaPlayer != null) {
                    customChooseFramePhotoActivityNew.mediaPlayer.release();
                }
                customChooseFramePhotoActivityNew.mediaPlayer = null;
                // Only the bitmap pool is cleared here, and Glide's other memory caches are left
                // as they are.
                Glide.get(customChooseFramePhotoActivityNew).getBitmapPool().clearMemory();
                customChooseFramePhotoActivityNew.finish();
                return;
        }
    }
}
