/*
 * Builds the section-by-section screen of SectionViewAllActivity, where each
 * SectionDynamicResponse becomes a row with a title, a horizontal nested list and a view-all
 * label. The value of section.type picks both the model class the images are converted into and
 * the nested adapter that shows them. Conversion goes through Gson: section.images is serialised
 * back to JSON and parsed with a TypeToken's type. The view-all label gets the position as its tag
 * and a listener holding this adapter, the section and a 0 or 1 flag.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.EditorHelper
import app.model.SectionDynamicResponse
import com.obbelio.app.R
import com.obbelio.app.activity.SectionViewAllActivity
import app.model.SectionItemBusiness
import app.model.SectionItemFestival
import app.model.SectionItemGreetings
import app.model.SectionItemVideos
import com.google.gson.Gson
import java.lang.reflect.Type
import java.util.ArrayList

class SectionAdapter(context: SectionViewAllActivity, var sections: ArrayList<SectionDynamicResponse>
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    @JvmField var context: Context = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = EditorHelper.inflateLayout(parent, "parent", R.layout.custom_new_category_design, null)
        return SectionViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as SectionViewHolder
        val section = sections[position]

        // Type matching is exact and case-sensitive, so a value such as "Business" or a null type
        // is not matched and falls through to the last branch.
        if (section.type == "business") {
            holder.title.text = section.name
            val itemListType: Type = GreetingListTypeToken().type
            val gson = Gson()
            // The images are round-tripped through JSON so their contents, whatever their runtime
            // form, are rebuilt as instances of the class the type token names; for example, a
            // list of JSON objects becomes ArrayList<SectionItemBusiness>.
            val gsonString = gson.toJson(section.images)
            val greeting_categories: ArrayList<SectionItemBusiness> = gson.fromJson(gsonString, itemListType)

            // view_type is force-unwrapped, so a section without it throws. The name goes through
            // toString, so a null name becomes the text "null".
            val adapter = SectionAdapter2(context, greeting_categories!!,section.view_type!!,section.name.toString())
            // A new horizontal layout manager and adapter are set on each bind, since a recycled
            // row may have shown a section of another type with a different adapter.
            val layoutManager = LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false)
            holder.recyclerView.layoutManager =layoutManager
            holder.recyclerView.adapter = adapter
            holder.viewAll.tag = position;
            // Business and greeting rows use PostContentClickListener with flags 0 and 1, while
            // festival and all remaining types use PostItemClickListener with 0 and 1.
            holder.viewAll.setOnClickListener(PostContentClickListener(this,section,0))
        } else if (section.type == "festival") {

            holder.title.text = section.name
            val itemListType: Type = ScheduledPostListTypeToken().type
            val gson = Gson()
            val gsonString = gson.toJson(section.images)
            val greeting_categories: ArrayList<SectionItemFestival> = gson.fromJson(gsonString, itemListType)

            // Festival items go to ViewAllAdapter with the same view_type and name arguments as
            // the business branch.
            val adapter = ViewAllAdapter(context, greeting_categories!!,section.view_type!!,section.name.toString())
            val layoutManager = LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false)
            holder.recyclerView.layoutManager =layoutManager
            holder.recyclerView.adapter = adapter
            holder.viewAll.tag = position;
            holder.viewAll.setOnClickListener(PostItemClickListener(this,section,0))


        } else if (section.type == "greeting") {
            holder.title.text = section.name
            val itemListType: Type = PostListTypeToken().type
            val gson = Gson()
            val gsonString = gson.toJson(section.images)
            val greeting_categories: ArrayList<SectionItemGreetings?> = gson.fromJson(gsonString, itemListType)

            // The element type here allows null, so any null entries in the parsed list pass into
            // SectionsAdapter as they are.
            val adapter = SectionsAdapter(context, greeting_categories!!,section.view_type!!,section.name.toString())
            val layoutManager = LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false)
            holder.recyclerView.layoutManager =layoutManager
            holder.recyclerView.adapter = adapter
            holder.viewAll.tag = position;
            holder.viewAll.setOnClickListener(PostContentClickListener(this,section,1))


        } else {


            holder.title.text = section.name
            val itemListType: Type = CategoryListTypeToken().type // video category
            val gson = Gson()
            val gsonString = gson.toJson(section.images)
            val greeting_categories: ArrayList<SectionItemVideos> = gson.fromJson(gsonString, itemListType)

            // Only the context and the list are passed, so this branch reads neither view_type nor
            // name and does not require them on the section.
            val adapter = SectionsViewAllAdapter(context, greeting_categories!!)
            val layoutManager = LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false)
            holder.recyclerView.layoutManager =layoutManager
            holder.recyclerView.adapter = adapter
            holder.viewAll.tag = position;
            holder.viewAll.setOnClickListener(PostItemClickListener(this,section,1))



        }
    }


    override fun getItemCount(): Int {
        return sections.size
    }

    inner class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view){
        val title: TextView
        val recyclerView: RecyclerView
        val viewAll: TextView

        init{
            recyclerView = itemView.findViewById<RecyclerView>(R.id.rvdatanew)
            title = itemView.findViewById(R.id.tvTitle)
            viewAll = itemView.findViewById(R.id.tvviewall)
        }

    }

}
