/*
 * Shows a list of saved bank accounts in a RecyclerView, one card per ThemeItem, and passes each
 * card's update and delete taps to click listener objects. onCreateViewHolder inflates the card,
 * and BankViewHolder looks up its seven views once. onBindViewHolder then fills those views from
 * items and attaches new listeners on every bind.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import v4.DeleteCallback
import v4.ItemActionListener2
import app.listeners.ActionClickListener
import app.listeners.MultiActionClickListener2
import app.model.ThemeItem
import com.obbelio.app.R
import com.obbelio.app.eprofile.AddPaymentDetailsActivity

class BankAccountAdapter(context: AddPaymentDetailsActivity, originaldata: ArrayList<ThemeItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the caller's list itself rather than a copy, so changes made through either reference
     * show up here after a notify call.
     */
    var items: ArrayList<ThemeItem> = originaldata
    @JvmField var activity: ItemActionListener2 = context
    /**
     * The cast runs at construction, so an activity that does not implement DeleteCallback fails
     * with ClassCastException as soon as the adapter is created.
     */
    @JvmField var callback: DeleteCallback = context as DeleteCallback

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BankViewHolder
        val dataItem = items[position]!!

        viewHolder.bankName.text = ": " + dataItem.bank_name
        viewHolder.accountNo.text = ": " + dataItem.ac_no
        viewHolder.holderName.text = ": " + dataItem.holder_name
        viewHolder.branchName.text = ": " + dataItem.branch_name
        viewHolder.ifscCode.text = ": " + dataItem.ifsc_code

        // Both listeners get the position at bind time, so after an insert or removal the rows
        // must be rebound or their taps will report the old index.
        viewHolder.updateButton.setOnClickListener(ActionClickListener(position,7, this, dataItem))
        viewHolder.deleteButton.setOnClickListener(MultiActionClickListener2(position,4, this, dataItem))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_eprofile_banks, parent, false)
        return BankViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class BankViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bankName = view.findViewById<View>(R.id.tvBankName) as TextView
        val accountNo = view.findViewById<View>(R.id.tvAccountNo) as TextView
        val holderName = view.findViewById<View>(R.id.tvHolderName) as TextView
        val ifscCode = view.findViewById<View>(R.id.tvIfscCode) as TextView
        val branchName = view.findViewById<View>(R.id.tvBranchName) as TextView
        val updateButton = view.findViewById<View>(R.id.tvUpdate) as TextView
        val deleteButton = view.findViewById<View>(R.id.tvDelete) as TextView
    }
}
