/*
 * Binds CurrentBusinessCategoryItem photos into RecyclerView cells, sizing each thumbnail frame
 * from the item's stored pixel dimensions and the current screen width. The constructor casts the
 * context to BusinessSelectListener, and binding casts it again to AppCompatActivity, so the
 * context must be an activity that implements that listener. onCreateViewHolder inflates the row
 * once per holder and PhotoViewHolder looks up its views a single time. onBindViewHolder then sets
 * size, plan label, thumbnail, selection overlay and click handler on every bind, because holders
 * are reused across positions. Clicks go through ActionClickListener3, which finds the row from
 * the position stored in the view tag.
 */
package app.adapter

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ActionClickListener3
import v4.BusinessSelectListener
import app.model.CurrentBusinessCategoryItem
import app.session.helpers.hide
import app.session.helpers.show
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.makeramen.roundedimageview.RoundedImageView

class ChoosePhotoAdapter(val context: Context,originaldata: ArrayList<CurrentBusinessCategoryItem>) :
    RecyclerView.Adapter<ChoosePhotoAdapter.PhotoViewHolder>() {
    /**
     * Holds the caller's list itself, not a copy, so adding, removing or changing selection flags
     * through either reference changes what the adapter shows. The caller must then tell the
     * adapter which rows changed before the new state is drawn.
     */
    val items = originaldata
    val listener: BusinessSelectListener

    /**
     * Runs at construction, so a context that does not implement BusinessSelectListener throws
     * ClassCastException here, before any row is bound.
     */
    init {
        listener = context as BusinessSelectListener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        // With a null parent, the attributes on the layout root that depend on a parent are not
        // applied, and RecyclerView gives the row its own default layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_choose_photo_item_new, null)
        return PhotoViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChoosePhotoAdapter.PhotoViewHolder, position: Int) {
        // Only IndexOutOfBoundsException is caught. A failed context cast or a null image_width,
        // image_height or is_selected throws past this block.
        try {
              val model=items.get(position)
            if (model != null) {
                val metrics = DisplayMetrics()
                (context as AppCompatActivity).windowManager.defaultDisplay.getMetrics(metrics)

                val width = metrics.widthPixels
                // Picks one of three size tiers from the width: below 1080 uses a 215 base, above
                // 1080 uses 440, and exactly 1080 falls to the last branch with 330. Within a
                // tier, each known width and height pair of the source image sets a fixed pixel
                // size that keeps roughly its proportions. For example, a 3300x2550 item on a 720
                // px screen gets 337x260.
                if (width < 1080){
                    // Pairs are matched exactly and by orientation. 2550x3300 and 3300x2550 are
                    // separate entries, so a portrait and a landscape image of the same sheet get
                    // different boxes.
                    if (items[position].image_width!! == 2480 && items[position].image_height!! == 3508) {
                            holder.imagePhoto.layoutParams.width = 215
                            holder.imagePhoto.layoutParams.height = 301
                            // The image and its enclosing FrameLayout always get the same size, so
                            // the frame hugs the photo in every branch.
                            holder.frameMain.layoutParams.width = 215
                            holder.frameMain.layoutParams.height = 301
                    } else if (items[position].image_width!! == 3300 && items[position].image_height!! == 2550) {
                            holder.imagePhoto.layoutParams.width = 337
                            holder.imagePhoto.layoutParams.height = 260
                            holder.frameMain.layoutParams.width = 337
                            holder.frameMain.layoutParams.height = 260
                    } else if (items[position].image_width!! == 2550 && items[position].image_height!! == 3300) {
                            holder.imagePhoto.layoutParams.width = 215
                            holder.imagePhoto.layoutParams.height = 278
                            holder.frameMain.layoutParams.width = 215
                            holder.frameMain.layoutParams.height = 278
                    } else if (items[position].image_width!! == 2160 && items[position].image_height!! == 3360) {
                            holder.imagePhoto.layoutParams.width = 215
                            holder.imagePhoto.layoutParams.height = 330
                            holder.frameMain.layoutParams.width = 215
                            holder.frameMain.layoutParams.height = 330
                    } else if (items[position].image_width!! == 3360 && items[position].image_height!! == 2160) {
                            holder.imagePhoto.layoutParams.width = 337
                            holder.imagePhoto.layoutParams.height = 220
                            holder.frameMain.layoutParams.width = 337
                            holder.frameMain.layoutParams.height = 220
                    } else if (items[position].image_width!! == 2160 && items[position].image_height!! == 3840) {
                            holder.imagePhoto.layoutParams.width = 215
                            holder.imagePhoto.layoutParams.height = 386
                            holder.frameMain.layoutParams.width = 215
                            holder.frameMain.layoutParams.height = 386
                    }   else if (items[position].image_width!! == 1800 && items[position].image_height!! == 3150) {
                            holder.imagePhoto.layoutParams.width = 215
                            holder.imagePhoto.layoutParams.height = 380
                            holder.frameMain.layoutParams.width = 215
                            holder.frameMain.layoutParams.height = 380
                    }  else if (items[position].image_width!! == 3150 && items[position].image_height!! == 1800) {
                            holder.imagePhoto.layoutParams.width = 330
                            holder.imagePhoto.layoutParams.height = 195
                            holder.frameMain.layoutParams.width = 330
                            holder.frameMain.layoutParams.height = 195
                    }else {
                        holder.imagePhoto.layoutParams.width = 215
                        holder.imagePhoto.layoutParams.height = 215
                        holder.frameMain.layoutParams.width = 215
                        holder.frameMain.layoutParams.height = 215
                    }
                } else if (width > 1080){
                    if (items[position].image_width!! == 2480 && items[position].image_height!! == 3508) {
                            holder.imagePhoto.layoutParams.width = 440
                            holder.imagePhoto.layoutParams.height = 620
                            holder.frameMain.layoutParams.width = 440
                            holder.frameMain.layoutParams.height = 620
                    } else if (items[position].image_width!! == 3300 && items[position].image_height!! == 2550) {
                            holder.imagePhoto.layoutParams.width = 686
                            holder.imagePhoto.layoutParams.height = 529
                            holder.frameMain.layoutParams.width = 686
                            holder.frameMain.layoutParams.height = 529
                    } else if (items[position].image_width!! == 2550 && items[position].image_height!! == 3300) {
                            holder.imagePhoto.layoutParams.width = 440
                            holder.imagePhoto.layoutParams.height = 566
                            holder.frameMain.layoutParams.width = 440
                            holder.frameMain.layoutParams.height = 566
                    } else if (items[position].image_width!! == 2160 && items[position].image_height!! == 3360) {
                            holder.imagePhoto.layoutParams.width = 440
                            holder.imagePhoto.layoutParams.height = 680
                            holder.frameMain.layoutParams.width = 440
                            holder.frameMain.layoutParams.height = 680
                    } else if (items[position].image_width!! == 3360 && items[position].image_height!! == 2160) {
                            holder.imagePhoto.layoutParams.width = 686
                            holder.imagePhoto.layoutParams.height = 440
                            holder.frameMain.layoutParams.width = 686
                            holder.frameMain.layoutParams.height = 440
                    } else if (items[position].image_width!! == 2160 && items[position].image_height!! == 3840) {
                            holder.imagePhoto.layoutParams.width = 440
                            holder.imagePhoto.layoutParams.height = 773
                            holder.frameMain.layoutParams.width = 440
                            holder.frameMain.layoutParams.height = 773
                    }   else if (items[position].image_width!! == 1800 && items[position].image_height!! == 3150) {
                            holder.imagePhoto.layoutParams.width = 440
                            holder.imagePhoto.layoutParams.height = 760
                            holder.frameMain.layoutParams.width = 440
                            holder.frameMain.layoutParams.height = 760
                    }  else if (items[position].image_width!! == 3150 && items[position].image_height!! == 1800) {
                            holder.imagePhoto.layoutParams.width = 686
                            holder.imagePhoto.layoutParams.height = 390
                            holder.frameMain.layoutParams.width = 686
                            holder.frameMain.layoutParams.height = 390
                    }else {
                        holder.imagePhoto.layoutParams.width = 440
                        holder.imagePhoto.layoutParams.height = 440
                        holder.frameMain.layoutParams.width = 440
                        holder.frameMain.layoutParams.height = 440
                    }
                }
                else {
                    // Reached only when widthPixels is exactly 1080, because the two branches
                    // above test strictly less and strictly greater. For example, 3150x1800 here
                    // gets 515x293.
                    if (items[position].image_width!! == 2480 && items[position].image_height!! == 3508) {
                            holder.imagePhoto.layoutParams.width = 330
                            holder.imagePhoto.layoutParams.height = 465
                            holder.frameMain.layoutParams.width = 330
                            holder.frameMain.layoutParams.height = 465
                    } else if (items[position].image_width!! == 3300 && items[position].image_height!! == 2550) {
                            holder.imagePhoto.layoutParams.width = 515
                            holder.imagePhoto.layoutParams.height = 397
                            holder.frameMain.layoutParams.width = 515
                            holder.frameMain.layoutParams.height = 397
                    } else if (items[position].image_width!! == 2550 && items[position].image_height!! == 3300) {
                            holder.imagePhoto.layoutParams.width = 330
                            holder.imagePhoto.layoutParams.height = 425
                            holder.frameMain.layoutParams.width = 330
                            holder.frameMain.layoutParams.height = 425
                    } else if (items[position].image_width!! == 2160 && items[position].image_height!! == 3360) {
                            holder.imagePhoto.layoutParams.width = 330
                            holder.imagePhoto.layoutParams.height = 510
                            holder.frameMain.layoutParams.width = 330
                            holder.frameMain.layoutParams.height = 510
                    } else if (items[position].image_width!! == 3360 && items[position].image_height!! == 2160) {
                            holder.imagePhoto.layoutParams.width = 515
                            holder.imagePhoto.layoutParams.height = 330
                            holder.frameMain.layoutParams.width = 515
                            holder.frameMain.layoutParams.height = 330
                    } else if (items[position].image_width!! == 2160 && items[position].image_height!! == 3840) {
                            holder.imagePhoto.layoutParams.width = 330
                            holder.imagePhoto.layoutParams.height = 580
                            holder.frameMain.layoutParams.width = 330
                            holder.frameMain.layoutParams.height = 580
                    }   else if (items[position].image_width!! == 1800 && items[position].image_height!! == 3150) {
                            holder.imagePhoto.layoutParams.width = 330
                            holder.imagePhoto.layoutParams.height = 570
                            holder.frameMain.layoutParams.width = 330
                            holder.frameMain.layoutParams.height = 570
                    }  else if (items[position].image_width!! == 3150 && items[position].image_height!! == 1800) {
                            holder.imagePhoto.layoutParams.width = 515
                            holder.imagePhoto.layoutParams.height = 293
                            holder.frameMain.layoutParams.width = 515
                            holder.frameMain.layoutParams.height = 293
                    }else {
                        holder.imagePhoto.layoutParams.width = 330
                        holder.imagePhoto.layoutParams.height =330
                        holder.frameMain.layoutParams.width = 330
                        holder.frameMain.layoutParams.height = 330
                    }
                }

                // Only the exact string "0" shows the label, with the free text. Any other
                // image_type takes the else branch, which sets the premium text but leaves the
                // label hidden. Both branches set text, background and visibility because a
                // recycled holder keeps whatever the previous row left.
                if (model.image_type.equals("0")){
                    holder.planLabel.text  = context.getString(R.string.free)
                    holder.planLabel.setBackgroundResource(R.drawable.bg_gradient_black_opacity)
                    holder.planLabel.show()
                }
                else{
                    holder.planLabel.text  = context.getString(R.string.preimum)
                    holder.planLabel.setBackgroundResource(R.drawable.bg_gradient_black_opacity)
                    holder.planLabel.hide()
                }

                // The thumbnail is loaded only when image_url is non-empty. Otherwise the view
                // is cleared and shows the placeholder.
                if (!model.image_url.equals("", true)) {
                    // The placeholder shows while the thumbnail loads, and the same drawable
                    // replaces it if the load fails. The existing comment explains that the check
                    // reads image_url while the load uses image_thumbnail_url.
                    Glide.with(context)
                        .load(model.image_thumbnail_url)
                        .placeholder(R.drawable.black_transparent_today_fest)
                        .error(R.drawable.black_transparent_today_fest)
                        .into(holder.imagePhoto)
                } else {
                    // Clearing cancels any request still pending from this holder's previous row.
                    // Without it, a late result could replace the placeholder set on the next
                    // line.
                    Glide.with(context).clear(holder.imagePhoto)
                    holder.imagePhoto.setImageResource(R.drawable.black_transparent_today_fest)
                }
                // The overlay is set in both directions so that a reused holder does not keep the
                // selected look from another item.
                if (model.is_selected!!){
                    holder.viewSelected.visibility =View.VISIBLE

                }else{
                    holder.viewSelected.visibility =View.GONE

                }

                // The tag holds the adapter position from the last bind. The click listener reads
                // it back instead of capturing the position in a closure.
                holder.layoutMain.tag = position
                // ActionClickListener3's photo case reads the tag, marks the row and hands the
                // photo to the listener.
                holder.layoutMain.setOnClickListener(ActionClickListener3(21, this))
            }
         } catch (ex: IndexOutOfBoundsException) {
             // stale position: nothing to bind
         }

    }


    /**
     * Declared inner so it is tied to this adapter instance.
     */
    inner class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each lookup runs once when the holder is created. If the inflated layout lacks one of
         * these ids, or the view has a different type, the cast throws then rather than at bind
         * time.
         */
        val layoutMain = view.findViewById(R.id.lay_main) as LinearLayout
        val imagePhoto = view.findViewById(R.id.ivphoto) as RoundedImageView
        /**
         * The overlay shown or hidden in onBindViewHolder according to the item's is_selected
         * flag.
         */
        val viewSelected = view.findViewById(R.id.viewselected) as View
          /**
           * This label shows the plan text only for image_type "0".
           */
          val planLabel=view.findViewById(R.id.tvPlan) as TextView
          /**
           * This wrapper's layout params are resized together with imagePhoto in every size
           * branch.
           */
          val frameMain=view.findViewById(R.id.framemain) as FrameLayout
    }
}
