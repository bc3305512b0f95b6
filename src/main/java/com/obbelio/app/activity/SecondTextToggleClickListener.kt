/*
 * Routes a tap to UpdateBusinessActivity.submitBusiness when that activity's entryType is exactly
 * 0, and to submitPolitical when entryType is null or any other value.
 */
package com.obbelio.app.activity

import android.view.View
import android.widget.TextView

internal class SecondTextToggleClickListener(
    private val targetView: View,
    private val activity: UpdateBusinessActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // targetView must be a TextView, or this cast throws on every tap.
        val secondTextView = targetView as TextView
        val activity = this.activity
        val isPoliticalIsSelect = activity.entryType
        if (isPoliticalIsSelect == null || isPoliticalIsSelect != 0) {
            activity.submitPolitical()
        } else {
            activity.submitBusiness()
        }
    }
}
