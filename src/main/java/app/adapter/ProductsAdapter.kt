/*
 * Lists the products being edited in AddProductsActivity, one row each with image, title,
 * description and price. The activity serves as both the ItemActionListener2 and the
 * DeleteCallback, and both are kept as public fields. The update button is wired to an
 * ActionClickListener with code 13 and the delete button to a MultiActionClickListener2 with code
 * 10. Each listener is given the bind-time position, this adapter and the item.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import v4.DeleteCallback
import v4.ItemActionListener2
import app.listeners.ActionClickListener
import app.listeners.MultiActionClickListener2
import app.model.ThemeItem
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.obbelio.app.eprofile.AddProductsActivity

class ProductsAdapter(context: AddProductsActivity, originaldata: ArrayList<ThemeItem>) : RecyclerView.Adapter<ProductsAdapter.ProductViewHolder>() {
    var context: Context
    @JvmField var deleteCallback: DeleteCallback
    @JvmField var itemListener: ItemActionListener2
    var items: ArrayList<ThemeItem>

    init {
        this.items = ArrayList<ThemeItem>()
        this.context = context
        // Holds the caller's list, not a copy, so the empty list created above is replaced
        // straight away.
        this.items = originaldata
        // No cast is needed here, so AddProductsActivity is an ItemActionListener2 at compile time.
        this.itemListener = context
        // Fails with ClassCastException at construction unless the activity also implements
        // DeleteCallback.
        this.deleteCallback = context as DeleteCallback
    }

    override fun onBindViewHolder(holder: ProductViewHolder, i: Int) {
        val item = items.get(i)
        Glide.with(context).load(item.image).thumbnail(0.5f).placeholder(
            R.drawable.placeholder_img
        ).error(R.drawable.placeholder_img).into(holder.logo)
        holder.title.text = item.title
        holder.description.text = item.description
        holder.price.text = item.price
        holder.updateButton.setOnClickListener(ActionClickListener(i, 13, this, item))
        // Position i is fixed when the row binds. After items changes, the adapter must be
        // notified, or these listeners keep the old positions.
        holder.deleteButton.setOnClickListener(MultiActionClickListener2(i, 10, this, item))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ProductViewHolder {
        // Inflated against the parent with attachToRoot false, so the row keeps the layout
        // parameters from its XML.
        return ProductViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_eprofile_products, viewGroup, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val deleteButton: TextView
        val description: TextView
        val logo: ImageView
        val price: TextView
        val title: TextView
        val updateButton: TextView

        init {
            logo = itemView.findViewById<View>(R.id.ivlogo) as ImageView
            title = itemView.findViewById<View>(R.id.tvTitle) as TextView
            description = itemView.findViewById<View>(R.id.tvDescription) as TextView
            price = itemView.findViewById<View>(R.id.tvPrice) as TextView
            updateButton = itemView.findViewById<View>(R.id.tvUpdate) as TextView
            deleteButton = itemView.findViewById<View>(R.id.tvDelete) as TextView
        }
    }
}
