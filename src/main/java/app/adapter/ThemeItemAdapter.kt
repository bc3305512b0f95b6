/*
 * Shows template previews from a list of UploadImage items. Each preview is sized from the screen
 * width and the template's pixel size before Glide loads its image. The preview width is 220, 330
 * or 440 pixels depending on screen width, and the height comes from a fixed table of template
 * sizes, with a square for sizes not in the table. The loaded bitmap goes to a BitmapLoadListener
 * that receives the view holder, not straight into the view. A row tap reaches an
 * ActionClickListener4 with code 8, and a tap on the delete icon reaches an ItemClickHandler that
 * also gets the position and the stored user token.
 */
package app.adapter

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import v4.BusinessSelectListener
import app.listeners.ActionClickListener4
import app.model.UploadImage
import com.bumptech.glide.Glide
import com.obbelio.app.R

class ThemeItemAdapter(activity: FragmentActivity, items: ArrayList<UploadImage>) : RecyclerView.Adapter<ThemeItemAdapter.ThemeViewHolder>() {
    /**
     * Exposed as a public Java field. It holds the activity passed in, which bind later casts to
     * AppCompatActivity.
     */
    @JvmField var context: Context
    var listener: BusinessSelectListener
    var items: ArrayList<UploadImage>

    init {
        // Throws ClassCastException at construction unless the activity implements
        // BusinessSelectListener.
        this.listener = activity as BusinessSelectListener
        this.context = activity
        // This is the caller's list itself, not a copy.
        this.items = items
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, i: Int) {
        // The item's width and height are compared below against exact template pixel sizes.
        val item = items[i]
        // Bind casts the context to AppCompatActivity to reach its window manager. This throws
        // ClassCastException if the activity is a FragmentActivity but not an AppCompatActivity.
        // The metrics are read again on every bind.
        val displayMetrics = DisplayMetrics()
        (context as AppCompatActivity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        // Preview size follows the screen width and the template's page format
        if (width < 1080) {
            holder.photo.layoutParams.width = 220
            holder.layPost.layoutParams.width = 220
            // Each branch matches one exact width and height pair. A template with the same ratio
            // but different pixel counts takes the square fallback.
            if ((item.width == 2480 && item.height == 3508)) {
                holder.photo.layoutParams.width = 220
                holder.photo.layoutParams.height = 308
                holder.layPost.layoutParams.width = 220
                holder.layPost.layoutParams.height = 308
            } else if ((item.width == 3300 && item.height == 2550)) {
                holder.photo.layoutParams.width = 220
                holder.photo.layoutParams.height = 169
                holder.layPost.layoutParams.width = 220
                holder.layPost.layoutParams.height = 169
            } else if ((item.width == 2550 && item.height == 3300)) {
                holder.photo.layoutParams.width = 220
                holder.photo.layoutParams.height = 284
                holder.layPost.layoutParams.width = 220
                holder.layPost.layoutParams.height = 284
            } else if ((item.width == 2160 && item.height == 3360)) {
                holder.photo.layoutParams.width = 220
                holder.photo.layoutParams.height = 337
                holder.layPost.layoutParams.width = 220
                holder.layPost.layoutParams.height = 337
            } else if ((item.width == 3360 && item.height == 2160)) {
                holder.photo.layoutParams.width = 220
                holder.photo.layoutParams.height = 143
                holder.layPost.layoutParams.width = 220
                holder.layPost.layoutParams.height = 143
            } else if ((item.width == 2160 && item.height == 3840)) {
                holder.photo.layoutParams.width = 220
                holder.photo.layoutParams.height = 394
                holder.layPost.layoutParams.width = 220
                holder.layPost.layoutParams.height = 394
            } else if ((item.width == 1800 && item.height == 3150)) {
                holder.photo.layoutParams.width = 220
                holder.photo.layoutParams.height = 388
                holder.layPost.layoutParams.width = 220
                holder.layPost.layoutParams.height = 388
            } else if ((item.width == 3150 && item.height == 1800)) {
                holder.photo.layoutParams.width = 220
                holder.photo.layoutParams.height = 130
                holder.layPost.layoutParams.width = 220
                holder.layPost.layoutParams.height = 130
            } else {
                holder.photo.layoutParams.width = 220
                holder.photo.layoutParams.height = 220
                holder.layPost.layoutParams.width = 220
                holder.layPost.layoutParams.height = 220
            }
        } else if (width > 1080) {
            holder.photo.layoutParams.width = 440
            holder.layPost.layoutParams.width = 440
            // Same template sizes as the 220 branch, in the same order, each with its own fixed
            // height.
            if ((item.width == 2480 && item.height == 3508)) {
                holder.photo.layoutParams.width = 440
                holder.photo.layoutParams.height = 620
                holder.layPost.layoutParams.width = 440
                holder.layPost.layoutParams.height = 620
            } else if ((item.width == 3300 && item.height == 2550)) {
                holder.photo.layoutParams.width = 440
                holder.photo.layoutParams.height = 370
                holder.layPost.layoutParams.width = 440
                holder.layPost.layoutParams.height = 370
            } else if ((item.width == 2550 && item.height == 3300)) {
                holder.photo.layoutParams.width = 440
                holder.photo.layoutParams.height = 566
                holder.layPost.layoutParams.width = 440
                holder.layPost.layoutParams.height = 566
            } else if ((item.width == 2160 && item.height == 3360)) {
                holder.photo.layoutParams.width = 440
                holder.photo.layoutParams.height = 680
                holder.layPost.layoutParams.width = 440
                holder.layPost.layoutParams.height = 680
            } else if ((item.width == 3360 && item.height == 2160)) {
                holder.photo.layoutParams.width = 440
                holder.photo.layoutParams.height = 308
                holder.layPost.layoutParams.width = 440
                holder.layPost.layoutParams.height = 308
            } else if ((item.width == 2160 && item.height == 3840)) {
                holder.photo.layoutParams.width = 440
                holder.photo.layoutParams.height = 773
                holder.layPost.layoutParams.width = 440
                holder.layPost.layoutParams.height = 773
            } else if ((item.width == 1800 && item.height == 3150)) {
                holder.photo.layoutParams.width = 440
                holder.photo.layoutParams.height = 760
                holder.layPost.layoutParams.width = 440
                holder.layPost.layoutParams.height = 760
            } else if ((item.width == 3150 && item.height == 1800)) {
                holder.photo.layoutParams.width = 440
                holder.photo.layoutParams.height = 274
                holder.layPost.layoutParams.width = 440
                holder.layPost.layoutParams.height = 274
            } else {
                holder.photo.layoutParams.width = 440
                holder.photo.layoutParams.height = 440
                holder.layPost.layoutParams.width = 440
                holder.layPost.layoutParams.height = 440
            }
        } else {
            holder.photo.layoutParams.width = 330
            holder.layPost.layoutParams.width = 330
            // Example: a 2160 by 3840 template gives a 330 by 580 preview here.
            if ((item.width == 2480 && item.height == 3508)) {
                holder.photo.layoutParams.width = 330
                holder.photo.layoutParams.height = 465
                holder.layPost.layoutParams.width = 330
                holder.layPost.layoutParams.height = 465
            } else if ((item.width == 3300 && item.height == 2550)) {
                holder.photo.layoutParams.width = 330
                holder.photo.layoutParams.height = 278
                holder.layPost.layoutParams.width = 330
                holder.layPost.layoutParams.height = 278
            } else if ((item.width == 2550 && item.height == 3300)) {
                holder.photo.layoutParams.width = 330
                holder.photo.layoutParams.height = 425
                holder.layPost.layoutParams.width = 330
                holder.layPost.layoutParams.height = 425
            } else if ((item.width == 2160 && item.height == 3360)) {
                holder.photo.layoutParams.width = 330
                holder.photo.layoutParams.height = 510
                holder.layPost.layoutParams.width = 330
                holder.layPost.layoutParams.height = 510
            } else if ((item.width == 3360 && item.height == 2160)) {
                holder.photo.layoutParams.width = 330
                holder.photo.layoutParams.height = 232
                holder.layPost.layoutParams.width = 330
                holder.layPost.layoutParams.height = 232
            } else if ((item.width == 2160 && item.height == 3840)) {
                holder.photo.layoutParams.width = 330
                holder.photo.layoutParams.height = 580
                holder.layPost.layoutParams.width = 330
                holder.layPost.layoutParams.height = 580
            } else if ((item.width == 1800 && item.height == 3150)) {
                holder.photo.layoutParams.width = 330
                holder.photo.layoutParams.height = 570
                holder.layPost.layoutParams.width = 330
                holder.layPost.layoutParams.height = 570
            } else if ((item.width == 3150 && item.height == 1800)) {
                holder.photo.layoutParams.width = 330
                holder.photo.layoutParams.height = 205
                holder.layPost.layoutParams.width = 330
                holder.layPost.layoutParams.height = 205
            } else {
                holder.photo.layoutParams.width = 330
                holder.photo.layoutParams.height = 330
                holder.layPost.layoutParams.width = 330
                holder.layPost.layoutParams.height = 330
            }
        }
        // The load has no view target. The holder is passed to BitmapLoadListener instead, which
        // receives the outcome, and black is given as both placeholder and error.
        Glide.with(context).asBitmap().load(item.image).placeholder(
            R.color.black
        ).error(R.color.black).listener(BitmapLoadListener(holder)).submit()
        // Listeners are created fresh on every bind, so each one carries the item currently shown
        // in this row.
        holder.layMain.setOnClickListener(ActionClickListener4(8, this, item))
        // The token is null when no session value has been stored, and it
        // is handed on as is.
        val sharedPreferences = context.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE)
        val string = sharedPreferences.getString("user_token", null)
        // The handler keeps the bind-time position. After items changes, the adapter must be
        // notified so rows rebind with correct positions.
        val handler = ItemClickHandler(i, this, item, string)
        holder.deleteImage.setOnClickListener(handler)

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ThemeViewHolder {
        // The photo and layPost views inside this layout are resized for each item during bind.
        return ThemeViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_json_design, null))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ThemeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * layMain takes the row click. layPost and photo are always given the same size, so the
         * frame and the image match.
         */
        val layMain: FrameLayout
        val layPost: FrameLayout
        val photo: ImageView
        val deleteImage: ImageView

        init {
            layMain = itemView.findViewById<View>(R.id.lay_main) as FrameLayout
            photo = itemView.findViewById<View>(R.id.ivphoto) as ImageView
            val selectIcon = itemView.findViewById<View>(R.id.ivSelect) as ImageView
            deleteImage = itemView.findViewById<View>(R.id.imgDeleteJson) as ImageView
            layPost = itemView.findViewById<View>(R.id.laypost) as FrameLayout
        }
    }
}
