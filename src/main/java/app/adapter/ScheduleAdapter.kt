/*
 * Binds a nullable list of AllScheduleItem entries into item_schedule rows. Each row shows a date,
 * a time, a Glide-loaded thumbnail, one icon per social network the entry targets, and an optional
 * caption. onCreateViewHolder inflates the row and looks up its views once in ScheduleViewHolder.
 * onBindViewHolder then fills those views for a position and attaches click listeners that carry
 * this adapter and the item. The items list must be non-null before the RecyclerView asks for the
 * count, because both getItemCount and onBindViewHolder dereference it with !!.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ActionClickListener
import app.listeners.ClickDispatcher
import app.model.AllScheduleItem
import app.session.helpers.hide
import app.session.helpers.show
import com.bumptech.glide.Glide
import com.obbelio.app.R
import v4.BusinessSelectListener
import java.util.ArrayList

class ScheduleAdapter(@JvmField val context: Context,

                      @JvmField val items: ArrayList<AllScheduleItem>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The cast runs at construction, so a context that does not implement BusinessSelectListener
     * makes the constructor throw ClassCastException.
     */
    @JvmField val host: BusinessSelectListener = context as BusinessSelectListener // the hosting activity


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Passing the parent with attachToRoot false gives the row layout params suited to the
        // RecyclerView while leaving attachment to it.
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_schedule, parent, false)
        return ScheduleViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        val viewHolder = holder as ScheduleViewHolder

        val item = items!![position]


        viewHolder.dateView.text = item.spDate
        viewHolder.timeView.text = item.spTime


        Glide.with(context).load(item.spMediaPath).into(viewHolder.thumbnailView)


        // Each icon is set explicitly to visible or gone because holders are recycled and would
        // otherwise keep an earlier item's state. The Facebook icon shows when either the page or
        // the profile value is non-empty, and LinkedIn follows the same rule.
        if (!item.spSocialType.facebookPage.isNullOrEmpty() || !item.spSocialType.facebook.isNullOrEmpty()) {
            viewHolder.facebookIcon.visibility = View.VISIBLE
        } else {
            viewHolder.facebookIcon.visibility = View.GONE
        }

        if (!item.spSocialType.linkedin.isNullOrEmpty() || !item.spSocialType.linkedinPage.isNullOrEmpty()) {
            viewHolder.linkedinIcon.visibility = View.VISIBLE
        } else {
            viewHolder.linkedinIcon.visibility = View.GONE
        }
        if (!item.spSocialType.instagram.isNullOrEmpty()) {
            viewHolder.instagramIcon.visibility = View.VISIBLE
        } else {
            viewHolder.instagramIcon.visibility = View.GONE
        }
        if (!item.spSocialType.twitter.isNullOrEmpty()) {
            viewHolder.twitterIcon.visibility = View.VISIBLE
        } else {
            viewHolder.twitterIcon.visibility = View.GONE
        }

        // The comparison is case-sensitive. Any non-empty caption shows the caption row; otherwise
        // the row is hidden so a recycled holder keeps no old caption.
        if (!item.spCaption.equals("", false)) {
            viewHolder.captionLayout.show()
            viewHolder.captionView.text = item.spCaption

        } else {
            viewHolder.captionLayout.hide()
        }

        // Only the next button's listener receives the position, fixed at bind time. Codes 5 and 4
        // are passed to the listeners together with this adapter and the bound item.
        viewHolder.rescheduleView.setOnClickListener(ClickDispatcher(5, this@ScheduleAdapter, item))
        viewHolder.nextButton.setOnClickListener(ActionClickListener(position, 4, this@ScheduleAdapter, item))

    }

    override fun getItemCount(): Int {

        // Throws NullPointerException when items is null instead of reporting zero rows.
        return items!!.size
    }

    class ScheduleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var thumbnailView: ImageView = view.findViewById(R.id.ivThumb)
        var dateView: TextView = view.findViewById(R.id.ivDate)
        var timeView: TextView = view.findViewById(R.id.ivTime)
        var instagramIcon: ImageView = view.findViewById(R.id.instaSchedule)
        var linkedinIcon: ImageView = view.findViewById(R.id.linkedinSchedule)
        var facebookIcon: ImageView = view.findViewById(R.id.fbSchedule)
        var twitterIcon: ImageView = view.findViewById(R.id.twitterSchedule)
        var captionLayout: LinearLayout = view.findViewById(R.id.linearCaption)
        var captionView: TextView = view.findViewById(R.id.tvCaption)
        var rescheduleView: TextView = view.findViewById(R.id.tvReschedule)
        var nextButton: TextView = view.findViewById(R.id.btn_next)

    }
}
