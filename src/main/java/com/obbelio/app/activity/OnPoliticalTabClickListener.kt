/*
 * Handles a tap on the political tab: it highlights that tab, dims the business tab, swaps the two
 * text colours and moves the activity's pager to page 1. Colours come from the given layout's
 * resources with the activity's theme, and if the page actually changes, onPageSelected applies
 * the same styling again.
 */
package com.obbelio.app.activity

import android.view.View
import android.widget.LinearLayout
import com.obbelio.app.R

class OnPoliticalTabClickListener(
    private val layout: LinearLayout,
    private val activity: AddBusinessPagerActivity
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val mainView: View = layout
        activity.businessTabLayout!!.setBackgroundResource(R.drawable.tab_unselect)
        activity.politicalTabLayout!!.setBackgroundResource(R.drawable.tab_select)
        activity.politicalTabText!!.setTextColor(mainView.resources.getColor(R.color.colorwhite, activity.theme))
        activity.businessTabText!!.setTextColor(mainView.resources.getColor(R.color.black, activity.theme))
        activity.viewPager!!.setCurrentItem(1);
    }

}
