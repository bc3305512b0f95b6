/*
 * Keeps the tabs in step with the pager: when a page is selected, the tab at the same index on the
 * activity's tabHost is selected, and nothing happens while tabHost is null.
 */
package app.db;

import androidx.viewpager.widget.ViewPager;

import com.obbelio.app.customeditor.thumbnailmaker.main.SelectImageActivity;

public final class SelectImagePageListener extends ViewPager.SimpleOnPageChangeListener {

	public final SelectImageActivity activity;

	public SelectImagePageListener(SelectImageActivity selectImageActivity) {
		activity = selectImageActivity;
	}

	@Override
	public final void onPageSelected(int position) {
		if (activity.tabHost != null) {
			activity.tabHost.setSelectedNavigationItem(position);
		}
	}
}
