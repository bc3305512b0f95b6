/*
 * Lists the card items of EProfileListActivity. Each row shows a logo loaded from card_profile,
 * the business name, title and sub_title, and four buttons for update, delete, view and share.
 * Each button gets its own listener class, built with this adapter, the item and an action code
 * (8, 5, 11 and 10), so what a tap does is decided in those classes. The activity passed in serves
 * as the context and is also stored as listener and callback.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ActionClickListener
import app.listeners.ActionClickListener4
import app.listeners.ClickDispatcher
import app.listeners.MultiActionClickListener2
import app.model.CardItem
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.obbelio.app.activity.EProfileListActivity
import v4.DeleteCallback
import v4.ItemActionListener2
import java.util.ArrayList

class EProfileCardAdapter(context: EProfileListActivity, originaldata: ArrayList<CardItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField var context: Context = context
    /**
     * cards is the caller's list itself, so the activity and this adapter share one list.
     */
    var cards = originaldata
    @JvmField var listener: ItemActionListener2 = context
    /**
     * The cast is checked when the adapter is built, so an activity that does not implement
     * DeleteCallback fails with ClassCastException at construction. listener needs no cast because
     * the constructor's parameter type already allows that assignment.
     */
    @JvmField var callback: DeleteCallback = context as DeleteCallback


    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val logoImage = itemView.findViewById(R.id.ivlogo) as ImageView
        val businessNameText = itemView.findViewById(R.id.tvBusinessName) as TextView
        val executionNameText = itemView.findViewById(R.id.tvExecutionName) as TextView
        val designationText = itemView.findViewById(R.id.tvDesignation) as TextView
        val updateButton = itemView.findViewById(R.id.tvUpdate) as TextView
        val deleteButton = itemView.findViewById(R.id.tvDelete) as TextView

        val viewButton = itemView.findViewById(R.id.tvView) as TextView
        val shareButton = itemView.findViewById(R.id.tvShare) as TextView

    }

    override fun getItemCount() = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_eprofile_cards, parent, false)
        return CardViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CardViewHolder
        val item = cards[position] as CardItem
        Glide.with(context).load(item.card_profile)
            .thumbnail(0.5f)
            .placeholder(R.drawable.placeholder_img)
            .error(R.drawable.placeholder_img).into(viewHolder.logoImage)
        viewHolder.businessNameText.text = item.business_name
        viewHolder.executionNameText.text = item.title
        viewHolder.designationText.text = item.sub_title
        viewHolder.updateButton.setOnClickListener (ActionClickListener(position,8,this,item))
        viewHolder.deleteButton.setOnClickListener(MultiActionClickListener2(position,5,this,item))
        viewHolder.viewButton.setOnClickListener(ActionClickListener4(11,item,this))
        viewHolder.shareButton.setOnClickListener(ClickDispatcher(10,item,this))
    }
}
