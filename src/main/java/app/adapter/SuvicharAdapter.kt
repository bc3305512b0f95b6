/*
 * Shows suvichar cards that combine an item's image with the name, designation and profile photo
 * stored under user_* keys in the app's private SharedPreferences. The layout is chosen from the
 * screen width whenever a holder is created. Each bind reapplies the profile data, the made-by
 * badge, the image and four button handlers. The context is a SuvicharListActivity, which also
 * serves as the OnSuvicharActionListener. Every handler receives this adapter, the position and
 * the holder, so it can act on the bound card.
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
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import v4.OnSuvicharActionListener
import app.model.SuvicharList
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.obbelio.app.activity.SuvicharListActivity
import de.hdodenhof.circleimageview.CircleImageView

class SuvicharAdapter(context: SuvicharListActivity, items: ArrayList<SuvicharList>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField var context: Context = context
    @JvmField var items: ArrayList<SuvicharList>? = items
    @JvmField var listener: OnSuvicharActionListener = context
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val displayMetrics = DisplayMetrics()
        (context as AppCompatActivity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenwidth = displayMetrics.widthPixels
        // Only a width of exactly 720 px selects the 720dp layout; any other width, such as 1080,
        // gets the default one. Both layouts must contain every id that SuvicharViewHolder looks
        // up.
        return if (screenwidth == 720) {
            SuvicharViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_suvichar_720dp, viewGroup, false)
            )
        } else {
            SuvicharViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.item_suvichar, viewGroup, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val suvicharViewHolder = holder as SuvicharViewHolder
        val `object` = items!![position]
        // Read on each bind, so changes to the stored profile or flags appear the next time a card
        // is bound.
        val sf =
            context.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE)
        // A missing key returns null, which is not equal to "" and so also passes this check. Only
        // a stored empty string skips the load.
        if (sf.getString("user_profile_image", null) != "") {
            context.let { Glide.with(it).load(sf.getString("user_profile_image", null)) }
                .error(R.drawable.black_transparent_placeholder)
                .placeholder(R.drawable.black_transparent_placeholder).into(suvicharViewHolder.profileImage)
        }
        // The made-by badge shows only when is_premium and is_political are both false or absent;
        // either flag being true hides it.
        val isPremium = sf.getBoolean("is_premium", false)
        if (!isPremium) {
            val isPolitical=sf.getBoolean("is_political",false)
            if(!isPolitical)
                suvicharViewHolder.madeBy.visibility = View.VISIBLE
            else
                suvicharViewHolder.madeBy.visibility = View.GONE
        } else {
            suvicharViewHolder.madeBy.visibility = View.GONE
        }
        suvicharViewHolder.name.text = sf.getString("user_name", null)
        suvicharViewHolder.details.text = sf.getString("user_designation", null)
        // Int.MIN_VALUE is Glide's SIZE_ORIGINAL, so the full image loads at its original size.
        // The thumbnail_image request is shown first as a preview.
        if (`object`.thumbnail_image != "") {
            val requestBuilder = context.let { Glide.with(it).load(`object`.thumbnail_image) }
            context.let {
                Glide.with(it).load(`object`.image)
                    .error(R.drawable.black_transparent_placeholder)
                    .placeholder(R.drawable.black_transparent_placeholder).thumbnail(requestBuilder)
                    .override(Int.MIN_VALUE, Int.MIN_VALUE).into(suvicharViewHolder.photo)
            }
        } else {
            // Cancelling any pending Glide load and clearing the drawable keeps a recycled holder
            // from showing the previous item's image.
            Glide.with(context).clear(suvicharViewHolder.photo)
            suvicharViewHolder.photo.setImageDrawable(null)
        }
        // Download and back-to-home use one handler class, and share and swipe-up use another.
        // Within each pair, the last argument, 0 or 1, tells the two apart.
        suvicharViewHolder.downloadButton.setOnClickListener(
            ItemActionClickListener(
                this,
                position,
                suvicharViewHolder,
                0
            )
        )
        suvicharViewHolder.shareButton.setOnClickListener(
            ItemStatusClickListener
                (
                this,
                position,
                suvicharViewHolder,
                0
            )
        )
        suvicharViewHolder.backToHomeButton.setOnClickListener(
            ItemActionClickListener(
                this,
                position,
                suvicharViewHolder,
                1
            )
        )
        suvicharViewHolder.swipeUp.setOnClickListener(
            ItemStatusClickListener(
                this,
                position,
                suvicharViewHolder,
                1
            )
        )
    }

    override fun getItemCount(): Int {
        // A null list reports zero items.
        return items?.size ?: 0
    }

    /**
     * Inner, so each holder keeps a reference to the adapter. Every view is resolved once, when
     * the holder is created.
     */
    inner class SuvicharViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val frameView: FrameLayout = itemView.findViewById(R.id.frameView)
        val layout: LinearLayout = itemView.findViewById(R.id.lay_StkrMain)
        val profileImage: CircleImageView=itemView.findViewById(R.id.ivProfile)
        val photo: AppCompatImageView=itemView.findViewById(R.id.ivphoto)
        val madeBy: AppCompatImageView=itemView.findViewById(R.id.ivmadeby)
        val name: TextView=itemView.findViewById(R.id.tvName)
        val swipeUp: TextView=itemView.findViewById(R.id.txtSwipeUp)
        val downloadButton: TextView=itemView.findViewById(R.id.btn_download)
        val shareButton: TextView=itemView.findViewById(R.id.btn_share)
        val details: TextView=itemView.findViewById(R.id.tvDetails)
        val backToHomeButton: TextView=itemView.findViewById(R.id.txtBackToHome)

    }
}
