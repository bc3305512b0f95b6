/*
 * Lists HowtoUseItem entries by name inside HowToUseActivity. Each row's container stores its
 * position as a tag and gets an ActionClickListener3 built with the number 27 and this adapter.
 * The stored tag is the row's index into items.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ActionClickListener3
import app.listeners.MiscUtils2
import app.model.HowtoUseItem
import com.obbelio.app.R
import com.obbelio.app.activity.HowToUseActivity
import v4.BusinessSelectListener
import java.util.ArrayList

class HowToUseAdapter(context: HowToUseActivity, a:ArrayList<HowtoUseItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    var items: ArrayList<HowtoUseItem> = ArrayList<HowtoUseItem>()
    /**
     * Assigned from the constructor's HowToUseActivity in init, so it is non-null after
     * construction even though the type is nullable.
     */
    var activity: BusinessSelectListener? = null

    init {
        activity = context
        items = a
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = MiscUtils2.inflateView(parent,"parent",R.layout.item_how_to_use,parent,false)

        return HowToUseViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as HowToUseViewHolder
        val info = items[position]

        holder.title.setText(info.name)

        val container = holder.container
        // The tag is refreshed on every bind, so after recycling it always matches the entry
        // currently shown.
        container.tag = position

        container.setOnClickListener(ActionClickListener3(27,this));

    }


    override fun getItemCount(): Int {
        return items.size
    }


    inner class HowToUseViewHolder(itemView:View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView
        val container: LinearLayout
        init {
            title=itemView.findViewById(R.id.txt_title)
            container=itemView.findViewById(R.id.linearMain)
        }


    }

}
