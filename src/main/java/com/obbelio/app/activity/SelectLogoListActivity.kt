/*
 * Shows logo categories in a searchable list and opens the image screen for the one the user taps.
 * onCreate wires the toolbar back button and reads the stored user token and language. It then
 * shows the custom dialog and enqueues the category request with three listener objects built on
 * this activity. Each edit of the search box filters logoCategories into adapter. A tapped item's
 * id is passed on as the category_id extra.
 */
package com.obbelio.app.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.listeners.BackPressClickListener2
import app.listeners.LogoListCallback
import app.listeners.SelectLogoCallback
import app.listeners.SelectLogoListCallback
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import app.adapter.LogoListAdapter
import app.prefs.PreferenceStore
import app.network2.ApiClient
import v4.BusinessSelectListener
import app.model.LogoCategoryList
import java.util.Locale

class SelectLogoListActivity : BaseActivity(), BusinessSelectListener {
    @JvmField
    var adapter: LogoListAdapter? = null
    var searchEditText: AppCompatEditText? = null
    @JvmField
    var recyclerView: RecyclerView? = null
    var preferences: PreferenceStore? = null

    @JvmField
    var logoCategories = ArrayList<LogoCategoryList>()
    var userToken: String? = null
    var selectedCategoryId = "0"

    companion object{
        val DEFAULT_FILTER = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_logo_list)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        val backBtn = toolbar.findViewById<View>(R.id.ivBack) as ImageView
        backBtn.setOnClickListener(BackPressClickListener2(backBtn, this))
        Constants.setSecureWindow(this)
        preferences = PreferenceStore(this)
        userToken = preferences!!.sharedPreferences!!.getString("user_token", null)
        recyclerView = findViewById(R.id.lvdata)
        searchEditText = findViewById(R.id.et_search)
        setCustomDialogVisible(true)

        // The token and the set_user_language value must both be present in preferences, because
        // the !! assertions throw on a missing key.
        ApiClient.enqueue(ApiClient.getRestApis().getlogoCategory(
            userToken!!, preferences!!.sharedPreferences!!.getString("set_user_language", null)!!),
            SelectLogoListCallback(this),
            LogoListCallback(this),
            SelectLogoCallback(this))

        // The text is read only after each change. Every pass starts again from the full
        // logoCategories, so shortening the query brings back items that an earlier, longer query
        // dropped.
        searchEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                filter(s.toString(), logoCategories)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    override fun onItemClick(pos: Int, item: Any?) {
        val category = item as LogoCategoryList
        category.name
        // The id is turned into a string and then sent as the category_id extra; a null id throws
        // here.
        selectedCategoryId = category.id!!.toString()
        val intent = Intent(this, SelectLogoCategoryImageActivity::class.java)
        intent.putExtra("category_id", selectedCategoryId)
        startActivity(intent)
    }

    /**
     * Matching is a case-insensitive substring test in the device locale: the query "Sp"
     * lowercases to "sp" and keeps both "Sports" and "eSports". An empty query matches every item,
     * and a null name throws.
     */
    private fun filter(text: String, filterList: ArrayList<LogoCategoryList>) {
        //new array list that will hold the filtered data
        val filteredName = ArrayList<LogoCategoryList>()
        //looping through existing elements
        for (s in filterList) {
            //if the existing elements contains the search input
            if (s.name!!.lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))) {
                //adding the element to filtered list
                filteredName.add(s)
            }
        }
        //handing the filtered list to the adapter
        if (!filteredName.isEmpty()) {
            // Reached only when at least one item matches; when nothing matches, the adapter keeps
            // the items it showed before.
            adapter!!.items = filteredName
            adapter!!.notifyDataSetChanged()
        }
    }
}
