/*
 * Opens the remove-watermark dialog from the poster editor after clearing the editing UI. It hides
 * the options and overlay layouts, slides down the edit and adjust panels when they are showing,
 * and clears image and text selection. It then builds a dialog whose texts use the activity
 * typeface. Both buttons only dismiss the dialog, through NoThanksListener and WatchAdListener.
 */
package app.db;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obbelio.app.R;
import com.obbelio.app.customeditor.thumbnailmaker.main.PosterActivity;

public final class RemoveWatermarkListener implements View.OnClickListener {

	public final PosterActivity activity;

	public RemoveWatermarkListener(PosterActivity posterActivityNew) {
		activity = posterActivityNew;
	}

	@Override
	public void onClick(View v) {
		activity.optionsLayout.setVisibility(View.GONE);
		// The slide-down animation runs only for a visible panel, so a panel that is already
		// hidden is not animated again.
		if (activity.editPanel.getVisibility() == View.VISIBLE) {
			activity.editPanel.startAnimation(activity.slideDownAnimation);
			activity.editPanel.setVisibility(View.GONE);
		}

		if (activity.adjustPanel.getVisibility() == View.VISIBLE) {
			activity.adjustPanel.startAnimation(activity.slideDownAnimation);
			activity.adjustPanel.setVisibility(View.GONE);
		}

		activity.overlayLayout.setVisibility(View.GONE);
		// Image and text selection are cleared before the dialog opens, so no sticker stays
		// selected behind it.
		activity.resetImageSelection();
		activity.resetTextSelection();
		final Dialog dialog = new Dialog(activity, R.style.AlertDialogTheme);

		dialog.setContentView(R.layout.remove_watermark_vidadv_dialog);

		TextView msg = (TextView) dialog.findViewById(R.id.headertext);
		msg.setTypeface(activity.typeface);
		TextView msg1 = (TextView) dialog.findViewById(R.id.remove_watermark_msg);
		msg1.setTypeface(activity.typeface);

		Button No_Btn = (Button) dialog.findViewById(R.id.no_thanks);
		No_Btn.setTypeface(activity.typeface);
		No_Btn.setOnClickListener(new NoThanksListener(dialog));

		Button yes_Btn = (Button) dialog.findViewById(R.id.watch_ad);
		yes_Btn.setTypeface(activity.typeface);

		yes_Btn.setOnClickListener(new WatchAdListener(dialog));

		dialog.show();
	}
}
