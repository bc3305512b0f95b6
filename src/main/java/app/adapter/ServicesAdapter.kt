/*
 * Lists ThemeItem services, each row with a logo, title, description, and update and delete
 * actions. The constructor accepts an untyped list and casts it. It also takes the
 * YourPortfolioActivity as both the item action host and the delete callback. onBindViewHolder
 * fills a recycled holder and attaches listeners carrying the position and the item.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ActionClickListener
import app.listeners.MultiActionClickListener2
import app.model.ThemeItem
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.obbelio.app.eprofile.YourPortfolioActivity
import v4.DeleteCallback
import v4.ItemActionListener2
import java.util.ArrayList

class ServicesAdapter(

        context: YourPortfolioActivity,
        originaldata: ArrayList<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val context: Context = context
    /**
     * The cast is unchecked because of erasure, so an element that is not a ThemeItem only fails
     * with ClassCastException when its row is bound.
     */
    @Suppress("UNCHECKED_CAST")
    private val items: ArrayList<ThemeItem?> = originaldata as ArrayList<ThemeItem?>

    @JvmField val host: ItemActionListener2 = context // the hosting activity
    /**
     * Unlike host, which the activity's declared type guarantees, this cast is checked at runtime.
     * It throws at construction if the activity does not implement DeleteCallback.
     */
    @JvmField val listener: DeleteCallback = context as DeleteCallback


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutView = LayoutInflater.from(parent.context).inflate(R.layout.item_eprofile_services, parent, false)
        return ServicesViewHolder(layoutView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val view = holder as ServicesViewHolder
        val item = items[position]!!

        // Null or empty image paths go to the else branch.
        if (item.image != "" && item.image != null) {
            Glide.with(context).load(item.image)
                    .sizeMultiplier(0.5f)
                    .placeholder(R.drawable.placeholder_img)
                    .error(R.drawable.placeholder_img)
                    .into(view.logoView)
        } else {
            // Clearing cancels any load still pending for a recycled view, so that load cannot
            // replace the placeholder afterwards.
            Glide.with(context).clear(view.logoView)
            view.logoView.setImageResource(R.drawable.placeholder_img)
        }

        view.titleView.text = item.title
        view.descriptionView.text = item.description

        // Codes 12 and 9 are passed with the position fixed at bind time, this adapter and the
        // item.
        view.updateView.setOnClickListener(ActionClickListener(position, 12, this, item))
        view.deleteView.setOnClickListener(MultiActionClickListener2(position, 9, this, item))

    }

    override fun getItemCount(): Int {

        return items.size
    }

    inner class ServicesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val logoView: ImageView = view.findViewById(R.id.ivlogo)
        val titleView: TextView = view.findViewById(R.id.tvTitle)
        val descriptionView: TextView = view.findViewById(R.id.tvDescription)
        val updateView: TextView = view.findViewById(R.id.tvUpdate)
        val deleteView: TextView = view.findViewById(R.id.tvDelete)
    }


}
