/*
 * Shows each language as a button, styled from the item's selection flag, and gives it a click
 * handler built from this adapter. The init block casts the activity to OnLanguageSelectListener,
 * so only an activity that implements it can create the adapter. Handlers made in onBindViewHolder
 * receive the adapter, and through it can reach that listener and the data list.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import v4.OnLanguageSelectListener
import app.listeners.ActionClickListener3
import app.listeners.EditorHelper
import app.model.LanguagesItem
import com.obbelio.app.BaseActivity
import com.obbelio.app.R

class LanguageAdapter4(context: BaseActivity, data: ArrayList<LanguagesItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: Context = context
    var data: ArrayList<LanguagesItem> = data
    var listener: OnLanguageSelectListener? = null

    /**
     * The helper's result is force-unwrapped, so a null return throws NullPointerException here
     * instead of giving an empty holder.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return LanguageViewHolder(
            EditorHelper.inflateLayout(
                viewGroup,
                "parent",
                R.layout.layout_languages,
                null
            )!!
        )
    }

    init {
        // Throws ClassCastException if the passed activity does not implement
        // OnLanguageSelectListener.
        listener = context as OnLanguageSelectListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as LanguageViewHolder
        val `object` = data[position]
        viewHolder.languageButton.text = `object`.language
        // Both branches set the background and the text colour because holders are recycled.
        // Setting only one state would leave a reused button styled like its previous item. A null
        // is_selected throws here.
        if (`object`.is_selected!!) {
            viewHolder.languageButton.setBackgroundResource(R.drawable.bg_gradient_black_languages)
            viewHolder.languageButton.setTextColor(
                context.resources.getColor(
                    R.color.textcoloryellow,
                    context.theme
                )
            )
        } else {
            viewHolder.languageButton.setBackgroundResource(R.drawable.rounded_border_tv_language)
            viewHolder.languageButton.setTextColor(context.resources.getColor(R.color.black, context.theme))
        }
        // Rewritten on every bind, because a recycled button still carries the position of the
        // item it showed before.
        viewHolder.languageButton.tag = position
        viewHolder.languageButton.setOnClickListener(ActionClickListener3(28, this))

    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val languageButton: Button = itemView.findViewById(R.id.tvLanguagesName)
        val layout: LinearLayout = itemView.findViewById(R.id.lay_main)

    }
}
