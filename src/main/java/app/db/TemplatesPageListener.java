/*
 * Page change listener that selects, in the activity's tab host, the tab at the newly selected
 * page's position.
 */
package app.db;

import androidx.viewpager.widget.ViewPager;

public final class TemplatesPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final TemplatesActivity activity;

    public TemplatesPageListener(TemplatesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        // Skipped once the activity has nulled tabHost on back.
        if (activity.tabHost != null) {
            activity.tabHost.setSelectedNavigationItem(position);
        }
    }
}
