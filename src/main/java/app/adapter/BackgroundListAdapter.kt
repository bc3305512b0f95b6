/*
 * Shows each background item's thumbnail in a list row and sends row taps to a shared dispatcher.
 * The hosting BaseActivity must also implement AlphaChangeListener, because that cast runs as soon
 * as the adapter is built.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.r0_2
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ClickDispatcher2
import app.listeners.EditorHelper
import app.model.BackgroundItem
import com.bumptech.glide.Glide
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import v4.AlphaChangeListener
class BackgroundListAdapter(
    context: BaseActivity,originaldata:ArrayList<BackgroundItem>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var context: Context = context
    var items = originaldata
    var callbacks = context as AlphaChangeListener
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = EditorHelper.inflateLayout(parent, "parent", R.layout.item_background_list, null)
        return BackgroundViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BackgroundViewHolder
        // Reads the item at this position from items through the r0_2 helper and casts it to
        // BackgroundItem.
        val item = r0_2.elementAt(items, position) as BackgroundItem
        // Glide shows the placeholder while loading and the same image if loading fails.
        Glide.with(context).load(item.thumbnail_image).placeholder(R.drawable.placeholder_img).error(R.drawable.placeholder_img).into(viewHolder.backgroundImage)

        // Stores the bound position on the row before attaching a new dispatcher built with kind
        // 15 and this adapter, which replaces any listener left on a recycled row.
        viewHolder.itemView.setTag(position)
        viewHolder.itemView.setOnClickListener(ClickDispatcher2(15 ,this))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class BackgroundViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val backgroundImage = view.findViewById<ImageView>(R.id.background_img)
    }
}
