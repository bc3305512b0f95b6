/*
 * Callback contract to apply a gradient background built from colors and an orientation, or to
 * reset it.
 */
package app.db;

import android.graphics.drawable.GradientDrawable;

public interface GradientListener {
	void setGradientBackground(String color1, String color2, GradientDrawable.Orientation orientation, int[] difColors, String parrent, int parrentColor);
	void reset();
}
