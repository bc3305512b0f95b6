/*
 * Switches the activity to its frame tab. resetTabs clears the tab state, the frame icon is set,
 * and the frame panel is shown while the theme and options panels are hidden.
 */
package app.zalderia;

import android.view.View;

import com.obbelio.app.R;
import com.obbelio.app.photo.ZaldeRiaActivity;

import navigation.ActivityLauncher;

public final class FrameTabClickListener implements View.OnClickListener {

	public final ZaldeRiaActivity activity;

	public FrameTabClickListener(ZaldeRiaActivity zaldeRiaActivity) {
		this.activity = zaldeRiaActivity;
	}

	@Override
	public void onClick(View view) {
		activity.resetTabs();
		activity.frameTabIcon.setImageResource(R.drawable.frame_unpresed);
		activity.frameLayout.setVisibility(View.VISIBLE);
		activity.themeLayout.setVisibility(View.GONE);
		activity.optionsLayout.setVisibility(View.GONE);
		// A static counter that the theme tab listener also increments, so every tab switch is
		// counted.
		++ActivityLauncher.launchCount;
	}
}
