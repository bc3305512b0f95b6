/*
 * Lists photo items as image tiles, with each tile's click handled by a
 * BusinessCategoryClickListener that receives the row view and this adapter. Rows show only the
 * image, since the plan and title text views are hidden on every bind.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.listeners.EditorHelper
import app.model.politicalPhotoItemList
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.makeramen.roundedimageview.RoundedImageView

class BusinessCategoryAdapter2(
    context: FragmentActivity,
    originaldata: ArrayList<politicalPhotoItemList>,
    @JvmField var title: String?,
    @JvmField var subtitle: String?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var context: Context = context
    var items: ArrayList<politicalPhotoItemList> = originaldata

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = EditorHelper.inflateLayout(parent, "parent", R.layout.item_business_category, null)
        return CategoryViewHolder(view)
    }

     override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CategoryViewHolder
        val item = items[position]


        // Glide first shows a half-resolution version of the same image, and uses one drawable
        // both as placeholder and on failure.
        Glide.with(context).load(item.image_url).thumbnail(0.5f).error(R.drawable.black_transparent_today_fest)
            .placeholder(R.drawable.black_transparent_today_fest).into(viewHolder.photoView)


        // Hiding these on each bind keeps recycled rows from ever showing them.
        viewHolder.planView.visibility = View.GONE
        viewHolder.titleView.visibility = View.GONE


       // A new listener per bind replaces the one a recycled row held, so it always refers to the
       // current row view.
       viewHolder.itemView.setOnClickListener(  BusinessCategoryClickListener(viewHolder.itemView,this))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView = view.findViewById<TextView>(R.id.tvTitle)
        val planView = view.findViewById<TextView>(R.id.tvPlan)
        val photoView = view.findViewById<RoundedImageView>(R.id.ivphoto)

    }

}
