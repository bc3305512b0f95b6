/*
 * Lists countries, each row showing a flag image, a name and a code, and offers a name filter
 * through Filterable. The activity must be a BaseActivity that implements BusinessSelectListener.
 * Rows are bound from countries, and taps on a row go to a click listener that receives the
 * position, this adapter and the row's data. The filter builds its result into filteredCountries
 * and then notifies the adapter of a full data change.
 */
package app.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.MiscUtils2
import app.listeners.MultiActionClickListener2
import app.model.CountryListData
import com.bumptech.glide.Glide
import java.util.Locale
import com.bumptech.glide.RequestBuilder
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import v4.BusinessSelectListener
class CountryListAdapter(activity: BaseActivity, countries: ArrayList<CountryListData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    var context: Context
    var countries: ArrayList<CountryListData>
    @JvmField var listener: BusinessSelectListener
    var filteredCountries: ArrayList<CountryListData>

    init {
        context = activity
        this.countries = countries
        filteredCountries = ArrayList()
        listener = activity as BusinessSelectListener
        // Until a filter runs, filteredCountries is the same list object as countries.
        filteredCountries = this.countries
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = MiscUtils2.inflateView(parent, "parent", R.layout.layout_country_item, parent, false)
        return CountryViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewholder = holder as CountryViewHolder
        val coutryData = countries[position]

        // A second request for the same URL serves as a thumbnail until the main request, resized
        // to 100 by 100 pixels, completes; the placeholder covers both loading and failure.
        val thumbnailRequest: RequestBuilder<Drawable> = Glide.with(context).load(coutryData.image_url)
        Glide.with(context)
                .load(coutryData.image_url)
                .thumbnail(thumbnailRequest)
                .override(100, 100)
                .placeholder(R.drawable.black_transparent_today_fest)
                .error(R.drawable.black_transparent_today_fest)
                .into(viewholder.flag)

        viewholder.countryName.text = coutryData.name
        viewholder.code.text = coutryData.country_code
        // The position passed is the row's index in countries at bind time.
        viewholder.mainLayout.setOnClickListener(MultiActionClickListener2(position, 3, this, coutryData))
    }

    override fun getItemCount(): Int {
        return countries.size
    }


    inner class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: ImageView
        val countryName: TextView
        val code: TextView
        val mainLayout: RelativeLayout

        init {
            flag = itemView.findViewById<ImageView>(R.id.image_flag)
            countryName = itemView.findViewById<TextView>(R.id.textView_countryName)
            code = itemView.findViewById<TextView>(R.id.textView_code)
            mainLayout = itemView.findViewById<RelativeLayout>(R.id.relativeMain)
        }

    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                // An empty query puts back the whole countries list rather than building a copy.
                if (charSequence.toString().length == 0) {
                    filteredCountries = countries
                } else {
                    val filteredList = ArrayList<CountryListData>()
                    for (row in countries!!) {
                        // Matching is a case-insensitive substring test on the name under the
                        // default locale, so "ind" matches "India"; a null name makes the !!
                        // throw.
                        if (row!!.name!!.lowercase(Locale.getDefault()).contains(charSequence.toString().lowercase(Locale.getDefault()))) {
                            filteredList.add(row)
                        }
                    }
                    filteredCountries = filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = filteredCountries
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // Runs on the main thread, so notifyDataSetChanged here redraws every row.
                filteredCountries = filterResults!!.values as ArrayList<CountryListData>
                notifyDataSetChanged()
            }
        }
    }

}
