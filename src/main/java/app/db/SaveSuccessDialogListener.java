/*
 * When the dialog it listens to is dismissed, it opens a save-success dialog styled with the
 * PosterActivity's title and text typefaces. Pressing OK sets the "isChanged" preference when the
 * activity has a saved name, then closes the dialog.
 */
package app.db;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.obbelio.app.R;
import com.obbelio.app.customeditor.thumbnailmaker.main.PosterActivity;

public final class SaveSuccessDialogListener implements DialogInterface.OnDismissListener {

	/**
	 * The activity supplies the typefaces, savedName and prefsEditor that are read when the dialog
	 * opens and when OK is pressed.
	 */
	public final PosterActivity activity;

	public SaveSuccessDialogListener(PosterActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		// A new dialog is built on each dismissal, so every dismiss event shows a fresh success
		// dialog.
		final Dialog dialog = new Dialog(this.activity, R.style.AlertDialogTheme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.save_success_dialog);

		TextView tv = (TextView)dialog.findViewById(R.id.heater);
		tv.setTypeface(activity.titleTypeface);

		tv = (TextView)dialog.findViewById(R.id.txt_free);
		tv.setTypeface(activity.textTypeface);

		Button btnOk = (Button) dialog.findViewById(R.id.btn_ok);
		btnOk.setTypeface(activity.textTypeface, Typeface.BOLD);
		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An empty savedName skips the preference write, and the dialog still closes.
				if(!activity.savedName.equals(""))
				{
					activity.prefsEditor.putBoolean("isChanged", true);
					// commit writes synchronously, so the flag is stored before the dialog closes.
					activity.prefsEditor.commit();
				}
				
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
