package app.zalderia;

import android.view.View;

import com.obbelio.app.R;
import com.obbelio.app.photo.ZaldeRiaActivity;

public final class ZaldeRiaSelect3Listener implements View.OnClickListener {

	public final ZaldeRiaActivity activity;

	public ZaldeRiaSelect3Listener(ZaldeRiaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// All nine options are reset to the plain background and only option 3 gets the selected
		// one, so exactly one is highlighted.
		activity.durationOption0.setBackgroundResource(R.drawable.frame_bg);
		activity.durationOption1.setBackgroundResource(R.drawable.frame_bg);
		activity.durationOption2.setBackgroundResource(R.drawable.frame_bg);
		activity.durationOption3.setBackgroundResource(R.drawable.bg_duration_selected);
		activity.durationOption4.setBackgroundResource(R.drawable.frame_bg);
		activity.durationOption5.setBackgroundResource(R.drawable.frame_bg);
		activity.durationOption6.setBackgroundResource(R.drawable.frame_bg);
		activity.durationOption7.setBackgroundResource(R.drawable.frame_bg);
		activity.durationOption8.setBackgroundResource(R.drawable.frame_bg);

		// The field is static and shared by every instance. It is set before applyDuration runs,
		// and durations needs an index 3.
		ZaldeRiaActivity.selectedDuration = activity.durations[3];
		activity.applyDuration();
	}
}
