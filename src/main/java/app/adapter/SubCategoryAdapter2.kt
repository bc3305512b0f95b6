/*
 * Lists StickerListItem entries as name chips styled by is_selected: dark gradient and yellow text
 * when selected, rounded border and black text otherwise. Clicks on a chip's container go to a
 * ClickDispatcher2 built with code 29 and this adapter. updateItems swaps in a new list and
 * selects its first entry. The adapter's Filter matches names regardless of case and stores the
 * matches in filteredItems, while rows are bound and counted from items.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ClickDispatcher2
import app.listeners.EditorHelper
import app.model.StickerListItem
import com.obbelio.app.R
import v4.ActivityCallback
import java.util.Locale

class SubCategoryAdapter2(
    var context: Context,
    var items: ArrayList<StickerListItem>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    var listener = context as ActivityCallback
    /**
     * This starts as the same list object as items, not a copy.
     */
    var filteredItems: ArrayList<StickerListItem> = items

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cateogryHolder = holder as SubCategoryViewHolder
        val categoryItems = items[position]

        cateogryHolder.nameText.text = categoryItems.name

        if (categoryItems.is_selected == true){
            cateogryHolder.container.setBackgroundResource(R.drawable.bg_gradient_black_languages)
            // The two-argument getColor resolves the colour against the context's theme.
            cateogryHolder.nameText.setTextColor(context.resources.getColor(R.color.textcoloryellow, context.theme))
        }else{
            cateogryHolder.container.setBackgroundResource(R.drawable.rounded_border_tv_language)
            cateogryHolder.nameText.setTextColor(context.resources.getColor(R.color.black, context.theme))

        }
        // The tag and listener sit on container rather than itemView, so taps are taken by that
        // LinearLayout.
        cateogryHolder.container.tag = position
        cateogryHolder.container.setOnClickListener(ClickDispatcher2(29, this))

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView = EditorHelper.inflateLayout(parent, "parent", R.layout.item_sub_cateogry, null)!!
        return SubCategoryViewHolder(rootView)
    }

    // Replaces the items and marks only the first one as selected
    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(items: ArrayList<StickerListItem>){
        // The caller's list is stored and edited in place. With three items, the flags become
        // true, false, false.
        this.items = items
        items.forEachIndexed { index, categoryItems ->
            categoryItems.is_selected = index == 0
            items[index] = categoryItems
        }
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter(){
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // For a null constraint, Kotlin's toString yields the text null, which is then
                // matched as a query rather than treated as empty.
                val searchQuery = constraint.toString()
                filteredItems = if (searchQuery.isEmpty()){
                    items
                }else{
                    val resultList = ArrayList<StickerListItem>()
                    items.forEach {
                        // Both sides are lowercased in the default locale, so the query lo matches
                        // the name Love. A null name throws through !!.
                        if (it.name!!.lowercase(Locale.getDefault()).contains(constraint.toString().lowercase(Locale.getDefault()))) {
                            resultList.add(it)
                        }
                    }
                    resultList
                }
                val results = FilterResults()
                results.values = filteredItems
                return results
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
                // A null filterResults makes this cast throw, since null cannot be cast to a
                // non-null ArrayList.
                filteredItems = filterResults?.values as ArrayList<StickerListItem>
                notifyDataSetChanged()
            }
        }
    }

    inner class SubCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText = itemView.findViewById<TextView>(R.id.tvsubcatName)
        val container = itemView.findViewById<LinearLayout>(R.id.lay_main)

    }
    override fun getItemCount(): Int = items.size

}
