/*
 * Shows StickerItem images loaded by Glide, with placeholder_img used both while loading and on
 * error. Each row keeps its position in its tag and sends clicks to an ActionClickListener built
 * with code 2 and this adapter. The BaseActivity passed in must also implement StickerListener, or
 * the cast on construction throws.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.obbelio.app.BaseActivity
import app.listeners.EditorHelper
import app.model.StickerItem
import com.bumptech.glide.Glide
import com.obbelio.app.R
import v4.StickerListener
class StickerAdapter2(context: BaseActivity, var items: ArrayList<StickerItem>):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var context: Context = context
    var listener = context as StickerListener

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as StickerViewHolder

        val stickerItem = items[position]

        Glide.with(context)
            .load(stickerItem.image)
            .placeholder(R.drawable.placeholder_img)
            .error(R.drawable.placeholder_img)
            .into(viewHolder.image)

        // The tag is rewritten on every bind, so a recycled view holds the index of the item it
        // now shows.
        viewHolder.itemView.tag = position

        viewHolder.itemView.setOnClickListener(ActionClickListener(2, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The !! turns a null result from inflateLayout into a NullPointerException.
        val viewHolder = EditorHelper.inflateLayout(parent,"parent",  R.layout.item_sticker, null)!!
        return StickerViewHolder(viewHolder)
    }

    override fun getItemCount(): Int = items.size

    inner class StickerViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val image = view.findViewById<ImageView>(R.id.iv_sticker)
    }

}
