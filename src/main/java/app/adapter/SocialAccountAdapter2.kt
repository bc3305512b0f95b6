/*
 * Lists linked social accounts and shows either the page or the profile name and photo, depending
 * on displayMode. Each row has a remove button whose click goes to ActionClickListener with the
 * row position and the account. removeItem takes a row out of accounts and refreshes the list. The
 * context must implement SocialAccountListener.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ActionClickListener
import com.bumptech.glide.Glide
import com.obbelio.app.R
import v4.SocialAccountListener
import app.model.SocialLinkedItem
import com.makeramen.roundedimageview.RoundedImageView

class SocialAccountAdapter2(val context: Context, val accounts:java.util.ArrayList<SocialLinkedItem>, val displayMode:Int?):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

lateinit var  listener:SocialAccountListener

    init {
        initListeners(context)
    }

    private fun initListeners(context:Context){
        // A context that is not a SocialAccountListener throws ClassCastException while the
        // adapter is built.
        listener=context as SocialAccountListener

    }
    override fun onBindViewHolder(holder:RecyclerView.ViewHolder, position:Int) {
        (holder as AccountViewHolder).let {
            val account=accounts[position]
            // mode 1 lists pages, any other mode lists profiles
            if (displayMode==null || displayMode.toInt()!=1){
                it.nameText.text = account.profile_name
                Glide.with(context).load(account.profile_photo).
                placeholder(R.drawable.black_transparent_placeholder)
                    .into(it.photo)

            }
            else{
                it.nameText.text = account.page_name
                Glide.with(context).load(account.page_photo).
                placeholder(R.drawable.black_transparent_placeholder)
                    .into(it.photo)

            }
               // The position is captured at bind time, so it stays valid only until the rows
               // shift.
               it.removeButton.setOnClickListener(ActionClickListener(position,18,this,account))

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType:Int): RecyclerView.ViewHolder  = AccountViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_social_item, null, false))


    override fun getItemCount(): Int {
        return  accounts.size
    }
    /**
     * A null position throws on the !!, and an index outside 0 until size throws from removeAt.
     * The full refresh after notifyItemRemoved rebinds the remaining rows, so their remove buttons
     * get their new positions. For example, removing row 1 of 3 makes the old row 2 the new row 1.
     */
    fun removeItem(position:Int?){
        accounts.removeAt(position!!)
        notifyItemRemoved(position)
        notifyDataSetChanged()

    }

   inner class AccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val photo: RoundedImageView = view.findViewById(R.id.rivUserProfile)
        val removeButton: TextView = view.findViewById(R.id.tvRemoveAccount)
        val nameText: TextView = view.findViewById(R.id.tvAccountName)

    }
}
