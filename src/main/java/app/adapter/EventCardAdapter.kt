/*
 * Shows CurrentBusinessCategoryItem cards, each with an image loaded by Glide and a small label
 * over it. The title view on each card is always hidden. The date view serves as a free/premium
 * badge and is visible only for items whose image_type is "0". Each card's itemView gets a
 * BusinessCategoryClickListener2 built from that view and this adapter. The title and categoryId
 * fields are set by the caller and are not read by the binding code here.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.listeners.EditorHelper
import app.model.CurrentBusinessCategoryItem
import app.session.helpers.hide
import app.session.helpers.show
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.makeramen.roundedimageview.RoundedImageView
import java.util.ArrayList

class EventCardAdapter(
    context: FragmentActivity,
    originaldata: ArrayList<CurrentBusinessCategoryItem>,
    @JvmField var title: String?,
    @JvmField var categoryId : Int?,

) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    private var context: Context = context
    /**
     * Nullable. When it is null, getItemCount reports 0, so onBindViewHolder is never called and
     * the force-unwrap there is not reached.
     */
    private var items: ArrayList<CurrentBusinessCategoryItem>? = originaldata

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = EditorHelper.inflateLayout(parent,"parent", R.layout.item_custom_category,null)
        return EventCardViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as EventCardViewHolder
        val category = items!![position]
        // The same drawable covers both loading and failure, and thumbnail(0.5f) first shows a
        // half-resolution version while the full image loads.
        Glide.with(context).load(category.image_url)
            .thumbnail(0.5f).placeholder(R.drawable.black_transparent_today_fest)
            .error(R.drawable.black_transparent_today_fest).into(holder.image)
        // Both views are hidden first so a recycled holder never keeps the visibility of a
        // previous item; the branch below then decides the badge.
        holder.title.hide()
        holder.date.hide()


        if(category.image_type == "0"){
            //image type - free or paid (free -"0");
            holder.date.text = context.getString(R.string.free)


            holder.date.setBackgroundResource(R.drawable.bg_gradient_black_opacity)
            holder.date.show()

        }
        else{

            // The premium text is set, but the badge stays hidden, so only free items show a
            // label; for example, image_type "1" ends up with no visible badge.
            holder.date.text = context.getString(R.string.preimum)

            holder.date.setBackgroundResource(R.drawable.bg_gradient_black_opacity)
            holder.date.hide()


        }

        holder.itemView.setOnClickListener(BusinessCategoryClickListener2(holder.itemView,this))
    }

    override fun getItemCount(): Int {
        return items?.size?: 0
    }


    inner class EventCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView
        val date: TextView
        val image: RoundedImageView

        init {
            title = itemView.findViewById(R.id.tvTitle)
            date = itemView.findViewById(R.id.tvDate)
            image = itemView.findViewById(R.id.ivphoto)


        }
    }


}
