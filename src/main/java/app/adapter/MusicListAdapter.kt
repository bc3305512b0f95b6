/*
 * Shows music names for SongListActivity as a searchable list. Selected items are drawn on a dark
 * gradient with yellow text, and the rest on a bordered background with black text. At first
 * filteredItems is the same list object as items; each filter pass builds the match list off the
 * main thread, then publishResults swaps it into filteredItems and redraws every row. Row taps go
 * to ClickDispatcher2 with the code 26 and this adapter. The container's tag carries the position
 * within filteredItems, not within items.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ClickDispatcher2
import app.model.MusicListItem
import com.obbelio.app.R
import com.obbelio.app.activity.SongListActivity
import v4.BusinessSelectListener as MusicSelectListener
import java.util.Locale

/**
 * Rows are drawn from filteredItems, which getFilter fills with its matches. listener is the
 * same SongListActivity passed in, so that activity must implement MusicSelectListener.
 */
class MusicListAdapter(context: SongListActivity, originaldata: ArrayList<MusicListItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    var context: Context = context
    var items = originaldata
    var listener: MusicSelectListener = context

    var filteredItems = ArrayList<MusicListItem>()

    init {
        // Until the first filter result is published, both names point at one list, so an edit
        // through either one shows in the other.
        filteredItems = items
    }

    inner class MusicViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val nameText: TextView = view.findViewById(R.id.tvsubcatName) as TextView
        val container: LinearLayout = view.findViewById(R.id.lay_main) as LinearLayout
    }

    override fun getItemCount() = filteredItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_sub_cateogry, parent, false)
        return MusicViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MusicViewHolder
        val item = filteredItems[position] as MusicListItem
        viewHolder.nameText.text = item.name
        val v = viewHolder.container
        // Both branches set the background and text colour because holders are recycled and would
        // otherwise keep the previous row's look.
        if (item.is_selected == true) {
            v.setBackgroundResource(R.drawable.bg_gradient_black_languages)
            viewHolder.nameText.setTextColor(context.resources.getColor(R.color.textcoloryellow,context.theme))
        } else {
            v.setBackgroundResource(R.drawable.rounded_border_tv_language)
            viewHolder.nameText.setTextColor(context.resources.getColor(R.color.black,context.theme))
        }
        viewHolder.container.tag = position
        viewHolder.container.setOnClickListener(ClickDispatcher2(26,this))
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                // An empty query restores the full list, otherwise names are matched case-insensitively
                val matched = if (charSequence.toString().isEmpty()) {
                    items
                } else {
                    val introFil = ArrayList<MusicListItem>()
                    // Example: the query "Rock" lowercases to "rock", which keeps "Rock Anthem"
                    // but not "Soft Jazz". A null name throws at the !!.
                    for (o in items as ArrayList<MusicListItem>) {

                        if (o.name!!.lowercase(Locale.getDefault()).contains(charSequence.toString().lowercase(Locale.getDefault()))) {
                            introFil.add(o)
                        }
                    }
                    introFil
                }
                val filterResults = FilterResults()
                filterResults.values = matched
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // The reference is replaced, not the contents, so items keeps the full list for
                // the next query.
                filteredItems = filterResults?.values as ArrayList<MusicListItem>
                notifyDataSetChanged()
            }
        }
    }
}
