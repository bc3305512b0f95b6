/*
 * Shows the signed-in user's businesses in a list, lets the user pick one as current or delete
 * one, and opens the add-business screen. Views, token, adapter and list live in the companion
 * object so that BusinessLoader can reach them without a fragment instance. onCreateView must
 * therefore have run before a load finishes, or the !! reads of those views throw. A load reads
 * the token and the stored current business, calls getAllMyBusiness, and on each of its three
 * outcomes stops the shimmer and shows either the list or the empty layout. Selecting a business
 * stores it locally and reports it to the server.
 */
package app.business

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.d_2
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BusinessAdapter2
import app.session.helpers.SessionUtilsKt
import app.session.helpers.ViewExtensionsKt
import app.listeners.ActionClickListener2
import app.listeners.ClickDispatcher
import app.model.BusinessInfo
import app.network2.ApiClient
import app.prefs.PreferenceStore
import com.obbelio.app.R
import com.obbelio.app.activity.AddBusinessPagerActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.analytics.FirebaseAnalytics
import v4.ActionListener
import v4.BusinessSelectListener
class BusinessListFragment : BaseFragment(), BusinessSelectListener, ActionListener {
    /**
     * Shared by every instance and reassigned by each onCreateView and load, so BusinessLoader
     * updates the views of the most recently created fragment.
     */
    companion object {
        @JvmField var recyclerView: RecyclerView? = null
        var userToken: String? = null
        @JvmField var session: PreferenceStore? = null
        var shimmerLayout: ShimmerFrameLayout? = null
        var  addBusinessButton: LinearLayout? =null
        @JvmField var adapter: BusinessAdapter2? = null
        /**
         * Replaced, not appended to, by each successful load; the adapter is built on this list.
         */
        var businesses = ArrayList<BusinessInfo>()
        var noHistoryLayout: LinearLayout? = null
        lateinit var analytics: FirebaseAnalytics
        /** The pager hands its context over when it makes this page: the list loads (ContextPagerAdapter). */
        fun setContext(context: Context) = BusinessLoader.loadBusinesses(context)
    }
    /**
     * Text form of the selected row's busi_id, sent as the first argument of
     * markascurrentbusiness.
     */
    var currentBusinessId:String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_business_list, container, false)
        session = PreferenceStore(requireActivity())
        // The shimmer starts here, and in this code only BusinessLoader's callbacks stop it, so it
        // keeps running until a load has finished.
        shimmerLayout = view.findViewById<View>(R.id.simmmerlayout) as ShimmerFrameLayout?
        addBusinessButton = view.findViewById<View>(R.id.linearAddBusiness) as LinearLayout?
        shimmerLayout!!.startShimmer()
        // The token is read here and again at each load; later requests use it with !!, so it has
        // to be present.
        userToken = session!!.preferences.getString("user_token", null)
        recyclerView = view.findViewById<View>(R.id.lvdata) as RecyclerView
        noHistoryLayout = view.findViewById<View>(R.id.layoutnohistory) as LinearLayout?
        analytics = FirebaseAnalytics.getInstance(requireActivity())
        // The same event name is passed both to build the bundle and to logEvent.
        val businessBundle = b_2.k("myBusiness_page_View", "myBusiness_page_View_Business")
        analytics!!.logEvent("myBusiness_page_View", businessBundle)
        // The listener gets this fragment so the click can start the add-business screen from the
        // fragment's host activity.
        addBusinessButton!!.setOnClickListener(AddBusinessClickListener(addBusinessButton!!,this))
        return view
    }

    /**
     * A change of current business only redraws the existing rows, while an added business starts
     * a full reload; the notify after loadBusinesses runs before that asynchronous load has
     * returned.
     */
    override fun onResume() {
        super.onResume()
        if(d_2.z(session,"isChangeBusiness")){
            adapter?.notifyDataSetChanged()
        }
        if(d_2.z(session,"isAddBusiness")){
            BusinessLoader.loadBusinesses(requireActivity())
            adapter?.notifyDataSetChanged()
        }
    }


    /**
     * item arrives as Any? and is cast; a null item throws at the !!.
     */
    override fun onBusinessSelected(position: Int, item: Any?) {
        item as BusinessInfo?
        currentBusinessId = "" + item!!.busi_id
        // Only an exact plan_name of "Premium" stores true; any other value, including null,
        // stores false.
        if(item.plan_name == "Premium"){
            session!!.putBoolean("is_premium" ,true)
        }else{
            session!!.putBoolean("is_premium" ,false)
        }
        // The previous current business must be read before saveJson below overwrites the same
        // key, because its id goes out as the third argument, so the server gets both the new and
        // the former business; with none stored it stays empty.
        val userString = requireActivity().getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE)
            .getString("current_business", null)
        val userInfo = d_2.fromJson(BusinessInfo::class.java,userString)
        var business_id: String = ""
        if(userInfo!=null){
            business_id = userInfo.busi_id.toString()
        }
        val activity: Activity = requireActivity()
        SessionUtilsKt.saveJson(activity, item, "current_business")
        ApiClient.enqueue(ApiClient.getRestApis().markascurrentbusiness(currentBusinessId,userToken!!,business_id),
            CurrentBusinessCallback(this,item),
            FragmentSelectCallback(this),
            RefreshAction3(this))
        // Runs right after enqueue, so the progress state is cleared without waiting for the
        // response.
        hideProgress()
    }

    /**
     * The parameter named position carries the BusinessInfo row; the progress shown here is
     * cleared by the cancel listener when the cancelable dialog is dismissed with back or an
     * outside touch.
     */
    override fun showDeleteDialog(position: Any?) {
        position as BusinessInfo?
        val businessid = "" + position!!.busi_id
        showProgress()
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView  = inflater.inflate(R.layout.custom_add_busines_dialog, null)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
        val tvMessage = dialogView.findViewById<TextView>(R.id.tvMessage)
        val btnOk = dialogView.findViewById<Button>(R.id.btnOk)
        val btnCancle = dialogView.findViewById<Button>(R.id.btnCancel)
        btnOk.setText("Ok")
        btnCancle.setText("Cancel")
        tvTitle.setText( "Warning")
        tvMessage.setText("Are you sure want to delete Business?")
        builder.setView(dialogView).setCancelable(true)
        val alert = builder.create()
        btnCancle.setOnClickListener(ClickDispatcher(17, alert, this))
        btnOk.setOnClickListener(ActionClickListener2(3, this, businessid, alert))
        alert.setOnCancelListener { hideProgress() }
        alert.show()
    }
    /**
     * Holds the load so that both setContext and onResume can start it; it first replaces the
     * companion's session and userToken with fresh values from the given context.
     */
    object BusinessLoader {

        @JvmStatic fun loadBusinesses(
            context: Context
        ) {
            session = PreferenceStore(context)
            userToken = session!!.preferences.getString("user_token", null)

            val userString = context.getSharedPreferences(
                "com.obbelio.app.session",
                Context.MODE_PRIVATE
            ).getString("current_business", null)
            val userInfo = d_2.fromJson(BusinessInfo::class.java, userString)

            // Sent as the current business id; empty when no business has been saved yet.
            val business_id = if (userInfo != null) userInfo.busi_id.toString() else ""

            // The first callback receives the response, the second an error message, and the third
            // takes no argument and also shows the no-internet dialog; all three stop and hide the
            // shimmer first.
            ApiClient.enqueue(
                ApiClient.getRestApis().getAllMyBusiness(userToken!!, business_id),
                { response ->
                    shimmerLayout!!.stopShimmer()
                    shimmerLayout!!.visibility = View.GONE

                    val businessList = response.data
                    businesses = businessList
                    // A new adapter is built on every non-empty result and replaces the old one on
                    // the RecyclerView; an empty result hides the list and shows the empty layout.
                    if (businessList.isNotEmpty()) {
                        ViewExtensionsKt.show(recyclerView!!)
                        ViewExtensionsKt.hide(noHistoryLayout!!)
                        adapter = BusinessAdapter2(context, businesses)
                        recyclerView!!.adapter = adapter
                    } else {
                        ViewExtensionsKt.show(noHistoryLayout!!)
                        ViewExtensionsKt.hide(recyclerView!!)
                    }
                },
                object : (String) -> Unit {
                    // The message is not displayed; the user only sees the empty layout.
                    override fun invoke(message: String) {
                        shimmerLayout!!.stopShimmer()
                        shimmerLayout!!.visibility = View.GONE
                        ViewExtensionsKt.hide(recyclerView!!)
                        ViewExtensionsKt.show(noHistoryLayout!!)
                    }
                },
                {
                    shimmerLayout!!.stopShimmer()
                    shimmerLayout!!.visibility = View.GONE
                    ViewExtensionsKt.hide(recyclerView!!)
                    ViewExtensionsKt.show(noHistoryLayout!!)
                    SessionUtilsKt.showNoInternetDialog(context, PassiveAction.INSTANCE)
                }
            )
        }
    }

    /**
     * Starts AddBusinessPagerActivity from the host activity of the given fragment.
     */
    class AddBusinessClickListener(
        private val addButton: View,
        private val fragment: BusinessListFragment
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val button = addButton as LinearLayout
            val activity: Activity = fragment.requireActivity()
            // A negative request code means Android returns no result to the activity; new
            // businesses are picked up by onResume when its isAddBusiness check passes.
            activity.startActivityForResult(
                Intent(activity, AddBusinessPagerActivity::class.java).apply(AddBusinessIntentConfigurer),
                -1,
                null
            )
        }
    }

    /**
     * Applied to the intent through apply, putting currentItem 0 into its extras before launch.
     */
    object AddBusinessIntentConfigurer : (Intent) -> Unit {
        override fun invoke(intent: Intent) {
            intent.putExtra("currentItem", 0)
        }
    }
}
