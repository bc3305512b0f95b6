/*
 * Switches the activity to its theme tab. resetTabs clears the tab state, the theme icon is set,
 * and the theme panel is shown while the frame and options panels are hidden.
 */
package app.zalderia;

import android.view.View;

import com.obbelio.app.R;
import com.obbelio.app.photo.ZaldeRiaActivity;

import navigation.ActivityLauncher;

public final class ThemeTabClickListener implements View.OnClickListener {

	public final ZaldeRiaActivity activity;

	public ThemeTabClickListener(ZaldeRiaActivity zaldeRiaActivity) {
		this.activity = zaldeRiaActivity;
	}

	@Override
	public void onClick(View view) {
		activity.resetTabs();
		activity.themeTabIcon.setImageResource(R.drawable.theme_unpresed);
		activity.themeLayout.setVisibility(View.VISIBLE);
		activity.frameLayout.setVisibility(View.GONE);
		activity.optionsLayout.setVisibility(View.GONE);
		// A static counter that the frame tab listener also increments, so every tab switch is
		// counted.
		++ActivityLauncher.launchCount;
	}
}
