/*
 * Handles both outcomes of a country-list request on the login screen: the no-argument invoke is
 * the failure path, and the one-argument invoke receives the response. Both first hide the
 * activity's custom progress dialog. On success the countries are stored on the activity and shown
 * in a cancelable dialog with a search field and a close button, which all reach the shared
 * countries, countryAdapter and countryDialog fields through the activity.
 */
package app.listeners

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CountryListAdapter
import app.model.CountryListResponse
import app.session.helpers.showNoInternetDialog
import com.obbelio.app.R
import com.obbelio.app.activity.LoginActivity
import kotlin.jvm.internal.Lambda

class CountryListCallback2(private var activity: LoginActivity) : Lambda<Unit>(0),
    Function0<Unit>, Function1<Any?, Unit> {

    /**
     * Failure path: the no-internet dialog gets an empty callback, so nothing is retried from
     * here.
     */
    override fun invoke() {
        activity.setCustomDialogVisible(false)
        showNoInternetDialog(activity) {}
    }

    override fun invoke(p1: Any?) {
        val cul_meResponse : CountryListResponse = p1 as CountryListResponse
        activity.setCustomDialogVisible(false)
        // The argument must be a CountryListResponse or the cast throws, and a null status throws
        // here; a false status ends the call with no dialog.
        if (cul_meResponse.status!!) {
            activity.countries = cul_meResponse.data
            val countryListView = LayoutInflater.from(activity).inflate(R.layout.layout_country_list, null)

            val rcvCountry = countryListView.findViewById(R.id.rcvCountry) as RecyclerView

            val cancelButton = countryListView.findViewById(R.id.ib_cancel) as AppCompatImageView

            val searchEditText = countryListView.findViewById(R.id.et_search_background) as AppCompatEditText

            rcvCountry.layoutManager = LinearLayoutManager(activity)

            // The adapter gets the list just stored, so null data throws at this point.
            activity.countryAdapter = CountryListAdapter(activity, activity.countries!!)
            rcvCountry.adapter = activity.countryAdapter

            activity.countryDialog = AlertDialog.Builder(activity, R.style.Theme_Dialog).setView(countryListView).setCancelable(true).create()
            // A transparent window background lets the inflated layout draw its own shape.
            activity.countryDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            searchEditText.addTextChangedListener(LoginCountrySearchWatcher(activity))

            activity.countryDialog!!.show()
            cancelButton.setOnClickListener(
                DismissDialogClickListener5(
                    cancelButton, activity
                )
            )
        }
    }
}
