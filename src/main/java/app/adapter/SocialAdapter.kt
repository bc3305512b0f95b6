/*
 * Lists social icon sets, one row per SocialIconItem, each with five platform icons and a radio
 * image. A when that yields a Triple uses the row's is_selected, and whether its type is "1", to
 * pick the radio drawable, a tint colour, and whether the icons are rebound untinted or tinted.
 * Row clicks go to ActionClickListener with code 1 and the position stored in the tag. The context
 * must implement FontChangeListener.
 */
package app.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.obbelio.app.R
import app.model.SocialIconItem
import v4.FontChangeListener

class SocialAdapter(context: Context, data: ArrayList<SocialIconItem>) :
    RecyclerView.Adapter<SocialAdapter.SocialViewHolder>() {
    var items: ArrayList<SocialIconItem>
    var context: Context
    var listener: FontChangeListener? = null


    init {
        this.context = context
        this.items = data
        // Throws ClassCastException when the context does not implement FontChangeListener.
        listener = context as FontChangeListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SocialViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.item_social_list, null)
        return SocialViewHolder(layout!!)
    }

    override fun onBindViewHolder(holder: SocialViewHolder, position: Int) {
        val vh: SocialViewHolder = holder
        var item: SocialIconItem = items[position]

        // All five resource ids must be non-null; any null throws.
        vh.facebookIcon.setImageResource(item.fb_id!!)
        vh.instagramIcon.setImageResource(item.insta_id!!)
        vh.youtubeIcon.setImageResource(item.youtube_id!!)
        vh.twitterIcon.setImageResource(item.twitter_id!!)
        vh.linkedinIcon.setImageResource(item.linkedin_id!!)

        val isSelected = item.is_selected!!
        val type = item.type
        // Only "1" marks a row as designed; null or any other string does not.
        val isDesigned = type == "1"

        // Examples: selected with type "1" gives the checked radio and untinted icons; unselected
        // with type "0" gives the unchecked radio and icons tinted textcoloryellow.
        val (iconDrawableRes, iconColorRes, onBindType) = when {
            isSelected && isDesigned -> Triple(
                R.drawable.ic_radio_check,
                R.color.black,
                "bind"
            )

            isSelected -> Triple(R.drawable.ic_radio_check, R.color.black, "tint")
            isDesigned -> Triple(R.drawable.ic_radio_uncheck, R.color.textcoloryellow, "bind")
            else -> Triple(R.drawable.ic_radio_uncheck, R.color.textcoloryellow, "tint")
        }

        when (onBindType) {
            "bind" -> {
                // Bind icons set isme color change nahi hoga
                bindIcons(vh, item)
                vh.designedRadio.setImageResource(iconDrawableRes)
                // Tints are cleared because a recycled view may still carry the tint from a row
                // bound in the tint case.
                clearTints(vh)
            }

            else -> { // tint case
                applyIconTints(vh, iconColorRes)
                vh.designedRadio.setImageResource(iconDrawableRes)
            }
        }

        // Radio tint for both cases
        vh.designedRadio.imageTintList = ColorStateList.valueOf(
            context.getColor(if (isSelected && isDesigned) R.color.black else if (isSelected) R.color.black else R.color.textcoloryellow)
        )

        // The position is stored afresh on each bind, so a recycled row reports its current index.
        vh.designedLayout.tag = position
        vh.designedLayout.setOnClickListener(ActionClickListener(1,this))
    }

    // Helper function for bind icons
    private fun bindIcons(vh: SocialViewHolder, item: SocialIconItem) {
        vh.facebookIcon.setImageResource(item.fb_id!!)
        vh.instagramIcon.setImageResource(item.insta_id!!)
        vh.youtubeIcon.setImageResource(item.youtube_id!!)
        vh.twitterIcon.setImageResource(item.twitter_id!!)
        vh.linkedinIcon.setImageResource(item.linkedin_id!!)
    }

    /**
     * Setting imageTintList to null removes any tint, so the drawables show in their own colours.
     */
    private fun clearTints(vh: SocialViewHolder) {
        vh.youtubeIcon.imageTintList = null
        vh.facebookIcon.imageTintList = null
        vh.instagramIcon.imageTintList = null
        vh.twitterIcon.imageTintList = null
        vh.linkedinIcon.imageTintList = null
    }

    private fun applyIconTints(vh: SocialViewHolder, colorRes: Int) {
        val color = context.getColor(colorRes)
        vh.facebookIcon.imageTintList = ColorStateList.valueOf(color)
        vh.instagramIcon.imageTintList = ColorStateList.valueOf(color)
        vh.youtubeIcon.imageTintList = ColorStateList.valueOf(color)
        vh.twitterIcon.imageTintList = ColorStateList.valueOf(color)
        vh.linkedinIcon.imageTintList = ColorStateList.valueOf(color)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class SocialViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        var facebookIcon = itemView.findViewById<ImageView>(R.id.icFbIcon)!!
        var twitterIcon = itemView.findViewById<ImageView>(R.id.icTwitterIcon)!!
        var instagramIcon = itemView.findViewById<ImageView>(R.id.icInstaIcon)!!
        var linkedinIcon = itemView.findViewById<ImageView>(R.id.icLinkedinIcon)!!
        var youtubeIcon = itemView.findViewById<ImageView>(R.id.icYoutubeIcon)!!
        var designedLayout = itemView.findViewById<LinearLayout>(R.id.lldesignedIcon)!!
        var designedRadio = itemView.findViewById<ImageView>(R.id.rbDesigned)!!

    }
}
