/*
 * Handles the server's reply to a business update. The activity's progress dialog is hidden first,
 * and everything after that runs only when the status is true. In that case the handler patches
 * the business list kept as static state on BusinessListFragment and sets a session flag. It then
 * shows a result dialog whose title depends on the message text. The dialog's OK button gets
 * ActionClickListener2, built with the activity, the dialog and the save task, so that listener
 * handles what happens after the user confirms.
 */
package com.obbelio.app.activity

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.business.BusinessListFragment
import com.obbelio.app.R
import app.listeners.ActionClickListener2
import app.model.UpdateBusinessResponse

/**
 * Implements the function type (UpdateBusinessResponse) -> Unit, so an instance can be passed
 * anywhere a response callback lambda is expected.
 */
class BusinessUpdateResultHandler2(
    private val activity: UpdateBusinessActivity,
    private val listener: UpdateBusinessActivity.BusinessSaveTask
) : (UpdateBusinessResponse) -> Unit {
    override fun invoke(response: UpdateBusinessResponse) {
        // This runs before the status check, so the progress dialog goes away whether the update
        // succeeded or not.
        activity.progressDialog!!.hide()

        if (response.status!!) {
            if (response.business != null) {
                // When the fragment's static adapter is null, the cached list is left untouched,
                // even though a new business came back.
                val adapter = BusinessListFragment.adapter
                if (adapter != null) {
                    // Replace the edited business in the cached list
                    val indexOf = BusinessListFragment.businesses.indexOf(activity.businessInfo)
                    BusinessListFragment.businesses[indexOf] = response.business
                }
            }
            // The flag is written on every successful status, whether or not the list was patched.
            activity.sessionPrefs!!.putBoolean("isChangeBusiness", true)

            val builder = AlertDialog.Builder(activity)
            val factory = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = factory.inflate(R.layout.custom_error_dialog, null)
            val textTile: TextView = view.findViewById(R.id.tvTitle)
            val tvMessage: TextView = view.findViewById(R.id.tvMessage)
            val btnOK: Button = view.findViewById(R.id.btnOk)
            btnOK.setBackgroundColor(activity.resources.getColor(R.color.colorPrimary, activity.theme))
            btnOK.setTextColor(activity.resources.getColor(R.color.black, activity.theme))
            // The comparison is exact and case-sensitive. A message of "Business Information
            // Update" gets the title "Approval Done". Any other message, null included, gets the
            // under_approval string. Both branches show the message itself below the title.
            if (response.message == "Business Information Update") {
                textTile.text = "Approval Done"
                textTile.setTextColor(activity.resources.getColor(R.color.black, activity.theme))
                tvMessage.text = response.message

            } else {
                textTile.text = activity.resources.getString(R.string.under_approval)
                tvMessage.text = response.message
                textTile.setTextColor(activity.resources.getColor(R.color.black, activity.theme))
            }
            textTile.setTextColor(activity.resources.getColor(R.color.black, activity.theme))


            // Because the dialog is cancelable, the back key can close it without going through
            // the OK listener.
            builder.setView(view).setCancelable(true)
            val alertDialog = builder.create()

            // The listener needs the dialog instance, so it can only be attached after create()
            // and before show().
            btnOK.setOnClickListener(ActionClickListener2(1, activity, alertDialog, listener))
            alertDialog.show()
        }
    }
}
