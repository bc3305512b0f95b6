/*
 * Shows a list of audio language entries, one row per item, each with a heading, a play/pause
 * button, a done label and a generate label. The activity serves as both the context and an
 * ItemActionListener. Each bind redraws a row from its item. Taps on the generate label and on the
 * row background go to click listeners that receive the position, the item and this adapter.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ActionClickListener
import app.listeners.MiscUtils2
import app.listeners.MultiActionClickListener2
import app.model.AudioLanguageData
import app.session.helpers.hide
import app.session.helpers.show
import com.obbelio.app.R
import v4.ItemActionListener
class AudioListAdapter(activity: FragmentActivity, originaldata: ArrayList<AudioLanguageData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the caller's list object itself, not a copy, so changes made to it elsewhere show only
     * after the adapter is notified.
     */
    @JvmField var audioList: ArrayList<AudioLanguageData>
    @JvmField var context: Context = activity
    @JvmField var listener: ItemActionListener

    init {
        audioList = originaldata
        // Throws ClassCastException here if the activity does not implement ItemActionListener.
        listener = activity as ItemActionListener

    }

   inner class AudioViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var heading: TextView = itemView.findViewById(R.id.tvheading)
        val playButton: ImageView = itemView.findViewById(R.id.iv_play)
        var doneText: TextView = itemView.findViewById(R.id.tvdone)
        var generateText: TextView = itemView.findViewById(R.id.tvGenerate)
        var background: LinearLayout = itemView.findViewById(R.id.linearBackground)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = MiscUtils2.inflateView(parent, "parent", R.layout.item_audio_list, parent, false)
        return AudioViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewholder = holder as AudioViewHolder

        val data = audioList[position]

        // Both branches set visibility because rows are recycled; the done label shows only when
        // audio is non-empty, so an audio of "" hides it.
        if (data.audio==""){
            viewholder.heading.show()
            viewholder.doneText.hide()
        }else{
            viewholder.heading.show()
            viewholder.doneText.show()
        }
        viewholder.playButton.show()
        viewholder.heading.text = data.language_name.toString()
        viewholder.background.setBackgroundResource(R.drawable.edit_text_border)


        // is_selected must not be null, or the !! throws; true shows the pause icon and false
        // shows the play icon.
        if (data.is_selected!!) {
            viewholder.playButton.setImageResource(R.drawable.ic_pause)
        }else{
            viewholder.playButton.setImageResource(R.drawable.ic_play)
        }
        viewholder.generateText.setOnClickListener(ActionClickListener(position, 5, this, data))
        viewholder.background.setOnClickListener(MultiActionClickListener2(position, 2, data, this))


    }

    override fun getItemCount(): Int {
        return audioList.size
    }
}
