/*
 * Shows the schedules in ViewScheduleActivity.allSchedules as a vertical list, reusing the
 * fragment_my_post layout. When that list is null or empty, the no-data layout is shown instead. A
 * new ScheduleAdapter is built only in onCreateView, from the schedules present at that moment.
 */
package app.business

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ScheduleAdapter
import app.session.helpers.hide
import app.session.helpers.show
import com.obbelio.app.R
import com.obbelio.app.activity.ViewScheduleActivity

class ViewScheduleFragment : BaseFragment() {
    /**
     * These are shared across instances. Both are cleared when the view is destroyed, so they
     * do not outlive it.
     */
    companion object {

        private var recyclerView: RecyclerView? = null
        var adapter: ScheduleAdapter? = null

    }

    private var noDataLayout: LinearLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_my_post, container, false)
        recyclerView = view.findViewById<View>(R.id.rvdata) as RecyclerView
        noDataLayout = view.findViewById(R.id.rlNoData)
        val lm = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        recyclerView!!.layoutManager = lm

        // A null list and an empty list both take the else branch and show the no-data layout.
        if (ViewScheduleActivity.allSchedules != null && ViewScheduleActivity.allSchedules!!.isNotEmpty()) {
            adapter= ScheduleAdapter(requireContext(), ViewScheduleActivity.allSchedules!! )
            noDataLayout!!.hide()
            recyclerView!!.show()
        }
        else {
            recyclerView!!.hide()
            noDataLayout!!.show()
        }
        // In the empty case no adapter is built here, so this attaches whatever the shared adapter
        // field holds.
        recyclerView!!.adapter = adapter
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView = null
        adapter = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
