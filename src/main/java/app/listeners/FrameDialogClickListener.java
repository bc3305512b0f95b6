/*
 * Handles a dialog button press for the frame-choosing activity by closing it, picking the action
 * by the mode given at construction. Mode 0 just finishes the activity. Any other mode first drops
 * the media player reference and empties Glide's bitmap pool, then finishes.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.obbelio.app.activity.CustomChooseFramePhotoActivityNewLogo;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;

public final class FrameDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final CustomChooseFramePhotoActivityNewLogo activity;
    public FrameDialogClickListener(CustomChooseFramePhotoActivityNewLogo activity, int i){
        this.mode=i;
        this.activity=activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument from the dialog is ignored; only the mode picks the branch.
        switch (mode) {
            case 0:
                Activity activity = this.activity;
                Bitmap bitmap2 = CustomChooseFramePhotoActivityNewLogo.sharedBitmap;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return  ;
            default:
                CustomChooseFramePhotoActivityNewLogo activity2 = this.activity;
                Bitmap bitmap22 = CustomChooseFramePhotoActivityNewLogo.sharedBitmap;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.mediaPlayer = null;
                // The pool is cleared before finish, so pooled bitmaps are released on this path
                // only.
                Glide.get(activity2).getBitmapPool().clearMemory();
                activity2.finish();
                return  ;
        }
    }

}
