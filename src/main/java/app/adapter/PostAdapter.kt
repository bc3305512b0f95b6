/*
 * Shows FileListItem entries as posts, each with the saved user name and an image decoded from a
 * file in a folder under the public Pictures directory. onCreateViewHolder inflates
 * custom_post_item into a PostHolder. onBindViewHolder reads the name from shared preferences and
 * decodes the file named by item.path on every bind. Each row's tag holds its item, and its click
 * listener receives this adapter, the folder path, the item and code 1.
 */
package app.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.listeners.MiscUtils2
import app.model.FileListItem
import com.obbelio.app.R
import java.util.ArrayList

class PostAdapter( activity: FragmentActivity, originaldata: ArrayList<FileListItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<FileListItem>
    @JvmField var context: Context = activity
    init {

        this.items = originaldata
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        val view = MiscUtils2.inflateView(parent, "parent", R.layout.custom_post_item, null, false)
        holder = PostHolder(view)

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var holder = holder
        holder = holder as PostHolder
        val item: FileListItem = items.get(position)
        // Preferences are read on every bind. If "user_name" is missing, getString returns the
        // null default, and the name view shows empty text.
        var sp = context.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE)
        holder.nameView.text = sp.getString("user_name",null)

        // Builds the shared folder path, e.g. ".../Pictures/ObbeLio"; item.path is joined to
        // it, giving ".../Pictures/ObbeLio/abc.jpg" for "abc.jpg".
        val filePath: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/ObbeLio"
        // decodeFile returns null when the file is missing or cannot be decoded, and
        // setImageBitmap(null) then leaves the view blank. Decoding runs at full size on the
        // thread that binds the row.
        val bitmap = BitmapFactory.decodeFile(filePath + "/" + item.path)
        holder.photoView.setImageBitmap(bitmap)
        // The click listener can read the item back from this tag.
        holder.mainLayout.tag = item
        holder.mainLayout.setOnClickListener(ItemClickListener(this, filePath, item, 1))
    }
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Caches the row's views once per inflation so that binding does not repeat the lookups.
     */
    inner class PostHolder(view: View) : RecyclerView.ViewHolder(view) {
        var nameView: TextView
        var mainLayout: LinearLayout
        var laypost: LinearLayout
        var photoView: ImageView

        init {
            mainLayout = view.findViewById(R.id.lay_main)
            nameView = view.findViewById(R.id.tvname)
            laypost = view.findViewById(R.id.laypost)
            photoView = view.findViewById(R.id.ivphoto)
        }
    }
}
