/*
 * Lists MusicItem songs with artwork, name and duration, showing either a play or a pause area
 * depending on each song's is_selected flag. The songs list is the activity's own list, shared by
 * reference, and ItemSelectClickListener rewrites its flags directly before redrawing. Play clicks
 * go to ItemClickHandler, pause clicks to ItemSelectClickListener and whole-row clicks to
 * MultiActionClickListener2, each receiving the position bound here.
 */
package app.adapter


import v4.BusinessSelectListener as ItemActionListener
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.r0_2
import androidx.recyclerview.widget.RecyclerView
import app.listeners.EditorHelper
import app.listeners.MultiActionClickListener2
import app.model.MusicItem
import app.session.helpers.hide
import app.session.helpers.show
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.obbelio.app.activity.SongListActivity

class SongListAdapter(context: SongListActivity, originaldata: ArrayList<MusicItem>) :
    RecyclerView.Adapter<SongListAdapter.SongHolder>() {
    val context: Context
    val songs: ArrayList<MusicItem>
    @JvmField val callback: ItemActionListener

    init {
        this.context = context
        this.songs = originaldata
        // SongListActivity is a BusinessSelectListener by type, so this needs no cast;
        // ItemSelectClickListener reports selections through it.
        callback = context
    }

    override fun onBindViewHolder(holder: SongHolder, position: Int) {
        val item = r0_2.elementAt(songs, position) as MusicItem
        Glide.with(context).load(item.image)
            .placeholder(R.drawable.placeholder_img)
            .error(R.drawable.placeholder_img)
            .into(holder.logo)
        holder.title.setText(item.name.toString())
        holder.duration.setText(item.duration.toString())
        // is_selected must be non-null for every song, since a null flag throws here. Selected
        // means pause visible and play hidden.
        if (item.is_selected!!) {
            holder.playLayout.hide()
            holder.pauseLayout.show()
        } else {
            holder.playLayout.show()
            holder.pauseLayout.hide()
        }
        // Tags carry the position for the click handlers; ItemSelectClickListener reads its tag
        // back as an Int, so it must stay an Int.
        holder.playLayout.setTag(position)
        holder.playLayout.setOnClickListener(ItemClickHandler(this, position, item,holder))
        holder.pauseLayout.setTag(position);
        holder.pauseLayout.setOnClickListener(ItemSelectClickListener(this, position, item,holder))
        holder.itemView.setOnClickListener(MultiActionClickListener2(position, 15, this, item))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongHolder {
        val view = EditorHelper.inflateLayout(parent, "parent", R.layout.item_music_list, null)
        return SongHolder(view)
    }

    /**
     * Clears every song's flag, so every row returns to showing play on redraw.
     */
    fun deselectAll(){
        for (item in songs){
            item.is_selected = false
            this.notifyDataSetChanged();
        }

    }
    override fun getItemCount(): Int {
        return songs.size
    }

    inner class SongHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val logo: ImageView
        val playIcon: ImageView
        val txtPlay: TextView
        val title: TextView
        val duration: TextView
        val playLayout: LinearLayout
        val pauseLayout: LinearLayout

        init {
            logo = itemView.findViewById(R.id.ivlogo)
            playIcon = itemView.findViewById(R.id.iv_play)
            txtPlay = itemView.findViewById(R.id.txt_play)
            title = itemView.findViewById(R.id.tvheading)
            duration = itemView.findViewById(R.id.txt_duration)
            playLayout = itemView.findViewById(R.id.linearPlay)
            pauseLayout = itemView.findViewById(R.id.linearPause)
        }
    }


}
