/*
 * Shows each greeting's banner image in a RecyclerView and sizes the image view from the screen
 * width and a size key. onCreateViewHolder inflates item_greetings_size through EditorHelper, and
 * BannerViewHolder finds the RoundedImageView in it. onBindViewHolder loads the image with Glide
 * and resizes the view's LayoutParams in place. It then stores the position as the view's tag and
 * attaches an ActionClickListener3 built with code 23 and this adapter.
 */
package app.adapter

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ActionClickListener3
import app.listeners.EditorHelper
import com.bumptech.glide.Glide
import com.obbelio.app.R
import app.model.GreetingListItem
import com.makeramen.roundedimageview.RoundedImageView

class FestBannerAdapter(context: Context, originaldata: ArrayList<GreetingListItem>,
                        cat_name: String?, id: String, height: String,
                        width: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: Context = context
    /**
     * Nullable list: getItemCount reports 0 when it is null, while onBindViewHolder asserts both
     * the list and the item at the position are non-null.
     */
    var items: ArrayList<GreetingListItem>? = originaldata
    var festId: String = id
    /**
     * Taken from the height argument; its string value picks a case in the size tables of
     * onBindViewHolder.
     */
    var size: String = height

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vi = holder as BannerViewHolder
        val item = items!![position]
        // Glide first shows a half-size thumbnail, and uses the same drawable while loading and on
        // error.
        Glide.with(context).load(item!!.banner_image)
            .thumbnail(0.5f)
            .placeholder(R.drawable.black_transparent_today_fest)
            .error(R.drawable.black_transparent_today_fest)
            .into(vi.photo)
        // The tapped view carries its adapter position as its tag.
        vi.photo.tag = position

        // Banner size depends on the screen width and the greeting's size key
        val metrics = DisplayMetrics()
        (context as AppCompatActivity).windowManager.defaultDisplay.getMetrics(metrics)
        val widthPixels = metrics.widthPixels
        // The view's own LayoutParams object is changed, with values in raw pixels.
        val params = vi.photo.layoutParams
        // There are three brackets: below 1080 px uses the small table, above 1080 the large one,
        // and exactly 1080 falls to the else branch. For example, size "3508" gives 213 x 301 on a
        // 720-px screen, 440 x 653 on a 1440-px screen and 330 x 490 at 1080.
        if (widthPixels < 1080) {
            // A size key missing from a table falls to else, which gives a square of 215, 433 or
            // 325 px depending on the bracket.
            when (size) {
                "2550" -> { params.width = 255; params.height = 197 }
                "3508" -> { params.width = 213; params.height = 301 }
                "3300" -> { params.width = 255; params.height = 330 }
                "3360" -> { params.width = 215; params.height = 335 }
                "2160" -> { params.width = 255; params.height = 165 }
                "3840" -> { params.width = 215; params.height = 390 }
                "1800" -> { params.width = 255; params.height = 145 }
                "3150" -> { params.width = 215; params.height = 375 }
                else -> { params.width = 215; params.height = 215 }
            }
        } else if (widthPixels > 1080) {
            when (size) {
                "2550" -> { params.width = 606; params.height = 473 }
                "3508" -> { params.width = 440; params.height = 653 }
                "3300" -> { params.width = 686; params.height = 886 }
                "3360" -> { params.width = 440; params.height = 680 }
                "2160" -> { params.width = 566; params.height = 406 }
                "3840" -> { params.width = 433; params.height = 770 }
                "1800" -> { params.width = 580; params.height = 331 }
                "3150" -> { params.width = 433; params.height = 753 }
                else -> { params.width = 433; params.height = 433 }
            }
        } else {
            when (size) {
                "2550" -> { params.width = 455; params.height = 355 }
                "3508" -> { params.width = 330; params.height = 490 }
                "3300" -> { params.width = 515; params.height = 665 }
                "3360" -> { params.width = 330; params.height = 510 }
                "2160" -> { params.width = 425; params.height = 305 }
                "3840" -> { params.width = 325; params.height = 578 }
                "1800" -> { params.width = 435; params.height = 248 }
                "3150" -> { params.width = 325; params.height = 565 }
                else -> { params.width = 325; params.height = 325 }
            }
        }

        // A new listener is created on every bind.
        vi.photo.setOnClickListener(ActionClickListener3(23, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout is inflated through EditorHelper with null passed as the root.
        var view = EditorHelper.inflateLayout(parent, "parent", R.layout.item_greetings_size, null)

        return BannerViewHolder(
            view
        )
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast fails if R.id.ivphoto in the layout is not a RoundedImageView.
         */
        val photo: RoundedImageView = view.findViewById<View>(R.id.ivphoto) as RoundedImageView

    }

}
