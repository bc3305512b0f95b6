/*
 * Follows the business listener's flow for the political profile. It reads
 * current_political_business from the session preferences and prompts with kind 1 when absent.
 * With no favourite frames it opens the frame list as Photo; otherwise it opens the editor marked
 * political and finishes. The dialog is dismissed after each branch.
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
import app.model.PoliticalBusinessItem;

public final class PoliticalFrameClickListener implements View.OnClickListener {

	public final VideoMakerActivity activity;
	public final Dialog dialog;

	public PoliticalFrameClickListener(VideoMakerActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		PoliticalBusinessItem business = d_2.fromJson(PoliticalBusinessItem.class,
						activity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE).getString("current_political_business", null));

		if (business != null) {
			if (business.getFavourite_frames().equals("")) {
				Intent intent = new Intent(activity, ChooseFrameListActivity.class);
				// Passes Photo as the business type, where the business listener passes Business.
				intent.putExtra("business_type", "Photo");
				activity.startActivity(intent);
			} else {
				// The editor gets its path from the static ZaldeRiaActivity.videoPath, so that
				// field must already be set.
				Intent intent2 = new Intent(activity, Custom_VidAct2_Editor.class);
				intent2.putExtra("video_path", ZaldeRiaActivity.videoPath);
				intent2.putExtra("video_phototovideo", true);
				intent2.putExtra("user_frame_type", "light");
				intent2.putExtra("user_business_type", "political");
				// This activity finishes afterwards.
				intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent2);
				activity.finish();
			}
		} else {
			activity.promptAddBusiness(1);
		}

		dialog.dismiss();
	}
}
