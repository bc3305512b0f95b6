/*
 * Lists the user's businesses with name, category, logo, plan badge and a radio mark for the
 * default one. Tapping a row goes through ActionClickListener kind 0, which reads the position tag
 * set during bind, calls listener with the item and position, rewrites every is_Default flag and
 * refreshes, so the next bind repaints the radio marks. Edit and buy-plan buttons use their own
 * dispatchers. The context must implement BusinessSelectListener, since that cast runs at
 * construction.
 */
package app.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ClickDispatcher
import app.listeners.MiscUtils2
import app.model.PoliticalBusinessItem
import com.bumptech.glide.Glide
import com.obbelio.app.R
import v4.BusinessSelectListener
class BusinessHomeAdapter(
    context: FragmentActivity,
    items:ArrayList<PoliticalBusinessItem>,
    var listener: (Any?, Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField var context: Context = context
    var items = items
    var callbacks = context as BusinessSelectListener



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = MiscUtils2.inflateView(parent, "parent", R.layout.custom_business_home_item, null, false)

        return BusinessViewHolder(view)
    }

    override fun onBindViewHolder(holder:RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BusinessViewHolder
        val item = items[position]
        viewHolder.businessName.text = item.pb_name
        viewHolder.categoryName.text = item.pc_name

        val thumbnailRequest = Glide.with(context).load(item.pb_party_logo)

        Glide.with(context).load(item.pb_party_logo).thumbnail(thumbnailRequest) .placeholder(R.drawable.black_transparent_placeholder)  .error(R.drawable.black_transparent_placeholder) .into(viewHolder.logoImage)

        // Only the exact text "Premium" counts; any other plan name, null included, shows the
        // buy-plan link instead of the badge.
        if(item.plan_name == "Premium")
        {
            viewHolder.premiumLayout.visibility = View.VISIBLE
            viewHolder.buyPlanText.visibility = View.GONE
        }else{
            viewHolder.premiumLayout.visibility = View.GONE
            viewHolder.buyPlanText.visibility = View.VISIBLE
            // The buy listener is attached only on non-premium rows; premium rows hide this text.
            viewHolder.buyPlanText.setOnClickListener(ClickDispatcher(11,this,item))
        }

        // Only the exact value "no" draws the unselected style; "yes" or any other value, null
        // included, draws the row as selected.
        if(item.is_Default == "no")
        {
            viewHolder.mainLayout.setBackgroundResource(0)
            viewHolder.radioButton.setImageResource(R.drawable.ic_radio_uncheck)
            viewHolder.radioButton.imageTintList = ColorStateList.valueOf(context.getColor(R.color.black))
        }else{
            viewHolder.mainLayout.setBackgroundResource(R.drawable.bg_business_selected_home)
            viewHolder.radioButton.setImageResource(R.drawable.ic_radio_check)
            viewHolder.radioButton.imageTintList = ColorStateList.valueOf(context.getColor(R.color.radio_color))
        }


        viewHolder.editButton.setOnClickListener(ActionClickListener2(position,4,this))

        // The tag is the position at bind time, which the row click reads; the
        // notifyDataSetChanged after a selection rebinds every row and refreshes these tags.
        viewHolder.itemView.setTag(position)
        viewHolder.itemView.setOnClickListener(ActionClickListener(0,this))
    }

    override fun getItemCount(): Int {
        return items.size



    }

    inner class BusinessViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mainLayout=view.findViewById<LinearLayout>(R.id.linearMain)
        val radioButton =view.findViewById<AppCompatImageView>(R.id.ivBusinessRadio)
        val logoImage =view.findViewById<AppCompatImageView>(R.id.ivlogo)
        val premiumLayout =  view.findViewById<LinearLayout>(R.id.linearPremium)
        val businessName =  view.findViewById<TextView>(R.id.tvBusinessName)
        val categoryName =  view.findViewById<TextView>(R.id.tvBusinessCategoryName)
        val buyPlanText =  view.findViewById<TextView>(R.id.tvBuyPlan)
        val editButton =  view.findViewById<TextView>(R.id.profileEdit)
    }
}
