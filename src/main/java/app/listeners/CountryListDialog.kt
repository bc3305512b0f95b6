/*
 * Acts as both callbacks of a country-list request. The no-argument form only hides the activity's
 * custom dialog. The response form also hides it and, when the response status is true, builds a
 * dialog listing the countries. That dialog has a search field and a close button. The country
 * list, the adapter and the dialog are stored on the activity, which is passed to the search
 * watcher and the close listener.
 */
package app.listeners

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CountryListAdapter
import app.model.CountryListResponse
import com.obbelio.app.R
import com.obbelio.app.activity.SetProfileActivity

class CountryListDialog(
    val activity: SetProfileActivity
) : () -> Unit,
    (CountryListResponse) -> Unit {

    override operator fun invoke() {
        activity.setCustomDialogVisible(false)
    }

    override operator fun invoke(category: CountryListResponse) {
        activity.setCustomDialogVisible(false)
        // status!! throws if the status is null. When it is false, nothing is shown beyond hiding
        // the custom dialog.
        if (category.status!!) {
            // The list is stored on the activity before the adapter is built. The adapter reads it
            // back with !!, so a response with null data throws when the adapter is created.
            activity.countries = category.data
            val dialogview =
                LayoutInflater.from(activity).inflate(R.layout.layout_country_list, null)
            val rcvCountry: RecyclerView = dialogview.findViewById(R.id.rcvCountry)
            val ib_cancel: AppCompatImageView = dialogview.findViewById(R.id.ib_cancel)
            val et_search_background: AppCompatEditText =
                dialogview.findViewById(R.id.et_search_background)
            // A grid with a span count of 1 lays the countries out as one vertical column.
            rcvCountry.layoutManager = GridLayoutManager(
                activity,
                1
            )
            activity.countryAdapter =
                CountryListAdapter(
                    activity,
                    activity.countries!!
                )
            rcvCountry.adapter = activity.countryAdapter
            activity.countryDialog = AlertDialog.Builder(
                activity,
                R.style.Theme_Dialog
            )
                .setView(dialogview)
                .setCancelable(true)
                .create()
            // A transparent window background keeps the theme's default panel from showing behind
            // the inflated layout.
            activity.countryDialog!!.window!!
                .setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
            et_search_background.addTextChangedListener(
                ProfileCountrySearchWatcher(
                    activity
                )
            )
            activity.countryDialog!!.show()
            // The close listener is attached after show(), which is fine because a click can only
            // arrive once the dialog is on screen.
            ib_cancel.setOnClickListener(
                DialogCloseClickListener(ib_cancel, activity)
            )
        }
    }
}
