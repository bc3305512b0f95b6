/*
 * Lists political categories with name, image and a check mark on selected ones. It also offers a
 * Filter that builds a case-insensitive name-match list. The list and selected id come from
 * SelectPoliticalCategoryActivitty, which is also kept as activity. Each row is tagged with its
 * position and gets a ClickDispatcher2 created with code 27 and this adapter.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ClickDispatcher2
import app.listeners.MiscUtils2
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.obbelio.app.activity.SelectPoliticalCategoryActivitty
import v4.BusinessSelectListener
import app.model.PoliticalCategoryItem
/**
 * The context must also implement BusinessSelectListener. Otherwise the cast below throws while the
 * adapter is being constructed.
 */
class PoliticalCategoryAdapter(context:SelectPoliticalCategoryActivitty, originaldata: ArrayList<PoliticalCategoryItem?>, selectedId: Int?,
                               activity: SelectPoliticalCategoryActivitty) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    var context:Context = context
    var categories:ArrayList<PoliticalCategoryItem?> = originaldata
    var selectedId:Int? = selectedId
    var filteredCategories = ArrayList<PoliticalCategoryItem?>()
    var activity: AppCompatActivity = activity
    init {
        // Both properties refer to the same list object until a filter run assigns another one.
        filteredCategories = categories
    }
    var clickListener = (context as BusinessSelectListener)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var vi: CategoryViewHolder = holder as CategoryViewHolder
        // Binding reads categories, and asserts that the item, pc_image and is_selected are
        // non-null, so a null entry or field throws here.
        var item = categories.get(position)
        vi.name.text=item!!.pc_name

        Glide.with(context)
            .load(item.pc_image!!)
            .into(vi.image)


        // Both branches set visibility because a recycled row view keeps the check mark state of
        // the row it last showed.
        if (item.is_selected!!) {
            vi.check.visibility = View.VISIBLE
        }
        else {
            vi.check.visibility = View.GONE
        }


        vi.itemView.tag = position
        vi.itemView.setOnClickListener(ClickDispatcher2(27, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The !! throws if inflateView returns null; null is passed as the root.
        var view =
                MiscUtils2.inflateView(parent, "parent", R.layout.layout_business_category_item,null, false)!!


        return CategoryViewHolder(view)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // An empty constraint restores the full list. Otherwise it keeps items whose
                // pc_name contains the constraint ignoring case, so "RUR" matches "Rural Party". A
                // null pc_name throws.
                filteredCategories = if (constraint.toString().isEmpty()) categories else
                    ArrayList<PoliticalCategoryItem?>().apply { for (item in categories) if (item!!.pc_name!!.lowercase().contains(
                            constraint.toString().lowercase())) add(item) }
                return FilterResults().apply { values = filteredCategories }
            }

            override fun publishResults(constraint: CharSequence?,
                                        results: FilterResults?) {
                // The cast assumes values holds the list set in performFiltering, and
                // notifyDataSetChanged then rebinds every row.
                filteredCategories = results?.values as ArrayList<PoliticalCategoryItem?>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    /**
     * Views are looked up once when the holder is created; each cast fails if the layout's view
     * has another type.
     */
    inner class CategoryViewHolder(view:View) : RecyclerView.ViewHolder(view){
        val name: TextView
        val check: AppCompatImageView
        val image: AppCompatImageView

        init {
            name = view.findViewById<View>(R.id.tv_category_name) as TextView
            check = view.findViewById<View>(R.id.iv_clicked) as AppCompatImageView
            image = view.findViewById<View>(R.id.ivPoliticalImage) as AppCompatImageView
        }

    }



}
