/*
 * Lists services, each row with an image, title, description, and update and delete buttons.
 * AddServicesActivity is kept three ways: as Context for Glide, as ItemActionListener2, and as
 * DeleteCallback, the last two in public fields. On each bind, the update and delete buttons get
 * listeners with the row position, an action code, this adapter and the item.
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
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.obbelio.app.eprofile.AddServicesActivity
import v4.DeleteCallback
import v4.ItemActionListener2
import app.model.ThemeItem

class ServicesAdapter2(context: AddServicesActivity, originaldata: ArrayList<ThemeItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: Context = context
    var services: ArrayList<ThemeItem> = originaldata
    /**
     * Assigned without a cast, so AddServicesActivity is statically an ItemActionListener2.
     */
    @JvmField var activity: ItemActionListener2 = context
    /**
     * A checked cast at construction, which throws ClassCastException if the activity is not a
     * DeleteCallback.
     */
    @JvmField var listener: DeleteCallback = context as DeleteCallback

    init {
        ArrayList<ThemeItem>()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        var holder: ServiceViewHolder = viewHolder as ServiceViewHolder
        var item: ThemeItem = services.get(position)

        // A null or empty image skips the Glide load and shows the placeholder instead.
        if (item.image != "" && item.image != null) {
            Glide.with(context).load(item.image)
                .thumbnail(0.5f)
                .placeholder(R.drawable.placeholder_img)
                .error(R.drawable.placeholder_img)
                .into(holder.logo)
        } else {
            // Clearing cancels any Glide load still pending for this recycled view, so an older
            // row's image cannot replace the placeholder afterwards.
            Glide.with(context).clear(holder.logo)
            holder.logo.setImageResource(R.drawable.placeholder_img)
        }

        holder.title.text = item.title
        holder.description.text = item.description

        // Update uses code 14 and delete uses code 11, and both capture the position and item as
        // they were at this bind.
        holder.updateButton.setOnClickListener(ActionClickListener(position, 14, this, item))

        holder.deleteButton.setOnClickListener(MultiActionClickListener2(position, 11, this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The !! throws if inflateView returns null.
        var view: View =
                MiscUtils2.inflateView(parent, "parent", R.layout.item_eprofile_services, parent, false)!!

        return ServiceViewHolder(view)
    }

    override fun getItemCount(): Int {
        return services.size
    }

    /**
     * Views are found once per holder; each cast fails if item_eprofile_services holds a different
     * view type under that id.
     */
    inner class ServiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val logo: ImageView
        val title: TextView
        val description: TextView
        val updateButton: TextView
        val deleteButton: TextView
        init {
            logo = view.findViewById<View>(R.id.ivlogo) as ImageView
            title = view.findViewById<View>(R.id.tvTitle) as TextView
            description = view.findViewById<View>(R.id.tvDescription) as TextView
            updateButton = view.findViewById<View>(R.id.tvUpdate) as TextView
            deleteButton = view.findViewById<View>(R.id.tvDelete) as TextView
        }


    }

}
