/*
 * Shows the user's political businesses in a list. onCreateView inflates the screen, starts the
 * shimmer placeholder, reads the stored token, logs a page-view analytics event and wires the add
 * button. BusinessLoader.loadBusinesses asks the REST API for every political business of the user
 * and sends along the id of the business saved under current_political_business. Selecting a row
 * saves that item, stores whether its plan is Premium and reports it to the server as the current
 * business. Views, adapter, list, prefs and token live in the companion object, so all instances
 * and the loader share them.
 */
package app.business

import android.content.Context
import android.os.Bundle
import android.support.v4.media.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.d_2
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BusinessPlanAdapter
import app.model.PoliticalBusinessItem
import app.network2.ApiClient
import app.network2.enqueue
import app.prefs.PreferenceStore
import app.session.helpers.saveJson
import com.obbelio.app.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.analytics.FirebaseAnalytics
import v4.ActionListener
import v4.BusinessSelectListener
class BusinessListFragment2 : BaseFragment(), BusinessSelectListener, ActionListener {
    /**
     * Holds the pb_id of the last selected item as text; it stays empty until onItemSelected runs.
     */
    private var selectedBusinessId: String = ""

    /**
     * These fields are static, so each new fragment instance overwrites the views and prefs of the
     * previous one. BusinessLoader also writes prefs and userToken here, and onItemSelected reads
     * them later.
     */
    companion object {

        @JvmField var noHistoryLayout: LinearLayout? = null
        private lateinit var firebaseAnalytics: FirebaseAnalytics
        @JvmField var listView: RecyclerView? = null
        @JvmField var adapter: BusinessPlanAdapter? = null
        @JvmField var businesses = ArrayList<PoliticalBusinessItem>()
        private var prefs: PreferenceStore? = null
        private var userToken: String? = null
        private var addBusinessButton: LinearLayout? = null
        @JvmField var shimmerLayout: ShimmerFrameLayout? = null

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_political_business_list, container, false)
        // prefs must be set before the getString call below and before onItemSelected, which
        // dereferences it with !!.
        prefs = PreferenceStore(requireActivity())
        shimmerLayout = view.findViewById(R.id.simmmerlayout)
        shimmerLayout!!.startShimmer()
        addBusinessButton = view.findViewById(R.id.linearAddBusiness)

        // This is null when no token is stored, and onItemSelected and loadBusinesses then throw
        // on userToken!!.
        userToken = prefs!!.sharedPreferences.getString("user_token", null)
        listView = view.findViewById<View>(R.id.lvdata) as RecyclerView
        noHistoryLayout = view.findViewById(R.id.layoutnohistory)

        firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        val filteredBundle = b_2.k(
            "myBusiness_page_View",
            "myBusiness_page_View_Political"
        )
        // Logs the view under the myBusiness_page_View event name, using the bundle built from the
        // two names above.
        firebaseAnalytics.logEvent("myBusiness_page_View", filteredBundle)
        // The listener receives this fragment and uses its activity to start the add-business
        // screen.
        addBusinessButton!!.let {
            it.setOnClickListener(AddPoliticalBusinessClickListener(it, this))
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // This case only redraws the existing rows and fetches no new data.
        if (d_2.z(prefs, "isChangeBusiness")) {
            adapter?.notifyDataSetChanged()
        }
        // When this check passes, the whole list is requested again through BusinessLoader and the
        // adapter is then told to redraw.
        if (d_2.z(prefs, "isAddBusiness")) {
            BusinessLoader.loadBusinesses(requireActivity())
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * model must be a non-null PoliticalBusinessItem, or the cast and !! throw.
     */
    override fun onItemSelected(position: Int, model: Any?) {
        // The cast smart-casts model for the rest of the method, so the later lines read pb_id and
        // plan_name without casting again.
        model as PoliticalBusinessItem?
        selectedBusinessId = model!!.pb_id.toString()
        // is_political is true only when plan_name is exactly Premium; any other plan name, or
        // null, stores false.
        prefs!!.putBoolean("is_political", model.plan_name == "Premium")
         requireActivity().saveJson(model, "current_political_business")
        // The third argument reads current_political_business with !!, so the call throws if that
        // key holds no value at this point.
        ApiClient.getRestApis()
            .markCurrentBusinessForPolitic(
                selectedBusinessId,
                userToken!!,
                prefs!!.sharedPreferences.getString("current_political_business", null)!!
            )
            .enqueue(
                PoliticalBusinessCallback(this,model),
                SelectionDismissCallback(this),
                RefreshAndNavigateAction(this)
            )
        // hideProgress runs as soon as enqueue returns, whatever the three handlers passed to it
        // do.
        hideProgress()
    }




    /**
     * Callable without a fragment instance, as onResume does. Before each request it refreshes the
     * shared prefs and userToken from the given activity.
     */
    object BusinessLoader {
        @JvmStatic fun loadBusinesses(activity: FragmentActivity) {
            prefs = PreferenceStore(activity)
            userToken = prefs!!.sharedPreferences.getString("user_token", null)

            // Try to load selected politician from SharedPreferences
            val sharedPreferences = activity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE)
            // The current business is read from the com.obbelio.app.session preferences file, not
            // through PreferenceStore. When this parse yields null, the request below is sent an
            // empty selected id.
            val savedPolitician = d_2.fromJson(
                PoliticalBusinessItem::class.java,
                sharedPreferences.getString("current_political_business", null)
            ) as PoliticalBusinessItem?

            val selectedId = if (savedPolitician != null) savedPolitician.pb_id.toString() else ""

            // userToken!! throws before any request is made when no token is stored.
            ApiClient.getRestApis()
                .getmyAllPoliticalBusinessList(userToken!!, selectedId)
                .enqueue(
                    BusinessListCallback(activity),
                    ClearRecyclerCallback.INSTANCE,
                    HideRecyclerAction(activity)
                )
        }
    }

    /**
     * The body is empty, so removing an item triggers nothing here.
     */
    fun onItemRemoved(item: Any?) {
    }
}
