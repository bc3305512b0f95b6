/*
 * Shows DynamicFrameListItem entries as frame thumbnails, with a tick icon visible only when
 * is_selected is true. A thumbnail is loaded by Glide from thumbnail_image, or, when that string
 * is empty, decoded from the bundled asset no_frame.png. Taps on a thumbnail go to an
 * ActionClickListener3 given code 25 and this adapter.
 */
package app.adapter

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.MiscUtils2
import app.listeners.ActionClickListener3
import app.model.DynamicFrameListItem
import com.bumptech.glide.Glide
import com.obbelio.app.R
import v4.ResizeListener
class FrameAdapter2(var context: Context, var items: ArrayList<DynamicFrameListItem>):
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * The cast runs at construction, so a Context that does not implement ResizeListener throws
     * ClassCastException here.
     */
    var listener = context as ResizeListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView =MiscUtils2.inflateView(parent, "parent",R.layout.custom_frame_dynamic, parent, false)
        return FrameViewHolder(rootView)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val frameHolder = holder as FrameViewHolder
        val categoryItems = items[position]
        if(categoryItems.thumbnail_image  != "") {
            Glide.with(context)
                .load(categoryItems.thumbnail_image )
                .placeholder(R.drawable.placeholder_img)
                .error(R.drawable.placeholder_img)
                .into(frameHolder.thumbnail)
        }else{
            val res = context.resources
            // Binding writes the asset name into the item itself, so the list entry is changed
            // just by being shown.
            categoryItems.dynamic_images = "no_frame.png"
            val assets = res.assets
            try {
                // The keyword is is escaped with backticks, and use closes the stream once
                // BitmapDrawable has decoded it.
                val `is` = assets.open(categoryItems.dynamic_images!!)
                // create the drawable
                val bitmap = `is`.use { BitmapDrawable(res, it) }
                frameHolder.thumbnail.setImageDrawable(bitmap)

            } catch (e: Exception) {
                // On a missing or unreadable asset only the trace is printed, and the ImageView
                // keeps whatever drawable it already had.
                e.printStackTrace()
            }

        }

        frameHolder.thumbnail.tag = position
        // Comparing the nullable flag with true counts null as not selected.
        if (categoryItems.is_selected == true ){
            frameHolder.selectedIcon.visibility = View.VISIBLE
        }else{
            frameHolder.selectedIcon.visibility = View.GONE
        }
        frameHolder.thumbnail.tag = position
        // ActionClickListener3 reads the row position from the thumbnail's tag set just above.
        frameHolder.thumbnail.setOnClickListener(ActionClickListener3(25, this))
    }

    override fun getItemCount(): Int  = items.size


    inner class FrameViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.ivFrameDynamic)
        val selectedIcon: ImageView = itemView.findViewById(R.id.ivselected)
        val frameLayout = itemView.findViewById<View>(R.id.frameLayout) as FrameLayout
    }
}
