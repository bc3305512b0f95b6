/*
 * Lists ThemeItem clients for AddClientActivity, each row with a logo, a title and update and
 * delete texts. The activity serves as the Glide context, as host through ItemActionListener2 and,
 * by cast, as the DeleteCallback listener. Each bind loads the logo, sets the title, gives the
 * update text an ActionClickListener with code 10 and gives the delete text a
 * MultiActionClickListener2 with code 7. Both listeners carry the row position, this adapter and
 * the item.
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
import com.obbelio.app.eprofile.AddClientActivity
import app.model.ThemeItem
import v4.DeleteCallback
import v4.ItemActionListener2
class ClientAdapter(context: AddClientActivity, originaldata: ArrayList<ThemeItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var host: ItemActionListener2
    lateinit var listener: DeleteCallback
    var items: ArrayList<ThemeItem> = arrayListOf()
    var context: Context = context

    init {
        host = context
        // Construction throws ClassCastException if the activity does not implement
        // DeleteCallback.
        listener = context as DeleteCallback
        // The caller's list is kept, not copied, so edits to it need a notify call on this
        // adapter.
        items = originaldata
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = MiscUtils2.inflateView(parent, "parent", R.layout.item_eprofile_clients, parent, false)!!
        return ClientViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only makes ClientViewHolder, so this cast holds for every holder.
        val myHolder = holder as ClientViewHolder
        val clientObject = items[position]
        myHolder.titleView.text = clientObject.title
        // A null or empty url clears the image. Otherwise a half-size thumbnail loads first, and
        // the placeholder shows while loading and on error.
        if (clientObject.url != "" && clientObject.url != null)
            Glide.with(context).load(clientObject.url).thumbnail(0.5f)
                .placeholder(R.drawable.placeholder_img)
                .error(R.drawable.placeholder_img)
                .into(myHolder.logo)
        else
            Glide.with(context).clear(myHolder.logo)

        // The position is fixed at bind time, so rows that move or are removed must be rebound for
        // the listeners to get the current index.
        myHolder.updateView.setOnClickListener(
            ActionClickListener(
                position,
                10,
                this,
                clientObject
            )
        )

        myHolder.deleteView.setOnClickListener(
            MultiActionClickListener2(
                position,
                7,
                this,
                clientObject
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ClientViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val logo: ImageView = itemView.findViewById(R.id.ivlogo)
        val titleView: TextView = itemView.findViewById(R.id.tvTitle)
        val updateView: TextView = itemView.findViewById(R.id.tvUpdate)
        val deleteView: TextView = itemView.findViewById(R.id.tvDelete)
    }
}
