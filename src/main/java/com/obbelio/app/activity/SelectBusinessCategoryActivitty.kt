/*
 * Lets the user pick a business category. onCreate shows a loading dialog and requests every
 * business category for the stored user token, giving the reply to CategoryResponseHandler and two
 * other callbacks built with this activity. Typing in the search box refilters the categories list
 * into the adapter's originaldata. A tapped category is saved for the business stored in the
 * session preferences through updatebusinesscategory, and BusinessCategorySaveCallback receives
 * that business and the chosen name. categories starts empty and categoryAdapter starts null, so
 * searching changes nothing until the adapter is set.
 */
package com.obbelio.app.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BusinessCategoryAdapter3
import app.listeners.BackClickListener5
import app.listeners.BusinessCategoryErrorHandler
import app.listeners.BusinessCategorySaveCallback
import app.listeners.CategoryResponseHandler
import app.listeners.CategorySelectionAction
import app.listeners.SelectBusinessCategoryCallback
import app.listeners.SelectCategoryAction
import app.model.BusinessCategory
import app.model.BusinessInfo
import app.network2.ApiClient
import app.prefs.PreferenceStore
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import v4.BusinessSelectListener
import java.util.Locale

class SelectBusinessCategoryActivitty : BaseActivity(),
    BusinessSelectListener {

    internal lateinit var recyclerView: RecyclerView
    lateinit var sessionManager: PreferenceStore
    var userToken: String? = null
    lateinit var searchEditText: AppCompatEditText
    /**
     * The full list that every search filters from. It is created empty in init, so a search
     * before it is filled matches nothing.
     */
    lateinit var categories: ArrayList<BusinessCategory>
    /**
     * Taken from the category_type extra, falling back to 0 when the extra is absent.
     */
    @JvmField var categoryType: Int? = 0;
    /**
     * Null until assigned. The search watcher skips its refilter while it is null.
     */
    @JvmField var categoryAdapter: BusinessCategoryAdapter3? = null

    init {
        categories = ArrayList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_category)
        val toolbar =
            findViewById<Toolbar>(R.id.toolbar)

        setSupportActionBar(toolbar)

        // The default up arrow and title are hidden, so back goes through the toolbar's own ivBack
        // view.
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)

        supportActionBar!!.setDisplayShowTitleEnabled(false)

        val ivBack = toolbar.findViewById<ImageView>(R.id.ivBack)

        ivBack.setOnClickListener(BackClickListener5(ivBack, this))
        Constants.setSecureWindow(this)

        sessionManager = PreferenceStore(this@SelectBusinessCategoryActivitty)
        userToken = sessionManager.preferences.getString("user_token", null)

        recyclerView = findViewById(R.id.lvdata)
        searchEditText = findViewById(R.id.et_search)

        if (intent != null) {
            categoryType = intent.getIntExtra("category_type", 0)
        }
        setCustomDialogVisible(true)


        // userToken must be set. A missing user_token preference makes the !! throw before the
        // request.
        ApiClient.enqueue(
            ApiClient.getRestApis().getAllBusinessCategory(userToken!!),
            CategoryResponseHandler(this),
            BusinessCategoryErrorHandler(this),
            CategorySelectionAction(this)
        )

        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Each edit refilters the full categories list, so deleting characters widens the
            // result again. Names are lowercased with the default locale, and each must be
            // non-null. When nothing matches, the adapter is given the empty list.
            override fun afterTextChanged(editable: Editable) {
                val query = editable.toString()

                val arrayList = ArrayList<BusinessCategory>()
                for (characterProduct in this@SelectBusinessCategoryActivitty.categories) {
                    // A category with a null category_name throws here and stops the whole
                    // refilter.
                    var lowerName = characterProduct.category_name!!
                    lowerName = lowerName.lowercase(Locale.getDefault())
                    // The query is passed exactly as typed and is not lowercased, while the name
                    // has been.
                    if (androidx.appcompat.widget.r0_2.y(query, "this as java.lang.String).lowercase()", lowerName, false)) {
                        arrayList.add(characterProduct)
                    }
                }
                // Only the adapter's originaldata is replaced, followed by a full redraw.
                // categories itself stays unchanged.
                if (categoryAdapter != null) {
                    categoryAdapter!!.originaldata=arrayList
                    categoryAdapter!!.notifyDataSetChanged()

                }
            }


        })
    }








    override fun onItemSelected(position: Int, selectedData: Any?) {
        // selectedData must be a BusinessCategory with a non-null category_name, otherwise the
        // cast or the !! throws before the dialog shows.
        val selectedCategory: BusinessCategory = selectedData as BusinessCategory
        val categoryName = selectedCategory.category_name!!
        setCustomDialogVisible(true)
        // get business id from session

        val sharedPreferences = getSharedPreferences(
            "com.obbelio.app.session",
            Context.MODE_PRIVATE
        )
        // The stored current_business text goes to d_2.fromJson with BusinessInfo as the target. A
        // missing entry can give null here.
        val sessionBusiness =
            androidx.activity.result.d_2.fromJson(
                BusinessInfo::class.java,
                sharedPreferences.getString("current_business", null)
            ) as BusinessInfo?
        var businessId = ""
        // busi_id is sent as text, so 42 becomes "42". With no stored business, businessId stays
        // "" and is still sent. The save callback then receives a null sessionBusiness along with
        // categoryName.
        if (sessionBusiness != null) {
            businessId = sessionBusiness.busi_id.toString()
        }

        // save business category
        ApiClient.enqueue(
            ApiClient.getRestApis().updatebusinesscategory(
                categoryName,
                userToken!!,
                businessId
            ),
            BusinessCategorySaveCallback(this@SelectBusinessCategoryActivitty, sessionBusiness, categoryName),
            SelectBusinessCategoryCallback(this),
            SelectCategoryAction(this)
        )
    }
}
