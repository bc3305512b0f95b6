/*
 * Shows a list of banner images in a RecyclerView, one row per GreetingListItem. Glide loads each
 * item's banner_image into the row's rounded image, and the title and plan text are kept hidden. A
 * tap on the banner goes to a ClickDispatcher2 built with code 22 and this adapter, and the row
 * position is stored as the banner view's tag.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ClickDispatcher2
import app.model.GreetingListItem
import app.session.helpers.hide
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.makeramen.roundedimageview.RoundedImageView

class BusinessCategoryAdapter(context: Context, originaldata: ArrayList<GreetingListItem>, label: String?, id: String) : RecyclerView.Adapter<BusinessCategoryAdapter.BusinessCategoryViewHolder>() {
    var categoryId: String
    var context: Context
    /**
     * May be null. getItemCount then reports 0 rows, so no bind runs and the non-null assertion in
     * onBindViewHolder is never reached.
     */
    var items: ArrayList<GreetingListItem>?

    init {
        this.context = context
        this.items = originaldata
        this.categoryId = id
    }

    override fun onBindViewHolder(holder: BusinessCategoryViewHolder, i: Int) {
        val item = items!![i]
        val requestManager = Glide.with(context)
        // thumbnail(0.5f) shows a half-resolution version first. The same drawable is used both
        // while loading and on failure.
        requestManager.load(item.banner_image).thumbnail(0.5f).placeholder(
            R.drawable.black_transparent_today_fest
        ).error(R.drawable.black_transparent_today_fest).into(holder.banner)
        holder.banner.setTag(i)
        // Both labels are hidden on every bind, so a recycled row never shows them.
        holder.title.hide()
        holder.planText.setVisibility(View.GONE)
        holder.banner.setOnClickListener(ClickDispatcher2(22, this))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): BusinessCategoryViewHolder {
        return BusinessCategoryViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_business_category, null))
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    inner class BusinessCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val banner: RoundedImageView
        val planText: TextView
        val title: TextView

    init {
        title = itemView.findViewById<View>(R.id.tvTitle) as TextView
        val date = itemView.findViewById<View>(R.id.tvDate) as TextView
        banner = itemView.findViewById<View>(R.id.ivphoto) as RoundedImageView
        planText = itemView.findViewById<View>(R.id.tvPlan) as TextView
        }
    }
}
