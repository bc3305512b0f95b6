/*
 * Lists ShareItem pages, each with a profile picture, a name and a toggle icon, and collects the
 * toggled ones. mode decides how rows bind: 0 shows page_name, and 1 shows name and handles a
 * missing photo. Any other mode, including null, leaves each row with its inflated or recycled
 * content. The icon reflects item.status, so getSelectedItems returns whichever items have status
 * true at the moment it is called. The context must implement BusinessSelectListener, or init
 * throws ClassCastException.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.MiscUtils2
import app.model.ShareItem
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.makeramen.roundedimageview.RoundedImageView
import v4.BusinessSelectListener
class SocialPageAdapter(context: Context,originaldata: ArrayList<ShareItem>,mode:Int?):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField var items:ArrayList<ShareItem>
    var mode:Int?
    var context:Context
    /**
     * Set once in init from the same context object.
     */
    lateinit var listener: BusinessSelectListener

    init {
        this.context = context
        this.listener = context as BusinessSelectListener
        this.items = originaldata
        this.mode = mode
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return PageHolder(MiscUtils2.inflateView(parent, "parent", R.layout.item_social_page_item, null, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as PageHolder
        val item = items[position]
        when(mode){
            0->{
                holder.accountName.text = item.page_name
                Glide.with(context).load(item.page_photo).placeholder(com.obbelio.app.R.drawable.black_transparent_placeholder) .into(holder.profileImage)
                // Both modes use ItemClickListener2 with code 7 (toggle the page's status). It
                // captures the position at bind time.
                holder.addButton.setOnClickListener(ItemClickListener2(position,7,this))

                // status!! throws NullPointerException when status is null. False shows the
                // outline circle, and true shows the checked circle.
                if (!item.status!!){
                    holder.addButton.setImageResource(R.drawable.ic_outline_circle_24)
                }
                else{
                    holder.addButton.setImageResource(R.drawable.ic_baseline_check_circle_24)
                }
            }
            1->{
                holder.accountName.text = item.name
                // With no photo, the Glide request on this view is cleared first. This stops a
                // late load left over from a previously bound item from overwriting the
                // placeholder.
                if(item.page_photo!= null) {
                    Glide.with(context).load(item.page_photo)
                        .placeholder(R.drawable.black_transparent_placeholder).into(holder.profileImage)
                } else {
                    Glide.with(context).clear(holder.profileImage)
                    holder.profileImage.setImageResource(R.drawable.black_transparent_placeholder)
                }
                holder.addButton.setOnClickListener(ItemClickListener2(position,7,this))

                // Same icon rule as mode 0: a null status throws here too.
                if (!item.status!!){
                    holder.addButton.setImageResource(R.drawable.ic_outline_circle_24)
                }
                else{
                    holder.addButton.setImageResource(R.drawable.ic_baseline_check_circle_24)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class PageHolder(view: View): RecyclerView.ViewHolder(view)  {
        var profileImage: RoundedImageView
        var addButton:ImageView
        var accountName:TextView
        init {
            profileImage = view.findViewById(R.id.rivUserProfile)
            addButton = view.findViewById(R.id.addAccount)
            accountName = view.findViewById(R.id.tvAccountName)
        }
    }

    /**
     * Scans in list order, so the result keeps the adapter's order. Null statuses are skipped
     * rather than throwing; for example, statuses [true, null, false, true] return the first and
     * fourth items.
     */
    fun getSelectedItems():ArrayList<ShareItem>{
        val selectedItems = ArrayList<ShareItem>( )
        for (i in 0 until items.size){
            if (items[i].status == true){
                selectedItems.add(items[i])
            }
        }
        return selectedItems
    }
}
