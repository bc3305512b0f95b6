/*
 * Shows a vertical list of categories, where each row has a title, a horizontal nested list built
 * by BusinessCategoryAdapter5 from that category's img_url, and a view-all link. Binding fills the
 * row from categories by position and gives the link a ClickDispatcher that holds the category.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ClickDispatcher
import app.listeners.EditorHelper
import app.model.NewCategoryResponse
import com.obbelio.app.R
import java.util.ArrayList
import java.util.Collections

class CategoryAdapter3(
    @JvmField val context: FragmentActivity,
    private val categories: ArrayList<NewCategoryResponse>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val list = view.findViewById<RecyclerView>(R.id.rvdatanew)
        val title = view.findViewById<TextView>(R.id.tvTitle)
        val viewAll = view.findViewById<TextView>(R.id.tvviewall)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val v = holder as CategoryViewHolder
        val category = categories[position]
        v.title.text = category.title
        // Every category except the one titled exactly "Trending" has its img_url list shuffled in
        // place on each bind, so a row that scrolls off and back can show its images in a
        // different order.
        if (category.title != "Trending") Collections.shuffle(category.img_url)
        // title must be non-null or !! throws, and a new nested adapter and layout manager are
        // built on every bind.
        val categoryAdapter5 = BusinessCategoryAdapter5(context, category.title!!,
            category.img_url
        )
        v.list.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
        v.list.adapter = categoryAdapter5
        v.viewAll.tag = position
        v.viewAll.setOnClickListener(ClickDispatcher(7, this, category))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = EditorHelper.inflateLayout(parent, "parent", R.layout.custom_new_category_design, null)
        return CategoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return categories.size
    }
}
