/*
 * Shows PoliticalLogoItem images as stickers loaded with Glide, and sends taps through
 * ClickDispatcher2 with code 28 and the row position in the item view's tag. The activity given
 * must implement StickerListener.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ClickDispatcher2
import com.bumptech.glide.Glide
import com.obbelio.app.R
import app.model.PoliticalLogoItem
import v4.StickerListener

class StickerAdapter(
    context: FragmentActivity,
    originaldata: ArrayList<PoliticalLogoItem>
) :
    RecyclerView.Adapter<StickerAdapter.StickerViewHolder>() {
    var context: Context
    /**
     * The empty list is replaced in init by the caller's list, which is kept, not copied.
     */
    var items: ArrayList<PoliticalLogoItem> = ArrayList()
    var listener: StickerListener? = null


    init {
        this.context = context
        items = originaldata
        // Throws ClassCastException when the activity does not implement StickerListener.
        listener = context as StickerListener
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StickerViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.item_sticker, null)
        return StickerViewHolder(layout!!)
    }

    override fun onBindViewHolder(
        holder: StickerViewHolder,
        position: Int
    ) {
        val vh = holder
        var item = items[position]
        // placeholder_img shows while the image loads and again if the load fails.
        Glide.with(context).load(item.image).placeholder(R.drawable.placeholder_img)
            .error(R.drawable.placeholder_img).into(vh.stickerImage)
        vh.itemView.tag = position
        vh.itemView.setOnClickListener(ClickDispatcher2(28, this))


    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class StickerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var stickerImage = itemView.findViewById<ImageView>(R.id.iv_sticker)!!


    }
}
