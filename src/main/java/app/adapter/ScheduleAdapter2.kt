/*
 * Renders scheduled posts (ImageScheduleItem) as cards with a date, a time, a Glide-loaded media
 * thumbnail, one icon per configured social target and an optional caption. Binding reads each
 * item's spSocialType to decide which of the four icons appear. It then wires the reschedule and
 * next buttons to listener objects that receive this adapter and the item, and the next button's
 * listener also receives the position. The Context passed in doubles as the callback, so it must
 * implement BusinessSelectListener.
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
import app.listeners.ActionClickListener4
import app.listeners.MultiActionClickListener2
import app.model.ImageScheduleItem
import app.session.helpers.hide
import app.session.helpers.show
import com.bumptech.glide.Glide
import com.obbelio.app.R
import v4.BusinessSelectListener
import java.util.ArrayList

class ScheduleAdapter2(@JvmField var context: Context, @JvmField var items: ArrayList<ImageScheduleItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The cast runs at construction, so a Context that does not implement BusinessSelectListener
     * throws ClassCastException right away rather than later on a click.
     */
    @JvmField val callback: BusinessSelectListener? = context as BusinessSelectListener?
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_schedule, parent, false)
        return ScheduleViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ScheduleViewHolder
        val item = items[position]

        holder.date.setText(item.spDate)
        holder.time.setText(item.spTime)

        //set on media thumbnails through glide here
        Glide.with(context).load(item.spMediaPath).into(holder.thumb)


        // set social media icons with the info
        if (item.spSocialType.facebookPage!=null && !item.spSocialType.facebookPage!!.isEmpty()){
            //show the facebook icon
            holder.facebookIcon.visibility = View.VISIBLE
        }else if (item.spSocialType.facebook!=null && !item.spSocialType.facebook!!.isEmpty()){
            //show the facebook icon
            holder.facebookIcon.visibility = View.VISIBLE
        }
        else{
            // Facebook shows when either the page value or the profile value is non-empty. For
            // example, facebookPage "" with facebook "abc" fails the first test, passes the
            // second, and still shows the icon; only both null or empty reach GONE.
            holder.facebookIcon.visibility = View.GONE
        }

        // LinkedIn follows the same either-of-two rule, checking the profile before the page.
        // Every icon branch sets VISIBLE or GONE explicitly because holders are reused, and
        // leaving one case unset would keep the previous card's icon.
        if (item.spSocialType.linkedin!=null && !item.spSocialType.linkedin!!.isEmpty()){
            //show linkedin icon
            holder.linkedinIcon.visibility = View.VISIBLE
        }else if (item.spSocialType.linkedinPage!=null && !item.spSocialType.linkedinPage!!.isEmpty()){
            //show linkedin icon
            holder.linkedinIcon.visibility = View.VISIBLE
        }
        else{
            holder.linkedinIcon.visibility = View.GONE
        }

        // Instagram and Twitter each depend on a single value, so an empty string hides the icon
        // just like null does.
        if (item.spSocialType.instagram!=null && !item.spSocialType.instagram!!.isEmpty()){
            //show instagram icon
            holder.instagramIcon.visibility = View.VISIBLE
        }
        else{
            holder.instagramIcon.visibility = View.GONE
        }

        if (item.spSocialType.twitter!=null && !item.spSocialType.twitter!!.isEmpty()){
            //show twitter icon
            holder.twitterIcon.visibility = View.VISIBLE
        }else{
            holder.twitterIcon.visibility = View.GONE
        }

        // set on the captions
        if (!item.spCaption.equals("", false)) {
            // Any caption other than the exact empty string shows the block. A caption made only
            // of spaces still counts as present, because equals with ignoreCase false compares the
            // raw text.
            holder.captionContainer.show()
            holder.caption.setText(item.spCaption)
        } else {
            holder.captionContainer.hide()
        }


        // Reschedule passes this adapter and the item. Next also passes the position, which is
        // captured at bind time.
        holder.rescheduleButton.setOnClickListener(ActionClickListener4(13,this,item))
        holder.nextButton.setOnClickListener(MultiActionClickListener2(position,14,this,item))


    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Not an inner class, so holders keep no reference to the adapter. Its fields are vars but are
     * only assigned once, in init.
     */
    class ScheduleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var thumb: ImageView
        var date: TextView
        var time: TextView

        var instagramIcon: ImageView
        var linkedinIcon: ImageView
        var facebookIcon: ImageView
        var twitterIcon: ImageView

        var captionContainer : LinearLayout
        var caption :TextView

        var rescheduleButton: TextView
        var nextButton: TextView

        init {
            thumb = itemView.findViewById(R.id.ivThumb)

            date = itemView.findViewById(R.id.ivDate)
            time = itemView.findViewById(R.id.ivTime)


            instagramIcon = itemView.findViewById(R.id.instaSchedule)
            linkedinIcon = itemView.findViewById(R.id.linkedinSchedule)
            facebookIcon = itemView.findViewById(R.id.fbSchedule)
            twitterIcon = itemView.findViewById(R.id.twitterSchedule)

            captionContainer = itemView.findViewById(R.id.linearCaption)
            caption = itemView.findViewById(R.id.tvCaption)

            rescheduleButton = itemView.findViewById(R.id.tvReschedule)
            nextButton = itemView.findViewById(R.id.btn_next)
        }

    }
}
