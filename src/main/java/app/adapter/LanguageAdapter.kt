/*
 * Lists SubCategoryItemResponse entries as language chips. A selected item gets a dark gradient
 * and yellow text, and the rest get a rounded border and black text. Each row stores its position
 * in its tag and sends clicks to a ClickDispatcher2 built with code 20 and this adapter. The
 * Context must implement LanguageListener, or construction fails on the cast.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ClickDispatcher2
import app.listeners.EditorHelper
import app.model.SubCategoryItemResponse
import com.obbelio.app.R
import v4.LanguageListener
class LanguageAdapter(var context: Context, var items: ArrayList<SubCategoryItemResponse>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener = context as LanguageListener

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val categoryHolder = holder as LanguageViewHolder
        // -1 is RecyclerView.NO_POSITION, and returning here keeps items from being indexed with
        // it.
        if (position == -1)
            return

        val categoryItems = items[position]

        categoryItems.let {
            categoryHolder.nameText.text = it.name
        }

        if (categoryItems.is_selected == true ){
            categoryHolder.container.setBackgroundResource(R.drawable.bg_gradient_black_languages)
            // The one-argument getColor ignores the theme and reads the colour straight from
            // resources.
            categoryHolder.nameText.setTextColor(context.resources.getColor(R.color.textcoloryellow))
        }else{
            categoryHolder.container.setBackgroundResource(R.drawable.rounded_border_tv_language)
            categoryHolder.nameText.setTextColor(context.resources.getColor(R.color.black))
        }
        // The tag is rewritten on each bind, so a recycled row carries the index of the item it
        // now shows.
        holder.itemView.tag =position
        holder.itemView.setOnClickListener(ClickDispatcher2(20, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The !! throws NullPointerException if inflateLayout returns null.
        val rootView = EditorHelper.inflateLayout(parent, "parent", R.layout.item_sub_cateogry, null)!!
        return LanguageViewHolder(rootView)
    }
    override fun getItemCount(): Int = items.size
    inner class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText = itemView.findViewById<TextView>(R.id.tvsubcatName)
        val container = itemView.findViewById<LinearLayout>(R.id.lay_main)
    }
}
