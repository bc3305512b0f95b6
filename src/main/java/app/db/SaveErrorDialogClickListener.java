/*
 * On click, captures the activity's poster layout as a bitmap, shows a progress dialog the user
 * cannot cancel, and passes both to a SavePosterRunnable on a new thread. A
 * SaveSuccessDialogListener is attached so it runs when that progress dialog is dismissed. If the
 * layout is null, or an Exception or Error is thrown along the way, a cancelable dialog built from
 * save_success_picture_dialog shows an error title and message instead. After either path, the
 * dialog given to the constructor is dismissed.
 */
package app.db;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.obbelio.app.R;
import com.obbelio.app.customeditor.thumbnailmaker.main.PosterActivity;

import app.anim.BitmapUtils;

public final class SaveErrorDialogClickListener implements View.OnClickListener {
    public final PosterActivity activity;
    public final Dialog dialog;

    public SaveErrorDialogClickListener(PosterActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final Dialog saveErrorDialog;

        try {

            // A missing layout is sent to the same error dialog by throwing, so no capture is
            // attempted.
            if (activity.posterLayout == null) {
                Exception e2 = new Exception();
                throw e2;
            }

            // Capture the poster layout as a bitmap, then save it on a background thread
            activity.overlayView.setVisibility(View.GONE);
            // The overlay was just hidden before caching starts, so it is left
            // out of the image.
            activity.posterLayout.setDrawingCacheEnabled(true);
            // The cache is copied into a new bitmap so the image stays usable after caching is
            // turned off on the next line.
            Bitmap shot = Bitmap.createBitmap(activity.posterLayout.getDrawingCache());
            activity.posterLayout.setDrawingCacheEnabled(false);

            // The overlay is shown again (0 is View.VISIBLE) unless the removeWatermark preference
            // is true, in which case it stays hidden.
            if (!activity.preferences.getBoolean(
                    "removeWatermark", false))
                activity.overlayView.setVisibility(
                        0);

            // Indeterminate progress dialog with an empty title and a message from
            // BitmapUtils.createWaitingText.
            final ProgressDialog cdd = ProgressDialog
                    .show(activity, "",
                            BitmapUtils
                                    .createWaitingText(
                                            activity,
                                            activity.progressMessageStyle),
                            true);
            cdd.setCancelable(false);

            // The bitmap and the progress dialog go to a new thread, so the click handler returns
            // without waiting for that work.
            new Thread(new SavePosterRunnable(activity, shot, cdd)).start();

            // SaveSuccessDialogListener runs on the progress dialog's dismissal, whichever code
            // dismisses it.
            cdd.setOnDismissListener(new SaveSuccessDialogListener(activity));

        } catch (Error e3) {
            // Error subclasses such as OutOfMemoryError from bitmap creation land here; the dialog
            // built is identical to the one in the Exception branch.
            saveErrorDialog = new Dialog(activity, R.style.AlertDialogTheme);
            saveErrorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            saveErrorDialog.setContentView(R.layout.save_success_picture_dialog);
            saveErrorDialog.setCancelable(true);
            ((TextView) saveErrorDialog.findViewById(R.id.heater)).setText(activity.getResources().getString(R.string.error1));
            ((TextView) saveErrorDialog.findViewById(R.id.heater)).setTypeface(BitmapUtil.loadRobotoTypeface(activity));
            ((TextView) saveErrorDialog.findViewById(R.id.txt_free)).setText(activity.getResources().getString(R.string.design_error));
            ((TextView) saveErrorDialog.findViewById(R.id.txt_free)).setTypeface(BitmapUtil.loadRobotoRegularTypeface(activity));
            ((TextView) saveErrorDialog.findViewById(R.id.txt_path)).setVisibility(View.GONE);
            // The OK button only closes this error dialog.
            Button cancel = (Button) saveErrorDialog.findViewById(R.id.btn_ok);
            cancel.setTypeface(BitmapUtil.loadRobotoRegularTypeface(activity));
            cancel.setOnClickListener(new DismissClickListener(saveErrorDialog));
            saveErrorDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
            saveErrorDialog.show();
        }
        catch (Exception e2) {
            // Covers the null-layout exception thrown above and any Exception from capture or
            // dialog setup.
            saveErrorDialog = new Dialog(activity, R.style.AlertDialogTheme);
            saveErrorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            saveErrorDialog.setContentView(R.layout.save_success_picture_dialog);
            saveErrorDialog.setCancelable(true);
            ((TextView) saveErrorDialog.findViewById(R.id.heater)).setText(activity.getResources().getString(R.string.error1));
            ((TextView) saveErrorDialog.findViewById(R.id.heater)).setTypeface(BitmapUtil.loadRobotoTypeface(activity));
            ((TextView) saveErrorDialog.findViewById(R.id.txt_free)).setText(activity.getResources().getString(R.string.design_error));
            ((TextView) saveErrorDialog.findViewById(R.id.txt_free)).setTypeface(BitmapUtil.loadRobotoRegularTypeface(activity));
            ((TextView) saveErrorDialog.findViewById(R.id.txt_path)).setVisibility(View.GONE);
            Button cancel = (Button) saveErrorDialog.findViewById(R.id.btn_ok);
            cancel.setTypeface(BitmapUtil.loadRobotoRegularTypeface(activity));
            cancel.setOnClickListener(new DismissClickListener(saveErrorDialog));
            saveErrorDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
            saveErrorDialog.show();
        }
        // Runs after both the save path and the error path, closing the dialog that hosted the
        // clicked button.
        dialog.dismiss();
    }
}
