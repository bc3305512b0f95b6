/*
 * Shows upcoming FestivalItem entries as tiles with an image, a name and a short date, hosted by a
 * FragmentActivity. Binding loads the image with Glide and rewrites fest_date from day-month-year
 * form to the day plus a month name. It also attaches a FestivalPhotoOpenListener that receives
 * the row's view and the item.
 */
package app.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.listeners.MiscUtils2
import app.model.FestivalItem
import app.session.helpers.show
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.obbelio.app.R
import com.makeramen.roundedimageview.RoundedImageView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class UpcomingFestivalAdapter (
    context: FragmentActivity,
    private var festivals: ArrayList<FestivalItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stored as a plain Context for Glide.with, which is the only use of the activity in this
     * adapter.
     */
    private var context: Context = context

    class UpcomingFestivalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tvTitle)
        val dateView: TextView = itemView.findViewById(R.id.tvDate)
        val imageView: RoundedImageView = itemView.findViewById(R.id.ivphoto)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = MiscUtils2.inflateView(
            parent,
            "parent",
            R.layout.item_upcoming_festival_home,
            parent,
            false
        )
        return UpcomingFestivalViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = festivals[position]
        val temp = holder as UpcomingFestivalViewHolder

        // The builder from load is configured and started in one chain. The placeholder shows
        // first, then a half-size thumbnail, then the full image.
        val resource: RequestBuilder<Drawable> = Glide.with(context).load(item.fest_image)
        resource.placeholder(R.drawable.black_transparent_today_fest)
            .thumbnail(0.5f)
            .into(temp.imageView)
        holder.titleView.text = item.fest_name

        // fest_date must be non-null and in dd-MM-yyyy form. The !! throws NullPointerException on
        // null, and parse throws ParseException when the text does not begin with that pattern.
        val originalFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy")
        show(holder.dateView)
        val date: Date = originalFormat.parse(item.fest_date!!)
        // MMM gives the month's short name in the device's default locale, and the year is
        // dropped. For example, "07-03-" followed by a year becomes "07 Mar" in English.
        val targetFormat: DateFormat = SimpleDateFormat("dd MMM")
        val formattedDate = targetFormat.format(date)

        holder.dateView.text = formattedDate

        // The listener is given the row's view and the item object itself rather than a position
        // or tag.
        temp.itemView.setOnClickListener( FestivalPhotoOpenListener(temp.itemView , item))
    }



    override fun getItemCount(): Int {
        // The row count is the size of festivals, so every entry in the list gets one tile.
        return if (festivals != null) festivals!!.size
        else 0
    }

}
