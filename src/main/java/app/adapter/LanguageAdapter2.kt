/*
 * Shows ImageSizes entries by display_name, using the same item_sub_cateogry layout as
 * GraphicListAdapter, and highlights entries whose is_selected is true. The constructor properties
 * keep the caller's list and context. init casts that context to LanguageClickListener, so a
 * context without it throws ClassCastException on construction.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import v4.LanguageClickListener
import app.listeners.EditorHelper
import app.model.ImageSizes
import com.obbelio.app.R

class LanguageAdapter2(
    var context: Context,
    var languages: ArrayList<ImageSizes>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var languageClickListener: LanguageClickListener

    inner class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val layoutMain: LinearLayout = view.findViewById(R.id.lay_main)
        val nameView: TextView = view.findViewById(R.id.tvsubcatName)
    }

    init {
        this.languageClickListener = context as LanguageClickListener
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        var viewHolder2: LanguageViewHolder = viewHolder as LanguageViewHolder
        // A position of -1 leaves the holder as it was.
        if (i != -1) {
            val imagesize = this.languages[i]
            // display_name goes through toString, so if it is null the row shows the text "null".
            viewHolder2.nameView.setText(imagesize.display_name.toString())

            if (imagesize.is_selected==true) {
                viewHolder2.layoutMain.setBackgroundResource(R.drawable.bg_gradient_black_languages)
                viewHolder2.nameView.setTextColor(context.resources.getColor(R.color.textcoloryellow))
            } else {
                viewHolder2.layoutMain.setBackgroundResource(R.drawable.rounded_border_tv_language)
                viewHolder2.nameView.setTextColor(context.resources.getColor(R.color.black))
            }
            viewHolder2.itemView.setTag(Integer.valueOf(i))
            // The click listener gets the position directly with code 1, and the same index is
            // also kept as the row's tag.
            viewHolder2.itemView.setOnClickListener(ItemClickListener2(i, 1, this))
        }
    }

    override fun onCreateViewHolder(viewgroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val a = EditorHelper.inflateLayout(
            viewgroup,
            "parent",
            R.layout.item_sub_cateogry,
            null
        )
        var viewHolder = LanguageViewHolder(a)
        return viewHolder
    }

    override fun getItemCount(): Int {
        return this.languages.size
    }

}
