/*
 * Dialog button handler for ChooseEditorFrameActivityNew. The mode, fixed at construction, decides
 * what a click does, and the clicked button index is ignored. Mode 0 releases the media player,
 * clears Glide's bitmap pool and finishes the activity. Modes 1 and 5 call clearCachedFiles. Mode
 * 2 opens MyBusinessActivity on item 0 and modes 3 and 4 open it on item 1, each then finishing
 * the activity. Any other mode calls onBackPressed. Every branch first checks that the activity is
 * non-null, so a null activity throws before any action.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;

import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import com.obbelio.app.activity.MyBusinessActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick. Values 0 to 5 have their own case and everything else goes to
     * default.
     */
    public final int mode;
    public final ChooseEditorFrameActivityNew activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each case returns, so there is no fall-through, and which is never consulted.
        switch (mode) {
            case 0:{
                ChooseEditorFrameActivityNew activity = this.activity;
                Bitmap colorPickBitmap = ChooseEditorFrameActivityNew.colorPickBitmap;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MediaPlayer player = activity.mediaPlayer;
                // The player is released and the field set to null, so no later access through
                // mediaPlayer touches a released player. A null player is simply skipped.
                if (player != null) {
                    player.release();
                    activity.mediaPlayer = null;
                }
                // Cached bitmaps in Glide's pool are dropped before the activity finishes.
                Glide.get(activity).getBitmapPool().clearMemory();
                activity.finish();
                return;
            }
            case 1:{
                ChooseEditorFrameActivityNew activity = this.activity;
                Bitmap colorPickBitmap = ChooseEditorFrameActivityNew.colorPickBitmap;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.clearCachedFiles();
                return;
            }
            case 2:{
                ChooseEditorFrameActivityNew activity = this.activity;
                Bitmap colorPickBitmap = ChooseEditorFrameActivityNew.colorPickBitmap;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                Intent intent = new Intent(activity, MyBusinessActivity.class);
                // The currentItem value is the only difference between mode 2 and modes 3 and 4.
                intent.putExtra("currentItem", 0);
                Unit unit = Unit.INSTANCE;
                // A request code below zero makes startActivityForResult act like startActivity,
                // so no result comes back. The activity finishes right after in any case.
                activity.startActivityForResult(intent, -1, null);
                activity.finish();
                return;
            }
            case 3:{
                ChooseEditorFrameActivityNew activity = this.activity;
                Bitmap colorPickBitmap = ChooseEditorFrameActivityNew.colorPickBitmap;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                Intent intent = new Intent(activity, MyBusinessActivity.class);
                intent.putExtra("currentItem", 1);
                Unit unit = Unit.INSTANCE;
                activity.startActivityForResult(intent, -1, null);
                activity.finish();
                return;
            }
            case 4:{
                ChooseEditorFrameActivityNew activity = this.activity;
                Bitmap colorPickBitmap = ChooseEditorFrameActivityNew.colorPickBitmap;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                Intent intent = new Intent(activity, MyBusinessActivity.class);
                intent.putExtra("currentItem", 1);
                Unit unit = Unit.INSTANCE;
                activity.startActivityForResult(intent, -1, null);
                activity.finish();
                return;
            }
            case 5:{
                ChooseEditorFrameActivityNew activity = this.activity;
                Bitmap colorPickBitmap = ChooseEditorFrameActivityNew.colorPickBitmap;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                activity.clearCachedFiles();
                return;
            }
            default:{
                ChooseEditorFrameActivityNew activity = this.activity;
                Bitmap colorPickBitmap = ChooseEditorFrameActivityNew.colorPickBitmap;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Default for any mode other than 0 to 5.
                activity.onBackPressed();
                return;
            }

        }
    }

    /**
     * Activity first, then mode; the mode cannot be changed later because the field is final.
     */
    public DialogChoiceListener(ChooseEditorFrameActivityNew activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
