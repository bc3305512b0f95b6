/*
 * Shows background graphics as a list of thumbnails loaded with Glide, one per item in the list
 * passed in. The constructor needs a BaseActivity that also implements FontCallback, and it keeps
 * the list by reference. Taps on every row go to a click listener built from code 26 and this
 * adapter.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ActionClickListener3
import app.listeners.EditorHelper
import app.model.GraphicItem
import com.bumptech.glide.Glide
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import v4.FontCallback
class BackgroundListAdapter2(context: BaseActivity, originaldata: ArrayList<GraphicItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context
    val listener: FontCallback
    var backgrounds: ArrayList<GraphicItem>

    init {
        this.context = context
        backgrounds = originaldata
        this.listener = context as FontCallback
    }


    inner class BackgroundViewHolder(view: View) : RecyclerView.ViewHolder(view) {

       val image: ImageView

        init {
            image = itemView.findViewById<ImageView>(R.id.background_img)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = EditorHelper.inflateLayout(parent, "parent", R.layout.item_background_list, null)
        return BackgroundViewHolder(view)
    }

    override fun getItemCount(): Int {
        return backgrounds.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewholder:BackgroundViewHolder = holder as BackgroundViewHolder
        val data = backgrounds[position]
        // The same placeholder image shows while loading and stays if the load fails.
        Glide.with(context).load(data.thumbnail_image)
                .placeholder(R.drawable.placeholder_img)
                .error(R.drawable.placeholder_img)
                .into(viewholder.image)


        // The position travels as the view's tag because the listener is built without one; the
        // tag is rewritten on each bind so a recycled view reports its new position.
        holder.itemView.setTag(position)
        holder.itemView.setOnClickListener(ActionClickListener3(26, this))
    }
}
