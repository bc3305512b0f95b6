/*
 * Shows ThemeItem entries as product rows, each with a Glide-loaded image, a title, a description,
 * a price text and update and delete buttons. The constructor keeps the activity as the Glide
 * context and as both listeners, so construction fails unless the activity implements
 * DeleteCallback.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ActionClickListener
import app.listeners.MiscUtils2
import app.listeners.MultiActionClickListener2
import app.model.ThemeItem
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.obbelio.app.eprofile.YourTestimonialsActivity
import v4.DeleteCallback
import v4.ItemActionListener2
import java.util.ArrayList

class ProductAdapter(
    context: YourTestimonialsActivity,
    originaldata: ArrayList<ThemeItem>
) : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {
    var context: Context
    /**
     * Assigned without a cast in the init block, since YourTestimonialsActivity already is an
     * ItemActionListener2.
     */
    @JvmField var itemListener: ItemActionListener2
    /**
     * Set by a runtime cast in the init block, which throws ClassCastException if the activity
     * does not implement DeleteCallback.
     */
    @JvmField var actionListener: DeleteCallback
    var items: ArrayList<ThemeItem> = originaldata
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view = MiscUtils2.inflateView(
            parent, "parent", R.layout.item_eprofile_products,
            parent, false
        )
        return ProductViewHolder(view)
    }

    /**
     * pos is captured into both listeners at bind time, so a row moved without being rebound keeps
     * its old position in them.
     */
    override fun onBindViewHolder(holder: ProductViewHolder, pos: Int) {
        val item: ThemeItem = items[pos]
        // thumbnail(0.5f) first shows a half-size load of the same image until the full load
        // arrives. A failed load shows placeholder_img.
        Glide.with(context)
            .load(item.image).thumbnail(0.5f).placeholder(R.drawable.placeholder_img)
            .error(R.drawable.placeholder_img)
            .into(holder.logo)
        holder.title.text = item.title
        holder.description.text = item.description
        // The price view is filled from the item's rating field.
        holder.price.text = item.rating
        // Update and delete get different listener classes, with codes 15 and 12, and both receive
        // the item and this adapter.
        holder.updateButton.setOnClickListener(
            ActionClickListener(
                pos,
                15,
                this,
                item
            )
        )
        holder.deleteButton.setOnClickListener(
            MultiActionClickListener2(
                pos,
                12,
                this,
                item
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val logo: ImageView
        val title: TextView
        val description: TextView
        val price: TextView
        val updateButton: TextView
        val deleteButton: TextView

        init {
            logo = itemView.findViewById<View>(R.id.ivlogo) as ImageView
            title = itemView.findViewById<View>(R.id.tvTitle) as TextView
            description = itemView.findViewById<View>(R.id.tvDescription) as TextView
            price = itemView.findViewById<View>(R.id.tvPrice) as TextView
            updateButton = itemView.findViewById<View>(R.id.tvUpdate) as TextView
            deleteButton = itemView.findViewById<View>(R.id.tvDelete) as TextView
        }
    }

    /**
     * Runs after the property initializers above it, which is why items is already set here.
     */
    init {
        this.context = context
        itemListener = context
        actionListener = context as DeleteCallback
        var themeItems = ArrayList<ThemeItem?>()
        themeItems = items as ArrayList<ThemeItem?>
    }
}
