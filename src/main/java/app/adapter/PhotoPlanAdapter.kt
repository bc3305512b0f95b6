/*
 * Shows GreetingItem entries in a RecyclerView, sizes each preview by screen width and the item's
 * pixel dimensions, and loads its image with Glide. For each row, binding reads the display width
 * and picks one of three size tiers. Within that tier it matches the item's exact width and height
 * against a list of known pairs, and falls back to a square when none match. It then sets a free
 * label for type "0" items, marks selected items, and attaches an ActionClickListener3 built with
 * code 22 and this adapter, storing the row's position in the clickable layout's tag.
 */
package app.adapter

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ActionClickListener3
import app.listeners.EditorHelper
import app.listeners.MiscUtils2
import app.model.GreetingItem
import app.session.helpers.hide
import app.session.helpers.show
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.obbelio.app.activity.CustomFrameActivityNew
import com.makeramen.roundedimageview.RoundedImageView
import v4.BusinessSelectListener
import java.util.ArrayList

/**
 * Takes the activity as a concrete type, so the listener field needs no cast and both fields refer
 * to that same activity object.
 */
class PhotoPlanAdapter(
    context: CustomFrameActivityNew,
    originaldata: ArrayList<GreetingItem>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Typed as a plain Context, so any use that needs activity features, such as reading the
     * window manager in onBindViewHolder, casts it back and relies on it still being an
     * AppCompatActivity.
     */
    var context: Context = context
    /**
     * Holds the caller's list itself, not a copy; the item count and every bind read it by
     * position.
     */
    var transactions: ArrayList<GreetingItem> = originaldata
    var listener: BusinessSelectListener = context

    override fun getItemCount(): Int {
        return transactions.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflates the row through EditorHelper with the parent passed in; the holder looks up its
        // views once, not on every bind.
        val baseLayout = EditorHelper.inflateLayout(parent, "parent", R.layout.custom_choose_photo_item_new, null)

        return PhotoPlanViewHolder(baseLayout)

    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // onCreateViewHolder only creates PhotoPlanViewHolder instances, so this cast holds for
        // every holder this adapter receives.
        val viewHolder = holder as PhotoPlanViewHolder
        val art = transactions[position]
        // The display is measured on every bind, so a row bound after a rotation or window change
        // gets the tier for the current width.
        val displaymetrics = DisplayMetrics()
        (context as AppCompatActivity).windowManager.defaultDisplay.getMetrics(displaymetrics)
        // Tiers are below 1080 pixels, exactly 1080 (the second test runs only after the first
        // failed, so width <= 1080 there means equal), and above 1080. Sizes go into LayoutParams
        // as raw pixel values, and the image view and its frame always get the same pair.
        val width = displaymetrics.widthPixels
        // Size the preview by screen width and the image's pixel dimensions
        if (width < 1080) {
            // Each test calls both helpers again for the same item. A pair is chosen only when
            // width and height both match exactly, and the first match wins. Example: a 2480 by
            // 3508 item on a 720-pixel-wide screen lands here and gets 215 by 301, close to the
            // image's height-to-width ratio of about 1.41.
            if (MiscUtils2.getImageWidth(transactions[position]) == 2480 && EditorHelper.requireImageHeight(transactions[position]) == 3508) {
                viewHolder.ivPhoto.layoutParams.width = 215
                viewHolder.ivPhoto.layoutParams.height = 301
                viewHolder.frameMain.layoutParams.width = 215
                viewHolder.frameMain.layoutParams.height = 301
            } else if (MiscUtils2.getImageWidth(transactions[position]) == 3300 && EditorHelper.requireImageHeight(transactions[position]) == 2550) {
                viewHolder.ivPhoto.layoutParams.width = 337
                viewHolder.ivPhoto.layoutParams.height = 260
                viewHolder.frameMain.layoutParams.width = 337
                viewHolder.frameMain.layoutParams.height = 260
            } else if (MiscUtils2.getImageWidth(transactions[position]) == 2550 && EditorHelper.requireImageHeight(transactions[position]) == 3300) {
                viewHolder.ivPhoto.layoutParams.width = 215
                viewHolder.ivPhoto.layoutParams.height = 278
                viewHolder.frameMain.layoutParams.width = 215
                viewHolder.frameMain.layoutParams.height = 278
            } else if (MiscUtils2.getImageWidth(transactions[position]) == 2160 && EditorHelper.requireImageHeight(transactions[position]) == 3360) {
                viewHolder.ivPhoto.layoutParams.width = 215
                viewHolder.ivPhoto.layoutParams.height = 330
                viewHolder.frameMain.layoutParams.width = 215
                viewHolder.frameMain.layoutParams.height = 330
            } else if (MiscUtils2.getImageWidth(transactions[position]) == 3360 && EditorHelper.requireImageHeight(transactions[position]) == 2160) {
                viewHolder.ivPhoto.layoutParams.width = 337
                viewHolder.ivPhoto.layoutParams.height = 220
                viewHolder.frameMain.layoutParams.width = 337
                viewHolder.frameMain.layoutParams.height = 220
            } else if (MiscUtils2.getImageWidth(transactions[position]) == 2160 && EditorHelper.requireImageHeight(transactions[position]) == 3840) {
                viewHolder.ivPhoto.layoutParams.width = 215
                viewHolder.ivPhoto.layoutParams.height = 386
                viewHolder.frameMain.layoutParams.width = 215
                viewHolder.frameMain.layoutParams.height = 386
            } else if (MiscUtils2.getImageWidth(transactions[position]) == 1800 && EditorHelper.requireImageHeight(transactions[position]) == 3150) {
                viewHolder.ivPhoto.layoutParams.width = 215
                viewHolder.ivPhoto.layoutParams.height = 380
                viewHolder.frameMain.layoutParams.width = 215
                viewHolder.frameMain.layoutParams.height = 380
            } else if (MiscUtils2.getImageWidth(transactions[position]) == 3150 && EditorHelper.requireImageHeight(transactions[position]) == 1800) {
                viewHolder.ivPhoto.layoutParams.width = 330
                viewHolder.ivPhoto.layoutParams.height = 195
                viewHolder.frameMain.layoutParams.width = 330
                viewHolder.frameMain.layoutParams.height = 195
            } else {
                // Any pair not listed above, including a swapped or scaled form of a listed pair
                // such as 3508 by 2480, gets a 215-pixel square in this tier.
                viewHolder.ivPhoto.layoutParams.width = 215
                viewHolder.ivPhoto.layoutParams.height = 215
                viewHolder.frameMain.layoutParams.width = 215
                viewHolder.frameMain.layoutParams.height = 215
            }
        } else if (width <= 1080) {
            // Sizes here are about 1.5 times those of the narrow tier; for example, 3300 by 2550
            // gives 515 by 397 instead of 337 by 260.
            if (MiscUtils2.getImageWidth(transactions[position]) == 2480 && EditorHelper.requireImageHeight(transactions[position]) == 3508) {
                viewHolder.ivPhoto.layoutParams.width = 330
                viewHolder.ivPhoto.layoutParams.height = 465
                viewHolder.frameMain.layoutParams.width = 330
                viewHolder.frameMain.layoutParams.height = 465
            } else if (MiscUtils2.getImageWidth(transactions[position]) == 3300 && EditorHelper.requireImageHeight(transactions[position]) == 2550) {
                viewHolder.ivPhoto.layoutParams.width = 515
                viewHolder.ivPhoto.layoutParams.height = 397
                viewHolder.frameMain.layoutParams.width = 515
                viewHolder.frameMain.layoutParams.height = 397
            } else if (MiscUtils2.getImageWidth(transactions[position]) == 2550 && EditorHelper.requireImageHeight(transactions[position]) == 3300) {
                viewHolder.ivPhoto.layoutParams.width = 330
                viewHolder.ivPhoto.layoutParams.height = 425
                viewHolder.frameMain.layoutParams.width = 330
                viewHolder.frameMain.layoutParams.height = 425
            } else if (MiscUtils2.getImageWidth(transactions[position]) == 2160 && EditorHelper.requireImageHeight(transactions[position]) == 3360) {
                viewHolder.ivPhoto.layoutParams.width = 330
                viewHolder.ivPhoto.layoutParams.height = 510
                viewHolder.frameMain.layoutParams.width = 330
                viewHolder.frameMain.layoutParams.height = 510
            } else if (MiscUtils2.getImageWidth(transactions[position]) == 3360 && EditorHelper.requireImageHeight(transactions[position]) == 2160) {
                viewHolder.ivPhoto.layoutParams.width = 515
                viewHolder.ivPhoto.layoutParams.height = 330
                viewHolder.frameMain.layoutParams.width = 515
                viewHolder.frameMain.layoutParams.height = 330
            } else if (MiscUtils2.getImageWidth(transactions[position]) == 2160 && EditorHelper.requireImageHeight(transactions[position]) == 3840) {
                viewHolder.ivPhoto.layoutParams.width = 330
                viewHolder.ivPhoto.layoutParams.height = 580
                viewHolder.frameMain.layoutParams.width = 330
                viewHolder.frameMain.layoutParams.height = 580
            } else if (MiscUtils2.getImageWidth(transactions[position]) == 1800 && EditorHelper.requireImageHeight(transactions[position]) == 3150) {
                viewHolder.ivPhoto.layoutParams.width = 330
                viewHolder.ivPhoto.layoutParams.height = 570
                viewHolder.frameMain.layoutParams.width = 330
                viewHolder.frameMain.layoutParams.height = 570
            } else if (MiscUtils2.getImageWidth(transactions[position]) == 3150 && EditorHelper.requireImageHeight(transactions[position]) == 1800) {
                viewHolder.ivPhoto.layoutParams.width = 515
                viewHolder.ivPhoto.layoutParams.height = 293
                viewHolder.frameMain.layoutParams.width = 515
                viewHolder.frameMain.layoutParams.height = 293
            } else {
                // Unmatched dimensions get a 330-pixel square when the screen is exactly 1080
                // pixels wide.
                viewHolder.ivPhoto.layoutParams.width = 330
                viewHolder.ivPhoto.layoutParams.height = 330
                viewHolder.frameMain.layoutParams.width = 330
                viewHolder.frameMain.layoutParams.height = 330
            }
        } else {
            // Wider than 1080 pixels: every listed portrait pair gets width 440 and every listed
            // landscape pair gets width 686, with the height following the pair's shape. For
            // example, 2160 by 3360 gives 440 by 680.
            if (MiscUtils2.getImageWidth(transactions[position]) == 2480 && EditorHelper.requireImageHeight(transactions[position]) == 3508) {
                viewHolder.ivPhoto.layoutParams.width = 440
                viewHolder.ivPhoto.layoutParams.height = 620
                viewHolder.frameMain.layoutParams.width = 440
                viewHolder.frameMain.layoutParams.height = 620
            } else if (MiscUtils2.getImageWidth(transactions[position]) == 3300 && EditorHelper.requireImageHeight(transactions[position]) == 2550) {
                viewHolder.ivPhoto.layoutParams.width = 686
                viewHolder.ivPhoto.layoutParams.height = 529
                viewHolder.frameMain.layoutParams.width = 686
                viewHolder.frameMain.layoutParams.height = 529
            } else if (MiscUtils2.getImageWidth(transactions[position]) == 2550 && EditorHelper.requireImageHeight(transactions[position]) == 3300) {
                viewHolder.ivPhoto.layoutParams.width = 440
                viewHolder.ivPhoto.layoutParams.height = 566
                viewHolder.frameMain.layoutParams.width = 440
                viewHolder.frameMain.layoutParams.height = 566
            } else if (MiscUtils2.getImageWidth(transactions[position]) == 2160 && EditorHelper.requireImageHeight(transactions[position]) == 3360) {
                viewHolder.ivPhoto.layoutParams.width = 440
                viewHolder.ivPhoto.layoutParams.height = 680
                viewHolder.frameMain.layoutParams.width = 440
                viewHolder.frameMain.layoutParams.height = 680
            } else if (MiscUtils2.getImageWidth(transactions[position]) == 3360 && EditorHelper.requireImageHeight(transactions[position]) == 2160) {
                viewHolder.ivPhoto.layoutParams.width = 686
                viewHolder.ivPhoto.layoutParams.height = 440
                viewHolder.frameMain.layoutParams.width = 686
                viewHolder.frameMain.layoutParams.height = 440
            } else if (MiscUtils2.getImageWidth(transactions[position]) == 2160 && EditorHelper.requireImageHeight(transactions[position]) == 3840) {
                viewHolder.ivPhoto.layoutParams.width = 440
                viewHolder.ivPhoto.layoutParams.height = 773
                viewHolder.frameMain.layoutParams.width = 440
                viewHolder.frameMain.layoutParams.height = 773
            } else if (MiscUtils2.getImageWidth(transactions[position]) == 1800 && EditorHelper.requireImageHeight(transactions[position]) == 3150) {
                viewHolder.ivPhoto.layoutParams.width = 440
                viewHolder.ivPhoto.layoutParams.height = 760
                viewHolder.frameMain.layoutParams.width = 440
                viewHolder.frameMain.layoutParams.height = 760
            } else if (MiscUtils2.getImageWidth(transactions[position]) == 3150 && EditorHelper.requireImageHeight(transactions[position]) == 1800) {
                viewHolder.ivPhoto.layoutParams.width = 686
                viewHolder.ivPhoto.layoutParams.height = 390
                viewHolder.frameMain.layoutParams.width = 686
                viewHolder.frameMain.layoutParams.height = 390
            } else {
                // Unmatched dimensions get a 440-pixel square on the widest screens.
                viewHolder.ivPhoto.layoutParams.width = 440
                viewHolder.ivPhoto.layoutParams.height = 440
                viewHolder.frameMain.layoutParams.width = 440
                viewHolder.frameMain.layoutParams.height = 440
            }
        }
        // A request is started only for a non-null, non-empty image value. Otherwise the view is
        // reset to the placeholder.
        if (art.image != null && !art.image.equals("", true)) {
            // This builder loads the same art.image value and is passed as the thumbnail of the
            // main request, so both requests target the same source.
            val requestOptions = Glide.with(context).load(art.image)
            Glide.with(context).load(art.image).thumbnail(requestOptions)
                .placeholder(R.drawable.black_transparent_today_fest).into(viewHolder.ivPhoto)
        } else {
            // Clearing cancels any Glide request still running for this reused view, so an image
            // started for an earlier row cannot land in it afterwards.
            Glide.with(context).clear(viewHolder.ivPhoto)
            viewHolder.ivPhoto.setImageResource(R.drawable.black_transparent_today_fest)
        }
        // This is an exact string comparison: only the value "0" counts as free, and every other
        // value takes the else branch.
        if (art.type == "0") {
            viewHolder.tvPlan.setText(context.getString(R.string.free))
            viewHolder.tvPlan.setBackgroundResource(R.drawable.bg_gradient_black_opacity)
            viewHolder.tvPlan.show()
        } else {
            // For every type other than "0", the label's text and background are still set, but
            // hide() is then called on it, while type "0" rows call show().
            viewHolder.tvPlan.setText(context.getString(R.string.preimum))
            viewHolder.tvPlan.setBackgroundResource(R.drawable.bg_gradient_black_opacity)
            viewHolder.tvPlan.hide()
        }
        // is_selected must not be null, because the !! throws a NullPointerException for a null
        // flag. Both visibilities are set on each bind, so a reused holder never keeps an earlier
        // row's selection mark.
        viewHolder.viewSelected.visibility = if (art.is_selected!!) View.VISIBLE else View.GONE
        // The position is rewritten on each bind because holders move between rows. The new
        // ActionClickListener3 replaces any listener set on this layout earlier.
        viewHolder.layMain.tag = position
        viewHolder.layMain.setOnClickListener(ActionClickListener3(22, this))
    }

    /**
     * Looks up the five views of custom_choose_photo_item_new once, when the holder is created;
     * each bind then only changes their sizes, image, label and visibility.
     */
    inner class PhotoPlanViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val layMain: LinearLayout = itemView.findViewById(R.id.lay_main)
        val ivPhoto: RoundedImageView = itemView.findViewById(R.id.ivphoto)
        val viewSelected: View = itemView.findViewById(R.id.viewselected)
        val tvPlan: TextView = itemView.findViewById(R.id.tvPlan)
        /**
         * Gets the same width and height as ivPhoto on every bind.
         */
        val frameMain: FrameLayout = itemView.findViewById(R.id.framemain)
    }
}
