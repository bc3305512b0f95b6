/*
 * Shows business categories as rows with a name, an image and a check mark for selected ones, and
 * offers a text filter over them. Rows are bound by index from originaldata, and the filter builds
 * its matches from the same list into filteredData. A row click goes to ClickDispatcher2, with the
 * row index kept in the container's tag. The activity passed as context must implement
 * BusinessSelectListener.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ClickDispatcher2
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.obbelio.app.activity.SelectBusinessCategoryActivitty
import v4.BusinessSelectListener
import app.model.BusinessCategory
import java.util.ArrayList

class BusinessCategoryAdapter3(context: SelectBusinessCategoryActivitty,var originaldata:ArrayList<BusinessCategory>,c1:Int?,activity: SelectBusinessCategoryActivitty) :RecyclerView.Adapter<RecyclerView.ViewHolder>(),Filterable {
 /**
  * This starts as the very same list object as originaldata, not a copy, until a filter run
  * replaces it.
  */
 var filteredData = ArrayList<BusinessCategory>()
 val context:Context
    var selectedPosition:Int?
    val activity: AppCompatActivity
    lateinit var host: BusinessSelectListener

    init {
        this.context = context
        selectedPosition=c1
        this.activity = activity

        initListener(context)
        filteredData = originaldata
    }

    private fun initListener(context:Context) {
        // This throws ClassCastException when the activity does not implement
        // BusinessSelectListener, so construction fails at once.
        host=context as BusinessSelectListener

    }

    override fun onBindViewHolder(holder:RecyclerView.ViewHolder, position:Int) {
        (holder as CategoryViewHolder).let {
            val category=originaldata[position]
            it.nameText.text = category.category_name
            Glide.with(context).load(category.category_image).into(it.categoryImage)
            // is_selected must be non-null, and a null value throws here while binding.
            if (category.is_selected!!)
                it.checkIcon.visibility=View.VISIBLE
            else
               it.checkIcon.visibility=View.GONE

            // The row index is kept in the tag so it can be read back from the clicked view.
            it.container.tag=position
            it.container.setOnClickListener(ClickDispatcher2(16,this))


        }
    }

    /**
     * The row is inflated without a parent, so the root's XML layout params are not applied.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType:Int): RecyclerView.ViewHolder= CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_business_category_item, null, false))

  override  fun getFilter(): Filter {
      return  object :Filter(){
          override  fun performFiltering(p0: CharSequence?): FilterResults {
              var  b=ArrayList<BusinessCategory>()
              // An empty query keeps originaldata itself as the result. A null query becomes the
              // text "null" through toString and is matched like any other query.
              if (p0.toString().isEmpty())
                  b=originaldata
              else{
                  b= ArrayList<BusinessCategory>()
                  originaldata.forEach {
                      // Both sides are lowercased, so matching ignores case: the query "Food"
                      // keeps a category named "Fast food". A null category_name throws here.
                      val k=it.category_name!!.lowercase()
                      val v=p0.toString().lowercase()
                      if (k.contains(v,false))
                      { b.add(it) }
                  }

              }
              // filteredData is set here on the filtering thread and set again in publishResults.
              filteredData=b
              val filterResults = FilterResults()
              filterResults.values = filteredData
              return filterResults
          }

         override  fun publishResults(p0: CharSequence?, p1: FilterResults?) {
              filteredData=p1?.values as ArrayList<BusinessCategory>
              notifyDataSetChanged()
         }

      }
  }

    /**
     * The count comes from originaldata, the same list that onBindViewHolder indexes.
     */
    override fun getItemCount(): Int = originaldata.size
     inner class  CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById(R.id.tv_category_name)
        val  checkIcon:AppCompatImageView = view.findViewById(R.id.iv_clicked)
        val categoryImage:AppCompatImageView=view.findViewById(R.id.ivPoliticalImage)
        val container:LinearLayout=view.findViewById(R.id.linearmain)

    }

}
