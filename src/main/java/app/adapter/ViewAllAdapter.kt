/*
 * Shows festival section items as photo tiles whose pixel size depends on both the device's screen
 * width and the source image's width or height. The context must be an AppCompatActivity that
 * implements BusinessSelectListener: the constructor casts it for the callback and each bind casts
 * it to read the display metrics. Titles and play icons are hidden on every bind, and photo clicks
 * go to ActionClickListener2 with the row position.
 */
package app.adapter


import v4.BusinessSelectListener
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.r0_2
import androidx.recyclerview.widget.RecyclerView
import app.listeners.EditorHelper
import app.model.SectionItemFestival
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.makeramen.roundedimageview.RoundedImageView

class ViewAllAdapter(
    val context: Context,
    val items: ArrayList<SectionItemFestival>,
    val festName: String,
    val festType: String
) : RecyclerView.Adapter<ViewAllAdapter.ViewAllHolder?>() {
    val callback: BusinessSelectListener

    init {
        // Throws ClassCastException at construction if the context does not implement
        // BusinessSelectListener.
        callback = context as BusinessSelectListener
    }

    override fun onBindViewHolder(holder: ViewAllHolder, position: Int) {
        val item = r0_2.elementAt(items, position) as SectionItemFestival
        val displayMetrics = DisplayMetrics()
        (context as AppCompatActivity)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // widthPixels is the display's width in raw pixels, compared directly against 1080.
        val width = displayMetrics.widthPixels
        // There are three screen bands: narrower than 1080, exactly 1080, and wider. Items
        // matching no dimension case keep the photo size from inflation.
        holder.photo.layoutParams.width = holder.defaultPhotoWidth
        holder.photo.layoutParams.height = holder.defaultPhotoHeight
        // Width checks run before height checks, so an item 1080 wide and 3840 tall gets a square
        // tile. Example: on a 720-pixel-wide screen, an item 2160 by 3840 skips both width cases
        // and gets 135 by 200.
        if (width < 1080) {
            if (item.image_width == 1080) {
                holder.photo.layoutParams.width = 185
                holder.photo.layoutParams.height = 185
            } else if (item.image_width == 2048) {
                holder.photo.layoutParams.width = 185
                holder.photo.layoutParams.height = 185
            } else if (item.image_height == 3840) {
                holder.photo.layoutParams.width = 135
                holder.photo.layoutParams.height = 200
            } else if (item.image_height == 3508) {
                holder.photo.layoutParams.width = 135
                holder.photo.layoutParams.height = 185
            }
        } else if (width <= 1080) {
            if (item.image_width == 1080 || item.image_width == 2048) {
                holder.photo.layoutParams.width = 275
                holder.photo.layoutParams.height = 275
            } else if (item.image_height == 3840) {
                holder.photo.layoutParams.width = 200
                holder.photo.layoutParams.height = 300
            } else if (item.image_height == 3508) {
                holder.photo.layoutParams.width = 200
                holder.photo.layoutParams.height = 275
            }
        } else {
            if (item.image_width == 1080 || item.image_width == 2048) {
                holder.photo.layoutParams.width = 365
                holder.photo.layoutParams.height = 365
            } else if (item.image_height == 3840) {
                holder.photo.layoutParams.width = 265
                holder.photo.layoutParams.height = 400
            } else if (item.image_height == 3508) {
                holder.photo.layoutParams.width = 266
                holder.photo.layoutParams.height = 367
            }
        }
        holder.playIcon.setVisibility(View.GONE)
        Glide.with(context)
            .load(item.post_thumb)
            .thumbnail(0.5f)
            .placeholder(R.drawable.black_transparent_today_fest)
            .error(R.drawable.black_transparent_today_fest)
            .into(holder.photo)
        holder.title.setVisibility(View.GONE)
        // Each bind replaces the listener so it carries this row's current position.
        holder.photo.setOnClickListener(ActionClickListener2(position, 6, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewAllHolder {
        val view = EditorHelper.inflateLayout(parent, "parent", R.layout.item_sections_view_all, null)
        return ViewAllHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewAllHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView
        val photo: RoundedImageView
        val playIcon: ImageView

        init {
            title = itemView.findViewById(R.id.tvTitle)
            photo = itemView.findViewById(R.id.ivphoto)
            playIcon = itemView.findViewById(R.id.ic_play)
        }
        /**
         * These must stay below the init block, because Kotlin runs initializers in declaration
         * order and photo is assigned there. They record the layout's own size for the reset in
         * onBindViewHolder.
         */
        val defaultPhotoWidth: Int = photo.layoutParams.width
        val defaultPhotoHeight: Int = photo.layoutParams.height
    }

}
