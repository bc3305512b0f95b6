/*
 * Opens SelectBusinessCategoryActivitty from UpdateBusinessActivity when the bound image is
 * tapped. BusinessCategoryIntentExtras sets the intent's extras before the launch.
 */
package com.obbelio.app.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

internal class ImageBusinessCategoryClickListener(
    private val targetView: View,
    private val activity: UpdateBusinessActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // targetView must be an AppCompatImageView, or this cast throws ClassCastException on
        // every tap.
        val imageBusinessCategory = targetView as AppCompatImageView
        val activity: Activity = this.activity
        val intent = Intent(activity, SelectBusinessCategoryActivitty::class.java)
        BusinessCategoryIntentExtras(intent)
        // request code -1: no result is delivered back
        activity.startActivityForResult(intent, -1, null)
    }
}
