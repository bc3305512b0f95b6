/*
 * Dialog button handler for the video editor screen; the action code given at construction decides
 * the click's effect, whichever button was pressed. Depending on the code it opens the app's
 * settings page, closes the editor, or opens MyBusinessActivity on a given item and then closes
 * the editor.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import com.obbelio.app.activity.Custom_VidAct2_Editor;
import com.obbelio.app.activity.MyBusinessActivity;
import com.bumptech.glide.Glide;

public final class VideoEditorClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final Custom_VidAct2_Editor editor;

    public VideoEditorClickListener(Custom_VidAct2_Editor editor, int action) {
        super();
        this.action = action;
        this.editor = editor;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 5: {
                Custom_VidAct2_Editor target = this.editor;
                // The dialog is cancelled before the settings page opens; the editor itself stays
                // open.
                dialog.cancel();
                // Opens the app's system settings page
                Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A "package" scheme URI built from the editor's own package name tells the
                // settings screen which app to show.
                settingsIntent.setData(Uri.fromParts("package", target.getPackageName(), null));
                // Request code 101 is handed back to the editor's onActivityResult when the
                // settings page closes.
                target.startActivityForResult(settingsIntent, 101);
                return;
            }
            case 0:
                this.editor.finish();
                return;
            case 1: {
                Custom_VidAct2_Editor target = this.editor;
                MediaPlayer mediaPlayer = target.mediaPlayer;
                if (mediaPlayer != null) {
                    // Releasing frees the player's resources; the field is set to null so later
                    // code sees no player rather than a released one.
                    mediaPlayer.release();
                    target.mediaPlayer = null;
                }

                // Clears bitmaps cached in Glide's pool for this context before the editor closes.
                Glide.get(target).getBitmapPool().clearMemory();
                target.finish();
                return;
            }
            case 2: {
                Custom_VidAct2_Editor target = this.editor;
                Intent intent = new Intent(target, MyBusinessActivity.class);
                intent.putExtra("currentItem", 0);
                // A negative request code asks for no result, so this acts as a plain start;
                // finish then drops the editor from the back stack.
                target.startActivityForResult(intent, -1, null);
                target.finish();
                return;
            }
            case 3: {
                Custom_VidAct2_Editor target = this.editor;
                Intent intent = new Intent(target, MyBusinessActivity.class);
                // Codes 3 and 4 both open item 1; code 2 and any unlisted code open item 0.
                intent.putExtra("currentItem", 1);
                target.startActivityForResult(intent, -1, null);
                target.finish();
                return;
            }
            case 4: {
                Custom_VidAct2_Editor target = this.editor;
                Intent intent = new Intent(target, MyBusinessActivity.class);
                intent.putExtra("currentItem", 1);
                target.startActivityForResult(intent, -1, null);
                target.finish();
                return;
            }
            default: {
                Custom_VidAct2_Editor target = this.editor;
                Intent intent = new Intent(target, MyBusinessActivity.class);
                intent.putExtra("currentItem", 0);
                target.startActivityForResult(intent, -1, null);
                target.finish();
            }
        }
    }
}
