/*
 * Binds each SectionList group to a row holding a title, a nested RecyclerView and a view-all
 * label. For every bound group it merges the group's four category lists into one list, sorts it
 * with OrderNumberComparator, and hands it to a new HomeSectionsAdapter laid out by a
 * FlexboxLayoutManager. The view-all label gets the row position as its tag and a ClickDispatcher
 * that receives this adapter and the group.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.listeners.MiscUtils2
import app.listeners.ClickDispatcher
import app.model.SectionItem
import app.model.SectionList
import com.obbelio.app.R
import com.google.android.flexbox.FlexboxLayoutManager
import java.util.ArrayList

/* We will be using this for group items */
class CategoryGroupAdapter(context: FragmentActivity, private var groups: ArrayList<SectionList>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField var context: Context = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View  = MiscUtils2.inflateView(parent,"parent",R.layout.custom_new_category_design,parent,false)
        return CategoryGroupViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val holder = holder as CategoryGroupViewHolder
        val category = groups[position]

        holder.title.text = category.name

        val categoryList = ArrayList<SectionItem>()

        // All four lists are force-unwrapped, so a group with any of them null throws here; an
        // empty list just adds nothing. The adding order still matters for ties, because sortWith
        // on a list is stable and equal order numbers keep business, story, festival, greeting
        // order.
        categoryList.addAll(category.business_categories!!)
        categoryList.addAll(category.story_categories!!)
        categoryList.addAll(category.festival_categories!!)
        categoryList.addAll(category.greeting_categories!!)
        // With zero or one item there is nothing to reorder, so the sort is skipped.
        if (categoryList.size > 1) {
            categoryList.sortWith(OrderNumberComparator<SectionItem>())

        }


            // A new nested adapter and layout manager are built on every bind because the holder
            // may be recycled from another group, and reusing the old ones would show that group's
            // items.
            val adapter = HomeSectionsAdapter(context, category.name!!, categoryList!!)
            val layoutManager = FlexboxLayoutManager(context)
            layoutManager.setFlexDirection(0)
            // set the value to 0 and lay out again only when it changes
            layoutManager.setJustifyContent(0)
            holder.recyclerView.layoutManager = layoutManager
            holder.recyclerView.adapter = adapter
            // The tag is rewritten on each bind so it always matches the group currently shown in
            // this recycled row.
            holder.viewAll.tag = position
        holder.viewAll.setOnClickListener(ClickDispatcher(9, this,category ))

    }

    override fun getItemCount(): Int {
        return groups.size
    }

    inner class CategoryGroupViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView
        val recyclerView: RecyclerView
        val viewAll: TextView

        init {
            recyclerView = itemView.findViewById<RecyclerView>(R.id.rvdatanew)
            title = itemView.findViewById(R.id.tvTitle)
            viewAll = itemView.findViewById(R.id.tvviewall)

        }
    }


}
