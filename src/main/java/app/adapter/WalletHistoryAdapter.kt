/*
 * Lists wallet withdrawal entries for WalletHistoryActivity. Each row shows the amount after the
 * rupee_sign string, the raw status text, and a message picked from that status. The holder saves
 * the description's starting colours when it is created, so a row bound as pending after being
 * green in an earlier use gets its layout colour back.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.WalletHistoryItemResponse
import com.obbelio.app.R
import com.obbelio.app.activity.WalletHistoryActivity
import java.util.ArrayList

class WalletHistoryAdapter(context: WalletHistoryActivity, originaldata: ArrayList<WalletHistoryItemResponse>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: Context
    var items = ArrayList<WalletHistoryItemResponse>()

    init {
        this.context = context
        items = originaldata
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_wallet_history, null)
        return WalletViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as WalletViewHolder
        val item = items[position] as WalletHistoryItemResponse
        // An amount of 250 shows as the rupee sign, a space and 250; a null amount shows the word
        // null.
        viewHolder.amountText.text = "${context.getString(R.string.rupee_sign)} ${item.amount}"
        viewHolder.statusText.text = item.status
        // Only the exact, case-sensitive string "Pending" counts as pending. Any other status,
        // null included, gets the success message in green.
        if(item.status=="Pending"){
            viewHolder.descriptionText.text = "Your Withdrawal Request is Pending."
            viewHolder.descriptionText.setTextColor(viewHolder.defaultDescriptionColors)

        }
        else{
            viewHolder.descriptionText.text = "Your Amount Withdraw Successfully."
            viewHolder.descriptionText.setTextColor(context.getColor(R.color.color_green))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class WalletViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val amountText = itemView.findViewById(R.id.tvAmount) as TextView
        val descriptionText = itemView.findViewById(R.id.tvWalletText) as TextView
        val defaultDescriptionColors = descriptionText.textColors
        val statusText = itemView.findViewById(R.id.tvWalletStatus) as TextView

    }


}
