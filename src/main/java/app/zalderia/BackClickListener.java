/*
 * Click listener that makes a view act as a back button by calling the activity's onBackPressed.
 */
package app.zalderia;

import android.view.View;

import com.obbelio.app.photo.ZaldeRiaActivity;

public final class BackClickListener implements View.OnClickListener {

	public final ZaldeRiaActivity activity;

	public BackClickListener(ZaldeRiaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
