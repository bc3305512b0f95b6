/*
 * Shows the image schedules held in ViewScheduleActivity.imageSchedules as a vertical list, or a
 * no-data layout when that list is null or empty. The recycler and adapter sit in the companion
 * object so other code can reach them, and both are nulled when the view is destroyed.
 */
package app.business

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ScheduleAdapter2
import app.session.helpers.hide
import app.session.helpers.show
import com.obbelio.app.R
import com.obbelio.app.activity.ViewScheduleActivity

class MyPostFragment : BaseFragment() {

    companion object{
        var recyclerView: RecyclerView? = null
        var scheduleAdapter: ScheduleAdapter2? = null
    }

    private var noDataLayout: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_my_post, container, false)
        recyclerView = view.findViewById(R.id.rvdata)
        noDataLayout = view.findViewById(R.id.rlNoData)
        recyclerView!!.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        if (ViewScheduleActivity.imageSchedules!=null && ViewScheduleActivity.imageSchedules!!.isNotEmpty()) {
            scheduleAdapter = ScheduleAdapter2(requireContext(), ViewScheduleActivity.imageSchedules!!)
            noDataLayout!!.hide()
            recyclerView!!.show()
        }else{
            noDataLayout!!.show()
            recyclerView!!.hide()
        }
        // In the empty case scheduleAdapter is not assigned here, so the recycler gets whatever
        // the companion still holds, which is null after onDestroyView.
        recyclerView!!.adapter = scheduleAdapter
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the static references stops them holding the destroyed view while the fragment
        // itself lives on.
        recyclerView = null
        scheduleAdapter = null
    }
}
