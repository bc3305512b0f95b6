/*
 * Shows the user's regular businesses and political businesses on two pages of a ViewPager, with
 * two custom tab views whose highlight is kept in step with the visible page. Tab clicks, the
 * page-change listener and the extras read in onCreate all select pages by index: 0 is the regular
 * list and 1 is the political list. That same index decides which model type, preference keys and
 * API call each callback uses. The lists live in static fields of BusinessListFragment and
 * BusinessListFragment2, which this activity reads and fills directly. Selecting an item saves it
 * as JSON, marks it current on the server and, on success, opens HomeActivity and finishes.
 */
package com.obbelio.app.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.d_2
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import app.listeners.BusinessRemoveClickListener
import app.listeners.DialogDismissListener2
import app.listeners.MyBusinessPermissionListener
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import com.karumi.dexter.Dexter
import app.adapter.BusinessAdapter2
import app.adapter.BusinessPlanAdapter
import app.adapter.ContextPagerAdapter
import app.session.helpers.ToastUtils
import app.session.helpers.hide
import app.session.helpers.saveJson
import app.session.helpers.show
import app.session.helpers.showNoInternetDialog
import app.prefs.PreferenceStore
import app.network2.ApiClient
import app.business.BusinessListFragment
import app.business.BusinessListFragment2
import v4.ActionListener
import v4.BusinessSelectListener
import app.model.BusinessInfo
import app.model.BusinessItemResponse
import app.model.PoliticalBusinessItem
import app.model.PoliticalBusinessItemResponse

/**
 * Receives callbacks from the list adapters through BusinessSelectListener and ActionListener.
 * Every callback casts its item by the pager's current page, so an item must come from the list on
 * the visible page or the cast throws ClassCastException.
 */
class MyBusinessActivity : BaseActivity(), BusinessSelectListener, ActionListener {



    var viewPager: ViewPager? =null

    /**
     * Preference wrapper created in onCreate; every method below dereferences it with !!, so none
     * of them may run before onCreate.
     */
    @JvmField var sessionPreferences: PreferenceStore? =null
    /**
     * Read once in onCreate from the "user_token" preference and stays null if none is stored; the
     * requests below assert it with !!.
     */
    @JvmField var userToken: String? = null
    /**
     * Page index taken from the "business_type" extra. It is compared with DEFAULT_TAB and then
     * used as the pager's first page, so callers pass 0 or 1.
     */
    var businessType: Int?  = 0
    /**
     * Page index from the "currentItem" extra; onCreate applies it last, and only when that extra
     * is present.
     */
    var initialItem : Int? = 0
    /**
     * Id of the most recently selected item as text; the "" + id concatenation turns a numeric id
     * into a String.
     */
    var selectedBusinessId: String = ""


    var businessTab : TextView? = null
    var politicalTab : TextView? = null

    var politicalLayout: LinearLayout? = null
    var businessLayout: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_business)
        val toolbar: Toolbar = findViewById(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_ios_24)
        toolbar.findViewById<TextView>(R.id.tvtitle).text = resources.getString(R.string.txt_my_business)
        Constants.setSecureWindow(this)

        // Asks for the camera permission on every create; the result is handled by
        // MyBusinessPermissionListener.
        Dexter.withContext(this)
            .withPermissions(android.Manifest.permission.CAMERA)
            .withListener(MyBusinessPermissionListener(this)).check()


        // Both extras are cast to Int?, so a value of another type throws ClassCastException. The
        // empty catch swallows it, and the field keeps its default of 0, the regular page.
        try {
            val extras = intent.extras
            if (extras != null) {
                if (extras.containsKey("business_type")) {
                    businessType = extras["business_type"] as Int?
                }
                if (extras.containsKey("currentItem")) {
                    initialItem = extras["currentItem"] as Int?
                }
            }
        } catch (e: Exception) {
        }


        sessionPreferences = PreferenceStore(this)

        viewPager =  findViewById(R.id.viewPager) as ViewPager
        userToken =  sessionPreferences!!.sharedPreferences.getString("user_token", null)


        businessLayout = findViewById(R.id.linearBusiness) as LinearLayout
        // Clears the "isAddBusiness" flag each time this screen is created.
        sessionPreferences!!.putBoolean("isAddBusiness",false)

        politicalLayout = findViewById(R.id.linearPoliticalBusiness) as LinearLayout
        businessTab = findViewById(R.id.tvBusiness) as TextView
        politicalTab = findViewById(R.id.tvPolitical) as TextView

        // The selected tab gets tab_select with white text and the other gets tab_unselect with
        // black text. Any businessType other than 0 highlights the political tab; for example, 1
        // styles the political tab as selected.
        if(businessType == DEFAULT_TAB){

            businessLayout!!.setBackgroundResource(R.drawable.tab_select)

            politicalLayout!!.setBackgroundResource(R.drawable.tab_unselect)
            politicalTab!!.setTextColor(resources.getColor(R.color.black, theme))
            businessTab!!.setTextColor(resources.getColor(R.color.colorwhite, theme))

        }else{
            businessLayout!!.setBackgroundResource(R.drawable.tab_unselect)
            politicalLayout!!.setBackgroundResource(R.drawable.tab_select)
            politicalTab!!.setTextColor(resources.getColor(R.color.colorwhite, theme))
            businessTab!!.setTextColor(resources.getColor(R.color.black, theme))
        }

        // Restyles at once, then moves to page 1. ViewPager calls onPageSelected only when the
        // page actually changes, so the load for page 1 runs only if page 0 was showing.
        politicalLayout!!.setOnClickListener { view ->
            businessLayout!!.setBackgroundResource(R.drawable.tab_unselect)

            politicalLayout!!.setBackgroundResource(R.drawable.tab_select)
            politicalTab!!.setTextColor(view.resources.getColor(R.color.colorwhite, theme))
            businessTab!!.setTextColor(view.resources.getColor(R.color.black, theme))
            viewPager!!.setCurrentItem(1)

        }


        businessLayout!!.setOnClickListener { view ->

            businessLayout!!.setBackgroundResource(R.drawable.tab_select)
            politicalLayout!!.setBackgroundResource(R.drawable.tab_unselect)
            politicalTab!!.setTextColor(view.resources.getColor(R.color.black, theme))
            businessTab!!.setTextColor(view.resources.getColor(R.color.colorwhite, theme))

            viewPager!!.setCurrentItem(0)

        }





        // The adapter is attached before currentItem is set so the index has pages to refer to.
        // The listener is added afterwards, so this first page choice fires no onPageSelected and
        // triggers no load.
        val adapter = ContextPagerAdapter(this, supportFragmentManager)
        viewPager!!.adapter = adapter
        viewPager!!.currentItem = businessType!!
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            // Each swipe or tab switch restyles both tabs and asks that page's fragment class to
            // load its list through its static BusinessLoader, passing this activity.
            override fun onPageSelected(position: Int) {
                when(position){
                    0->{

                        businessLayout!!.setBackgroundResource(R.drawable.tab_select)
                        politicalLayout!!.setBackgroundResource(R.drawable.tab_unselect)
                        politicalTab!!.setTextColor(resources.getColor(R.color.black, theme))
                        businessTab!!.setTextColor(resources.getColor(R.color.colorwhite, theme))

                        val recyclerView =  BusinessListFragment.recyclerView
                        BusinessListFragment()
                        BusinessListFragment.BusinessLoader.loadBusinesses(this@MyBusinessActivity)

                    }

                    1->{

                        businessLayout!!.setBackgroundResource(R.drawable.tab_unselect)
                        politicalLayout!!.setBackgroundResource(R.drawable.tab_select)
                        politicalTab!!.setTextColor(resources.getColor(R.color.colorwhite, theme))
                        businessTab!!.setTextColor(resources.getColor(R.color.black, theme))

                        val listView = BusinessListFragment2.listView
                        BusinessListFragment2()
                        BusinessListFragment2.BusinessLoader.loadBusinesses(this@MyBusinessActivity)
                    }
                }

            }

        })

        initialItem?.toInt()
        // When the "currentItem" extra is present, initialItem overrides the page chosen from
        // businessType, and it is applied after the listener is registered.
        if (intent.extras?.containsKey("currentItem") == true) {
            // The page listener is already attached here, so a value that differs from
            // businessType fires onPageSelected, restyling the tabs and loading that page. The
            // same value leaves the page unchanged and starts no load.
            initialItem?.let { viewPager!!.currentItem = it }
        }

    }



    /**
     * Redraws the visible page's list from its static adapter. The adapter is null until the first
     * fetch has set it, and then nothing happens.
     */
    override fun onResume() {
        super.onResume()
        val currentAdapter = if (viewPager!!.currentItem == 0) {
            BusinessListFragment.adapter
        } else {
            BusinessListFragment2.adapter
        }

        currentAdapter?.notifyDataSetChanged()
    }

    /**
     * Records the item's id, sets a plan flag, stores the item as JSON, shows the progress dialog,
     * then asks the server to mark the item current. The third request argument is that stored
     * JSON read back with !!, so saveJson must write under the same key to the preferences that
     * sessionPreferences reads.
     */
    override fun onBusinessSelected(position: Int, selectedItem: Any?) {


        if(viewPager!!.currentItem == 0){

            var businessItem = selectedItem as BusinessInfo

            selectedBusinessId = "" +businessItem.busi_id


            // The comparison is exact and case-sensitive: only "Premium" sets the flag true, and
            // any other plan name, including null, sets it false.
            if ("Premium" == businessItem.plan_name) {
                sessionPreferences!!.putBoolean("is_premium", true)
            } else {
                sessionPreferences!!.putBoolean("is_premium", false)
            }

                // The item is saved before the request because its stored JSON is sent as the
                // request's third argument.
                this.saveJson(businessItem,"current_business")

                setCustomDialogVisible( true)

                // enqueue takes the call and then three callbacks: success, failure, and a third
                // that shows the no-internet dialog. Every path hides the progress dialog.
                ApiClient.enqueue(
                    ApiClient.getRestApis().markascurrentbusiness(
                        selectedBusinessId,
                        userToken!!,
                        sessionPreferences!!.sharedPreferences.getString("current_business", null)!!
                    ),
                    {
                        // On success HomeActivity is opened with "isFromMarkasCurrent" set to
                        // true, and this screen is finished so Back does not return to it.
                        setCustomDialogVisible(false)
                        var  mainIntent = Intent(this@MyBusinessActivity, HomeActivity::class.java)

                        mainIntent.putExtra("isFromMarkasCurrent",true)
                        startActivity(mainIntent)
                        overridePendingTransition(R.anim.enter, R.anim.exit)

                        finish()
                    },
                    {
                        setCustomDialogVisible(false)
                    },
                    {

                        setCustomDialogVisible(false)
                        showNoInternetDialog(this) { }
                    }
                )

        }else{

            var politicalItem = selectedItem as PoliticalBusinessItem

            selectedBusinessId = "" +politicalItem.pb_id

            // The political branch sets the "is_political" flag instead of "is_premium", with the
            // same exact "Premium" match.
            if ("Premium" == politicalItem.plan_name) {
                sessionPreferences!!.putBoolean("is_political", true)
            } else {
                sessionPreferences!!.putBoolean("is_political", false)
            }
                // Saved under "current_political_business", which the political request below
                // reads back and fetchMyBusinesses later reads for the current id.
                this.saveJson(politicalItem, "current_political_business")
                setCustomDialogVisible(true)

                ApiClient.enqueue(
                    ApiClient.getRestApis().markCurrentBusinessForPolitic(
                        selectedBusinessId,
                        userToken!!,
                        sessionPreferences!!.sharedPreferences.getString("current_political_business", null)!!
                    ),
                    {
                        setCustomDialogVisible(false)

                        var  mainIntent = Intent(this@MyBusinessActivity, HomeActivity::class.java)

                        mainIntent.putExtra("isFromMarkasCurrent",true)
                        startActivity(mainIntent)
                        overridePendingTransition(R.anim.enter, R.anim.exit)
                        finish()
                    },
                    {
                        setCustomDialogVisible(false)
                    },
                    {
                        setCustomDialogVisible(false)
                        showNoInternetDialog(this) { }
                    }
                )


        }

    }






    /**
     * Loads the visible page's list from the server. The id of the stored current item is sent as
     * the second argument, or "" when nothing is stored. On success it stops the shimmer, shows
     * the list and installs a new adapter holding the fresh data in the fragment's static fields.
     */
    fun fetchMyBusinesses(){


        if(viewPager!!.currentItem == 0){

            var fetchPosition = ""
            // The stored current business is read from the "com.obbelio.app.session"
            // preferences file. It is null when nothing has been saved yet.
            val businessInfo = d_2.fromJson(
                BusinessInfo::class.java,
                this.getSharedPreferences(        "com.obbelio.app.session",
                    MODE_PRIVATE
                ).getString("current_business", null)
            ) as BusinessInfo?

            if(businessInfo!=null){

                fetchPosition = businessInfo.busi_id.toString()

            }else{
                fetchPosition = ""

            }


            setCustomDialogVisible(true)

            ApiClient.enqueue(
                ApiClient.getRestApis().getAllMyBusiness(BusinessListFragment.userToken!!,fetchPosition),
                { response: BusinessItemResponse ->

                    // success block
                    if (response.status!!) {

                        // An empty list sets "isChangeBusiness" to true; nothing here sets it back
                        // to false.
                        if(response.data.isEmpty()){
                            sessionPreferences!!.putBoolean("isChangeBusiness",true)
                        }

                        // These static views belong to BusinessListFragment and are asserted with
                        // !!, so its views must exist by the time the response arrives.
                        BusinessListFragment.shimmerLayout!!.stopShimmer()
                        BusinessListFragment.shimmerLayout!!.setVisibility(View.GONE)

                        show(BusinessListFragment.recyclerView!!)

                        BusinessListFragment.businesses = response.data
                        // A new BusinessAdapter2 is built on each response rather than updating
                        // the old one, so onResume's notifyDataSetChanged afterwards acts on this
                        // latest adapter.
                        BusinessListFragment.adapter =  BusinessAdapter2(this, BusinessListFragment.businesses!!)
                            BusinessListFragment.recyclerView!!.setAdapter( BusinessListFragment.adapter)

                    } else {

                        // failure block
                        ToastUtils.showToast(this, Toast.LENGTH_SHORT,response.message!!)
                    }
                    // The progress dialog is hidden after both status branches, including when the
                    // response reports failure and its message is shown as a toast.
                    setCustomDialogVisible(false)

                },
                {
                    // On a failed request or no network, the list is hidden and the shimmer is
                    // left as it was.
                    setCustomDialogVisible(false)
                    hide(BusinessListFragment.recyclerView!!)

                },
                {
                    setCustomDialogVisible(false)

                    showNoInternetDialog(this) { }

                    hide(BusinessListFragment.recyclerView!!)


                }
            )

        }else{

            // Same flow as page 0, using the stored political item's pb_id and the political
            // fragment's static ListView and adapter.
            val businessInfo = d_2.fromJson(
                PoliticalBusinessItem::class.java,
                this.getSharedPreferences(        "com.obbelio.app.session",
                    MODE_PRIVATE
                ).getString("current_political_business", null)
            ) as PoliticalBusinessItem?

            var fetchPosition = ""
            if(businessInfo!=null){

                fetchPosition = businessInfo.pb_id.toString()

            }else{
                fetchPosition = ""

            }





            setCustomDialogVisible(true)

            ApiClient.enqueue(
                ApiClient.getRestApis().getmyAllPoliticalBusinessList(userToken!!,fetchPosition),
                { response: PoliticalBusinessItemResponse ->

                    // success block
                    if (response.status!!) {

                        // The political response carries its items in business_list rather than
                        // data; an empty list sets the same "isChangeBusiness" flag.
                        if(response.business_list.isEmpty()){
                            sessionPreferences!!.putBoolean("isChangeBusiness",true)
                        }
                        BusinessListFragment2.shimmerLayout!!.stopShimmer()
                        BusinessListFragment2.shimmerLayout!!.setVisibility(View.GONE)

                        show(BusinessListFragment2.listView!!)
                        BusinessListFragment2.businesses = response.business_list
                        BusinessListFragment2.adapter=
                            BusinessPlanAdapter(this, BusinessListFragment2.businesses!!)
                        BusinessListFragment2.listView!!.setAdapter(BusinessListFragment2.adapter)

                    } else {

                        // failure block
                        ToastUtils.showToast(this, Toast.LENGTH_SHORT,response.message!!)

                    }
                    setCustomDialogVisible(false)

                },
                {
                    setCustomDialogVisible(false)
                    hide(BusinessListFragment2.listView!!)

                },
                {

                    setCustomDialogVisible(false)
                    hide(BusinessListFragment2.listView!!)

                    showNoInternetDialog(this) { }
                }
            )


        }

    }


    /**
     * When the screen was opened from a notification, Back opens HomeActivity and finishes this
     * screen instead of returning to the previous one. A negative request code means no result is
     * delivered back.
     */
    override fun onBackPressed() {

        val fromNoti = intent.getBooleanExtra("isFromNotification", false)
        if(fromNoti){
            val intent = Intent(this, HomeActivity::class.java).apply {
            }
            startActivityForResult(intent, -1, null)
            finish()
        }else{
            super.onBackPressed()
        }

    }

    override fun onDestroy() {
        super.onDestroy()

    }


    /**
     * The toolbar's up arrow goes through onBackPressed, so the notification case applies to it
     * too. The superclass result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home ->
                onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()

    }



    /**
     * Builds the delete confirmation from custom_add_busines_dialog. The dialog is created before
     * the buttons' listeners so that it can be handed to them, together with the page index: 0
     * here and 1 in the political branch. Ok passes the item's id as text to
     * BusinessRemoveClickListener, and Cancel uses DialogDismissListener2.
     */
    override fun showDeleteDialog(currentItem: Any?){
        if (viewPager!!.currentItem == 0) {

            var selectedBusinessItem = currentItem as BusinessInfo

            val selectedBusinessIds =
                "" + selectedBusinessItem.busi_id

            val builder = AlertDialog.Builder(this)

            val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogView =
                inflater.inflate(R.layout.custom_add_busines_dialog, null)
            val tvTitle =
                dialogView.findViewById(R.id.tvTitle) as TextView
            val tvMessage =
                dialogView.findViewById(R.id.tvMessage) as TextView
            val btnOk =
                dialogView.findViewById(R.id.btnOk) as Button
            val btnCancel: Button =
                dialogView.findViewById<View>(R.id.btnCancel) as Button
            btnOk.text = "Ok"
            btnCancel.text = "Cancel"
            tvTitle.text = "Warning"
            tvMessage.text = "Are you sure want to delete Business?"

            // The dialog is cancelable, so Back or a touch outside closes it without running
            // either button listener.
            builder.setView(dialogView)
                .setCancelable(true)

            val dialog  = builder.create()
            btnCancel.setOnClickListener(
                DialogDismissListener2(
                    dialog,
                    this,
                  0))


            btnOk.setOnClickListener(
                BusinessRemoveClickListener(
                    this,
                    selectedBusinessIds, dialog, 0
                ))

            dialog.show()

        } else {

            // Same dialog as the regular branch, but the item is cast to PoliticalBusinessItem,
            // its pb_id is used, and both listeners get index 1.
            var selectedPoliticalItem = currentItem as PoliticalBusinessItem

            val selectedBusinessIds =
                "" + selectedPoliticalItem.pb_id

            val builder = AlertDialog.Builder(this)

            val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogView =
                inflater.inflate(R.layout.custom_add_busines_dialog, null)
            val tvTitle =
                dialogView.findViewById(R.id.tvTitle) as TextView
            val tvMessage =
                dialogView.findViewById(R.id.tvMessage) as TextView
            val btnOk =
                dialogView.findViewById(R.id.btnOk) as Button
            val btnCancel: Button =
                dialogView.findViewById<View>(R.id.btnCancel) as Button
            btnOk.text = "Ok"
            btnCancel.text = "Cancel"
            tvTitle.text = "Warning"
            tvMessage.text = "Are you sure want to delete Business?"

            builder.setView(dialogView)
                .setCancelable(true)

            val dialog  = builder.create()
            btnCancel.setOnClickListener(
                DialogDismissListener2(
                    dialog,
                    this,
                    1))


            btnOk.setOnClickListener(
                BusinessRemoveClickListener(
                    this,
                    selectedBusinessIds, dialog, 1
                ))


            dialog.show()

        }


    }

    /**
     * DEFAULT_TAB is the regular-business page index that onCreate compares with businessType.
     */
    companion object {
        const val DEFAULT_TAB = 0
        const val staticCode = 0 // read by DialogClickListener3 (the shrinker's class-init read)
    }


}
