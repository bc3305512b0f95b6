/*
 * Routes a tap to UpdateBusinessActivity.submitBusiness when that activity's entryType is exactly
 * 0, and to submitPolitical when entryType is null or any other value.
 */
package com.obbelio.app.activity

import android.view.View
import android.widget.TextView

internal class FirstTextToggleClickListener(
    private val targetView: View,
    private val activity: UpdateBusinessActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // targetView must be a TextView, or this cast throws on every tap.
        val firstTextView = targetView as TextView
        val activity = this.activity
        val isBusinessIsSelected = activity.entryType

        if (isBusinessIsSelected == null || isBusinessIsSelected != 0) {
            activity.submitPolitical()
        } else {
            activity.submitBusiness()
        }
    }
}
