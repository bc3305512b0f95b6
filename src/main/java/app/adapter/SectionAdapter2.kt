/*
 * Lays out section posts as image cards. Each card is sized from the device's screen width and the
 * item's known image dimensions, and its thumbnail is then loaded with Glide. Pixel sizes come in
 * three tiers chosen by display width. Within a tier, the item's width or height picks square,
 * tall or A4-shaped proportions. The context must be an AppCompatActivity that implements
 * BusinessSelectListener: init casts it for the listener, and each bind casts it again to read
 * display metrics.
 */
package app.adapter

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import v4.BusinessSelectListener
import app.listeners.EditorHelper
import app.model.SectionItemBusiness
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.google.android.material.card.MaterialCardView
import com.makeramen.roundedimageview.RoundedImageView

class SectionAdapter2(
    var context: Context,
    var items: ArrayList<SectionItemBusiness>,
    var title: String?,
    var subtitle: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: BusinessSelectListener? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return SectionViewHolder(
            EditorHelper.inflateLayout(
                viewGroup,
                "parent",
                R.layout.item_sections_view_all,
                null
            )!!
        )
    }

    init {
        listener = context as BusinessSelectListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SectionViewHolder
        val `object` = items[position]

        //code if image size=1080 , 2048,3840,3508
        val displayMetrics = DisplayMetrics()
        // Default sizes in pixels, used when the screen is exactly 1080 px wide. Narrower screens
        // take the smaller set below and wider screens the larger set.
        var squareSize = 275
        var tallWidth = 200
        var tallHeight = 300
        var a4Width = 200
        var a4Height = 275
        (context as AppCompatActivity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        if (width < 1080) {
            squareSize = 185
            tallWidth = 135
            tallHeight = 200
            a4Width = 135
            a4Height = 185
        } else if (width > 1080) {
            squareSize = 365
            tallWidth = 265
            tallHeight = 400
            a4Width = 266
            a4Height = 367
        }
        // The checks run in this order and the first match wins, so an item 1080 wide gets the
        // square size even if its height is 3840. Example: on a 1440 px screen, image_width 1080
        // sets both photo and card to 365 x 365 px. A different width with image_height 3508 gives
        // 266 x 367.
        if (`object`.image_width != null && `object`.image_width.toInt() == 1080) {
            viewHolder.photo.layoutParams.width = squareSize
            viewHolder.card.layoutParams.width = squareSize
            viewHolder.photo.layoutParams.height = squareSize
            viewHolder.card.layoutParams.height = squareSize
        } else if (`object`.image_width != null && `object`.image_width.toInt() == 2048) {
            viewHolder.photo.layoutParams.width = squareSize
            viewHolder.card.layoutParams.width = squareSize
            viewHolder.photo.layoutParams.height = squareSize
            viewHolder.card.layoutParams.height = squareSize
        } else if (`object`.image_height != null && `object`.image_height.toInt() == 3840) {
            viewHolder.photo.layoutParams.width = tallWidth
            viewHolder.card.layoutParams.width = tallWidth
            viewHolder.photo.layoutParams.height = tallHeight
            viewHolder.card.layoutParams.height = tallHeight
        } else if (`object`.image_height != null && `object`.image_height.toInt() == 3508) {
            viewHolder.photo.layoutParams.width = a4Width
            viewHolder.card.layoutParams.width = a4Width
            viewHolder.photo.layoutParams.height = a4Height
            viewHolder.card.layoutParams.height = a4Height
        }

        // When none of the four cases matches, width and height stay at whatever the holder last
        // had: either the layout's values or the ones set for an earlier item.
        viewHolder.playIcon.visibility = View.GONE
        // thumbnail(0.5f) first shows a half-resolution version of the same post_thumb. One
        // drawable serves as both placeholder and error image.
        Glide.with(context).load(`object`.post_thumb).thumbnail(0.5f)
            .placeholder(R.drawable.black_transparent_today_fest)
            .error(R.drawable.black_transparent_today_fest).into(viewHolder.photo)
        // The play icon and the title are hidden for every item, whatever its data.
        viewHolder.title.visibility = View.GONE
        // The handler receives the bound position and this adapter, through which it can reach
        // items and listener.
        viewHolder.photo.setOnClickListener(ItemClickListener2(position, 4, this))

    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Inner, so each holder keeps a reference to its adapter.
     */
    inner class SectionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tvTitle)
        val photo: RoundedImageView = itemView.findViewById(R.id.ivphoto)
        val card = itemView.findViewById<MaterialCardView>(R.id.materialcard)
        val playIcon:ImageView=itemView.findViewById(R.id.ic_play)

    }
}
