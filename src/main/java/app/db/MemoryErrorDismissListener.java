/*
 * Handles the closing of the retry save's progress dialog. If the shared saved flag is set, it
 * opens the share screen with the saved image path. Otherwise it shows an error dialog that
 * reports a memory error and has a single OK button. PosterSaveDismissListener attaches it to the
 * progress dialog that PosterRetrySaveTask dismisses when its run ends, so it reads the flag and
 * path that task leaves on PosterActivity. After either branch it asks the runtime to finalize
 * objects and collect garbage.
 */
package app.db;

import android.app.Dialog;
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

public final class MemoryErrorDismissListener implements DialogInterface.OnDismissListener {
    public final PosterActivity activity;


    @Override
    public final void onDismiss(DialogInterface dialog1) {
        // The static flag is cleared at the start of the save task and set only after a file is
        // written, so here it reflects that run's outcome.
        if (PosterActivity.isImageSaved) {
            final Intent i = new Intent(activity,
                    ShareImageActivity.class);
            // savedImagePath was set by the save task just before the flag became true.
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

            final TextView txapp = ad
                    .findViewById(R.id.txtapp);
            txapp.setTypeface(activity.titleTypeface);
            final TextView txt = ad.findViewById(R.id.txt);
            txt.setTypeface(activity.textTypeface);
            final TextView txt1 = ad.findViewById(R.id.txt1);
            // The second message line and the template button are hidden, so only the title, the
            // memory error message and the OK button show.
            txt1.setVisibility(View.GONE);


            txapp.setText(activity.getResources().getString(R.string.error1));
            txt.setText(activity.getResources().getString(R.string.memoryerror));

            final Button templateFragment = ad
                    .findViewById(R.id.btn_template);
            templateFragment.setVisibility(View.GONE);

            final Button imageFragment = ad.findViewById(R.id.btn_image);
            imageFragment.setTypeface(activity.textTypeface);
            imageFragment.setText(activity.getResources().getString(R.string.ok));
            // OK only closes this dialog and starts no further save attempt.
            imageFragment.setOnClickListener(new OkClickListener(ad));

            WindowManager.LayoutParams wmlp = ad.getWindow()
                    .getAttributes();
            wmlp.windowAnimations = R.style.DialogAnimation_;


            ad.show();
        }
        // Runs after either branch and requests pending finalizers and a garbage collection; the
        // runtime is free to treat these as hints.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }


    public MemoryErrorDismissListener(PosterActivity activity) {
        this.activity = activity;
    }
}
