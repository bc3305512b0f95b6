/*
 * Shows the user's withdrawal history in a list fetched once when the activity is created. The
 * session token from PreferenceStore is passed to withdrawHistory. A successful response with
 * status true and at least one item fills a WalletHistoryAdapter. Any other success, or an error,
 * shows the no-history layout instead. The progress dialog is shown before the request and hidden
 * on each of the three callback paths.
 */
package com.obbelio.app.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import app.adapter.WalletHistoryAdapter
import app.model.WalletHistoryItemResponse
import app.network2.ApiClient
import app.session.helpers.ToastUtils
import app.session.helpers.showNoInternetDialog
import com.obbelio.app.utils.Constants
import app.prefs.PreferenceStore

class WalletHistoryActivity : BaseActivity() {

    private var preferenceHelper: PreferenceStore? = null
    private var recyclerView: RecyclerView? = null
    private var noHistoryLayout: LinearLayout? = null

    private var userToken: String? = null
    var list = ArrayList<WalletHistoryItemResponse>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_history)

        preferenceHelper = PreferenceStore(this)
        Constants.setSecureWindow(this)

        // user_token must be stored, because the request below dereferences it with !! and throws
        // before any call is made.
        userToken = preferenceHelper!!.sharedPreferences.getString("user_token", null)
        val acDeviceType = preferenceHelper!!.sharedPreferences.getString("device_type", null)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        val toolbarTitle: TextView = toolbar.findViewById(R.id.tvtitle)
        val ivBack: AppCompatImageView = toolbar.findViewById(R.id.ivBack)
        ivBack.setOnClickListener {
            finish()
        }

        recyclerView = findViewById(R.id.rcvWalletHistory)
        noHistoryLayout = findViewById(R.id.layoutnohistory)

        setCustomDialogVisible(true)
        ApiClient.enqueue(
           ApiClient.getRestApis().withdrawHistory(userToken!!)
            ,{ it ->
                setCustomDialogVisible(false)
                // Comparing status to true makes a null status count as failure, and isNullOrEmpty
                // covers both a missing and an empty data list.
                if (it.status == true && !it.data.isNullOrEmpty()) {
                    noHistoryLayout?.visibility = View.GONE
                    recyclerView?.visibility = View.VISIBLE
                    val adapter = WalletHistoryAdapter(this, it.data!!)
                    recyclerView?.adapter = adapter
                } else {
                    recyclerView?.visibility = View.GONE
                    noHistoryLayout?.visibility = View.VISIBLE
                }
            },
            { error ->
                setCustomDialogVisible(false)
                recyclerView?.visibility = View.GONE
                noHistoryLayout?.visibility = View.VISIBLE
                ToastUtils.showToast(this, 0, error)
            },
            {
                // With no connectivity, the list and empty layouts keep whatever visibility they
                // had and only the offline dialog appears.
                setCustomDialogVisible(false)
                showNoInternetDialog(this) { }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
