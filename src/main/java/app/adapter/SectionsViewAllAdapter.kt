/*
 * Shows section videos as thumbnail tiles with a play icon, sizing each tile from the screen width
 * and sending taps to ActionClickListener2 with kind 7 and the row position. The context must be
 * an AppCompatActivity, since bind reads its window manager, and must implement
 * BusinessSelectListener, which is cast at construction.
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
import app.listeners.EditorHelper
import app.model.SectionItemVideos
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.makeramen.roundedimageview.RoundedImageView
import v4.BusinessSelectListener
class SectionsViewAllAdapter(
    val context: Context,
    val items: ArrayList<SectionItemVideos>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var callbacks = context as BusinessSelectListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
         val view = EditorHelper.inflateLayout(parent, "parent", R.layout.item_sections_view_all, null)
        return SectionViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SectionViewHolder
        val item = items[position]



        // The screen width is measured again, in pixels, on every bind.
        val metrics = DisplayMetrics()
        val windowManager = (context as AppCompatActivity).windowManager
        windowManager.defaultDisplay.getMetrics(metrics)
        val widthPixels = metrics.widthPixels

        // Thumbnail size follows the screen width bucket
        if(widthPixels < 1080)
        {
            // Sizes are raw pixels written into the existing layout params; e.g. a 720 px wide
            // screen gets 135 by 185, and a 1440 px one gets 265 by 367.
            viewHolder.photoView.layoutParams.width = 135
            viewHolder.photoView.layoutParams.height = 185
        }else if(widthPixels > 1080)
        {
            viewHolder.photoView.layoutParams.width = 265
            viewHolder.photoView.layoutParams.height = 367
        }
        else{
            // Only a width of exactly 1080 px reaches this middle size of 200 by 275.
            viewHolder.photoView.layoutParams.width = 200
            viewHolder.photoView.layoutParams.height = 275
        }

         viewHolder.playIcon.visibility = View.VISIBLE
        Glide.with(context).load(item.thumb).thumbnail(0.5f)  .placeholder(R.drawable.black_transparent_today_fest).error(R.drawable.black_transparent_today_fest).into(viewHolder.photoView)

        // The title is hidden on every bind, so tiles show only the image and play icon.
        viewHolder.titleView.visibility = View.GONE

        viewHolder.photoView.setOnClickListener(ActionClickListener2(position, 7, this))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView = view.findViewById<TextView>(R.id.tvTitle)
        val photoView = view.findViewById<RoundedImageView>(R.id.ivphoto)
        val playIcon = view.findViewById<ImageView>(R.id.ic_play)

    }
}
