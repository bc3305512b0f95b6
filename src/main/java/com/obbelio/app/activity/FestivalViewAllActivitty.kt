/*
 * Lists festival days for a chosen date, with a shimmer placeholder while a request runs. onCreate
 * reads the user token and preferences, shows the shimmer, loads once with the initial
 * selectedDate and then attaches the date picker. A picked date flows through
 * DatePickerClickListener and DateSetListener back into selectedDate and loadDays. Each load ends
 * in one of three callbacks, and each of them stops and hides the shimmer.
 */
package com.obbelio.app.activity

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FestivalDayAdapter
import app.listeners.BackClickListener3
import app.model.DaysPageResponse
import app.model.FestivalItem
import app.network2.ApiClient
import app.prefs.PreferenceStore
import app.session.helpers.hide
import app.session.helpers.show
import app.session.helpers.showNoInternetDialog
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import com.facebook.shimmer.ShimmerFrameLayout

class  FestivalViewAllActivitty : BaseActivity() {

    @JvmField var preferences: PreferenceStore? = null
    @JvmField var userToken: String? = null
    @JvmField var shimmerLayout: ShimmerFrameLayout? = null
    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var adapter: FestivalDayAdapter? = null
    @JvmField var chooseDateButton: Button? = null
    @JvmField var dataList = ArrayList<FestivalItem>()
    /**
     * Stays empty until a date is picked, then holds day-month-year with a one-based month;
     * loadDays sends it as it is.
     */
    @JvmField var selectedDate = ""
    /**
     * Set by DatePickerClickListener each time the button is tapped, so it holds the most recent
     * dialog.
     */
    @JvmField var datePickerDialog: DatePickerDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_festival_view_all_activitty)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.show()
        val imageView = toolbar.findViewById<ImageView>(R.id.ivBack)
        imageView.setOnClickListener(BackClickListener3(imageView ,this))
        Constants.setSecureWindow(this)
        preferences = PreferenceStore(this)
        userToken = preferences!!.sharedPreferences.getString("user_token", null)

        recyclerView = findViewById(R.id.lvdata)
        chooseDateButton = findViewById(R.id.btnchoosedate)
        shimmerLayout = findViewById(R.id.simmmerlayout)
        shimmerLayout!!.startShimmer()
        adapter = FestivalDayAdapter(this, dataList)
        recyclerView!!.adapter = adapter
        // Runs before the date listener is attached, so the first request always uses the initial
        // selectedDate.
        loadDays()

        chooseDateButton!!.setOnClickListener(DatePickerClickListener(chooseDateButton!!, this))
    }


    /**
     * Sends selectedDate, the token and the stored "user_country" to the server. userToken and
     * preferences must already be set by onCreate, and a missing country throws on the !! check
     * before anything is sent. The three lambdas handle success, a server error message and a lack
     * of connection.
     */
    fun loadDays() {
        val apis = ApiClient.getRestApis()
        ApiClient.enqueue(
            apis.getdays(selectedDate,userToken!!, preferences!!.getString("user_country")!!),
            { response: DaysPageResponse ->
                recyclerView!!.show()
                // Rather than updating the old adapter, a new one is built over the response list,
                // and dataList is repointed to that same list.
                adapter = null
                dataList = response.festival
                adapter = FestivalDayAdapter(this, response.festival)
                recyclerView!!.adapter = adapter
                adapter!!.notifyDataSetChanged()
                shimmerLayout!!.stopShimmer()
                shimmerLayout!!.visibility = View.GONE
            },
            { message: String ->
                shimmerLayout!!.stopShimmer()
                shimmerLayout!!.visibility = View.GONE
                // On an error the list is hidden, and no message is shown.
                recyclerView!!.hide()
            },
            {
                showNoInternetDialog(this, NoOpAction5.INSTANCE)
                recyclerView!!.hide()
                shimmerLayout!!.stopShimmer()
                shimmerLayout!!.visibility = View.GONE
            })
    }


}
