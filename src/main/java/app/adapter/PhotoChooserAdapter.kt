/*
 * Binds a list of CategoryItem entries into a RecyclerView grid of photo thumbnails.
 * onCreateViewHolder inflates each row into a PhotoViewHolder. onBindViewHolder then does five
 * things for the row: it sizes the image and its frame from the current screen width and the
 * item's pixel dimensions, sets the plan label, loads the thumbnail URL with Glide, shows or hides
 * the selection overlay and attaches a click dispatcher. The context must be an AppCompatActivity
 * that also implements BusinessSelectListener, because both casts are made without checks. items
 * is the very list the caller passed in, so the caller's later edits reach the adapter once it is
 * notified.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ClickDispatcher2
import app.listeners.EditorHelper
import app.listeners.MiscUtils
import app.listeners.MiscUtils2
import app.model.CategoryItem
import app.session.helpers.hide
import app.session.helpers.show
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.makeramen.roundedimageview.RoundedImageView
import v4.BusinessSelectListener
import java.util.ArrayList

class PhotoChooserAdapter(var context: Context, originaldata: ArrayList<CategoryItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the caller's list reference rather than a copy, so getItemCount and onBindViewHolder
     * read whatever the caller has put in it.
     */
    var items: ArrayList<CategoryItem> = originaldata
    /**
     * Cast once at construction: a context that does not implement BusinessSelectListener throws
     * ClassCastException here, before any row is bound.
     */
    var listener: BusinessSelectListener = context as BusinessSelectListener
    /**
     * Every row uses the same layout whatever the viewType. PhotoViewHolder looks up its five
     * views at once, so a layout that lacks one of those ids fails here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val view = EditorHelper.inflateLayout(parent, "parent", R.layout.custom_choose_photo_item_new, null)
        return PhotoViewHolder(view)
    }

    /**
     * Runs for every bind, including recycled holders. Size, label, image, overlay and tag are set
     * on every path, so nothing from an earlier item stays on the row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The cast holds because onCreateViewHolder only ever returns PhotoViewHolder.
        val photoViewHolder = holder as PhotoViewHolder
        val item: CategoryItem = items[position]

        // Metrics are read on every bind, and widthPixels is the current display width in pixels.
        // Rotating the device can therefore move rows into a different size tier, and a context
        // that is not an AppCompatActivity throws ClassCastException below.
        val displayMetrics = DisplayMetrics()
        (context as AppCompatActivity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Three tiers follow: below 1080, exactly 1080 (the only value the second condition can
        // still match once the first has failed), and above 1080.
        val width = displayMetrics.widthPixels

        // Thumbnail size depends on the screen width and the image's pixel dimensions
        if (width < 1080) {

            // Each pair is matched exactly in width-by-height order. A 3508x2480 image is not
            // caught by this branch and falls through to the square default. On a 720-pixel-wide
            // screen, a 2480x3508 item gets a 215x301 thumbnail.
            if (MiscUtils.getImageWidth(items[position]) == 2480 && MiscUtils2.getImageHeight(items[position]) == 3508) {
                // The image and its frame always receive the same width and height, so the frame
                // wraps the thumbnail exactly. These values are raw pixels assigned straight to
                // the layout params, not dp.
                photoViewHolder.image.layoutParams.width = 215
                photoViewHolder.image.layoutParams.height = 301
                photoViewHolder.frame.layoutParams.width = 215
                photoViewHolder.frame.layoutParams.height = 301
            }

            else if (MiscUtils.getImageWidth(items[position]) == 3300 && MiscUtils2.getImageHeight(
                    items[position]
                ) == 2550
            ) {
                // In this tier, landscape pairs widen to 337 (330 for the 3150x1800 pair).
                // Portrait pairs keep the 215 width of the square default.
                photoViewHolder.image.layoutParams.width = 337
                photoViewHolder.image.layoutParams.height = 260
                photoViewHolder.frame.layoutParams.width = 337
                photoViewHolder.frame.layoutParams.height = 260
            }
            else if (MiscUtils.getImageWidth(items[position]) == 2550 && MiscUtils2.getImageHeight(
                    items[position]
                ) == 3300
            ) {
                photoViewHolder.image.layoutParams.width = 215
                photoViewHolder.image.layoutParams.height = 278
                photoViewHolder.frame.layoutParams.width = 215
                photoViewHolder.frame.layoutParams.height = 278
            }
            else if (MiscUtils.getImageWidth(items[position]) == 2160 && MiscUtils2.getImageHeight(
                    items[position]
                ) == 3360
            ) {
                photoViewHolder.image.layoutParams.width = 215
                photoViewHolder.image.layoutParams.height = 330
                photoViewHolder.frame.layoutParams.width = 215
                photoViewHolder.frame.layoutParams.height = 330
            }
            else if (MiscUtils.getImageWidth(items[position]) == 3360 && MiscUtils2.getImageHeight(
                    items[position]
                ) == 2160
            ) {
                photoViewHolder.image.layoutParams.width = 337
                photoViewHolder.image.layoutParams.height = 220
                photoViewHolder.frame.layoutParams.width = 337
                photoViewHolder.frame.layoutParams.height = 220
            }

            else if (MiscUtils.getImageWidth(items[position]) == 2160 && MiscUtils2.getImageHeight(
                    items[position]
                ) == 3840
            ) {
                photoViewHolder.image.layoutParams.width = 215
                photoViewHolder.image.layoutParams.height = 386
                photoViewHolder.frame.layoutParams.width = 215
                photoViewHolder.frame.layoutParams.height = 386
            }
            else if (MiscUtils.getImageWidth(items[position]) == 1800 && MiscUtils2.getImageHeight(
                    items[position]
                ) == 3150
            ) {
                photoViewHolder.image.layoutParams.width = 215
                photoViewHolder.image.layoutParams.height = 380
                photoViewHolder.frame.layoutParams.width = 215
                photoViewHolder.frame.layoutParams.height = 380
            }
            else if (MiscUtils.getImageWidth(items[position]) == 3150 && MiscUtils2.getImageHeight(
                    items[position]
                ) == 1800
            ) {
                photoViewHolder.image.layoutParams.width = 330
                photoViewHolder.image.layoutParams.height = 195
                photoViewHolder.frame.layoutParams.width = 330
                photoViewHolder.frame.layoutParams.height = 195
            }

            else {
                // Any size not listed above gets a 215 square in this tier.
                photoViewHolder.image.layoutParams.width = 215
                photoViewHolder.image.layoutParams.height = 215
                photoViewHolder.frame.layoutParams.width = 215
                photoViewHolder.frame.layoutParams.height = 215
            }
        }
        else if (width <= 1080) {

            // Reached only when widthPixels is exactly 1080. Here a 2480x3508 item becomes
            // 330x465.
            if (MiscUtils.getImageWidth(items[position]) == 2480 && MiscUtils2.getImageHeight(items[position]) == 3508) {
                photoViewHolder.image.layoutParams.width = 330
                photoViewHolder.image.layoutParams.height = 465
                photoViewHolder.frame.layoutParams.width = 330
                photoViewHolder.frame.layoutParams.height = 465
            }

            else if (MiscUtils.getImageWidth(items[position]) == 3300 && MiscUtils2.getImageHeight(
                    items[position]
                ) == 2550
            ) {
                // In this tier, landscape pairs use a width of 515 and portrait pairs a width of
                // 330, the same as the 330 square fallback.
                photoViewHolder.image.layoutParams.width = 515
                photoViewHolder.image.layoutParams.height = 397
                photoViewHolder.frame.layoutParams.width = 515
                photoViewHolder.frame.layoutParams.height = 397
            }
            else if (MiscUtils.getImageWidth(items[position]) == 2550 && MiscUtils2.getImageHeight(
                    items[position]
                ) == 3300
            ) {
                photoViewHolder.image.layoutParams.width = 330
                photoViewHolder.image.layoutParams.height = 425
                photoViewHolder.frame.layoutParams.width = 330
                photoViewHolder.frame.layoutParams.height = 425
            }
            else if (MiscUtils.getImageWidth(items[position]) == 2160 && MiscUtils2.getImageHeight(
                    items[position]
                ) == 3360
            ) {
                photoViewHolder.image.layoutParams.width = 330
                photoViewHolder.image.layoutParams.height = 510
                photoViewHolder.frame.layoutParams.width = 330
                photoViewHolder.frame.layoutParams.height = 510
            }
            else if (MiscUtils.getImageWidth(items[position]) == 3360 && MiscUtils2.getImageHeight(
                    items[position]
                ) == 2160
            ) {
                photoViewHolder.image.layoutParams.width = 515
                photoViewHolder.image.layoutParams.height = 330
                photoViewHolder.frame.layoutParams.width = 515
                photoViewHolder.frame.layoutParams.height = 330
            }

            else if (MiscUtils.getImageWidth(items[position]) == 2160 && MiscUtils2.getImageHeight(
                    items[position]
                ) == 3840
            ) {
                photoViewHolder.image.layoutParams.width = 330
                photoViewHolder.image.layoutParams.height = 580
                photoViewHolder.frame.layoutParams.width = 330
                photoViewHolder.frame.layoutParams.height = 580
            }
            else if (MiscUtils.getImageWidth(items[position]) == 1800 && MiscUtils2.getImageHeight(
                    items[position]
                ) == 3150
            ) {
                photoViewHolder.image.layoutParams.width = 330
                photoViewHolder.image.layoutParams.height = 570
                photoViewHolder.frame.layoutParams.width = 330
                photoViewHolder.frame.layoutParams.height = 570
            }
            else if (MiscUtils.getImageWidth(items[position]) == 3150 && MiscUtils2.getImageHeight(
                    items[position]
                ) == 1800
            ) {
                photoViewHolder.image.layoutParams.width = 515
                photoViewHolder.image.layoutParams.height = 293
                photoViewHolder.frame.layoutParams.width = 515
                photoViewHolder.frame.layoutParams.height = 293
            }
            else {
                // Unlisted sizes fall back to a 330 square in this tier.
                photoViewHolder.image.layoutParams.width = 330
                photoViewHolder.image.layoutParams.height = 330
                photoViewHolder.frame.layoutParams.width = 330
                photoViewHolder.frame.layoutParams.height = 330
            }

        }
        else {

            // Every width above 1080 lands here. A 1440-pixel-wide screen gives a 2480x3508 item a
            // 440x620 thumbnail.
            if (MiscUtils.getImageWidth(items[position]) == 2480 && MiscUtils2.getImageHeight(items[position]) == 3508) {
                photoViewHolder.image.layoutParams.width = 440
                photoViewHolder.image.layoutParams.height = 620
                photoViewHolder.frame.layoutParams.width = 440
                photoViewHolder.frame.layoutParams.height = 620
            }

            else if (MiscUtils.getImageWidth(items[position]) == 3300 && MiscUtils2.getImageHeight(
                    items[position]
                ) == 2550
            ) {
                // Landscape pairs use a width of 686 in this tier, and portrait pairs keep 440.
                photoViewHolder.image.layoutParams.width = 686
                photoViewHolder.image.layoutParams.height = 529
                photoViewHolder.frame.layoutParams.width = 686
                photoViewHolder.frame.layoutParams.height = 529
            }

            else if (MiscUtils.getImageWidth(items[position]) == 2550 && MiscUtils2.getImageHeight(
                    items[position]
                ) == 3300
            ) {
                photoViewHolder.image.layoutParams.width = 440
                photoViewHolder.image.layoutParams.height = 566
                photoViewHolder.frame.layoutParams.width = 440
                photoViewHolder.frame.layoutParams.height = 566
            }
            else if (MiscUtils.getImageWidth(items[position]) == 2160 && MiscUtils2.getImageHeight(
                    items[position]
                ) == 3360
            ) {
                photoViewHolder.image.layoutParams.width = 440
                photoViewHolder.image.layoutParams.height = 680
                photoViewHolder.frame.layoutParams.width = 440
                photoViewHolder.frame.layoutParams.height = 680
            }
            else if (MiscUtils.getImageWidth(items[position]) == 3360 && MiscUtils2.getImageHeight(
                    items[position]
                ) == 2160
            ) {
                photoViewHolder.image.layoutParams.width = 686
                photoViewHolder.image.layoutParams.height = 440
                photoViewHolder.frame.layoutParams.width = 686
                photoViewHolder.frame.layoutParams.height = 440
            }

            else if (MiscUtils.getImageWidth(items[position]) == 2160 && MiscUtils2.getImageHeight(
                    items[position]
                ) == 3840
            ) {
                photoViewHolder.image.layoutParams.width = 440
                photoViewHolder.image.layoutParams.height = 773
                photoViewHolder.frame.layoutParams.width = 440
                photoViewHolder.frame.layoutParams.height = 773
            }
            else if (MiscUtils.getImageWidth(items[position]) == 1800 && MiscUtils2.getImageHeight(
                    items[position]
                ) == 3150
            ) {
                photoViewHolder.image.layoutParams.width = 440
                photoViewHolder.image.layoutParams.height = 760
                photoViewHolder.frame.layoutParams.width = 440
                photoViewHolder.frame.layoutParams.height = 760
            }
            else if (MiscUtils.getImageWidth(items[position]) == 3150 && MiscUtils2.getImageHeight(
                    items[position]
                ) == 1800
            ) {
                photoViewHolder.image.layoutParams.width = 686
                photoViewHolder.image.layoutParams.height = 390
                photoViewHolder.frame.layoutParams.width = 686
                photoViewHolder.frame.layoutParams.height = 390
            }

            else {
                // Unlisted sizes become a 440 square in this tier.
                photoViewHolder.image.layoutParams.width = 440
                photoViewHolder.image.layoutParams.height = 440
                photoViewHolder.frame.layoutParams.width = 440
                photoViewHolder.frame.layoutParams.height = 440
            }
        }

        if (item.image_type == 0) {// 0 -> Free, anything else -> Premium
            photoViewHolder.planLabel.text = context.getString(R.string.free)
            photoViewHolder.planLabel.setBackgroundResource(R.drawable.bg_gradient_black_opacity)
            // Only free items leave this block with the label visible.
            photoViewHolder.planLabel.show()
        } else {
            photoViewHolder.planLabel.text = context.getString(R.string.preimum)
            photoViewHolder.planLabel.setBackgroundResource(R.drawable.bg_gradient_black_opacity)
            // Hidden for every non-zero image_type, so the premium text and background are
            // assigned but not displayed.
            photoViewHolder.planLabel.hide()
        }

        // Glide starts a load only when the URL equals an empty string, ignoring case, is false.
        // Otherwise any earlier load is cleared and the placeholder is shown. The same placeholder
        // drawable is passed to both calls.
        if (!item.image_thumbnail_url.equals(
                "",
                true
            )
        ) Glide.with(context)
            .load(item.image_thumbnail_url).placeholder(R.drawable.black_transparent_placeholder)
            .error(
                R.drawable.black_transparent_placeholder
            )
            .into(photoViewHolder.image)
        else {
            // Clearing cancels any Glide request still tied to this recycled view, so an earlier
            // item's image cannot land on top of the placeholder.
            Glide.with(context).clear(photoViewHolder.image)
            photoViewHolder.image.setImageResource(R.drawable.black_transparent_placeholder)
        }
        // is_selected is forced non-null, so a null value throws NullPointerException during
        // binding. Setting GONE explicitly keeps a recycled row from showing an old selection.
        photoViewHolder.selectedOverlay.visibility = if (item.is_selected!!) View.VISIBLE else View.GONE
        // The tag is rewritten on each bind, so a recycled row carries the position it now shows.
        // A new dispatcher with code 18 and this adapter replaces the previous listener.
        photoViewHolder.container.tag = position
        photoViewHolder.container.setOnClickListener(ClickDispatcher2(18, this))
    }

    /**
     * Counts the shared list directly, so the count reflects any change the caller has made to
     * that list.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. Each as-cast throws if its
     * id is missing from the layout or belongs to a view of another type.
     */
    inner class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: LinearLayout = itemView.findViewById<View>(R.id.lay_main) as LinearLayout
        val frame: FrameLayout = itemView.findViewById<View>(R.id.framemain) as FrameLayout
        val image: RoundedImageView = itemView.findViewById<View>(R.id.ivphoto) as RoundedImageView
        val selectedOverlay: View = itemView.findViewById<View>(R.id.viewselected) as View
        val planLabel: TextView = itemView.findViewById<View>(R.id.tvPlan) as TextView
    }
}
