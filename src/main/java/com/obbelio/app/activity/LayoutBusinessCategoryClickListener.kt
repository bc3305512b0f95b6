/*
 * Opens SelectBusinessCategoryActivitty from UpdateBusinessActivity when the bound layout is
 * tapped. LayoutBusinessCategoryIntentExtras sets the intent's extras before the launch.
 */
package com.obbelio.app.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout

internal class LayoutBusinessCategoryClickListener(
    private val targetView: View,
    private val activity: UpdateBusinessActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // targetView must be a LinearLayout, or this cast throws ClassCastException on every tap.
        val layoutBusinessCategory = targetView as LinearLayout
        val activity: Activity = this.activity
        val intent = Intent(activity, SelectBusinessCategoryActivitty::class.java)
        LayoutBusinessCategoryIntentExtras(intent)
        // request code -1: no result is delivered back
        activity.startActivityForResult(intent, -1, null)
    }
}
