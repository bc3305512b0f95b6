/*
 * Binds GreetingListResponse categories into rows, each with a title, a view-all text and a
 * horizontal nested list that a BusinessCategoryAdapter fills from the category's img_url. The
 * init block replaces the field defaults with the constructor arguments. Every bind shuffles the
 * images, builds a fresh nested adapter and layout manager, stores the row position in the
 * view-all tag and routes view-all clicks to ClickDispatcher with code 8, this adapter and the
 * category.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ClickDispatcher
import app.listeners.EditorHelper
import com.airbnb.lottie.LottieAnimationView
import com.obbelio.app.R
import app.model.GreetingListResponse
import java.util.Collections

class CategoryAdapter(context: FragmentActivity?, categories: ArrayList<GreetingListResponse>) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {
    /**
     * Replaced in init by the caller's own list, not a copy, so changes to it show once this
     * adapter is notified.
     */
    var categories: ArrayList<GreetingListResponse> = ArrayList()
    @JvmField
    var context: Context? = null

    init {
        this.categories=categories
        this.context=context
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tvTitle)
        val viewAllView: TextView = itemView.findViewById(R.id.tvviewall)
        val ivnew: LottieAnimationView = itemView.findViewById(R.id.ivnew)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rvdatanew)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = EditorHelper.inflateLayout(parent, "parent", R.layout.custom_new_category_design, null)!!
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val cat = categories.get(position)
        holder.titleView.text = cat.title
        // This reorders the model's own img_url list in place, so the order changes on each rebind
        // and stays changed for anyone else holding that list.
        Collections.shuffle(cat.img_url)

        // A null context, title or id throws NullPointerException. A new nested adapter and layout
        // manager are made on every bind.
        val adapter = BusinessCategoryAdapter(context!!,cat.img_url,cat.title!!,cat.id!!.toString())
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        holder.recyclerView.layoutManager = layoutManager
        holder.recyclerView.adapter = adapter

        holder.viewAllView.tag=position
        holder.viewAllView.setOnClickListener(ClickDispatcher(8,this,cat))
    }

    override fun getItemCount(): Int = categories.size

}
