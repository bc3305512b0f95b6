/*
 * Shows business sub-category images as tiles, loading each image_url with Glide into a rounded
 * image view. Each tile has title and plan labels, but they are hidden on every bind, so only the
 * image is visible. Taps on the image go to an ActionClickListener built with code 3 and this
 * adapter.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.EditorHelper
import app.model.BusinessSubCatImages
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.makeramen.roundedimageview.RoundedImageView

class SearchCategoryAdapter2(var context: Context, var items: ArrayList<BusinessSubCatImages>, var categoryName: String?, var itemId: String, var subCategoryId: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    inner class SearchCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var title: TextView = itemView.findViewById<View>(R.id.tvTitle) as TextView
        var plan: TextView = itemView.findViewById<View>(R.id.tvPlan) as TextView
        var image: RoundedImageView = itemView.findViewById<View>(R.id.ivphoto) as RoundedImageView

    }

    

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = EditorHelper.inflateLayout(parent, "parent", R.layout.item_search_category, null)
        return SearchCategoryViewHolder(view)
    }
    

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder as SearchCategoryViewHolder
        val item = items[position]

        // The same drawable shows while loading and remains if the load fails.
        Glide.with(context).load(item.image_url)
                .error(R.drawable.black_transparent_today_fest)
                .placeholder(R.drawable.black_transparent_today_fest)
                .into(view.image)




        view.title.visibility = View.GONE
        view.plan.visibility = View.GONE
        // No position is passed here, so the listener gets only the code and the adapter.
        view.image.setOnClickListener(ActionClickListener(3, this))


    }
}
