/*
 * Lists the user's own saved post images. Each one is read from a file in the app-private
 * directory "imageOwnicon", named by the item's path, and every row is labelled with the user name
 * from the session preferences. A tap on a row goes to an ActionClickListener3 built with code 29
 * and this adapter, and the row position is stored as the row's tag.
 */
package app.adapter

import android.content.Context
import android.content.ContextWrapper
import android.graphics.BitmapFactory
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import v4.BorderChangeListener
import app.listeners.ActionClickListener3
import app.model.FileListItem
import com.obbelio.app.BaseActivity
import com.obbelio.app.R

class GraphicPostAdapter(context: BaseActivity, originaldata: ArrayList<FileListItem>) : RecyclerView.Adapter<GraphicPostAdapter.OwnPostViewHolder>() {
    var borderChangeListener: BorderChangeListener
    var context: Context
    var items: ArrayList<FileListItem>

    init {
        this.items = ArrayList<FileListItem>()
        this.context = context
        // The adapter keeps the caller's list itself, not a copy, so the empty list created just
        // above is replaced at once.
        this.items = originaldata
        // Throws ClassCastException at construction unless the activity passed in implements
        // BorderChangeListener.
        this.borderChangeListener = context as BorderChangeListener
    }

    override fun onBindViewHolder(holder: OwnPostViewHolder, i: Int) {
        val item = items[i]
        Log.d("image_url", "" + items.size)
        val sharedPreferences = context.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE)
        // The name is read on every bind. If no name was stored, getString returns null and the
        // row shows no text.
        holder.name.setText(sharedPreferences.getString("user_name", null))
        val directory = ContextWrapper(context).getDir("imageOwnicon", 0)
        // decodeFile returns null when the file is missing or can't be decoded, which leaves the
        // image view empty.
        val decodeFile = BitmapFactory.decodeFile(directory.getAbsolutePath() + "/" + item.path)
        holder.photo.setImageBitmap(decodeFile)
        holder.layMain.setTag(i)
        holder.layMain.setOnClickListener(ActionClickListener3(29, this))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): OwnPostViewHolder {
        return OwnPostViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.custom_post_own_item, null))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class OwnPostViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layMain: LinearLayout
        val name: TextView
        val photo: ImageView

        init {
            layMain = itemView.findViewById<View>(R.id.lay_main) as LinearLayout
            name = itemView.findViewById<View>(R.id.tvname) as TextView
            photo = itemView.findViewById<View>(R.id.ivphoto) as ImageView
            val layPost = itemView.findViewById<View>(R.id.laypost) as LinearLayout
        }
    }
}
