package app.adapter

import android.view.View

/**
 * Kind 0 only asks to delete the plan. Any other kind also marks exactly one plan selected and
 * rebinds.
 */
class AdapterClickListener(val owner: BusinessPlanAdapter, val kind: Int) : View.OnClickListener  {

     override fun onClick(v: View?) {
        when(kind){
            0 -> {
                // A null view or a non-Int tag throws here.
                val po = v?.tag as Int
                val item = owner.plans[po]
                owner.fontClickListener.showDeleteDialog(item)
            }
            else->{
                val po = v?.tag as Int
                val item = owner.plans[po]
                owner.callback.onBusinessSelected(po, item)
                for (i in 0 until owner.plans.size) {
                    val item = owner.plans[i]
                    item.is_selected = i == po
                    owner.plans[i] = item
                }
                owner.notifyDataSetChanged()
            }
        }

    }

}
