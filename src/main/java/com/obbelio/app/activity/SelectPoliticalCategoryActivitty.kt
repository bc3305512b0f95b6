/*
 * Lists political categories behind a search box and, on a tap, sends the chosen category for the
 * current political business. onCreate sets up the toolbar, reads the token and the category_type
 * extra, shows the custom dialog and enqueues the category request. Each search edit rebuilds the
 * adapter's list from politicalCategories through filter. onItemClick reads the stored
 * current_political_business JSON to find the business id, then enqueues the update. A
 * SelectCategoryCallback fills two of the three listener slots in that call.
 */
package com.obbelio.app.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.activity.result.d_2
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.listeners.BackClickListener2
import app.listeners.PoliticalCategoryContinuation
import app.listeners.PoliticalCategoryErrorHandler
import app.listeners.SelectCategoryCallback
import app.listeners.SelectPoliticalCategoryCallback
import app.listeners.ShowErrorCallback
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import app.adapter.PoliticalCategoryAdapter
import app.prefs.PreferenceStore
import app.network2.ApiClient
import v4.BusinessSelectListener
import app.model.PoliticalBusinessItem
import app.model.PoliticalCategoryItem
import java.util.Locale

class SelectPoliticalCategoryActivitty : BaseActivity(), BusinessSelectListener {

    /**
     * Being lateinit, any read before it is assigned throws UninitializedPropertyAccessException;
     * filter tests isInitialized for that reason.
     */
    lateinit var adapter: PoliticalCategoryAdapter
    var searchEditText: AppCompatEditText? = null
    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var preferences: PreferenceStore? = null
    var userToken: String? = null

    @JvmField var politicalCategories = ArrayList<PoliticalCategoryItem>()
    /**
     * Stays 0 when the activity was started without a category_type extra.
     */
    @JvmField var categoryType = 0

    companion object {
        val DEFAULT_FILTER = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_category)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        val backBtn = toolbar.findViewById<View>(R.id.ivBack) as ImageView
        backBtn.setOnClickListener(BackClickListener2(backBtn, this))

        Constants.setSecureWindow(this)
        preferences = PreferenceStore(this)
        userToken = preferences!!.sharedPreferences!!.getString("user_token", null)
        recyclerView = findViewById(R.id.lvdata)
        searchEditText = findViewById(R.id.et_search)

        if (intent != null) {
            categoryType = intent.getIntExtra("category_type", 0)
        }

        setCustomDialogVisible(true)
        // userToken must be stored under user_token, because the assertion throws if it is
        // missing.
        ApiClient.enqueue(
            ApiClient.getRestApis().getPoliticalCategory(userToken!!),
            PoliticalCategoryContinuation(this),
            PoliticalCategoryErrorHandler(this),
            SelectPoliticalCategoryCallback(this))

        searchEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                filter(s.toString(), politicalCategories)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Each call filters the full politicalCategories, not the adapter's current list, so the
     * result depends only on the latest text: "ed" keeps both "Education" and "Media". Both sides
     * are lowercased in the device locale, and a null pc_name throws.
     */
    private fun filter(text: String, filterList: ArrayList<PoliticalCategoryItem>) {
        //new array list that will hold the filtered data
        val filteredName: ArrayList<PoliticalCategoryItem?> = java.util.ArrayList()
        //looping through existing elements
        for (s in filterList) {
            //if the existing elements contains the search input
            if (s.pc_name!!.lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))) {
                //adding the element to filtered list
                filteredName.add(s)
            }
        }
        //handing the filtered list to the adapter
        // An empty result is handed over too, so the list shows no stale match. Before the
        // categories arrive there is no adapter yet.
        if (::adapter.isInitialized) {
            adapter.categories = filteredName
            adapter.notifyDataSetChanged()
        }

    }

    override fun onItemClick(pos: Int, item: Any?) {
        val category = item as PoliticalCategoryItem?
        val selectedCategoryId = category!!.pc_id!!
        setCustomDialogVisible(true)

        // The business record is read from the com.obbelio.app.session file, where it is stored as
        // JSON under current_political_business. A missing key yields a null string.
        val pref = getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE)
        val currentBusiness = "current_political_business"
        val pbjson = pref.getString(currentBusiness, null)
        val politicalBusinessItem = d_2.fromJson(PoliticalBusinessItem::class.java, pbjson)
        // With no stored business, pb_id becomes the empty string and the update request is still
        // sent with it.
        val pb_id = if (politicalBusinessItem != null) politicalBusinessItem.pb_id.toString() else ""
        ApiClient.enqueue(
            ApiClient.getRestApis()
                .updatePoliticalbusinesscategory(selectedCategoryId, userToken!!, pb_id),
            SelectCategoryCallback(this),
            ShowErrorCallback(this),
            SelectCategoryCallback(this)
        )
    }
}
