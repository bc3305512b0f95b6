/*
 * Maps a dialog button to an action on the logo frame editor, using the index fixed at
 * construction. Index 0 closes the editor after freeing its media player and Glide's bitmap pool.
 * Indexes 1 and 2 open the business screen and finish the editor, while 3 and any other value act
 * like pressing back. The button number the dialog passes in is ignored, so only the stored index
 * decides.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;

import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import com.obbelio.app.activity.MyBusinessActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;

public final class LogoDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction. Values above 3 and negative values behave like 3.
     */
    public final int index;
    public final CustomLogoFrameEditorActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The which argument is forwarded but never inspected.
        switch (this.index) {
            case 0:
                closeEditor(this.activity, dialogInterface, which);
                break;
            case 1:
                openMyBusiness(this.activity, dialogInterface, which);
                break;
            case 2:
                openMyBusinessAlternate(this.activity, dialogInterface, which);
                break;
            case 3:
                goBack(this.activity, dialogInterface, which);
                break;
            default:
                goBackAlternate(this.activity, dialogInterface, which);
                break;
        }
    }

    private final void openMyBusiness(CustomLogoFrameEditorActivity activity, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = new Intent(activity, MyBusinessActivity.class);
        // Sends 0 as an int extra under currentItem.
        intent.putExtra("currentItem", 0);
        Unit unit = Unit.INSTANCE;
        // A negative request code means no result comes back, so this behaves like startActivity.
        // finish() then removes the editor so that back does not return to it.
        activity.startActivityForResult(intent, -1, null);
        activity.finish();
    }

    /**
     * Same steps as openMyBusiness, for a second button.
     */
    private final void openMyBusinessAlternate(CustomLogoFrameEditorActivity activity, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = new Intent(activity, MyBusinessActivity.class);
        intent.putExtra("currentItem", 0);
        Unit unit = Unit.INSTANCE;
        activity.startActivityForResult(intent, -1, null);
        activity.finish();
    }

    private final void goBack(CustomLogoFrameEditorActivity activity, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Delegates to the activity's own back handling, which decides whether the editor closes.
        activity.onBackPressed();
    }

    private final void closeEditor(CustomLogoFrameEditorActivity activity, DialogInterface dialogInterface, int which) {
        Bitmap frameBitmap = CustomLogoFrameEditorActivity.frameBitmap;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        MediaPlayer mediaPlayer = activity.mediaPlayer;
        // The player is released and the field is cleared so that later code finds no player
        // instead of a released one. An absent player is skipped.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            activity.mediaPlayer = null;
        }
        // Pooled bitmaps are freed before the editor finishes.
        Glide.get(activity).getBitmapPool().clearMemory();
        activity.finish();
    }

    /**
     * Same as goBack, for a second button.
     */
    private final void goBackAlternate(CustomLogoFrameEditorActivity activity, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }

    /**
     * The index chooses which action every click on this listener performs.
     */
    public LogoDialogClickListener(CustomLogoFrameEditorActivity customLogoFrameEditorActivity, int index) {
        this.index = index;
        this.activity = customLogoFrameEditorActivity;
    }
}
