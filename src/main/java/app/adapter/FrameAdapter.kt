/*
 * Shows a list of GreetingItem frames for CustomFrameActivity. Each row loads its picture with
 * Glide, shows a free badge only for type "0", and shows a selection overlay from is_selected.
 * Clicks go through ClickDispatcher2 with code 19 and the row position in the tag. The activity
 * passed in must also implement BusinessSelectListener, or the constructor throws.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ClickDispatcher2
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.obbelio.app.activity.CustomFrameActivity
import app.model.GreetingItem
import com.facebook.shimmer.ShimmerFrameLayout
import com.makeramen.roundedimageview.RoundedImageView
import app.session.helpers.hide
import app.session.helpers.show
import v4.BusinessSelectListener

class FrameAdapter(
    context: CustomFrameActivity,
    originaldata: ArrayList<GreetingItem>
) :
    RecyclerView.Adapter<FrameAdapter.FrameViewHolder>() {
    var context: Context
    /**
     * Holds the list that was passed in, not a copy, so changes the owner makes to it show here
     * after a notify call.
     */
    var items: ArrayList<GreetingItem>
    var listener: BusinessSelectListener? = null


    init {
        this.context = context
        items = originaldata
        // The cast throws ClassCastException if the activity does not implement
        // BusinessSelectListener.
        listener = context as BusinessSelectListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FrameViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.custom_choose_photo_item, null)
        return FrameViewHolder(layout!!)
    }


    override fun onBindViewHolder(
        holder: FrameViewHolder,
        position: Int
    ) {
        val vh: FrameViewHolder = holder
        var item: GreetingItem = items[position]

        // Nothing is loaded when image is null or empty, and in that case banner_image is skipped
        // too. The view is reset to the placeholder first, so such a row never keeps an earlier
        // row's picture.
        Glide.with(context).clear(holder.photo)
        holder.photo.setImageResource(R.drawable.black_transparent_today_fest)
        if (item.image != null ) {
            if (!item.image.equals("",true)) {
                // The image is loaded as thumbnail while the banner image loads
                val thumbnail =
                    Glide.with(context).load(item.image)
                Glide.with(context).load(item.banner_image)
                    .thumbnail(thumbnail).placeholder(R.drawable.black_transparent_today_fest)
                    .into(holder.photo)
            }
        }

        // Only the exact string "0" counts as free; any other value, including null, takes the
        // else branch and hides the badge.
        if (item.type == "0") {
            vh.planText.text = context.getString(R.string.free)
            vh.planText.setBackgroundResource(R.drawable.bg_gradient_black_opacity)
            vh.planText.show()
        } else {
            vh.planText.text = context.getString(R.string.preimum)
            vh.planText.setBackgroundResource(R.drawable.bg_gradient_black_opacity)
            vh.planText.hide()
        }

        // is_selected must be set on every item, because a null value throws here.
        if (item.is_selected!!) {
            vh.selectedView.visibility = View.VISIBLE
        } else {
            vh.selectedView.visibility = View.GONE
        }

        // The tag is rewritten on every bind, so a recycled row reports its current position, not
        // the one it was first bound to.
        vh.layMain.tag = position
        vh.layMain.setOnClickListener(ClickDispatcher2(19, this))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class FrameViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var photo = itemView.findViewById<RoundedImageView>(R.id.ivphoto)!!
        var selectedView = itemView.findViewById<View>(R.id.viewselected)!!
        var layMain = itemView.findViewById<LinearLayout>(R.id.lay_main)!!
        var planText = itemView.findViewById<TextView>(R.id.tvPlan)!!
        var layout = itemView.findViewById<ShimmerFrameLayout>(R.id.shimmerFrameLayout)!!

    }
}
