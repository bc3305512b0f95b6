/*
 * Lists festivals with their image and name and supports text search through Filterable. The full
 * list is kept in items and the shown list in filteredItems. Binding reads filteredItems, and the
 * filter replaces filteredItems with either a matching subset or the full list before refreshing
 * the whole view. Tapping a row hands the row view and its festival to FestivalPhotoTapListener.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.MiscUtils2
import app.model.FestivalItem
import app.session.helpers.hide
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.obbelio.app.activity.CategoryViewAllActivitty
import com.makeramen.roundedimageview.RoundedImageView
import java.util.ArrayList

class FestivalAdapter2(
    private val context: CategoryViewAllActivitty,
    originaldata: ArrayList<FestivalItem>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    class FestivalViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val image: RoundedImageView = v.findViewById(R.id.ivphoto)
        val title: TextView = v.findViewById(R.id.tvTitle)
        val date: TextView = v.findViewById(R.id.tvDate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val v = holder as FestivalViewHolder
        val model = filteredItems[position]
        // Glide first shows a thumbnail at half the target size, and the same drawable stands in
        // while the image loads and when the load fails.
        Glide.with(context)
            .load(model.fest_image)
            .thumbnail(0.5f)
            .placeholder(R.drawable.black_transparent_today_fest)
            .error(R.drawable.black_transparent_today_fest)
            .into(v.image)
        v.title.text = model.fest_name
        // The date view gets no text; on each bind it is only passed to hide.
        v.date.hide()
        v.itemView.setOnClickListener(FestivalPhotoTapListener(v.itemView, model))


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            MiscUtils2.inflateView(parent, "parent", R.layout.item_upcoming_festival, parent, false)
        return FestivalViewHolder(view)
    }

    /**
     * Properties initialize in declaration order, so items is set before init runs; init then
     * makes filteredItems the same list object as items, not a copy.
     */
    private var items: ArrayList<FestivalItem> = originaldata
    var filteredItems = arrayListOf<FestivalItem>()

    init {
        filteredItems = items
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // An empty constraint restores the full list. Otherwise both sides are lowercased
                // before contains, so case is ignored, and every fest_name must be non-null.
                val filtered = if (constraint.toString().isEmpty()) {
                    items
                } else {
                    val resultList = arrayListOf<FestivalItem>()
                    for (data in items) {
                        if (data.fest_name!!.lowercase().contains(
                                constraint.toString().lowercase(), false
                            )
                        )
                            resultList.add(data)
                    }
                    resultList
                }
                return FilterResults().apply { values = filtered }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // The cast relies on performFiltering storing an ArrayList, which both of its
                // branches do; notifyDataSetChanged redraws every row because no per-item change
                // is worked out.
                filteredItems = results?.values as ArrayList<FestivalItem>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }
}
