/*
 * Forwards a tap to fetchLinkedAccounts(false), which leads to the share-post screen or to
 * scheduling, depending on linked accounts.
 */
package com.obbelio.app.activity

import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class LinkedAccountsClickListener(val view: AppCompatImageView, val activity: SaveAndShareActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        activity.fetchLinkedAccounts(false)
    }
}
