/*
 * Shows VideoLanguageItem entries as image tiles, each with a plan label and a marker for the
 * selected tile. The context must implement BusinessSelectListener, or the constructor's cast
 * throws. Every bind sets the image, the label and the marker in both directions, so recycled
 * tiles carry nothing over from earlier items. Taps go to a ClickDispatcher2 built with code 21
 * and this adapter.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ClickDispatcher2
import app.listeners.EditorHelper
import app.model.VideoLanguageItem
import app.session.helpers.hide
import app.session.helpers.show
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.makeramen.roundedimageview.RoundedImageView
import v4.BusinessSelectListener
class PhotoChooserAdapter2(context: Context, originaldata: ArrayList<VideoLanguageItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context
    val listener: BusinessSelectListener
    /**
     * Nullable, but the bind and count methods use !!, so it must hold a list while the adapter is
     * attached.
     */
    var photos: ArrayList<VideoLanguageItem>? = originaldata

    init {
        this.context = context
        this.listener = context as BusinessSelectListener
    }

    inner class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val plan:TextView = itemView.findViewById<TextView>(R.id.tvPlan)
        val mainLayout: LinearLayout
        val image: RoundedImageView
        val selectedView: View
        
        init {
            mainLayout = itemView.findViewById<LinearLayout>(R.id.lay_main)
            image = itemView.findViewById<RoundedImageView>(R.id.ivphoto)
            selectedView = itemView.findViewById(R.id.viewselected)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as PhotoViewHolder
        val modal = photos!![position]
        // A null or blank image skips loading, and the image view is reset to the placeholder.
        if (modal.image != null && modal.image.equals("", ignoreCase = true) == false) {
            Glide.with(context).load(modal.image)
                    .placeholder(R.drawable.black_transparent_today_fest)
                    .error(R.drawable.black_transparent_today_fest)
                    .into(holder.image)
        } else {
            // Clearing cancels any load still pending for this view, so a recycled tile cannot
            // later receive the previous item's image.
            Glide.with(context).clear(holder.image)
            holder.image.setImageResource(R.drawable.black_transparent_today_fest)
        }


        // Only type "0" shows the label, with the free text; any other type sets the premium text
        // but hides the label.
        if (modal.type.equals("0")){
            holder.plan.setText(context.getString(R.string.free))
            holder.plan.setBackgroundResource(R.drawable.bg_gradient_black_opacity)
            holder.plan.show()
        }else{
            holder.plan.setText(context.getString(R.string.preimum))
            holder.plan.setBackgroundResource(R.drawable.bg_gradient_black_opacity)
            holder.plan.hide()
        }

        if (modal.isIs_selected) {
            holder.selectedView.visibility = View.VISIBLE
        } else {
            holder.selectedView.visibility = View.GONE
        }

        // The position is kept in the layout's tag because the click dispatcher is built without
        // one.
        holder.mainLayout.tag = position
        holder.mainLayout.setOnClickListener(ClickDispatcher2(21, this))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = EditorHelper.inflateLayout(parent, "parent", R.layout.custom_choose_photo_item, null)
        return PhotoViewHolder(view)
    }

    override fun getItemCount(): Int {
        return photos!!.size
    }

}
