/*
 * Shows a list of ThemeItem rows, each with two images loaded by Glide and Update and Delete text
 * buttons. The activity passed in is both the context and the target for both actions: it is
 * stored as updateCallback and cast to DeleteCallback. Each bind builds fresh click listeners, so
 * every click hands the row's current position and item to the listener classes.
 */
package app.adapter


import v4.DeleteCallback
import v4.ItemActionListener2
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ActionClickListener
import app.listeners.MiscUtils2
import app.listeners.MultiActionClickListener2
import app.model.ThemeItem
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.obbelio.app.eprofile.AddCatelogsActivity

class CatalogueAdapter(context: AddCatelogsActivity, originaldata: ArrayList<ThemeItem>) :
    RecyclerView.Adapter<CatalogueAdapter.CatalogueHolder>() {
    val context: Context
    /**
     * Holds the caller's list itself, not a copy, so changes the activity makes to its list show
     * here after a notify call; it is a public var, and setting it to null makes binding and
     * getItemCount throw.
     */
    var items: ArrayList<ThemeItem>? = null
    @JvmField val updateCallback: ItemActionListener2?
    @JvmField val deleteCallback: DeleteCallback?

    init {
        this.context = context
        items = ArrayList<ThemeItem>()
        items = originaldata
        updateCallback = context
        // This cast throws ClassCastException at construction if the activity does not implement
        // DeleteCallback; the line above needs no cast because AddCatelogsActivity is already an
        // ItemActionListener2 by type.
        deleteCallback = context as DeleteCallback
    }

    override fun onBindViewHolder(holder: CatalogueHolder, position: Int) {
        val item = items!![position]
        // A null or empty document skips the load and clears any image the view showed
        // before.
        if (item.document != "" && item.document != null) {
            Glide.with(context)
                .load(item.document)
                .thumbnail(0.5f)
                .placeholder(R.drawable.placeholder_img)
                .error(R.drawable.placeholder_img)
                .into(holder.logo)
        } else {
            Glide.with(context).clear(holder.logo)
        }
        if (item.thumb_image != "" && item.thumb_image != null) {
            Glide.with(context)
                .load(item.thumb_image)
                .thumbnail(0.5f)
                .placeholder(R.drawable.placeholder_img)
                .error(R.drawable.placeholder_img)
                .into(holder.documentIcon)
        } else {
            Glide.with(context).clear(holder.documentIcon)
        }
        // Listeners are replaced on every bind so the position and item they carry match the row
        // now shown; 9 and 6 are passed through unchanged to the listener classes.
        holder.updateText.setOnClickListener(ActionClickListener(position, 9, this, item))
        holder.deleteText.setOnClickListener(MultiActionClickListener2(position, 6, this, item))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogueHolder {
        val view = MiscUtils2.inflateView(parent, "parent", R.layout.item_eprofile_catelogoue, parent, false)
        return CatalogueHolder(view)
    }

    override fun getItemCount(): Int {
        return items!!.size
    }

    inner class CatalogueHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val logo: ImageView
        val documentIcon: ImageView
        val updateText: TextView
        val deleteText: TextView

        init {
            logo = itemView.findViewById(R.id.ivlogo)
            documentIcon = itemView.findViewById(R.id.ivdocument)
            updateText = itemView.findViewById(R.id.tvUpdate)
            deleteText = itemView.findViewById(R.id.tvDelete)
        }
    }
}
