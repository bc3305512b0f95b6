/*
 * Lists a user's businesses with their plan state, logo and default marker, and sends row actions
 * back to the hosting context. Premium rows show purchase dates, remaining days and an Active or
 * Renew label. Other rows show a select button and a delete link instead. Deleting and selecting
 * go through the private SelectionClickListener, which reads the row index from the clicked view's
 * tag and calls the context's BusinessSelectListener.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ActionClickListener4
import com.bumptech.glide.Glide
import com.obbelio.app.R
import v4.BusinessSelectListener
import app.model.PoliticalBusinessItem
import java.util.ArrayList

/**
 * Binds one row per plan. The context must implement BusinessSelectListener, or construction fails
 * in initListeners.
 */
class BusinessPlanAdapter(@JvmField val context: Context, val plans: ArrayList<PoliticalBusinessItem>):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

/**
 * Both fields refer to the same context object cast to BusinessSelectListener, and
 * SelectionClickListener calls only callback.
 */
lateinit var  callback:BusinessSelectListener
  lateinit  var  fontClickListener:BusinessSelectListener

    init {
        initListeners(context)
    }

    private fun initListeners(context:Context){
        callback= context as BusinessSelectListener
        fontClickListener=context as BusinessSelectListener
    }
    override fun onBindViewHolder(holder:RecyclerView.ViewHolder, position:Int) {
        (holder as PlanViewHolder).let {
            val plan=plans[position]
            it.nameText.text = plan.pb_name
            // Loads are resized to 300 by 300 pixels, and the same placeholder shows while loading
            // and on error.
            Glide.with(context).
            load(plan.pb_party_logo).placeholder(R.drawable.black_transparent_placeholder).override(300,300)
                .error(R.drawable.black_transparent_placeholder)
                .into(it.logoImage)

            // Only the exact name "Premium" takes this branch. Any other name, or null, takes the
            // select-button layout.
            if (plan.plan_name=="Premium"){
                    it.activePlanLayout.visibility=View.VISIBLE
                it.selectPlanButton.visibility=View.GONE

            it.planDetailLayout.visibility=View.VISIBLE
                it.remainingDaysText.text=plan.remaining_days
                it.purchaseDateText.text=plan.purc_start_date
                it.expiryDateText.text=plan.purc_end_date

                it.deleteText.visibility=View.GONE

                // only an explicit 0 counts as a running plan
                if (plan.purc_is_expire!=null && plan.purc_is_expire?.toInt()==0)
                    it.planLabel.text="Active Plan"
                else
                    it.planLabel.text="Renew Plan"

                it.selectPlanButton.background=context.getDrawable(R.drawable.bg_gradient_black_opacity)
            }
            else {
                it.activePlanLayout.visibility=View.GONE
                it.selectPlanButton.visibility=View.VISIBLE
                it.deleteText.visibility=View.VISIBLE

                        it.planDetailLayout.visibility=View.GONE
                        // The purchase listener is attached only for non-Premium rows, and it
                        // carries the plan object rather than a position.
                        it.selectPlanButton.setOnClickListener(ActionClickListener4(14,this,plan))
                    }

            // Only the exact string "no" marks a business as not the default. Null or any other
            // value shows it as the selected one.
            if (plan.is_Default=="no"){
                it.myBusinessLayout.setBackgroundResource(R.drawable.bg_business_deselected)
                it.currentBusinessIcon.visibility=View.GONE
            }
            else{
                it.myBusinessLayout.setBackgroundResource(R.drawable.bg_business_selected)
                it.currentBusinessIcon.visibility=View.VISIBLE
            }
            // The delete link and the row itself both hold the position in their tags, which
            // SelectionClickListener reads back on click. The edit button's listener receives the
            // position directly instead.
            it.deleteText.tag = position
            it.editButton.setOnClickListener(ActionClickListener2(position,5,this))
            it.deleteText.setOnClickListener(SelectionClickListener(this,0))

            it.itemView.tag = position
            // Type 1 makes a click anywhere on the row select this business.
            it.itemView.setOnClickListener(SelectionClickListener(this,1))

        }
    }

    /**
     * The row is inflated with a null parent, so the root's XML layout params are dropped.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType:Int): RecyclerView.ViewHolder  = PlanViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.custom_business_item, null, false))


    override fun getItemCount(): Int {
    return  plans.size
    }
    /**
     * Type 0 asks to delete the plan at the clicked view's tagged index. Every other type selects
     * it. The owner must be a BusinessPlanAdapter and the tag an Int, or the casts throw.
     */
    private class SelectionClickListener(owner:Any,type:Int):View.OnClickListener{
        /**
         * The owner is kept as Any and cast back on every click.
         */
        val instance=owner;
        val category=type
      override  fun onClick( v:View) {
        when(category){
            // Deleting passes only the plan, while selecting also passes the index: a tap on the
            // third row sends 2 and plans[2].
            0->{
                  (instance as BusinessPlanAdapter).callback.showDeleteDialog(instance.plans[v.tag as Int])
              }
            else->{

              (instance as BusinessPlanAdapter).callback.onBusinessSelected(v.tag as Int, instance.plans[v.tag as Int])
              }

          }

        }
    }


    /**
     * Each view is looked up once at creation, so binding can reuse it for recycled rows.
     */
    inner class PlanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById(R.id.tvheading)
        val selectPlanButton: TextView = view.findViewById(R.id.selectPlan)
        val deleteText: TextView = view.findViewById(R.id.tvDelete)
        val logoImage: AppCompatImageView = view.findViewById(R.id.ivlogo)
        val editButton: TextView = view.findViewById(R.id.profileEdit)
        val currentBusinessIcon: AppCompatImageView = view.findViewById(R.id.ivcurrentbusiness)
        val planLabel: TextView = view.findViewById(R.id.plan)
        val remainingDaysText: TextView = view.findViewById(R.id.tvRemainingDays)
        val purchaseDateText: TextView = view.findViewById(R.id.tvPurchaseDate)
        val expiryDateText: TextView = view.findViewById(R.id.tvExpiryDate)
        val myBusinessLayout: RelativeLayout = view.findViewById(R.id.myBusiness)
        val planDetailLayout: LinearLayout = view.findViewById(R.id.layoutPlanDetail)
        val activePlanLayout: LinearLayout = view.findViewById(R.id.linearactive)

    }
}
