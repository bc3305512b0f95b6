/*
 * Loads the daily post category list for the stored user token and country, then filters it by
 * name as the user types. onCreate starts a shimmer placeholder and hands the request, plus three
 * callback objects that each receive this activity, to ApiClient.enqueue. categories and adapter
 * are open for use outside this class. The search watcher reads both of them on every edit.
 */
package com.obbelio.app.activity

import app.adapter.FestivalAdapter2
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.api.RestApis
import com.obbelio.app.utils.Constants
import com.facebook.shimmer.ShimmerFrameLayout
import java.util.Locale
import app.listeners.CategoryLoadCallback
import app.listeners.CategoryLoadHandler
import app.listeners.CategoryLoadingCallback
import app.listeners.CategoryViewAllClickListener
import app.model.FestivalItem
import app.network2.ApiClient
import app.prefs.PreferenceStore

class CategoryViewAllActivitty : BaseActivity() {
    lateinit var sessionPrefs: PreferenceStore
    @JvmField var userToken: String? = null
    @JvmField var userCountry: String? = null
    lateinit var shimmerLayout : ShimmerFrameLayout
    lateinit var recyclerView: RecyclerView
    lateinit var searchInput: AppCompatEditText
    /**
     * The full, unfiltered list that every search runs against. Each entry and its fest_name must
     * be non-null, or the filter's !! throws.
     */
    @JvmField var categories: ArrayList<FestivalItem?> = ArrayList()
    /**
     * Must be assigned before the first text change, because afterTextChanged writes to it.
     */
    lateinit var adapter: FestivalAdapter2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_view_all_activity)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(false)
        actionBar.setDisplayShowTitleEnabled(false)
        val ivBack = toolbar.findViewById<ImageView>(R.id.ivBack)
        ivBack.setOnClickListener(CategoryViewAllClickListener(ivBack,this))

        Constants.setSecureWindow(this)
        sessionPrefs = PreferenceStore(this)
        userToken = sessionPrefs.preferences.getString("user_token", null)
        userCountry = sessionPrefs.preferences.getString("user_country", null)
        recyclerView = findViewById<View>(R.id.lvdata) as RecyclerView
        searchInput = findViewById<View>(R.id.et_search) as AppCompatEditText

        /**Shimmer Effect*/
        shimmerLayout =  findViewById<ShimmerFrameLayout>(R.id.simmmerlayout)
        shimmerLayout.startShimmer()
        val api: RestApis = ApiClient.getRestApis()
        // Both userToken and userCountry must be stored: the !! calls throw before any request is
        // sent if either is null.
        ApiClient.enqueue(
            api.getAllDailyPostCategory(userToken!!,userCountry!!),
            CategoryLoadHandler(this),
            CategoryLoadCallback(this),
            CategoryLoadingCallback(this)
        )


        searchInput.addTextChangedListener(object : TextWatcher{
            // Rebuilds the result from the full list on each edit, so deleting characters brings
            // items back. The match is a case-insensitive substring test in the default locale;
            // empty text keeps every item, and "ba" keeps both "Basant" and "Holi Bash".
            override fun afterTextChanged(s: Editable) {
                val text = s.toString()
                val data = ArrayList<FestivalItem>()

                for (item in categories) {
                    if (item!!.fest_name!!.lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))) {
                        data.add(item)
                    }
                }

                adapter.filteredItems = data
                adapter.notifyDataSetChanged()

            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

        })
    }


}
