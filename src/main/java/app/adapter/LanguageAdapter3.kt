/*
 * Shows selectable languages. Each row has its display name, the language in parentheses, and a
 * background and checkmark that follow its status flag. Taps go to ActionClickListener2 with the
 * row position, and getSelectedLanguages collects the items whose status is true.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.MiscUtils2
import app.model.LanguagesItem
import com.obbelio.app.R
import com.obbelio.app.R.id as ViewIds
import com.obbelio.app.activity.LanguagesActivity
import v4.BusinessSelectListener
import java.util.ArrayList

class LanguageAdapter3(
    context: LanguagesActivity,
    val languages: ArrayList<LanguagesItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The activity passed in must implement BusinessSelectListener, and it is kept under that
     * type.
     */
    private val listener: BusinessSelectListener = context

    class LanguageViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val name: TextView = itemView.findViewById(ViewIds.txtName)
        val subName: TextView = itemView.findViewById(ViewIds.txtSubName)
        val container: LinearLayout = itemView.findViewById(ViewIds.linearMain)
        val checkmark: AppCompatImageView = itemView.findViewById(ViewIds.ivcheckmark)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val v = holder as LanguageViewHolder
        val model = languages[position]

        // toString on a missing display_name yields the text "null", and the next line likewise
        // prints null inside the parentheses.
        v.name.text = model.display_name.toString()
        v.subName.text = "( ${model.language} )"

        // status must be non-null or !! throws; true gives the selected styling with the yellow
        // check, and false gives the plain styling.
        if (model.status!!) {
            v.container.setBackgroundResource(R.drawable.bg_gradient_black_languages_selecteed)
            v.checkmark.setImageResource(R.drawable.baseline_check_circle_24_yellow)
        } else {
            v.container.setBackgroundResource(R.drawable.bg_gradient_language)
            v.checkmark.setImageResource(R.drawable.baseline_check_circle_24)
        }

        // The position is captured at bind time, so it stays correct only until the list changes
        // and the row is bound again.
        v.container.setOnClickListener(ActionClickListener2(position, 3, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LanguageViewHolder(
            MiscUtils2.inflateView(parent, "parent", R.layout.item_languages, null, false))

    override fun getItemCount(): Int = languages.size

    // Returns the languages whose status is set
    fun getSelectedLanguages() =
        languages.filterIndexed { _, languagesItem -> languagesItem.status == true }
            .toCollection(ArrayList<LanguagesItem>())

}
