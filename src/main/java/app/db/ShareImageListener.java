/*
 * Handles the open option of the history long-press dialog. It launches ShareImageActivity with
 * the image's path and the same extras a grid tap sends, applies the slide transition and
 * dismisses the dialog.
 */
package app.db;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.obbelio.app.R;
import com.obbelio.app.customeditor.thumbnailmaker.main.ShareImageActivity;

public final class ShareImageListener implements View.OnClickListener {

	public final SavedHistoryActivity activity;
	public final Dialog dialog;
	public final int position;

	public ShareImageListener(SavedHistoryActivity savedHistoryActivity, int i, Dialog dialog2) {
		activity = savedHistoryActivity;
		position = i;
		dialog = dialog2;
	}

	@Override
	public void onClick(View v) {
		Intent mIntent = new Intent(activity, ShareImageActivity.class);
		mIntent.putExtra("view", "histry");
		// position indexes the reversed paths list, which matches the grid cell that was
		// long-pressed.
		mIntent.putExtra("uri", activity.paths.get(position));
		mIntent.putExtra("way", "Gallery");
		activity.startActivity(mIntent);
		activity.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
		dialog.dismiss();

	}

}
