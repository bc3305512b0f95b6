/*
 * Shows BusinessPhotoImage entries as image-only tiles. Holders come from item_search_category.
 * Binding loads the image URL center-cropped with Glide, hides the title and plan views the layout
 * provides, and gives the image view a ClickDispatcher2 built with 23 and this adapter. The
 * category and plan passed in are kept as public properties.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ClickDispatcher2
import app.listeners.EditorHelper
import app.model.BusinessPhotoImage
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.makeramen.roundedimageview.RoundedImageView

class SearchCategoryAdapter3(
    val context: Context,
    private val items: ArrayList<BusinessPhotoImage>,
    val category: String?,
    val plan: String?,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Title and plan are looked up here even though binding only hides them.
     */
    class SearchCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tvTitle)
        val planView: TextView = itemView.findViewById(R.id.tvPlan)
        val imageView: RoundedImageView = itemView.findViewById(R.id.ivphoto)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =  EditorHelper.inflateLayout(
            parent,
            "parent",
            R.layout.item_search_category,
            null
        )
        return SearchCategoryViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val temp = (holder as SearchCategoryViewHolder)
        if (item != null) {
            // centerCrop fills the rounded view and cuts off whatever part of the image lies
            // outside its aspect ratio. The same drawable shows while loading and on failure.
            Glide.with(context).load(item.image_url).centerCrop()
                .error(R.drawable.black_transparent_today_fest)
                .placeholder(R.drawable.black_transparent_today_fest)
                .into(temp.imageView)
            // Both views are set to GONE on every bind, so they take no space and a recycled
            // holder cannot show them.
            temp.titleView.visibility = View.GONE
            temp.planView.visibility = View.GONE
        }

        temp.imageView.setOnClickListener(
            ClickDispatcher2((23), this)
        )
    }
}
