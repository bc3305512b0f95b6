/*
 * Binds scheduled posts into cards. Each card shows a date, a time, a media thumbnail, one icon
 * per social network the post targets and an optional caption, with reschedule and next buttons.
 * The init block stores the list and casts the context to BusinessSelectListener, so only a
 * context that implements it can create the adapter. Each bind builds fresh click handlers that
 * receive this adapter and the bound item, so those handlers decide what the buttons do.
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
import v4.BusinessSelectListener
import app.listeners.ActionClickListener
import app.listeners.ClickDispatcher
import app.model.VideosallScheduleItem
import app.session.helpers.hide
import app.session.helpers.show
import com.bumptech.glide.Glide
import com.obbelio.app.R

class ScheduleAdapter3(context: Context, items: ArrayList<VideosallScheduleItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField var context: Context
    @JvmField var items: ArrayList<VideosallScheduleItem>
    @JvmField var listener: BusinessSelectListener? = null

    init {
        this.context = context
        this.items = items
        listener = context as BusinessSelectListener
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_schedule, viewGroup, false)
        return ScheduleViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val scheduleViewHolder = holder as ScheduleViewHolder
        val `object` = items[position]
        scheduleViewHolder.date.text = `object`.spDate
        scheduleViewHolder.time.text = `object`.spTime
        // Glide loads spMediaPath into the thumbnail on every bind. The new request into the same
        // ImageView replaces the one left from the holder's previous item.
        context.let { Glide.with(it).load(`object`.spMediaPath) }.into(scheduleViewHolder.thumb)
        // The Facebook icon shows when either the page field or the profile field is non-empty,
        // and hides only when both are null or empty. For example, an empty facebookPage with a
        // non-empty facebook still shows it.
        if (`object`.spSocialType.facebookPage.isNullOrEmpty()) {
            if (`object`.spSocialType.facebook.isNullOrEmpty()) {
                scheduleViewHolder.facebookIcon.visibility = View.GONE
            } else {
                scheduleViewHolder.facebookIcon.visibility = View.VISIBLE
            }
        } else {
            scheduleViewHolder.facebookIcon.visibility = View.VISIBLE
        }
        // The same either-or rule applies to LinkedIn, tested in the opposite order. Instagram and
        // Twitter below each depend on a single field.
        if (`object`.spSocialType.linkedin.isNullOrEmpty()) {
            if (`object`.spSocialType.linkedinPage.isNullOrEmpty()) {
                scheduleViewHolder.linkedinIcon.visibility = View.GONE
            } else {
                scheduleViewHolder.linkedinIcon.visibility = View.VISIBLE
            }
        } else {
            scheduleViewHolder.linkedinIcon.visibility = View.VISIBLE
        }
        if (`object`.spSocialType.instagram.isNullOrEmpty()) {
            scheduleViewHolder.instagramIcon.visibility = View.GONE
        } else {
            scheduleViewHolder.instagramIcon.visibility = View.VISIBLE
        }
        if (`object`.spSocialType.twitter.isNullOrEmpty()) {
            scheduleViewHolder.twitterIcon.visibility = View.GONE
        } else {
            scheduleViewHolder.twitterIcon.visibility = View.VISIBLE
        }
        // Compares only against the empty string, so a null caption also takes the show branch.
        if (`object`.spCaption != "") {
            scheduleViewHolder.captionLayout.show()
            scheduleViewHolder.caption.text = `object`.spCaption
        } else {
            scheduleViewHolder.captionLayout.hide()
        }
        // Both handlers are created anew on each bind so that they hold the current item. The
        // reschedule handler gets no position, while the next handler also receives the bound
        // position.
        scheduleViewHolder.rescheduleButton.setOnClickListener(
            ClickDispatcher(
                14,
                this,
                `object`
            )
        )
        scheduleViewHolder.nextButton.setOnClickListener(
            ActionClickListener(
                position,
                19,
                this,
                `object`
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Nested rather than inner, so holders keep no reference to the adapter. Every view is looked
     * up once at creation, and all of these ids must exist in item_schedule.
     */
    class ScheduleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumb: ImageView
        val date: TextView
        val time: TextView
        val instagramIcon: ImageView
        val linkedinIcon: ImageView
        val facebookIcon: ImageView
        val twitterIcon: ImageView
        val caption: TextView
        val captionLayout: LinearLayout
        val rescheduleButton: TextView
        val nextButton: TextView

        init {
            thumb = itemView.findViewById(R.id.ivThumb)
            date = itemView.findViewById(R.id.ivDate)
            time = itemView.findViewById(R.id.ivTime)
            instagramIcon = itemView.findViewById(R.id.instaSchedule)
            linkedinIcon = itemView.findViewById(R.id.linkedinSchedule)
            facebookIcon = itemView.findViewById(R.id.fbSchedule)
            twitterIcon = itemView.findViewById(R.id.twitterSchedule)
            captionLayout = itemView.findViewById(R.id.linearCaption)
            caption = itemView.findViewById(R.id.tvCaption)
            rescheduleButton = itemView.findViewById(R.id.tvReschedule)
            nextButton = itemView.findViewById(R.id.btn_next)
        }
    }
}
