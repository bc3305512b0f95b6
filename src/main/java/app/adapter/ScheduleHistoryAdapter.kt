/*
 * Fills one schedule-history row per AllScheduleItem: a thumbnail, the date and time, one icon for
 * each social network the post targets, and an optional caption. All visibility is set again on
 * every bind, so a recycled row never keeps a previous item's state.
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
import app.model.AllScheduleItem
import app.session.helpers.hide
import app.session.helpers.show
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.obbelio.app.activity.ViewScheduleHistoryActivity

class ScheduleHistoryAdapter(context: ViewScheduleHistoryActivity, allScheduleList:ArrayList<AllScheduleItem>  ): RecyclerView.Adapter<ScheduleHistoryAdapter.MyViewHolder>() {

    var context: Context?=context
    var scheduleList: ArrayList<AllScheduleItem>? =allScheduleList


    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)  {
        val imgThumb : ImageView = itemView.findViewById(R.id.ivThumb)
        val txtDate : TextView = itemView.findViewById(R.id.ivDate)
        val txtTime : TextView = itemView.findViewById(R.id.ivTime)
        val imgInstaSchedule : ImageView = itemView.findViewById(R.id.instaSchedule)
        val imgLinkedInSchedule : ImageView = itemView.findViewById(R.id.linkedinSchedule)
        val imgFbSchedule : ImageView = itemView.findViewById(R.id.fbSchedule)
        val imgTwitterSchedule : ImageView = itemView.findViewById(R.id.twitterSchedule)
        val linearCaption : LinearLayout = itemView.findViewById(R.id.linearCaption)
        val linear_reschedule : LinearLayout = itemView.findViewById(R.id.linearReschedule)
        val txtCaption : TextView = itemView.findViewById(R.id.tvCaption)
        val txtReschedule : TextView = itemView.findViewById(R.id.tvReschedule)
        val btnNext : TextView = itemView.findViewById(R.id.btn_next)

    }

    /**
     * Reads the item by position through an array copy of scheduleList, and throws if scheduleList
     * is null.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        var model = scheduleList!!.toTypedArray().get(position)
        holder.txtDate.text =model.spDate
        holder.txtTime.text =model.spTime
        (holder!!).let {
            // Glide loads spMediaPath into the thumbnail using the adapter's context, which must
            // be non-null.
            it.let { holder ->
                Glide.with(context!!)
                    .load(model.spMediaPath)
                    .into(holder.imgThumb)
            }
        }
        // The reschedule row is hidden for every item here, together with the reschedule text and
        // the next button further down.
        hide(holder.linear_reschedule)

        // The Facebook icon is shown when either the page field or the profile field is non-empty;
        // it is hidden only when both are null or empty.
        if (model.spSocialType.facebookPage.isNullOrEmpty() && model.spSocialType.facebook.isNullOrEmpty()) {
            holder.imgFbSchedule.visibility = View.GONE
        }else{
            holder.imgFbSchedule.visibility = View.VISIBLE
        }

        // LinkedIn follows the same rule: the icon is visible if either the profile or the page
        // value is present.
        if (model.spSocialType.linkedin.isNullOrEmpty() && model.spSocialType.linkedinPage.isNullOrEmpty()){
            holder.imgLinkedInSchedule.visibility = View.GONE
        }else{
            holder.imgLinkedInSchedule.visibility = View.VISIBLE
        }

        if (model.spSocialType.instagram.isNullOrEmpty()){
            holder.imgInstaSchedule.visibility = View.GONE
        }else{
            holder.imgInstaSchedule.visibility = View.VISIBLE
        }

        if (model.spSocialType.twitter.isNullOrEmpty()){
            holder.imgTwitterSchedule.visibility = View.GONE
        }else{
            holder.imgTwitterSchedule.visibility = View.VISIBLE
        }

        // The caption row is hidden only when spCaption equals "" exactly; a null caption does not
        // equal "", so the row is shown with empty text.
        if(!model.spCaption.equals("",false)) {
            show(holder.linearCaption)
            holder.txtCaption.text = model.spCaption
        }
        else
        {
            hide(holder.linearCaption)
        }

            hide(holder.txtReschedule)
        hide(holder.btnNext)



    }

    override fun getItemCount(): Int {
        return scheduleList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_shcedule_history, parent, false)
        return MyViewHolder(view)
    }

}
