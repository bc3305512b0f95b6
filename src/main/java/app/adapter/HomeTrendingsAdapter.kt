/*
 * Shows trending entries as circular images with their names in a RecyclerView. Each image tap is
 * passed to ActionClickListener4 together with the code 12, the item and this adapter. The host
 * activity is cast to BusinessSelectListener when the adapter is built.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ActionClickListener4
import app.model.SearchTrending
import com.bumptech.glide.Glide
import com.obbelio.app.R
import de.hdodenhof.circleimageview.CircleImageView
import v4.BusinessSelectListener
class HomeTrendingsAdapter(context: FragmentActivity, homeTrandingList: ArrayList<SearchTrending>) :
    RecyclerView.Adapter<HomeTrendingsAdapter.TrendingViewHolder>() {

    @JvmField var context: Context = context
    private var trendings: ArrayList<SearchTrending> = homeTrandingList
    /**
     * The cast runs at construction, so an activity that does not implement BusinessSelectListener
     * throws ClassCastException when the adapter is created.
     */
    private var callback: BusinessSelectListener =
        context as BusinessSelectListener

    class TrendingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivTrandtings: CircleImageView =
            itemView.findViewById(R.id.ivTrandings)
        val tvTrandtings: TextView =
            itemView.findViewById(R.id.tvTrandings)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendingViewHolder {
        val adapterLayout =
            (LayoutInflater.from(parent.context).inflate(R.layout.item_home_trandings, parent, false))
        return HomeTrendingsAdapter.TrendingViewHolder(adapterLayout)
    }

    override fun onBindViewHolder(holder: TrendingViewHolder, position: Int) {
        var item = trendings[position]
        holder.tvTrandtings.text = item.fest_name
        // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL value, so the full-size image is requested
        // while a half-size thumbnail shows first.
        Glide.with(context)
            .load(item.fest_image)
            .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
            .thumbnail(.5f)
            .placeholder(R.drawable.black_transparent_today_fest)
            .error(R.drawable.black_transparent_today_fest)
            .into(holder.ivTrandtings)
        holder.ivTrandtings.setOnClickListener(ActionClickListener4(12, item, this))
    }

    /**
     * Reports the size of the list given at construction.
     */
    override fun getItemCount() = trendings.size

}
