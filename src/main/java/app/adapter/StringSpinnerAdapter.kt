/*
 * Supplies spinner rows from a list of strings. It reuses convertView when one is given, otherwise
 * inflates custom_spinner_items, then writes the string at that position into its textView. The
 * drop-down view is not overridden, so ArrayAdapter builds it from the layout and text view id
 * passed to its constructor.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.obbelio.app.R
import java.util.ArrayList

class StringSpinnerAdapter(context: Context, private val items: ArrayList<String>) :
    ArrayAdapter<String>(
        context,
        R.layout.custom_spinner_items,
        R.id.textView,
        items
    ) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var contextView = convertView
        if (contextView == null) {
            val layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            contextView = layoutInflater.inflate(
                R.layout.custom_spinner_items,
                parent,
                false
            )
        }
        val spinnerData = items[position]
        val textViewName = contextView!!.findViewById<TextView>(R.id.textView)
        textViewName.text = spinnerData
        return contextView
    }
}
