/*
 * Routes a dialog button click back to CustomChooseFramePhotoActivity, with the action chosen by
 * the type fixed at construction. Types 0 and 1 close the activity, and type 1 first releases its
 * media player and clears Glide's bitmap pool. Types 2 and 3 act as a back press. Type 4 and any
 * other value open MyBusinessActivity with currentItem 0 and then close this activity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.MyBusinessActivity;
import com.bumptech.glide.Glide;

public final class CustomChooseFrameDialogListener implements DialogInterface.OnClickListener {
    /**
     * The type is fixed per instance; the button index that the dialog passes to onClick is
     * ignored.
     */
    public final int type;
    public final CustomChooseFramePhotoActivity activity;

    public CustomChooseFrameDialogListener(CustomChooseFramePhotoActivity customChooseFramePhotoActivity, int i) {
        this.type = i;
        this.activity = customChooseFramePhotoActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CustomChooseFramePhotoActivity customChooseFramePhotoActivity = this.activity;
        switch (this.type) {
            case 0:
                customChooseFramePhotoActivity.finish();
                return;
            case 1:
                MediaPlayer mediaPlayer = customChooseFramePhotoActivity.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    // The field is cleared after release so that later null checks treat the
                    // player as gone and this path never releases it twice.
                    customChooseFramePhotoActivity.mediaPlayer = null;
                }
                Glide.get(customChooseFramePhotoActivity).getBitmapPool().clearMemory();
                customChooseFramePhotoActivity.finish();
                return;
            case 2:
                customChooseFramePhotoActivity.onBackPressed();
                return;
            case 3:
                customChooseFramePhotoActivity.onBackPressed();
                return;
            case 4:
                Intent intent = new Intent(customChooseFramePhotoActivity, MyBusinessActivity.class);
                intent.putExtra("currentItem", 0);
                // A negative request code makes this behave like a plain startActivity, so no
                // result comes back; finish then removes this activity from the back stack.
                customChooseFramePhotoActivity.startActivityForResult(intent, -1, (Bundle) null);
                customChooseFramePhotoActivity.finish();
                return;
            default:
                Intent intent2 = new Intent(customChooseFramePhotoActivity, MyBusinessActivity.class);
                intent2.putExtra("currentItem", 0);
                customChooseFramePhotoActivity.startActivityForResult(intent2, -1, (Bundle) null);
                customChooseFramePhotoActivity.finish();
                return;
        }
    }
}
