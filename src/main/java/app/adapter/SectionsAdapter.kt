/*
 * Shows SectionItemGreetings banners as image-only rows, sizing each image from the screen's pixel
 * width and the image's recorded width or height before loading it with Glide. onBindViewHolder
 * first restores the dimensions captured when the holder was built. It then overrides them through
 * a three-way split on screen width, hides the title and play icon, and wires a click listener
 * holding the position. The context must be both a BusinessSelectListener and an
 * AppCompatActivity.
 */
package app.adapter

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.model.SectionItemGreetings
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.makeramen.roundedimageview.RoundedImageView
import v4.BusinessSelectListener
import java.util.ArrayList

class SectionsAdapter(val context: Context,
                      val items: ArrayList<SectionItemGreetings?>,
                      val heading: String?,
                      val subheading: String?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Cast at construction; a context that does not implement BusinessSelectListener makes the
     * constructor throw ClassCastException.
     */
    val host: BusinessSelectListener = context as BusinessSelectListener // the hosting activity


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_sections_view_all, null)
        return SectionViewHolder(view)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewHolder = holder as SectionViewHolder
        // A null entry in items throws NullPointerException here.
        val item = items[position]!!


        // Screen width is read from the activity's default display on every bind. The cast throws
        // ClassCastException if the context is not an AppCompatActivity.
        val displayMetrics = DisplayMetrics()
        (context as AppCompatActivity).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels


        // size the image for the screen width and the image's own dimensions
        viewHolder.photoView.layoutParams.width = viewHolder.defaultPhotoWidth
        // Resetting to the inflated defaults is needed because a recycled holder would otherwise
        // keep the size set for a previous item, even when the current item matches none of the
        // cases below.
        viewHolder.photoView.layoutParams.height = viewHolder.defaultPhotoHeight
        // Width is tested before height, so an image 1080 wide and 3840 tall gets the square size.
        // For example, a 720-pixel screen with a 2048-wide image gets 185 by 185.
        if (width < 1080) {
            if (item.image_width == 1080) {
                viewHolder.photoView.layoutParams.width = 185
                viewHolder.photoView.layoutParams.height = 185
            } else if (item.image_width == 2048) {
                viewHolder.photoView.layoutParams.width = 185
                viewHolder.photoView.layoutParams.height = 185
            } else if (item.image_height == 3840) {
                viewHolder.photoView.layoutParams.width = 135
                viewHolder.photoView.layoutParams.height = 200
            } else if (item.image_height == 3508) {
                viewHolder.photoView.layoutParams.width = 135
                viewHolder.photoView.layoutParams.height = 185
            }
        } else if (width <= 1080) {
            if (item.image_width == 1080) {
                viewHolder.photoView.layoutParams.width = 275
                viewHolder.photoView.layoutParams.height = 275
            } else if (item.image_width == 2048) {
                viewHolder.photoView.layoutParams.width = 275
                viewHolder.photoView.layoutParams.height = 275
            } else if (item.image_height == 3840) {
                viewHolder.photoView.layoutParams.width = 200
                viewHolder.photoView.layoutParams.height = 300
            } else if (item.image_height == 3508) {
                viewHolder.photoView.layoutParams.width = 200
                viewHolder.photoView.layoutParams.height = 275
            }
        } else {
            // Screens wider than 1080, such as 1440, fall here. On such a screen an image 3508
            // tall with an unlisted width gets 266 by 367.
            if (item.image_width == 1080) {
                viewHolder.photoView.layoutParams.width = 365
                viewHolder.photoView.layoutParams.height = 365
            } else if (item.image_width == 2048) {
                viewHolder.photoView.layoutParams.width = 365
                viewHolder.photoView.layoutParams.height = 365
            } else if (item.image_height == 3840) {
                viewHolder.photoView.layoutParams.width = 265
                viewHolder.photoView.layoutParams.height = 400
            } else if (item.image_height == 3508) {
                // Any other image size keeps the layout params from inflation.
                viewHolder.photoView.layoutParams.width = 266
                viewHolder.photoView.layoutParams.height = 367
            }
        }

        viewHolder.playIcon.visibility = View.GONE
        // sizeMultiplier makes Glide load at half the target size, and the same drawable is shown
        // both while loading and on failure.
        Glide.with(context).load(item.banner_image)
                .sizeMultiplier(0.5f)
                .placeholder(R.drawable.black_transparent_today_fest)
                .error(R.drawable.black_transparent_today_fest)
                .into(viewHolder.photoView)


        // The title and play icon are always hidden in this adapter, whatever the item holds.
        viewHolder.titleView.visibility = View.GONE

        // The position is fixed when the row is bound. Code 5 is passed to ItemClickListener2 along
        // with this adapter.
        viewHolder.photoView.setOnClickListener(ItemClickListener2(position, 5, this))

    }

    override fun getItemCount(): Int {

        return items.size
    }

    inner class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.tvTitle)
        val photoView: RoundedImageView = view.findViewById(R.id.ivphoto)
        val playIcon: ImageView = view.findViewById(R.id.ic_play)
        /**
         * Captured once per holder from the inflated layout, these are the fallback size restored
         * on every bind.
         */
        val defaultPhotoWidth: Int = photoView.layoutParams.width
        val defaultPhotoHeight: Int = photoView.layoutParams.height

    }
}
