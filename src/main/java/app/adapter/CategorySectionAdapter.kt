/*
 * Binds one section per greeting category: each row shows the category title, a horizontal list
 * built from a new FestBannerAdapter over the category's images, and a "view all" control. The
 * adapter holds the caller's list object as baseResponse, and each view holder reads from it by
 * position at bind time.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ActionClickListener4
import app.model.CustomGreetingListResponse
import app.session.helpers.show
import com.obbelio.app.R
import java.util.Collections

class CategorySectionAdapter(activity: FragmentActivity?,                             data: ArrayList<CustomGreetingListResponse>
) :
    RecyclerView.Adapter<CategorySectionAdapter.MyViewholder>() {

    /**
     * Taken from the activity and force-unwrapped in bindItem, so binding throws if the activity
     * passed in was null.
     */
    @JvmField var context: Context? = activity
    private var baseResponse: ArrayList<CustomGreetingListResponse> = data


    override fun onBindViewHolder(holder: MyViewholder, position: Int) {
        holder.bindItem(position)
    }


    override fun getItemCount(): Int {
        return baseResponse.size

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewholder {
        val inflater = LayoutInflater.from(parent.context)
        val parent: ViewGroup? = null
        val view = inflater.inflate(R.layout.custom_new_category_design, parent, false)
        return MyViewholder(view)
    }

    inner class MyViewholder(view: View) :
        RecyclerView.ViewHolder(view) {
        val rvdatanew: RecyclerView = view.findViewById(R.id.rvdatanew)
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvviewall: TextView = view.findViewById(R.id.tvviewall)

        fun bindItem(position: Int) {
            var model = baseResponse[position]
            tvTitle.text = model.title
            // Shuffles img_url in place inside the shared model, so the banner order changes on
            // every rebind and the caller's list sees the same new order.
            Collections.shuffle(model.img_url)

            // Title, id, image height and image width must all be non-null, or the !! operators
            // throw during binding.
            val adapter = FestBannerAdapter(context!!,model.img_url,model.title!!,model.id!!.toString(),
                model.image_height!!.toString(),model.image_width!!.toString())


            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            show(rvdatanew)
            rvdatanew.layoutManager = layoutManager
            rvdatanew.adapter = adapter

            // Stores the row's bind-time position on the view; the listener also gets this adapter
            // and the model.
            tvviewall.tag = position
            tvviewall.setOnClickListener(ActionClickListener4(9,this@CategorySectionAdapter,model))
        }

    }

}
