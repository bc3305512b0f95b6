/*
 * Lists SearchFestivals results as tiles, each with a rounded image and a title. Rows are inflated
 * through EditorHelper into CategoryHolder. onBindViewHolder loads item.image with Glide, sets the
 * title and hides the plan label on every row. A click on a tile goes to ItemClickListener with
 * this adapter, the holder, the item and code 0.
 */
package app.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.EditorHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.obbelio.app.R
import com.obbelio.app.activity.SearchActivity
import app.model.SearchFestivals
import com.makeramen.roundedimageview.RoundedImageView

class SearchCategoryAdapter(activity: SearchActivity, keyword: String, items: ArrayList<SearchFestivals>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<SearchFestivals>

    @JvmField var context: Context

    var keyword: String

    init {
        context = activity
        this.items = items
        ArrayList<SearchFestivals>()
        // The keyword is stored as given, alongside the caller's list, which is shared rather than
        // copied.
        this.keyword = keyword
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        val view =
            EditorHelper.inflateLayout(parent, "parent", R.layout.item_search_category, null)
        holder = CategoryHolder(view)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var holder = holder
        holder = holder as CategoryHolder
        val item: SearchFestivals = items[position]

        // Same image loaded as a thumbnail request for the main load
        val requestBuilder: RequestBuilder<Drawable?> =
            Glide.with(context).load(item.image)
        // centerCrop fills the rounded view. Both the pending state and a failed load show the
        // same drawable.
        Glide.with(context).load(item.image).centerCrop().thumbnail(requestBuilder)
            .error(R.drawable.black_transparent_today_fest)
            .placeholder(R.drawable.black_transparent_today_fest)
            .into(holder.photoView)

        holder.titleView.text = item.name
        // Hidden on every bind, so a recycled holder never shows the plan label.
        holder.planView.visibility = View.GONE

        holder.itemView.setOnClickListener(ItemClickListener(this, holder, item, 0))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The field initializers run in order when the holder is built, so each view is looked up once
     * per inflated row.
     */
    inner class CategoryHolder(view: View) : RecyclerView.ViewHolder(view) {
        var titleView: TextView = view.findViewById(R.id.tvTitle)
        var planView: TextView = view.findViewById(R.id.tvPlan)
        var photoView: RoundedImageView = view.findViewById(R.id.ivphoto)
    }

}
