/*
 * Shows SearchTrending entries as rows holding a festival name and an image loaded through Glide.
 * Rows are inflated from item_home_trandings and bound straight from items. Each row's click goes
 * to an ActionClickListener4 built with code 16, that festival and this adapter.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obbelio.app.activity.SearchActivity
import app.listeners.ActionClickListener4
import app.model.SearchTrending
import com.bumptech.glide.Glide
import com.obbelio.app.R

class FestivalAdapter(context: SearchActivity, var items: ArrayList<SearchTrending>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField var context: Context = context

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The cast holds because onCreateViewHolder only creates FestivalViewHolder.
        val festivalViewHolder = holder as FestivalViewHolder
        val festival = items[position]
        festivalViewHolder.title.text = festival.fest_name
        Glide.with(context).load(festival.fest_image).into(festivalViewHolder.image)
        // A new listener is made on each bind, so a recycled row carries the festival it now
        // shows.
        holder.itemView.setOnClickListener(ActionClickListener4(16, festival, this))
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val festivalViewHolder = LayoutInflater.from(parent.context).inflate(R.layout.item_home_trandings, parent, false)
        return FestivalViewHolder(festivalViewHolder)
    }

    class FestivalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.tvTrandings)
        var image: ImageView = itemView.findViewById(R.id.ivTrandings)
    }
}
