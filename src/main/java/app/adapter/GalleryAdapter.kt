/*
 * Lists ThemeItem gallery photos for YourGalleryPhotoActivity, each row with an image and update
 * and delete texts. The activity serves as the Glide context, as host through ItemActionListener2
 * and, by cast, as the DeleteCallback listener. Each bind loads the image, gives the update text
 * an ActionClickListener with code 11 and gives the delete text a MultiActionClickListener2 with
 * code 8. Both listeners carry the row position, this adapter and the item.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ActionClickListener
import app.listeners.MiscUtils2
import app.listeners.MultiActionClickListener2
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.obbelio.app.eprofile.YourGalleryPhotoActivity
import app.model.ThemeItem
import v4.DeleteCallback
import v4.ItemActionListener2
class GalleryAdapter(context: YourGalleryPhotoActivity, originaldata: ArrayList<ThemeItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var host: ItemActionListener2
    lateinit var listener: DeleteCallback
    var items: ArrayList<ThemeItem> = arrayListOf()
    var context: Context = context

    init {
        host = context
        // Construction throws ClassCastException if the activity does not implement
        // DeleteCallback.
        listener = context as DeleteCallback
        // The caller's list is kept, not copied, so edits to it need a notify call on this
        // adapter.
        items = originaldata
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = MiscUtils2.inflateView(parent, "parent", R.layout.item_eprofile_gallery, parent, false)!!
        return GalleryViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only makes GalleryViewHolder, so this cast holds for every holder.
        val myHolder = holder as GalleryViewHolder
        val eventObject = items[position]
        // A null or empty url clears the image. Otherwise a half-size thumbnail loads first, with
        // the placeholder while loading and on error.
        if (eventObject.url != "" && eventObject.url != null)
            Glide.with(context).load(eventObject.url).thumbnail(0.5f)
                .placeholder(R.drawable.placeholder_img)
                .error(R.drawable.placeholder_img)
                .into(myHolder.logo)
        else
            Glide.with(context).clear(myHolder.logo)

        // The position is fixed at bind time, so rows that move or are removed must be rebound for
        // the listeners to get the current index.
        myHolder.updateView.setOnClickListener(
            ActionClickListener(
                position,
                11,
                this,
                eventObject
            )
        )

        myHolder.deleteView.setOnClickListener(
            MultiActionClickListener2(
                position,
                8,
                this,
                eventObject
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class GalleryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val logo: ImageView = itemView.findViewById(R.id.ivlogo)
        val updateView: TextView = itemView.findViewById(R.id.tvUpdate)
        val deleteView: TextView = itemView.findViewById(R.id.tvDelete)
    }
}
