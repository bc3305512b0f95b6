/*
 * Shows the user's scheduled-post history as a paged list loaded from the REST API. onCreate reads
 * the session token, adds a scroll listener and requests offset 0. Each successful response
 * appends to scheduleItems and stores the server's next flag and offset. It then builds the
 * adapter on the first non-empty page or refreshes the existing one. isLoading is shared between
 * the scroll listener, which sets it, and the response callbacks, which clear it, so only one
 * follow-up request is in flight at a time.
 */
package com.obbelio.app.activity

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import app.adapter.ScheduleHistoryAdapter
import app.model.AllScheduleItem
import app.model.ScheduleHistoryListResponse
import app.network2.ApiClient
import app.session.helpers.ToastUtils
import app.session.helpers.hide
import app.session.helpers.show
import app.session.helpers.showNoInternetDialog
import com.obbelio.app.utils.Constants

class ViewScheduleHistoryActivity : BaseActivity() {
    var recyclerView: RecyclerView? = null
    var noDataLayout: LinearLayout? = null
    /**
     * The adapter holds this list by reference, so later pages appear by appending here and
     * calling notifyDataSetChanged.
     */
    var scheduleItems = ArrayList<AllScheduleItem>()
    var adapter: ScheduleHistoryAdapter? = null
    private var isLoading = false
    private var hasNext: Boolean? = false
    var userToken: String? = null
    /**
     * Offset sent with the next page request, replaced by meta.offset from each successful
     * response.
     */
    private var offset: Int? = 0
    private val PagingEnabled: Boolean? = true
    /**
     * offset must be non-null or the request is never built. The progress dialog is shown before
     * the call and hidden on the success, error and offline paths alike.
     */
    fun loadHistoryPage(offset: String?) {
        setCustomDialogVisible(true)
        ApiClient.enqueue(
            ApiClient.getRestApis().getScheduledPostHistory(userToken.toString(), offset!!),
            { response: ScheduleHistoryListResponse ->
                if (response.status!!) {
                    scheduleItems.addAll(response.data!!)
                    hasNext = response.meta!!.next
                    this.offset = response.meta!!.offset
                    // A null adapter means no page has been shown yet. An empty first page leaves
                    // it null and shows the empty layout, so a later non-empty response would
                    // create it here.
                    if (adapter == null){
                        if (scheduleItems.isNotEmpty()) {
                            adapter = ScheduleHistoryAdapter(this,scheduleItems)
                            recyclerView!!.adapter = adapter
                            recyclerView!!.show()
                            noDataLayout!!.hide()
                        }else{
                            recyclerView!!.hide()
                            noDataLayout!!.show()
                        }

                    }else{
                        // Only this branch clears isLoading on success. The first page is
                        // requested from onCreate, not from the scroll listener, so isLoading is
                        // still false on the creation path.
                        adapter?.notifyDataSetChanged()
                        isLoading = false
                    }
                } else {
                    isLoading = false
                    ToastUtils.showToast(this@ViewScheduleHistoryActivity, 0, response.message.toString())
                }
            setCustomDialogVisible(false)
            },
            { error: String ->
                isLoading = false
                setCustomDialogVisible(false)
                ToastUtils.showToast(this@ViewScheduleHistoryActivity, 0, error)
            },
            {
                isLoading = false
                setCustomDialogVisible(false)
                showNoInternetDialog(this@ViewScheduleHistoryActivity) { }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_schedule_history)
        Constants.setSecureWindow(this)
        recyclerView = findViewById<View>(R.id.rvdata) as RecyclerView
        noDataLayout = findViewById<View>(R.id.rlNoData) as LinearLayout
        val preferences = getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE)
        userToken = preferences.getString("user_token", null)
        if (PagingEnabled!!){
            recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
                    val totalItemCount = layoutManager?.itemCount
                    // Position of the last visible row for grid or linear managers. Any other
                    // manager yields 0, which skips paging below.
                    val lastVisibleItem: Int = if (recyclerView.layoutManager is GridLayoutManager) {
                        (recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                    } else if (recyclerView.layoutManager is LinearLayoutManager) {
                        (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    } else {
                        0
                    }
                    if (lastVisibleItem != 0) {
                        if (!isLoading) {
                            // Fires only when the final row is visible, for example with 20 items
                            // and last visible position 19.
                            if (totalItemCount != null && totalItemCount - 1 == lastVisibleItem) {
                                // Set before hasNext is checked. If the server reports no further
                                // page, or fewer than 20 items are held, isLoading stays true and
                                // later scrolls send no request.
                                isLoading = true
                                if (hasNext!!){
                                    if (scheduleItems.isNotEmpty()) {
                                        this@ViewScheduleHistoryActivity.recyclerView!!.smoothScrollToPosition(scheduleItems.size)
                                    }
                                    // Requests the next page only once at least 20 items are held,
                                    // passing the offset from the last response.
                                    if (scheduleItems.size>=20){
                                        loadHistoryPage(offset.toString())
                                    }

                                }

                            }
                        }
                    }
                }
            })
        }
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        val toolbarTitle : TextView = toolbar.findViewById(R.id.tvtitle)
        val icBack : ImageView = findViewById(R.id.icback)
        icBack.setOnClickListener{
            onBackPressed()
        }

        // Load the first page of schedule history
        loadHistoryPage("0")
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
