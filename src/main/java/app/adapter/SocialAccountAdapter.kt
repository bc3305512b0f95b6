/*
 * Shows linked social accounts and pages as selectable rows and offers per-type queries for the
 * ones that are ticked. Each row's icon, name and photo are chosen from the item's type string:
 * linkedin, facebook, twitter and instagram entries use the profile fields, while linkedin_page
 * and facebook_page entries use the page fields. Selection state lives on the SocialLinkedItem
 * objects in items, so the getSelected methods read is_selected straight from that shared list
 * rather than from any view.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.makeramen.roundedimageview.RoundedImageView

import app.model.SocialLinkedItem
import v4.BusinessSelectListener
class SocialAccountAdapter(context: BaseActivity, originaldata : ArrayList<SocialLinkedItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val context: Context
    lateinit var items: ArrayList<SocialLinkedItem>
    var listener:BusinessSelectListener

    init{
        this.context = context
        this.items = originaldata
        // The cast throws ClassCastException if the hosting activity does not implement
        // BusinessSelectListener.
        this.listener = context as BusinessSelectListener

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_select_social,null,false)
        return SocialViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val socialItem = holder as SocialViewHolder
        // Types are compared exactly, so any other string matches no icon, name or photo branch,
        // and those views keep whatever a recycled row last showed.
        val item = items[position]
        //SOCIAL ICONS IMAGES
       when{
           (item.type =="linkedin" || item.type =="linkedin_page") -> {socialItem.typeIcon.setImageResource(R.drawable.ic_icons8_linkedin) }
           (item.type =="facebook" || item.type =="facebook_page") ->{ socialItem.typeIcon.setImageResource(R.drawable.ic_icons8_facebook)}
           (item.type == "twitter") ->{socialItem.typeIcon.setImageResource(R.drawable.ic_icons8_twitter)}
           (item.type == "instagram") ->{socialItem.typeIcon.setImageResource(R.drawable.ic_icons8_instagram_logo)}
       }
        //ACCOUNT NAME
        when{
            (item.type =="linkedin" || item.type =="facebook" || item.type == "twitter"|| item.type == "instagram") -> {
                socialItem.accountName.text = item.profile_name
                // Glide shows the placeholder until the profile photo has loaded.
                Glide.with(context)
                    .load(item.profile_photo)
                    .placeholder(R.drawable.black_transparent_placeholder)
                    .into(socialItem.profileImage)
            }
            (item.type == "linkedin_page" || item.type == "facebook_page") -> {
                socialItem.accountName.text = item.page_name
                Glide.with(context)
                    .load(item.page_photo)
                    .placeholder(R.drawable.black_transparent_placeholder)
                    .into(socialItem.profileImage)
            }
        }


        //SELECT CHECKBOX
        socialItem.checkBox.setOnClickListener(ItemClickListener2(position, 6, this))
        socialItem.checkBox.setImageResource(
            when{
                // is_selected is force-unwrapped here, so a null flag throws during binding,
                // unlike the == true checks in the getters below, which treat null as unselected.
                item.is_selected!! -> R.drawable.ic_baseline_check_box_24
                else -> R.drawable.ic_baseline_check_box_outline_blank_24
            }
        )



    }
    override fun getItemCount(): Int {
        return items.size
    }

    inner class SocialViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val profileImage:RoundedImageView = itemView.findViewById(R.id.rivUserProfile)
        val accountName:TextView =itemView.findViewById(R.id.tvAccountName)
        /**
         * This is a plain ImageView, so checked state is shown only by swapping the two check-box
         * drawables.
         */
        val checkBox:ImageView = itemView.findViewById(R.id.selectAccount)
        val typeIcon:ImageView =itemView.findViewById(R.id.ivTypeofSocial)

    }
    /**
     * Each getter builds a new list of the items whose is_selected is exactly true and whose type
     * equals one string. Pages and personal accounts of the same network are returned separately;
     * for example, a selected facebook_page never appears in getSelectedFacebookAccounts.
     */
    fun getSelectedFacebookAccounts():ArrayList<SocialLinkedItem>{
        return items.filterIndexed { _, oItem -> oItem.is_selected==true &&  oItem.type=="facebook"} as ArrayList<SocialLinkedItem>
    }
    fun getSelectedFacebookPages():ArrayList<SocialLinkedItem>{
        return items.filterIndexed { _, oItem -> oItem.is_selected==true &&  oItem.type=="facebook_page"} as ArrayList<SocialLinkedItem>
    }
    fun getSelectedInstagramAccounts():ArrayList<SocialLinkedItem>{
        return items.filterIndexed { _, oItem -> oItem.is_selected==true &&  oItem.type=="instagram"} as ArrayList<SocialLinkedItem>
    }
    fun getSelectedLinkedinAccounts():ArrayList<SocialLinkedItem>{
        return items.filterIndexed { _, oItem -> oItem.is_selected==true && oItem.type=="linkedin"} as ArrayList<SocialLinkedItem>
    }
    fun getSelectedLinkedinPages():ArrayList<SocialLinkedItem>{
        return items.filterIndexed { _, oItem -> oItem.is_selected==true &&  oItem.type=="linkedin_page"} as ArrayList<SocialLinkedItem>
    }
    fun getSelectedTwitterAccounts():ArrayList<SocialLinkedItem>{
        return items.filterIndexed { _, oItem -> oItem.is_selected==true &&  oItem.type=="twitter"} as ArrayList<SocialLinkedItem>
    }

}
