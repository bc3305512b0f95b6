/*
 * Shows festival cards with an image and a title, and supports filtering by name through
 * Filterable. The full list and the shown list both begin as the list passed in. getItemCount and
 * binding read filteredFestivals, so after a filter runs only the matching festivals are shown.
 * Taps on a card go to a FestivalPhotoClickListener that is given the card's view and its
 * festival.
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
import app.model.FestivalItem
import app.session.helpers.hide
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.makeramen.roundedimageview.RoundedImageView

class FestivalListAdapter (activity: FragmentActivity, originaldata: ArrayList<FestivalItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),Filterable {
    var context: Context = activity
    var filteredFestivals: ArrayList<FestivalItem>
    var festivals: ArrayList<FestivalItem>

    init {
        festivals = originaldata
        filteredFestivals = festivals
    }

    inner class FestivalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var title: TextView = itemView.findViewById<View>(R.id.tvTitle) as TextView
        var date: TextView = itemView.findViewById<View>(R.id.tvDate) as TextView
        var image: RoundedImageView = itemView.findViewById<View>(R.id.ivphoto) as RoundedImageView

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = MiscUtils2.inflateView(parent, "parent", R.layout.item_upcoming_festival, parent, false)
        return FestivalViewHolder(view)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewholder:FestivalViewHolder = holder as FestivalViewHolder
        val data = filteredFestivals[position]
        // thumbnail(0.5f) first shows the image at half size while the full one loads; the same
        // drawable covers loading and errors.
        Glide.with(context).load(data.fest_image)
            .thumbnail(0.5f)
            .error(R.drawable.black_transparent_today_fest)
            .placeholder(R.drawable.black_transparent_today_fest)
            .into(viewholder.image)

        viewholder.title.text  = data.fest_name
        // The date view is hidden on every bind, so no row shows a date.
        viewholder.date.hide()
        holder.itemView.setOnClickListener(FestivalPhotoClickListener(holder.itemView, data))
    }

    override fun getItemCount(): Int {
        return filteredFestivals.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * performFiltering runs on the Filter's worker thread, and publishResults runs on the
             * main thread. filteredFestivals is therefore written only in publishResults.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                if (charSequence.toString().length == 0) {
                    // An empty query shows the full festivals list again, as the same object
                    // rather than a copy.
                    filterResults.values = festivals
                } else {
                    val filteredList = ArrayList<FestivalItem>()
                    for (row in festivals!!) {
                        // lowercase() without a locale uses the root locale, so "DIWALI" and
                        // "diwali" both match the query "wali"; a null fest_name makes the !!
                        // throw.
                        if (row!!.fest_name!!.lowercase().contains(charSequence.toString().lowercase())) {
                            filteredList.add(row)
                        }
                    }
                    filterResults.values = filteredList
                }
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // The unchecked cast holds because performFiltering always stores an
                // ArrayList<FestivalItem> in values.
                filteredFestivals = filterResults!!.values as ArrayList<FestivalItem>
                // A full data change is signalled because the filtered list can differ from the
                // old one in any row.
                notifyDataSetChanged()
            }
        }
    }
}
