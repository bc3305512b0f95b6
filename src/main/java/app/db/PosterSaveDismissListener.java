/*
 * Handles the end of the first save attempt. If the save succeeded, it opens the share screen with
 * the saved path; otherwise it offers a retry. The no button only closes that prompt. Choosing
 * proceed dismisses the prompt, shows a progress dialog that can't be canceled, and starts
 * PosterRetrySaveTask on a new thread. MemoryErrorDismissListener then handles the closing of that
 * progress dialog. A garbage collection is requested after either branch.
 */
package app.db;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.obbelio.app.R;
import com.obbelio.app.customeditor.thumbnailmaker.main.PosterActivity;
import com.obbelio.app.customeditor.thumbnailmaker.main.ShareImageActivity;

import app.anim.BitmapUtils;

public final class PosterSaveDismissListener implements DialogInterface.OnDismissListener {
    public final PosterActivity activity;
    /**
     * With 100, the retry's first pass renders at the full saved size.
     */
    public final int startQuality = 100;

    @Override
    public final void onDismiss(DialogInterface dialog1) {
        // The static flag and savedImagePath are left by the save task that ran before this dialog
        // closed.
        if (PosterActivity.isImageSaved) {
            final Intent i = new Intent(activity, ShareImageActivity.class);
            i.putExtra("uri", activity.savedImagePath);
            i.putExtra("way", "cover");
            activity.startActivity(i);
            activity.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        } else {

            final Dialog ad = new Dialog(activity,
                    R.style.AlertDialogTheme);
            // The feature has to be requested before setContentView.
            ad.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ad.setCancelable(true);
            ad.setContentView(R.layout.save_dialog);

            final TextView txapp = ad.findViewById(R.id.txtapp);
            txapp.setTypeface(activity.titleTypeface);
            final TextView txt = ad.findViewById(R.id.txt);
            txt.setTypeface(activity.textTypeface);
            final TextView txt1 = ad.findViewById(R.id.txt1);
            txt1.setVisibility(View.GONE);

            txapp.setText(activity.getResources().getString(R.string.error1));
            // This message differs from the memory error dialog, and both buttons stay visible
            // here.
            txt.setText(activity.getResources().getString(R.string.save_msg2));

            final Button templateFragment = ad.findViewById(R.id.btn_template);
            templateFragment.setTypeface(activity.textTypeface);
            templateFragment.setText(activity.getResources().getString(R.string.no1));
            // No just closes the prompt and leaves the flag false.
            templateFragment.setOnClickListener(new CancelClickListener(ad));

            final Button imageFragment = ad.findViewById(R.id.btn_image);
            imageFragment.setTypeface(activity.textTypeface);
            imageFragment.setText(activity.getResources().getString(R.string.proceed));
            imageFragment.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    ad.dismiss();
                    final ProgressDialog progressDialog;


                    // Indeterminate progress dialog with an empty title; canceling is blocked so
                    // it stays up while the worker thread runs.
                    progressDialog = ProgressDialog.show(activity, "", BitmapUtils.createWaitingText(activity, activity.textTypeface), true);
                    progressDialog.setCancelable(false);
                    // The task dismisses progressDialog when it finishes, which fires the listener
                    // set on the next line.
                    new Thread(new PosterRetrySaveTask(activity, startQuality, progressDialog)).start();
                    // The retry's outcome is reported here: either the share screen opens or a
                    // memory error dialog with only an OK button appears.
                    progressDialog.setOnDismissListener(new MemoryErrorDismissListener(activity));
                }
            });

            final WindowManager.LayoutParams wmlp = ad.getWindow()
                    .getAttributes();
            wmlp.windowAnimations = R.style.DialogAnimation_;

            ad.show();
        }
        // Requests finalization and garbage collection after either branch.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    public PosterSaveDismissListener(PosterActivity activity) {
        this.activity = activity;
    }
}
