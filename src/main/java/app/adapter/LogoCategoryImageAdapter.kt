/*
 * Shows the images of LogoCategoryItem entries for SelectLogoCategoryImageActivity, which also
 * serves as the listener. Each holder has a single image view. Binding loads the item's image with
 * Glide and gives the image view an ActionClickListener carrying the position, the number 17, this
 * adapter and the item itself.
 */
package app.adapter


import v4.BusinessSelectListener
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ActionClickListener
import app.listeners.MiscUtils2
import app.model.LogoCategoryItem
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.obbelio.app.R
import com.obbelio.app.activity.SelectLogoCategoryImageActivity

class LogoCategoryImageAdapter(
    context: SelectLogoCategoryImageActivity,
    private var items: ArrayList<LogoCategoryItem>,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kept as a plain Context for Glide.with, while the same activity is also stored in listener.
     */
    private var context: Context = context

    /**
     * No cast is needed because the constructor's activity type already implements
     * v4.BusinessSelectListener.
     */
    @JvmField var listener: v4.BusinessSelectListener?=
     context

    class LogoCategoryImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val imageView: AppCompatImageView = itemView.findViewById(R.id.ivphoto)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = MiscUtils2.inflateView(
            parent,
            "parent",
            R.layout.item_logo_category_image,
            parent,
            false
        )
        return LogoCategoryImageViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val temp = (holder as LogoCategoryImageViewHolder)

        // thumbnail(0.5f) first shows a copy at half the target size while the full image loads.
        // The placeholder appears until either one arrives.
        val imge: RequestBuilder<Drawable> = Glide.with(context).load(item.image)
            .thumbnail(0.5f).placeholder(R.drawable.black_transparent_today_fest)
        // The same drawable serves as the error image, so a failed load looks the same as one
        // still pending.
        imge.error(R.drawable.black_transparent_today_fest)
            .into(temp.imageView)

        // Here the position and the item are handed to the listener directly, so no view tag is
        // set.
        holder.imageView.setOnClickListener(
            ActionClickListener(
                position,
                (17),
                this, item
            )
        )

    }
}
