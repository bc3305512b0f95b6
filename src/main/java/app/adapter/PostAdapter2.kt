/*
 * Lists the user's saved files. Each row shows a stored user name and a video thumbnail read from
 * a fixed public pictures folder. Binding builds the folder path in a Ref holder and tries to
 * decode the thumbnail. It then hands the holder and the item to ActionClickListener2, so the
 * click code sees the same folder path.
 */
package app.adapter

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ActionClickListener2
import app.listeners.EditorHelper
import app.model.FileListItem
import com.obbelio.app.R
import com.obbelio.app.R.id as ViewIds
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class PostAdapter2(@JvmField val context: FragmentActivity, private val posts: ArrayList<FileListItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class PostViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val name: TextView = v.findViewById(ViewIds.tvname)
        val photo: ImageView = v.findViewById(ViewIds.ivphoto)
        val container = v.findViewById<LinearLayout>(ViewIds.lay_main)
        val lay = v.findViewById<LinearLayout>(ViewIds.laypost)


    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val v = holder as PostViewHolder
        val data = posts[position]
        // The user name is read from preferences on every bind and is the same for all rows; a
        // missing key gives null, which leaves the text empty.
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE)
        v.name.text = sharedPreferences.getString("user_name", null)
        var imageBitmap: Bitmap?
        val createdFilePath = Ref.ObjectRef<String>()
        try {
            createdFilePath.element =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath.toString() + "/ObbeLio"
            // A mini video thumbnail is read from Pictures/ObbeLio/<path>. Any failure,
            // including a null bitmap hitting !!, is logged and the photo is cleared.
            imageBitmap = ThumbnailUtils.createVideoThumbnail(
                createdFilePath.element + "/" + data.path,
                MediaStore.Images.Thumbnails.MINI_KIND
            );
            v.photo.setImageBitmap(imageBitmap!!)
        } catch (e: Exception) {
            Log.w("PostAdapter2", "Thumbnail unavailable for " + data.path, e)
            // Clearing the image keeps a recycled holder from showing the thumbnail of an earlier
            // row.
            v.photo.setImageDrawable(null)
        }
        // The item is stored as the container tag as well as being passed to the listener.
        v.container.tag = data
        v.container.setOnClickListener(
            ActionClickListener2(
                2, this, createdFilePath, data
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = EditorHelper.inflateLayout(parent, "parent", R.layout.custom_post_item, null)
        return PostViewHolder(view)
    }

    override fun getItemCount(): Int {
        return posts.size
    }
}
