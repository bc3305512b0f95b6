/*
 * Lists background-remover credit plans in a RecyclerView, one row per entry of the plans list
 * passed in by PremiumBgRemoverActivity, which also serves as the item select listener. Each bound
 * row shows credits, validity and a rupee price, and is painted green or yellow by its is_selected
 * flag. Before the shared click listener is attached, the row's plan layout stores its position as
 * its tag.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.listeners.ActionClickListener3

import com.obbelio.app.R
import com.obbelio.app.activity.PremiumBgRemoverActivity

import app.model.BgRemoverPlanResponse
import v4.BusinessSelectListener
class BgRemoverPlanAdapter(context: PremiumBgRemoverActivity, originaldata : ArrayList<BgRemoverPlanResponse>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val context: Context
    lateinit var plans : ArrayList<BgRemoverPlanResponse>

    var itemSelectListener : BusinessSelectListener
    private var list : ArrayList<BgRemoverPlanResponse> = arrayListOf()


    init{
        this.context = context
        this.plans = originaldata
        // This assignment works only because PremiumBgRemoverActivity is a BusinessSelectListener.
        this.itemSelectListener = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_buy_bg_remove_plan,null,false)

        return PlanViewHolder(view)

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val game = holder as PlanViewHolder
        val item = plans[position]
        // bg_credit, validity and price are force-unwrapped, so a plan with any of them null
        // throws while binding.
        game.credits.text = item.bg_credit!!.toString() + " " + context.getString(R.string.credits)
        game.validity.text = context.getString(R.string.validity) +": " +item.validity!!
        game.price.text     = context.getString(R.string.rupee_sign)+" "+item.price!!

        // is_selected is matched against true, so false and null both fall to yellow; both
        // branches set a drawable, which overwrites whatever a recycled row last showed.
        when(item.is_selected){

            true -> {
                game.planLayout.setBackgroundResource(R.drawable.bg_gradient_square_green)
            }

            else -> {game.planLayout.setBackgroundResource(R.drawable.bg_gradient_square_yellow)}




            }

        with(game.planLayout) {
            // The tag is reset on every bind, because a recycled row would otherwise keep its
            // earlier position.
            tag = position
            setOnClickListener (ActionClickListener3(19,this@BgRemoverPlanAdapter))
        }
    }

    override fun getItemCount(): Int {
        return plans.size
    }


    inner class PlanViewHolder(view: View): RecyclerView.ViewHolder(view){

        val credits : TextView             = itemView.findViewById(R.id.tvCredits)
        val validity : TextView            = itemView.findViewById(R.id.tvPlanValidity)
        val price : TextView               = itemView.findViewById(R.id.tvPlanPrice)
        val planLayout : LinearLayout      = itemView.findViewById(R.id.linearBuyBgPlan)

    }




}
