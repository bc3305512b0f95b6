/*
 * Shows one section per BusinessSubCategoryPost, each with a title, a view-all control and a
 * nested RecyclerView whose adapter is built from that post's images, name and ids. categories
 * holds the full list handed in, and filteredCategories is the list the rows index. The two are
 * the same list object until a filter publishes a result. getFilter matches cat_name without
 * regard to case and swaps filteredCategories, after which notifyDataSetChanged rebinds every
 * section.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ActionClickListener4
import app.listeners.MiscUtils2
import app.model.BusinessSubCategoryPost
import com.obbelio.app.R

/**
 * context may be null until a row binds; each nested SearchCategoryAdapter2 needs it.
 */
class BusinessCategoryAdapter4(
    context: Context?,
    originaldata: ArrayList<BusinessSubCategoryPost>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    var categories: ArrayList<BusinessSubCategoryPost>
    @JvmField var context: Context?
    var filteredCategories: ArrayList<BusinessSubCategoryPost>

    /**
     * Views are looked up in init, so item_video_sub_business must contain tvTitle, tvViewAll and
     * rvBusiness.
     */
    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val businessRecyclerView: RecyclerView
        val titleView: TextView
        val viewAllView: TextView

        init {
            this.titleView = view.findViewById(R.id.tvTitle)
            this.viewAllView = view.findViewById(R.id.tvViewAll)
            this.businessRecyclerView = view.findViewById(R.id.rvBusiness)
        }
    }

    init {
        this.filteredCategories = ArrayList()
        this.context = context
        this.categories = originaldata
        // The empty list assigned just above is discarded here, so both fields refer to
        // originaldata itself rather than to a copy.
        this.filteredCategories = this.categories
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val viewHolder2 = viewHolder as CategoryViewHolder
        val businesssubcategorypost = this.filteredCategories[i]
        viewHolder2.titleView.text = businesssubcategorypost.cat_name
        // Each bind builds a fresh nested adapter. A null context, cat_name, id or sub_category_id
        // throws NullPointerException here.
        val searchCategoryAdapter = SearchCategoryAdapter2(
            this.context!!,
            businesssubcategorypost.images,
            businesssubcategorypost.cat_name!!,
            businesssubcategorypost.id!!.toString(),
            businesssubcategorypost.sub_category_id!!.toString()
        )
        // Setting the adapter on every bind replaces whatever nested adapter a recycled holder
        // carried.
        viewHolder2.businessRecyclerView.setAdapter(searchCategoryAdapter)
        // View all passes the whole post, with code 17, to the shared ActionClickListener4.
        viewHolder2.viewAllView.setOnClickListener(ActionClickListener4(17, this, businesssubcategorypost))
    }

    override fun onCreateViewHolder(viewgroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return CategoryViewHolder(
            MiscUtils2.inflateView(
                viewgroup,
                "parent",
                R.layout.item_video_sub_business,
                viewgroup,
                false
            )
        )
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            public override fun performFiltering(charSequence: CharSequence?): FilterResults? {
                // A null query becomes "null" here rather than an empty string. The result goes
                // only into filterResults; publishResults swaps the list on the main thread.
                val filterResults = FilterResults()
                // Only an empty query returns categories itself, with no copy. Any other text
                // builds a new list in the original order.
                if (java.lang.String.valueOf(charSequence)
                        .isEmpty()
                ) {
                    filterResults.values = this@BusinessCategoryAdapter4.categories
                } else {
                    val arrayList = ArrayList<BusinessSubCategoryPost>()
                    for (businesssubcategorypost in this@BusinessCategoryAdapter4.categories) {
                        // Kotlin's lowercase uses the invariant locale, so both sides compare
                        // without regard to case: the query "FOOD" keeps "Fast Food". A post with
                        // a null cat_name throws here, as it does in binding.
                        if (businesssubcategorypost.cat_name!!.lowercase().contains(
                                java.lang.String.valueOf(charSequence).lowercase(),
                                false
                            )
                        ) {
                            arrayList.add(businesssubcategorypost)
                        }
                    }
                    filterResults.values = arrayList
                }
                return filterResults
            }

            public override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // The unchecked cast relies on performFiltering placing an ArrayList of posts in
                // values, which both of its branches do.
                this@BusinessCategoryAdapter4.filteredCategories =
                    filterResults?.values as ArrayList<BusinessSubCategoryPost>
                this@BusinessCategoryAdapter4.notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        // The row count comes from filteredCategories, the same list that onBindViewHolder indexes.
        return this.filteredCategories.size
    }
}
