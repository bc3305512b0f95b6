/*
 * Lists GraphicListItem names as tappable chips. Selected items are drawn with a gradient
 * background and yellow text, and the rest with a border and black text. graphics is the full list
 * and filteredGraphics the one rows index: filtering by name swaps only filteredGraphics, while
 * updateList replaces both with one new list and resets the selection. Each chip stores its
 * position as a tag and hands clicks to a ClickDispatcher2 built with code 25 and this adapter.
 * init casts the context to BackgroundListener, so a context that does not implement it throws
 * ClassCastException on construction.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import v4.BackgroundListener
import app.listeners.ClickDispatcher2
import app.listeners.EditorHelper
import app.model.GraphicListItem
import com.obbelio.app.R

class GraphicListAdapter(
    context: Context,
    originaldata: ArrayList<GraphicListItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    var context: Context
    /**
     * The empty list set here is overwritten in init, which runs after the property initializers
     * in declaration order. From then on it is the same object as graphics.
     */
    var filteredGraphics = ArrayList<GraphicListItem>()
    var graphicClickListener: BackgroundListener
    var graphics: ArrayList<GraphicListItem>

    init {
        this.context = context
        this.graphics = originaldata
        this.graphicClickListener = context as BackgroundListener
        this.filteredGraphics = graphics
    }

    inner class GraphicViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val layoutMain: LinearLayout
        val nameView: TextView


        init {
            nameView = view.findViewById(R.id.tvsubcatName)
            layoutMain = view.findViewById(R.id.lay_main)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val viewHolder2: GraphicViewHolder = viewHolder as GraphicViewHolder

        val graphiclistitem = this.filteredGraphics[i]
        viewHolder2.nameView.text = graphiclistitem.name
        // is_selected is compared with true, so a null value draws the row as unselected.
        if (graphiclistitem.is_selected == true) {
            viewHolder2.layoutMain
                .setBackgroundResource(R.drawable.bg_gradient_black_languages)
            viewHolder2.nameView
                .setTextColor(this.context.resources.getColor(R.color.textcoloryellow, this.context.theme))
        } else {
            viewHolder2.layoutMain
                .setBackgroundResource(R.drawable.rounded_border_tv_language)
            viewHolder2.nameView
                .setTextColor(this.context.resources.getColor(R.color.black, this.context.theme))
        }
        // The tag holds the bind-time position, which indexes filteredGraphics, not graphics.
        viewHolder2.layoutMain.setTag(Integer.valueOf(i))
        viewHolder2.layoutMain.setOnClickListener(ClickDispatcher2(25, this))

    }

    override fun onCreateViewHolder(viewgroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val a = EditorHelper.inflateLayout(
            viewgroup,
            "parent",
            R.layout.item_sub_cateogry,
            null
        )
        var viewHolder = GraphicViewHolder(a)
        return viewHolder
    }

    override fun getItemCount(): Int {
        return this.filteredGraphics.size
    }

    // Replaces the list and marks only its first item as selected
    fun updateList(list: ArrayList<GraphicListItem>) {
        // Both fields become the new list, so any active filter is dropped until getFilter runs
        // again.
        this.graphics = list
        this.filteredGraphics = list
        val size = this.graphics.size
        var i = 0
        while (i < size) {
            val graphiclistitem = this.graphics[i]
            // For a list of three items this leaves true, false, false. An empty list selects
            // nothing but still notifies.
            graphiclistitem.is_selected= i == 0
            this.graphics[i] = graphiclistitem
            i++
        }
        notifyDataSetChanged()
    }


    override fun getFilter(): Filter {
        return object : Filter() {
            public override fun performFiltering(charSequence: CharSequence?): FilterResults? {
                // String.valueOf on a null constraint yields "null", so a null query matches names
                // containing "null" instead of keeping everything. The result goes only into
                // filterResults; publishResults swaps the list on the main thread.
                val filterResults = FilterResults()
                if (java.lang.String.valueOf(charSequence)
                        .isEmpty()
                ) {
                    // An empty query returns graphics itself, not a copy. In the loop below, an
                    // item with a null name throws NullPointerException.
                    filterResults.values = this@GraphicListAdapter.graphics

                } else {
                    val arrayList = ArrayList<GraphicListItem>()
                    for (graphiclistitem in this@GraphicListAdapter.graphics) {
                        if (graphiclistitem.name!!.lowercase().contains(
                                java.lang.String.valueOf(charSequence).lowercase(),
                                false
                            )
                        ) {
                            arrayList.add(graphiclistitem)
                        }
                    }
                    filterResults.values = arrayList
                }
                return filterResults
            }

            public override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // Selection flags live on the items, which both lists share, so they survive
                // filtering; notifying redraws every row.
                this@GraphicListAdapter.filteredGraphics =
                    filterResults?.values as ArrayList<GraphicListItem>
                this@GraphicListAdapter.notifyDataSetChanged()
            }
        }
    }

}
