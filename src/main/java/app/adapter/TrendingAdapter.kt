/*
 * Shows trending greeting posts as image tiles with a name and loads each image through Glide,
 * using one placeholder while loading and on error. Only the image is clickable, and it passes the
 * position and the code 8 to ItemClickListener2.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obbelio.app.R
import app.model.GreetingsPost
import java.util.ArrayList

class TrendingAdapter(
    val context: Context,
    val items: ArrayList<GreetingsPost>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class TrendingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.ivphoto)
        val title: TextView = view.findViewById(R.id.tvTitle)
        val container = view.findViewById<LinearLayout>(R.id.lay_main)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val v = holder as TrendingViewHolder
        val model = items[position]
        // The list's element type is non-null, so this block runs for every item, and icon and
        // model are the same object.
        model?.let { icon ->
            v.title.text = model.name
            Glide.with(context)
                .load(icon.custom_image)
                .placeholder(R.drawable.black_transparent_placeholder)
                .error(R.drawable.black_transparent_placeholder)
                .into(v.image)
        }
        v.image.setOnClickListener(ItemClickListener2(position, 8, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating against parent with attachToRoot false applies the parent's layout params
        // without adding the view, since RecyclerView adds it itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_custom_trendings, parent, false)
        return TrendingViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
