/*
 * Displays a list of BusinessInfo records in a RecyclerView, one row per item, marking premium
 * plans and the business flagged as current. onCreateViewHolder inflates custom_business_home_item
 * and caches its child views in BusinessHolder. onBindViewHolder fills those views from
 * items[position] and attaches click listeners that are handed this adapter. The constructor
 * requires the activity to implement BusinessSelectListener. The adapter keeps a reference to the
 * caller's list, so any change to that list shows only after a notify call.
 */
package app.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ActionClickListener3
import app.listeners.ClickDispatcher
import app.listeners.MiscUtils2
import app.model.BusinessInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.obbelio.app.R
import v4.BusinessSelectListener
class BusinessAdapter(activity: FragmentActivity, items: ArrayList<BusinessInfo>, var onSelect: (Any, Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the caller's list, not a copy; getItemCount and onBindViewHolder read it directly,
     * so each bound position must lie within its bounds.
     */
    var items:ArrayList<BusinessInfo>
    lateinit var listener: BusinessSelectListener
    @JvmField var context:Context
    init {
        this.context = activity
        // Throws ClassCastException at construction if the activity does not implement
        // BusinessSelectListener.
        this.listener = activity as BusinessSelectListener
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        val view = MiscUtils2.inflateView(parent, "parent", R.layout.custom_business_home_item, null, false)
        holder = BusinessHolder(view)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as BusinessHolder
        val item = items[position]
        holder.nameView.text = item.busi_name
        holder.categoryView.text = item.business_category
        // The thumbnail request loads the same logo URL in parallel with the main load. If a load
        // fails, the same placeholder drawable is shown.
        val requestBuilder: RequestBuilder<Drawable?> =
            Glide.with(context).load(item.busi_logo)
        Glide.with(context).load(item.busi_logo).thumbnail(requestBuilder)
            .placeholder(R.drawable.black_transparent_placeholder)
            .error(R.drawable.black_transparent_placeholder)
            .into(holder.logoView)
        // Only the exact string "Premium" hides the buy button. Any other plan_name, including
        // null, shows the button and gives it a ClickDispatcher with code 6 and this item.
        if (item.plan_name == "Premium") {
            holder.premiumLayout.visibility = View.VISIBLE
            holder.buyPlanView.visibility = View.GONE
        }
        else {
            holder.premiumLayout.visibility = View.GONE
            holder.buyPlanView.visibility = View.VISIBLE
            holder.buyPlanView.setOnClickListener(ClickDispatcher(6, this,item))
        }
        // Only "0" counts as not current. Null or any other value gets the highlighted background
        // and the checked, tinted radio icon.
        if (item.is_current_business == "0"){
            // Resource id 0 removes the background, which undoes a highlight that a recycled
            // holder may still carry from a selected row.
            holder.mainLayout.setBackgroundResource(0)
            holder.radioButton.setImageResource(R.drawable.ic_radio_uncheck)
            holder.radioButton.imageTintList = ColorStateList.valueOf(context.getColor(R.color.black))
        }
        else {
            holder.mainLayout.setBackgroundResource(R.drawable.bg_business_selected_home)
            holder.radioButton.setImageResource(R.drawable.ic_radio_check)
            holder.radioButton.imageTintList = ColorStateList.valueOf(context.getColor(R.color.radio_color))
        }
        // The edit listener captures the bind-time position and uses code 0.
        holder.editView.setOnClickListener(ActionClickListener2(position, 0, this))
        // The position is stored in the tag for ActionClickListener3 (code 20) to read back. It is only
        // updated on rebind, so it lags if items move without a rebind.
        holder.itemView.tag = position
        holder.itemView.setOnClickListener(ActionClickListener3(20,this))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Looks up each child view once per inflated row, so later binds only assign values. Every id
     * must exist in custom_business_home_item, or the non-null assignments in init fail.
     */
    inner class BusinessHolder(view: View): RecyclerView.ViewHolder(view) {
        var mainLayout: LinearLayout
        var radioButton: AppCompatImageView
        var logoView: AppCompatImageView
        var premiumLayout: LinearLayout
        var nameView: TextView
        var categoryView: TextView
        var buyPlanView: TextView
        var editView:TextView
        init {
            mainLayout = view.findViewById(R.id.linearMain)
            radioButton = view.findViewById(R.id.ivBusinessRadio)
            logoView = view.findViewById(R.id.ivlogo)
            premiumLayout = view.findViewById(R.id.linearPremium)
            nameView = view.findViewById(R.id.tvBusinessName)
            categoryView = view.findViewById(R.id.tvBusinessCategoryName)
            buyPlanView = view.findViewById(R.id.tvBuyPlan)
            editView = view.findViewById(R.id.profileEdit)
        }
    }
}
