/*
 * Lists font names from FontLanguageItem entries and marks the selected entry with a different
 * background and text colour. Holders are made from item_sub_font_category and bound per position.
 * Each row's clicks go to a ClickDispatcher2 built with 17 and this adapter, and the row's
 * position is stored in the item view's tag.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ClickDispatcher2
import app.listeners.EditorHelper
import app.model.FontLanguageItem
import com.obbelio.app.R

class FontAdapter(
    var context: Context,
    var items: ArrayList<FontLanguageItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The context must implement v4.BackgroundSelectListener, or construction throws
     * ClassCastException.
     */
    var listener: v4.BackgroundSelectListener? = context as v4.BackgroundSelectListener

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val itemView = EditorHelper.inflateLayout(
            parent,
            "parent",
            R.layout.item_sub_font_category,
            null
        )
        return FontViewHolder(itemView)
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.get(position)
        // The as-cast also smart-casts holder, which is why the later lines can use
        // holder.nameView directly. The cast holds because onCreateViewHolder only makes
        // FontViewHolder.
        val temp = (holder as FontViewHolder)

        holder.nameView.text = item.fontName

        // Comparing with true treats a null is_selected the same as false, so such rows get the
        // unselected gradient and white text.
        if (item.is_selected==true) {
            // Both branches set the background and the text colour, so a recycled holder never
            // keeps the look of the row it showed before.
            holder.layoutMain.setBackgroundResource(R.drawable.bg_font_language_selected)
            holder.nameView.setTextColor(context.resources.getColor(R.color.black))
        } else {
            holder.layoutMain.setBackgroundResource(R.drawable.bg_gradient_font_language)
            holder.nameView.setTextColor(context.resources.getColor(R.color.white))
        }


        // The listener is built without the position, so the position goes into itemView's tag on
        // every bind.
        holder.itemView.tag = position
        holder.itemView.setOnClickListener(ClickDispatcher2((17), this))

    }
    class FontViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tvsubcatName)
        var layoutMain: LinearLayout = itemView.findViewById(R.id.lay_main)
    }
}
