/*
 * Inflates the schedule list screen and fills it from ViewScheduleActivity.videoSchedules, showing
 * the list when it holds at least one item and the no-data view otherwise. The adapter and
 * RecyclerView live in the companion object, so every instance and any outside reader share them,
 * and onDestroyView clears both.
 */
package app.business

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obbelio.app.R
import com.obbelio.app.activity.ViewScheduleActivity
import app.adapter.ScheduleAdapter3
import app.session.helpers.hide
import app.session.helpers.show

class MyPostFragment3 : BaseFragment() {
    companion object {
        @JvmField
        var adapter: ScheduleAdapter3? = null
        @JvmField
        var recyclerView: RecyclerView? = null
    }

    @JvmField
    var noDataView: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewMyPost = inflater.inflate(R.layout.fragment_my_post, container, false)
        recyclerView = viewMyPost.findViewById<View>(R.id.rvdata) as RecyclerView
        val layoutManager = LinearLayoutManager(requireContext())
        recyclerView!!.layoutManager = layoutManager
        noDataView = viewMyPost.findViewById(R.id.rlNoData)
        // A null and an empty list both take the else branch, so the no-data view appears.
        val videoSchedules = ViewScheduleActivity.videoSchedules
        if(videoSchedules!=null && videoSchedules.isNotEmpty()) {
            adapter = ScheduleAdapter3(requireContext(), videoSchedules)
            recyclerView!!.adapter = adapter
            recyclerView!!.show()
            noDataView!!.hide()
        }
        else {
            recyclerView!!.hide()
            noDataView!!.show()
        }
        return viewMyPost
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the shared fields stops them holding the destroyed view; noDataView is per
        // instance and is left set.
        recyclerView = null
        adapter = null
    }

}
