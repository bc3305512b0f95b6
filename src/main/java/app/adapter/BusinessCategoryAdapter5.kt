/*
 * Shows a list of category images in a RecyclerView. Each row loads its picture from the item's
 * post_content with Glide, hides its title and date texts, and shows a free label only when
 * image_type is 0. The adapter keeps the caller's list itself rather than a copy, so changes to
 * that list appear after a notify call. A tap on the image goes to an ActionClickListener built
 * with the row position, the code 6, this adapter and the item, and that class decides what
 * happens.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ActionClickListener
import app.model.NewCategoryResponseItem
import app.session.helpers.hide
import app.session.helpers.show
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.makeramen.roundedimageview.RoundedImageView
import java.util.ArrayList

class BusinessCategoryAdapter5(context: Context, title: String?, originaldata: ArrayList<NewCategoryResponseItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField var context: Context
    var items = ArrayList<NewCategoryResponseItem>()
    var title: String? = ""


    init {
        this.context = context
        this.title = title
        items = originaldata
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_business_category, null)
        return BusinessViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BusinessViewHolder
        val item = items?.get(position)
        item!!.let {
            // Loads a half-size thumbnail first, and shows the same placeholder drawable both
            // while loading and when the load fails.
            Glide.with(context).load(it.post_content)
                .thumbnail(0.5f)
                .placeholder(R.drawable.black_transparent_today_fest)
                .error(R.drawable.black_transparent_today_fest).into(viewHolder.image)
            viewHolder.image.tag = position
            viewHolder.titleText.hide()
            viewHolder.dateText.hide()
            // Both branches set the label text because holders are recycled. Any image_type other
            // than 0 sets the premium string but leaves the label hidden.
            if (item.image_type == 0) {
                viewHolder.planText.text = context.getString(R.string.free)
                viewHolder.planText.show()
            } else {
                viewHolder.planText.text = context.getString(R.string.preimum)
                viewHolder.planText.hide()

            }
            viewHolder.image.setOnClickListener(
                ActionClickListener(
                    position, 6, this@BusinessCategoryAdapter5,
                    item
                )
            )

        }

    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    inner class BusinessViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image = itemView.findViewById(R.id.ivphoto) as RoundedImageView
        val titleText = itemView.findViewById(R.id.tvTitle) as TextView
        val dateText = itemView.findViewById(R.id.tvDate) as TextView
        val planText = itemView.findViewById(R.id.tvPlan) as TextView
    }


}
