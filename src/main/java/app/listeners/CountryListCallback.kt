/*
 * Receives the result of a country-list request for the email login screen. The no-argument invoke
 * handles the failure path and the one-argument invoke handles the response; both first hide the
 * activity's custom progress dialog. On a true status, the countries are stored on the activity. A
 * dialog with a vertical list, a search field and a cancel button is then built, stored as
 * activity.countryDialog and shown.
 */
package app.listeners

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CountryListAdapter
import app.model.CountryListResponse
import app.session.helpers.showNoInternetDialog
import com.obbelio.app.R
import com.obbelio.app.activity.LoginEmailActivity
import kotlin.jvm.internal.Lambda

class CountryListCallback(val activity: LoginEmailActivity) : Lambda<Unit>(1), () -> Unit, Function1<Any?, Unit> {
    override fun invoke() {
        activity.setCustomDialogVisible(false)
        showNoInternetDialog(activity) {}
    }

    override fun invoke(response: Any?) {
        val countryResponse = response as CountryListResponse
        activity.setCustomDialogVisible(false)

        // A null status throws here; a false status only leaves the progress dialog hidden.
        if (countryResponse.status!!) {
            activity.countries = countryResponse.data

            // Country picker dialog with a searchable list
            val view = LayoutInflater.from(activity).inflate(R.layout.layout_country_list, null)
            val recyclerView = view.findViewById<View>(R.id.rcvCountry) as RecyclerView
            val cancelButton = view.findViewById<View>(R.id.ib_cancel) as AppCompatImageView
            val searchField: TextView = view.findViewById<View>(R.id.et_search_background) as AppCompatEditText
            recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            // The list passed to the adapter is the one just stored, so a null data field throws
            // here.
            val countries = activity.countries!!
            activity.countryAdapter = CountryListAdapter(activity, countries)
            recyclerView.adapter = activity.countryAdapter
            val countryDialog = AlertDialog.Builder(activity, R.style.Theme_Dialog)
                .setView(view)
                .setCancelable(true)
                .create()
            activity.countryDialog = countryDialog
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // shows.
            countryDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            searchField.addTextChangedListener(LoginCountryFilterWatcher(activity))
            activity.countryDialog!!.show()
            cancelButton.setOnClickListener(LoginCloseClickListener(cancelButton, activity))
        }
    }
}
