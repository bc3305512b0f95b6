/*
 * Displays CustomCategoryItem names and images in a searchable RecyclerView, backed by two lists:
 * items, the full set, and filteredItems, the set currently shown. Binding and the item count read
 * only filteredItems, while the Filter reads items, swaps in a new filteredItems and then redraws
 * everything. At start both names refer to the same list passed in.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.listeners.MiscUtils2
import app.model.CustomCategoryItem
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.makeramen.roundedimageview.RoundedImageView
import java.util.Locale

class CustomCategoryAdapter(context: FragmentActivity, items: ArrayList<CustomCategoryItem>?) : RecyclerView.Adapter<CustomCategoryAdapter.CustomCategoryHolder?>(), Filterable {
    val context: Context?
    var items: ArrayList<CustomCategoryItem>? = null
    var filteredItems: ArrayList<CustomCategoryItem>? = ArrayList()

    init {
        this.context = context

        this.items = items
        // The parameter type allows null, but a null list throws NullPointerException here.
        filteredItems = items!!
    }

    override fun onBindViewHolder(holder: CustomCategoryHolder, position: Int) {
        // Positions index the filtered list, so after a search position 0 is the first match, not
        // the first entry of items.
        val item = filteredItems!![position]
        holder.title.text = item.name
        Glide.with(context!!)
            .load(item.custom_image)
            .placeholder(R.drawable.black_transparent_today_fest)
            .error(R.drawable.black_transparent_today_fest)
            .into(holder.photo)

        holder.photo.setOnClickListener(
            CustomFrameClickListener(
                holder.photo,
                item
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomCategoryHolder {
        val view = MiscUtils2.inflateView(parent, "parent", R.layout.custom_view_design, parent, false)
        return CustomCategoryHolder(view)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            public override fun performFiltering(constraint: CharSequence?): FilterResults {
                // An empty query returns the full list itself. A null constraint turns into the
                // text "null" through toString, so it is searched for rather than treated as
                // empty. Otherwise each name is matched as a lowercase substring in the default
                // locale: the query "FEST" keeps "Summer Festival" and drops "Holi". An item with
                // a null name throws.
                val result = if (constraint.toString().isEmpty()) {
                    items!!
                } else {
                    val filtered = ArrayList<CustomCategoryItem>()
                    for (k in items!!) {
                        if (k.name!!.lowercase(Locale.getDefault()).contains(constraint.toString().lowercase(Locale.getDefault()))) {
                            filtered.add(k)
                        }
                    }
                    filtered
                }
                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            public override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                filteredItems = results?.values as ArrayList<CustomCategoryItem>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return if (filteredItems != null) filteredItems!!.size else 0
    }

    inner class CustomCategoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val photo: RoundedImageView
        val title: TextView

        init {
            photo = itemView.findViewById(R.id.ivphoto)
            title = itemView.findViewById(R.id.tvTitle)
        }
    }
}
