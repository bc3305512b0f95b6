/*
 * Shows trending business subcategories as round images with titles and narrows them by search
 * text through Android's Filter. items keeps the full list, and filteredItems is what the
 * RecyclerView counts and binds. The filter builds a matching list from items on a worker thread.
 * publishResults then swaps that list into filteredItems and redraws every row on the UI thread. A
 * tap on an image goes to a ClickDispatcher with code 15 and the bound item.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ClickDispatcher
import app.model.BusinessSubCategory
import com.bumptech.glide.Glide
import com.obbelio.app.R
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale
import com.bumptech.glide.load.engine.DiskCacheStrategy

class HomeTrendingAdapter(@JvmField var context: Context, var items: ArrayList<BusinessSubCategory?>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Starts as the same list object as items and returns to it whenever the filter text is empty,
     * so until a non-empty search runs, changes to items are changes to what is shown.
     */
    var filteredItems = items

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewHolder = holder as TrendingViewHolder

        val dataItem = filteredItems[position]!!

        viewHolder.titleView.text = dataItem.name
        // Images are never written to Glide's disk cache but may stay in memory, and one drawable
        // covers both loading and failure.
        val requestBuilder = Glide.with(context)
            .load(dataItem.image)
            .placeholder(R.drawable.black_transparent_today_fest)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(false)
            .error(R.drawable.black_transparent_today_fest)



        requestBuilder.into(viewHolder.imageView)

        viewHolder.imageView.setOnClickListener(ClickDispatcher(15, this, dataItem))

    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                val matched = if (constraint.toString().isEmpty()) {
                    items
                } else {
                    val newItems = ArrayList<BusinessSubCategory?>()
                    for (item in items) {
                        // Matching is a case-insensitive substring test in the default locale, so
                        // a search of "FEST" becomes "fest" and keeps a name such as "Diwali
                        // Fest". A null item or name stops the filter with a NullPointerException.
                        if (item!!.name!!.lowercase(Locale.getDefault())
                                .contains(constraint.toString().lowercase(Locale.getDefault()))
                        ) {
                            newItems.add(item)
                        }
                    }
                    newItems
                }
                filterResults.values = matched
                return filterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                filteredItems = results?.values as ArrayList<BusinessSubCategory?>
                notifyDataSetChanged()
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_trandings, parent, false)
        return TrendingViewHolder(view)
    }

    class TrendingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView = view.findViewById<View>(R.id.ivTrandings) as CircleImageView
        var titleView = view.findViewById<View>(R.id.tvTrandings) as TextView
    }
}
