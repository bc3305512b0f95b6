/*
 * Lists LogoCategoryList entries for SelectLogoListActivity, each with an image and a title, and
 * offers a Filter that matches entries by name. Holders come from item_custom_category. Binding
 * loads the image with Glide, sets the title, hides the date view and gives the image an
 * ItemClickListener2 with the position, 3 and this adapter. Filtering keeps its result in
 * filteredItems, which publishResults updates before telling the RecyclerView to redraw.
 */
package app.adapter


import v4.BusinessSelectListener
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.MiscUtils2
import app.model.LogoCategoryList
import app.session.helpers.hide
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.obbelio.app.activity.SelectLogoListActivity
import com.makeramen.roundedimageview.RoundedImageView

class LogoListAdapter(
    context: SelectLogoListActivity,
    var items: ArrayList<LogoCategoryList>,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    private var context: Context = context

    /**
     * No cast is needed because SelectLogoListActivity already implements
     * v4.BusinessSelectListener.
     */
    var listener: v4.BusinessSelectListener?=
        context

    /**
     * This empty list is replaced straight away in init.
     */
    var filteredItems = ArrayList<LogoCategoryList>()

    init {
        // filteredItems now refers to the same list object as items, not a copy. Changes to either
        // are seen through both until a filter assigns a different list.
        this.filteredItems = items
    }


    class LogoListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tvTitle)
        val dateView: TextView = itemView.findViewById(R.id.tvDate)
        val imageView: RoundedImageView = itemView.findViewById(R.id.ivphoto)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = MiscUtils2.inflateView(
            parent,
            "parent",
            R.layout.item_custom_category,
            parent,
            false
        )
        return LogoListViewHolder(itemView)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Under android.widget.Filter this runs on a worker thread. It assigns filteredItems
             * there as well as returning the result.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                // An empty query gives back items itself. Any other query keeps the items whose
                // lower-cased name contains the lower-cased query, so "Cafe" matches a name such
                // as "my cafe logo".
                filteredItems = if (charSequence.toString().isEmpty()) items
                else {
                    val filterList = ArrayList<LogoCategoryList>()
                    for (item in items) {
                        // A null name throws NullPointerException here whenever the query is not
                        // empty.
                        if (item.name!!.lowercase().contains(charSequence.toString().lowercase(), false)) {
                            filterList.add(item)
                        }
                    }
                    filterList
                }
                val results = FilterResults()
                results.values = filteredItems
                return results
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // This runs on the main thread. The cast expects the ArrayList built in
                // performFiltering, and notifyDataSetChanged redraws every row because no finer
                // change information is kept.
                filteredItems = filterResults?.values as ArrayList<LogoCategoryList>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = items[position]
        val temp = (holder as LogoListViewHolder)

        Glide.with(context).load(item.image).placeholder(R.drawable.black_transparent_today_fest)
            .thumbnail(0.5f)
            .into(temp.imageView)
        holder.titleView.text = item.name
        hide(holder.dateView)
        // The position is stored in the image view's tag as well as being passed to the listener.
        holder.imageView.tag = position;
        holder.imageView.setOnClickListener(
            ItemClickListener2(
                position,
                (3),
                this
            )
        )

    }
}
