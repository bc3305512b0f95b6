/*
 * Binds a row of editable social links, with one name field and one URL field per SocialEProfile.
 * Each row also has two cancel icons whose listeners get the row's position and this adapter. On
 * every bind, the holder's old text watchers are detached, the fields are filled from the model,
 * and new watchers for that model are attached. This order keeps a recycled row from passing text
 * on to the item it showed before.
 */
package app.adapter

import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.MiscUtils2
import app.model.SocialEProfile
import com.obbelio.app.R
import com.obbelio.app.eprofile.ContactUsDetailsActivity

class SocialLinksAdapter(context: ContactUsDetailsActivity,originaldata: ArrayList<SocialEProfile>) :
    RecyclerView.Adapter<SocialLinksAdapter.MyViewholder>() {
    /**
     * This field and SocialList start out as the same list object, so an in-place change made
     * through one is visible through the other, but reassigning one field does not update the
     * other.
     */
    @JvmField var socialItems = originaldata
    private var SocialList = originaldata


    inner class MyViewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val cancelUrl  : AppCompatImageView = itemView.findViewById(R.id.ivcancelSocialurl)
        val cancelSocial : AppCompatImageView = itemView.findViewById(R.id.ivcancelSocial)
        val socialType : TextView = itemView.findViewById(R.id.tvSocialType)
        val socialTypeUrl : TextView = itemView.findViewById(R.id.tvSocialTypeUrl)
        val etSocialName : EditText = itemView.findViewById(R.id.et_facebookBusiness)
        val etSocialUrl : EditText = itemView.findViewById(R.id.et_facebookBusinessUrl)
        /**
         * These remember the watchers attached at the last bind, so the next bind can detach
         * exactly those.
         */
        var nameWatcher : TextWatcher? = null
        var urlWatcher : TextWatcher? = null
    }

    override fun onBindViewHolder(holder: MyViewholder, position: Int) {
        val model: SocialEProfile = SocialList[position]
        // The watchers are removed before setText, so filling in this model's values does not
        // reach watchers that were attached for the item this holder showed before.
        holder.nameWatcher?.let { holder.etSocialName.removeTextChangedListener(it) }
        holder.urlWatcher?.let { holder.etSocialUrl.removeTextChangedListener(it) }
        holder.socialType.text = model.typeName
        // The URL label is the type name plus " Url", for example "Facebook" becomes "Facebook
        // Url".
        holder.socialTypeUrl.text = model.typeName + " Url"
        holder.etSocialName.setText(model.socialText)
        holder.etSocialUrl.setText(model.socialUrl)
        // Both listeners capture the position at bind time, not the holder's current adapter
        // position.
        holder.cancelSocial.setOnClickListener(ActionClickListener2(position,2,this))
        holder.cancelUrl.setOnClickListener(ItemClickListener2(position,2, this))
        // The new watchers are added only after setText, so they react to later edits and not to
        // the values just loaded.
        val nameWatcher = SocialTextWatcher(model)
        holder.nameWatcher = nameWatcher
        holder.etSocialName.addTextChangedListener(nameWatcher)
        val urlWatcher = SocialUrlWatcher(model)
        holder.urlWatcher = urlWatcher
        holder.etSocialUrl.addTextChangedListener(urlWatcher)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewholder {
        val view = MiscUtils2.inflateView(parent, "parent", R.layout.item_eprofile_socials, parent, false)
        return MyViewholder(view)
    }

    override fun getItemCount(): Int {
        return SocialList.size
    }
}
