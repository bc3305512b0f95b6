/*
 * Shows a selectable list of sub-category names and supports filtering them by name. The item that
 * is selected gets a dark gradient background with yellow text, and every other item gets a
 * bordered background with black text. setItems replaces the list and selects the first entry.
 * Clicks go through ActionClickListener3, which receives the row's position from the view tag. The
 * activity passed in as context must implement ShadowChangeListener.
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
import v4.ShadowChangeListener
import app.listeners.ActionClickListener3
import app.model.BackgroundListItem
import com.obbelio.app.R
import java.util.Locale

class SubCategoryAdapter(
    context: Context,
    originaldata: ArrayList<BackgroundListItem>
) : RecyclerView.Adapter<SubCategoryAdapter.MyViewholder>(), Filterable {
    private var context: Context = context
    var baseResponse: ArrayList<BackgroundListItem> = originaldata
    /**
     * This cast throws ClassCastException if the context does not implement ShadowChangeListener.
     */
    var callback: ShadowChangeListener = context as ShadowChangeListener
    private var filteredItems: ArrayList<BackgroundListItem?> = ArrayList()

    init {
        // An unchecked cast; filteredItems ends up as the same list object as baseResponse, not a
        // copy.
        filteredItems = baseResponse as ArrayList<BackgroundListItem?>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewholder {
        val inflater = LayoutInflater.from(parent.context)
        val parent: ViewGroup? = null
        val view = inflater.inflate(R.layout.item_sub_cateogry, parent, false)
        return MyViewholder(view)
    }

    inner class MyViewholder(view: View) :
        RecyclerView.ViewHolder(view) {
        val tvsubcatName: TextView = view.findViewById(R.id.tvsubcatName)
        val lay_main: LinearLayout = view.findViewById(R.id.lay_main)

        fun bindItem(position: Int) {
            val model = baseResponse[position]
            tvsubcatName.text = model.name

            // Comparing with true treats a null is_selected as not selected.
            if (model.is_selected == true) {
                lay_main.setBackgroundResource(R.drawable.bg_gradient_black_languages)
                tvsubcatName.setTextColor(context.resources.getColor(R.color.textcoloryellow, context.theme))
            } else {
                lay_main.setBackgroundResource(R.drawable.rounded_border_tv_language)
                tvsubcatName.setTextColor(context.resources.getColor(R.color.black, context.theme))
            }
        }
    }

    /**
     * Marks only index 0 as selected and clears the flag on every other item. For example, three
     * items end up as true, false, false. An empty list leaves nothing selected. The items are
     * changed in place inside the list passed in.
     */
    fun setItems(businessResponses: ArrayList<BackgroundListItem>) {
        baseResponse = businessResponses
        for (i in 0 until baseResponse.size) {
            val item = baseResponse[i]
            if (i==0){
                item.is_selected = true
            }else{
                item.is_selected = false
            }
            baseResponse[i] = item
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return baseResponse.size

    }

    override fun onBindViewHolder(holder: MyViewholder, position: Int) {
        holder.bindItem(position)

        // The position is stored as a tag so the shared listener can tell which row was tapped.
        holder.lay_main.tag = position
        holder.lay_main.setOnClickListener(ActionClickListener3(18,this))
    }


    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Matching ignores case and uses the default locale, so "fl" matches both "Flowers"
             * and "Wildflower". An empty constraint returns the full baseResponse list.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null constraint turns into the text "null" through toString(), so it is
                // matched as that word and not treated as empty.
                filteredItems = if (constraint.toString().isEmpty()) {
                    baseResponse as ArrayList<BackgroundListItem?>
                } else {
                    val resultList = ArrayList<BackgroundListItem?>()
                    for (row in baseResponse) {
                        // Throws if any row's name is null while a non-empty constraint is
                        // applied.
                        if (row.name!!.lowercase(Locale.getDefault()).contains(constraint.toString().lowercase(Locale.getDefault()))) {
                            resultList.add(row)
                        }
                    }
                    resultList
                }
                val filterResults = FilterResults()
                filterResults.values = filteredItems
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Stores the published list and then triggers a full rebind.
                filteredItems =  results?.values as ArrayList<BackgroundListItem?>
                notifyDataSetChanged()
            }
        }
    }
}
