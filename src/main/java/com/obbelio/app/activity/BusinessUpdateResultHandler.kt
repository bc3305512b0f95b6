/*
 * Runs as a one-argument callback on an update response. It always hides the activity's loading
 * dialog first. Only a true status goes on to three steps: changing the static business list
 * shared with BusinessListFragment2, setting a session flag, and building the result dialog.
 */
package com.obbelio.app.activity

import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.business.BusinessListFragment2
import app.listeners.FrameChoiceClickListener
import app.model.PoliticalBusinessUpdateResponse
import com.obbelio.app.R

/**
 * Hides the loading dialog and, when the update succeeded, replaces the business in
 * [BusinessListFragment2.businesses] and shows the result dialog.
 */
class BusinessUpdateResultHandler(private val activity: UpdateBusinessActivity) :
    Function1<PoliticalBusinessUpdateResponse, kotlin.Unit> {

    override fun invoke(response: PoliticalBusinessUpdateResponse): kotlin.Unit {
        // This runs for every response, success or failure. The force-unwrap throws if
        // loadingDialog was never set on the activity.
        activity.loadingDialog!!.hide()

        // A null status throws here. A false status skips everything below, so a failed update
        // leaves the list, the flag and the screen untouched apart from the hidden loader.
        if (response.status!!) {
            // If there is no returned business or no adapter, the list is left alone, but the flag
            // and the dialog below still happen.
            if (response.business != null && BusinessListFragment2.adapter != null) {
                val oldBusinessId = activity.politicalBusiness
                // The slot is found by equality with the activity's politicalBusiness. If that
                // item sits at index 3, the new object is written to index 3, so list order is
                // kept.
                val index = BusinessListFragment2.businesses.indexOf(oldBusinessId)
                BusinessListFragment2.businesses[index] = response.business
            }

            // This is set on every successful update, whether or not the list was changed.
            activity.sessionPrefs!!.putBoolean("isChangeBusiness", true)

            val alertDialogBuilder = AlertDialog.Builder(activity)
            val inflater = activity.getSystemService("layout_inflater") as LayoutInflater
            val dialogView = inflater.inflate(R.layout.custom_error_dialog, null)
            val headerText: TextView = dialogView.findViewById(R.id.tvTitle)
            val bodyText: TextView = dialogView.findViewById(R.id.tvMessage)
            val dismissButton: Button = dialogView.findViewById(R.id.btnOk)
            dismissButton.setBackgroundColor(activity.resources.getColor(R.color.colorPrimary, activity.theme))
            dismissButton.setTextColor(activity.resources.getColor(R.color.black, activity.theme))

            // An exact string match chooses the header. This one message gets a fixed title, and
            // any other message gets the under_approval string. The body shows the response
            // message in both cases.
            if (response.message == "Business Information Update") {
                headerText.text = "Approval Done"
                headerText.setTextColor(activity.resources.getColor(R.color.black, activity.theme))
                bodyText.text = response.message
            } else {
                headerText.text = activity.resources.getString(R.string.under_approval)
                bodyText.text = response.message
                headerText.setTextColor(activity.resources.getColor(R.color.black, activity.theme))
            }

            headerText.setTextColor(activity.resources.getColor(R.color.black, activity.theme))
            alertDialogBuilder.setView(dialogView).setCancelable(true)
            val dialog = alertDialogBuilder.create()
            // The listener is given the dialog created on the line above, so it must be created
            // before the listener is attached.
            dismissButton.setOnClickListener(FrameChoiceClickListener(activity, dialog, 0))
            dialog.show()
        }

        return kotlin.Unit
    }
}
