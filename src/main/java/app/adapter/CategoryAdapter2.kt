/*
 * Lists font entries from the app's assets in a RecyclerView, drawing one fixed sample title in
 * each entry's font and marking selected entries. Each row is bound by position from the shared
 * FontTypeList list and gets a ClickDispatcher2 built with code 24 and this adapter.
 */
package app.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ClickDispatcher2
import app.listeners.MiscUtils2
import app.model.FontTypeList
import com.obbelio.app.R
import v4.ActionListener
import java.util.ArrayList

class CategoryAdapter2(context: Context, originaldata: ArrayList<FontTypeList>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: Context = context
    /**
     * Holds the caller's list itself, not a copy, so later edits to it show up once the adapter is
     * notified.
     */
    var transactions: ArrayList<FontTypeList> = originaldata
    var title: String = "Example Brand"
    /**
     * The context must implement ActionListener, or construction fails with a ClassCastException.
     */
    var listener: ActionListener = context as ActionListener

    override fun getItemCount(): Int {
        return transactions.size
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val baseLayout = MiscUtils2.inflateView(
            parent,
            "parent",
            R.layout.layout_business_category_item,
            null,
            false
        )
        return CategoryViewHolder(baseLayout)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = holder as CategoryViewHolder
        val art = transactions[position]
        viewHolder.tvCategoryName.text = title
        // Preview the sample text in the font from assets
        val tf = Typeface.createFromAsset(context.assets, art.name)
        viewHolder.tvCategoryName.typeface = tf
        // is_selected must not be null, because the !! throws a NullPointerException for a null
        // flag. Holders are reused, so the check mark is set both ways on every bind.
        viewHolder.ivClicked.visibility = if (art.is_selected!!) View.VISIBLE else View.GONE
        viewHolder.ivPoliticalImage.visibility = View.GONE
        // The position is rewritten on every bind because a holder moves between rows.
        viewHolder.linearMain.tag = position
        viewHolder.linearMain.setOnClickListener(ClickDispatcher2(24, this))
    }


    inner class CategoryViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val tvCategoryName: TextView = view.findViewById(R.id.tv_category_name)
        val ivClicked: AppCompatImageView = view.findViewById(R.id.iv_clicked)
        val ivPoliticalImage: AppCompatImageView = view.findViewById(R.id.ivPoliticalImage)
        val linearMain: LinearLayout = view.findViewById(R.id.linearmain)
    }
}
