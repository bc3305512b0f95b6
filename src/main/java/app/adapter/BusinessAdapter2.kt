/*
 * Binds each BusinessInfo in the caller's list, which is kept without copying, to a business card.
 * Each card shows the name, a logo loaded through Glide, and either Premium plan details or the
 * select-plan and delete controls. The same record then decides the card background and the
 * current-business icon. Clicks on select-plan, delete, edit and the whole card go to listener
 * objects built from this adapter and a numeric code, with the row position passed in or stored as
 * a view tag.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import v4.BusinessSelectListener
import app.listeners.ActionClickListener4
import app.listeners.MiscUtils2
import app.model.BusinessInfo
import com.bumptech.glide.Glide
import com.obbelio.app.R

/**
 * The hosting context must implement BusinessSelectListener.
 * Otherwise the casts in init throw ClassCastException when the adapter is created.
 */
class BusinessAdapter2(
    context: Context,
    originaldata: ArrayList<BusinessInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField var context: Context
    /**
     * Both listener fields hold the same object, the context cast in init.
     */
    var businessClickListener: BusinessSelectListener
    var businesses: ArrayList<BusinessInfo>
    var fontClickListener: BusinessSelectListener

    /**
     * Every id is looked up once per holder. If custom_business_item lacks one, the null from
     * findViewById fails the non-null property when the holder is created.
     */
    inner class BusinessViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val activePlanLayout: LinearLayout = view.findViewById(R.id.linearactive)
        val currentBusinessIcon: AppCompatImageView = view.findViewById(R.id.ivcurrentbusiness)
        val deleteView: TextView = view.findViewById(R.id.tvDelete)
        val editView: TextView = view.findViewById(R.id.profileEdit)
        val expiryDateView: TextView = view.findViewById(R.id.tvExpiryDate)
        val logoView: AppCompatImageView = view.findViewById(R.id.ivlogo)
        val myBusinessLayout: RelativeLayout = view.findViewById(R.id.myBusiness)
        val planDetailLayout: LinearLayout = view.findViewById(R.id.layoutPlanDetail)
        val planView: TextView = view.findViewById(R.id.plan)
        val purchaseDateView: TextView = view.findViewById(R.id.tvPurchaseDate)
        val remainingDaysView: TextView = view.findViewById(R.id.tvRemainingDays)
        val selectPlanView: TextView = view.findViewById(R.id.selectPlan)
        val titleView: TextView = view.findViewById(R.id.tvheading)
    }

    init {
        this.context = context
        this.businesses = originaldata
        this.businessClickListener = context as BusinessSelectListener
        this.fontClickListener = context as BusinessSelectListener
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        var viewHolder2: BusinessViewHolder
        var str: String?
        viewHolder2 = viewHolder as BusinessViewHolder
        val businessinfo = this.businesses[i]
        viewHolder2.titleView.setText(businessinfo.busi_name)
        // The logo is decoded at 300 by 300 pixels, and the same transparent drawable serves as
        // both the placeholder and the error image.
        Glide.with(this.context).load(businessinfo.busi_logo).placeholder(
            R.drawable.black_transparent_placeholder
        ).override(300, 300).error(
            R.drawable.black_transparent_placeholder
        ).into(viewHolder2.logoView)

        // Both branches set the visibility of the same four views, so a recycled holder never
        // keeps the layout of its previous row. Only a plan_name exactly equal to "Premium" shows
        // plan details; any other value, null included, shows the select-plan button.
        if (businessinfo.plan_name=="Premium") {
            viewHolder2.activePlanLayout.setVisibility(View.VISIBLE)
            viewHolder2.selectPlanView.setVisibility(View.GONE)
            viewHolder2.planDetailLayout.setVisibility(View.VISIBLE)
            viewHolder2.remainingDaysView.setText(businessinfo.remaining_days)
            viewHolder2.purchaseDateView.setText(businessinfo.purc_start_date)
            viewHolder2.expiryDateView.setText(businessinfo.purc_end_date)
            viewHolder2.deleteView.setVisibility(View.GONE)


            // A null or non-zero purc_is_expire reads as expired: for example, 1 gives "Renew
            // Plan", and only 0 gives "Active Plan".
            viewHolder2.planView.setText(
                if (businessinfo.purc_is_expire == null || businessinfo.purc_is_expire != 0) "Renew Plan" else "Active Plan"
            )
            viewHolder2.selectPlanView.setBackground(
                context.getDrawable(R.drawable.bg_gradient_black_opacity)
            )
        } else {
            viewHolder2.selectPlanView.setVisibility(View.VISIBLE)
            viewHolder2.deleteView.setVisibility(View.VISIBLE)
            viewHolder2.planDetailLayout.setVisibility(View.GONE)
            viewHolder2.activePlanLayout.setVisibility(View.GONE)
            viewHolder2.selectPlanView.setOnClickListener(ActionClickListener4(7, this, businessinfo))
        }


        // "0" marks a business that is not the current one
        str = if (businessinfo.is_current_business=="0") businessinfo.is_current_business else null
        // Any value other than "0", null included, leaves str null and marks the card as current;
        // for example, "1" shows the selected background and the icon.
        if (str==null) {
            viewHolder2.myBusinessLayout.setBackgroundResource(R.drawable.bg_business_selected)
            viewHolder2.currentBusinessIcon.setVisibility(View.VISIBLE)
        } else {
            viewHolder2.myBusinessLayout.setBackgroundResource(R.drawable.bg_business_deselected)
            // Binding also writes to the model: every non-current business has is_selected cleared
            // each time its row is shown.
            businessinfo.is_selected = false
            viewHolder2.currentBusinessIcon.setVisibility(View.GONE)
        }
        // The delete view and the card each get the bind-time position as an Integer tag next to
        // an ActionClickListener3 that receives no index. The codes 0 and 1 are the only
        // difference between those two listeners.
        viewHolder2.deleteView.setTag(Integer.valueOf(i))
        viewHolder2.deleteView.setOnClickListener(ActionClickListener3(this, 0))
        viewHolder2.editView.setOnClickListener(ActionClickListener2(i, 1, this))
        viewHolder2.itemView.setTag(Integer.valueOf(i))
        viewHolder2.itemView.setOnClickListener(ActionClickListener3(this, 1))
    }

    override fun onCreateViewHolder(viewgroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val a = MiscUtils2.inflateView(
            viewgroup,
            "parent",
            R.layout.custom_business_item,
            null,
            false
        )
        return BusinessViewHolder(a)
    }

    override fun getItemCount(): Int {
        return this.businesses.size
    }
}
