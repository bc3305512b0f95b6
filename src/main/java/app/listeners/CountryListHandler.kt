/*
 * Handles a country list response for the registration screen. It always hides the activity's
 * custom dialog first, and only when the response status is true does it store the countries on
 * the activity and show them in a cancelable dialog. The adapter and the dialog are kept in
 * activity fields, so other code that reaches the activity works on the same list and dialog. The
 * search field's watcher is given the activity, not the adapter.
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
import com.obbelio.app.R
import com.obbelio.app.activity.RegisterActivity
import app.adapter.CountryListAdapter
import app.model.CountryListResponse

class CountryListHandler(private val activity: RegisterActivity) : (Any) -> Unit {

    override fun invoke(response: Any) {
        // Any other response type throws ClassCastException here, before the loading dialog is
        // hidden.
        val countryListResponse = response as CountryListResponse
        activity.setCustomDialogVisible(false)

        // A null status throws, and false leaves the activity unchanged apart from the hidden
        // dialog.
        if (countryListResponse.status!!) {
            activity.countries = countryListResponse.data

            val countryListView = LayoutInflater.from(activity).inflate(R.layout.layout_country_list, null)
            val rcvCountry = countryListView.findViewById<RecyclerView>(R.id.rcvCountry)
            val ibCancel = countryListView.findViewById<AppCompatImageView>(R.id.ib_cancel)
            val et_search_background = countryListView.findViewById<AppCompatEditText>(R.id.et_search_background)
            val layoutManager = GridLayoutManager(activity, 1)
            rcvCountry.layoutManager = layoutManager
            activity.countryPicker = CountryListAdapter(activity, activity.countries!!).also {
                rcvCountry.adapter = it
            }

            //dismiss dialog if you click back
            val builder = AlertDialog.Builder(activity, R.style.Theme_Dialog)
            builder.setView(countryListView)
                .setCancelable(true)
            activity.progressDialog = builder.create()
            activity.progressDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            et_search_background.addTextChangedListener(CountrySearchWatcher(activity))

            activity.progressDialog!!.show()
            ibCancel.setOnClickListener(RegisterDialogDismisser(ibCancel, activity))
        }
    }
}
