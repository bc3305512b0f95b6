/*
 * Handles a dialog click by reading the current business from the session preferences as JSON.
 * With no business, it asks the activity to prompt for one. With an empty favourites string, it
 * opens the frame list. Otherwise it opens the video editor with the current video path and
 * finishes the activity. The dialog is dismissed after each branch.
 */
package app.zalderia;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obbelio.app.activity.ChooseFrameListActivity;
import com.obbelio.app.activity.Custom_VidAct2_Editor;
import com.obbelio.app.photo.VideoMakerActivity;
import com.obbelio.app.photo.ZaldeRiaActivity;

import androidx.activity.result.d_2;
import app.model.BusinessInfo;

public final class BusinessFrameClickListener implements View.OnClickListener {

	public final VideoMakerActivity activity;
	public final Dialog dialog;

	public BusinessFrameClickListener(VideoMakerActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {

		BusinessInfo business = d_2.fromJson(BusinessInfo.class,
				activity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE).getString("current_business", null));

		if (business != null) {
			// An empty favourites string sends the user to pick a frame before the editor can
			// open.
			if (business.getFavourite_frames().equals("")) {
				Intent intent = new Intent(activity, ChooseFrameListActivity.class);
				intent.putExtra("business_type", "Business");
				activity.startActivity(intent);
			} else {
				Intent intent2 = new Intent(activity, Custom_VidAct2_Editor.class);
				// The path comes from the static ZaldeRiaActivity.videoPath, so that field must be
				// set before this click.
				intent2.putExtra("video_path", ZaldeRiaActivity.videoPath);
				intent2.putExtra("video_phototovideo", true);
				intent2.putExtra("user_frame_type", "light");
				intent2.putExtra("user_business_type", "normal");
				// This activity finishes after launching the editor.
				intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent2);
				activity.finish();
			}
		} else {
			// Kind 0 is the business prompt; the political listener passes 1.
			activity.promptAddBusiness(0);
		}

		dialog.dismiss();
	}
}
