/*
 * Shows saved UPI payment entries with a QR image, a name and a UPI id, and gives each row update
 * and delete buttons. Both buttons get listeners that hold the position, this adapter and the
 * entry, under codes 16 and 13. The activity passed in must implement ItemActionListener2 and
 * DeleteCallback.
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
import app.listeners.MultiActionClickListener2
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.obbelio.app.eprofile.AddUpiPaymentDetailsActivity
import v4.DeleteCallback
import v4.ItemActionListener2
import app.model.ThemeItem
import java.util.ArrayList

class UpiDetailsAdapter(context: AddUpiPaymentDetailsActivity, val upiList:ArrayList<ThemeItem>):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  val context:Context
  lateinit var  callback:ItemActionListener2
  lateinit var  editCallback:DeleteCallback

  init {
     this.context=context
     initListeners(context)
  }

    private fun initListeners(context:Context) {

      // Each cast throws ClassCastException during construction if the activity lacks that
      // interface.
      callback= context as ItemActionListener2
      editCallback=context as DeleteCallback
    }

    override fun onBindViewHolder(holder:RecyclerView.ViewHolder, position:Int) {
        (holder as UpiViewHolder).let {
            val serviceDetails=upiList[position]
            // The QR image is loaded only when the code is neither null nor empty. Otherwise the
            // row's image is cleared and set to the placeholder.
            if (serviceDetails.qr_code!="" && serviceDetails.qr_code!=null)
               // thumbnail(.5f) shows a half-size version of the image first while the full image
               // loads.
               Glide.with(context).load(serviceDetails.qr_code)
                   .thumbnail(.5f)
                   .placeholder(R.drawable.placeholder_img)
                    .error(R.drawable.placeholder_img)
                    .into(it.logoImage)
            else {
                // Clearing cancels any load still pending from the row's earlier item, so that
                // load cannot replace the placeholder after the row is reused.
                Glide.with(context).clear(it.logoImage)
                it.logoImage.setImageResource(R.drawable.placeholder_img)
            }

           it.titleText.text = serviceDetails.name
            it.descriptionText.text = serviceDetails.upi_id
            it.updateButton.setOnClickListener(ActionClickListener(position,16,this,serviceDetails))
            it.deleteButton.setOnClickListener(MultiActionClickListener2(position,13,this,serviceDetails ))


        }
    }

    /**
     * Unlike the other lists, this row is inflated against the parent without being attached, so
     * its XML layout params apply.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType:Int): RecyclerView.ViewHolder  = UpiViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_eprofile_services, parent, false))


    override fun getItemCount(): Int {
        return  upiList.size
    }

   inner class UpiViewHolder(view: View) : RecyclerView.ViewHolder(view) {
       val logoImage:ImageView= view.findViewById(R.id.ivlogo)
        val titleText: TextView = view.findViewById(R.id.tvTitle)
        val descriptionText: TextView = view.findViewById(R.id.tvDescription)
        val updateButton: TextView = view.findViewById(R.id.tvUpdate)
        val deleteButton: TextView = view.findViewById(R.id.tvDelete)

    }
}
