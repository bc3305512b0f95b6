/*
 * Builds and shows a language picker dialog on each click, with the activity's languages in a
 * one-column RecyclerView. The list, adapter and dialog are stored on the activity and replace
 * those from any earlier click, so the activity always refers to the dialog shown last. The cancel
 * icon receives a SuvicharDismissClickListener tied to the same activity, attached only after the
 * dialog is shown.
 */
package app.listeners

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.LanguageAdapter4
import com.obbelio.app.R
import com.obbelio.app.activity.SuvicharListActivity

// Shows the language picker dialog.
class SuvicharLanguageClickListener(
    val view: AppCompatImageView,
    val activity: SuvicharListActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With a null parent, layout params on the layout's root are not applied; the dialog
        // decides the size.
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_languages_list, null, false)
        activity.listView = view.findViewById<View>(R.id.rcvLanguages) as RecyclerView
        val exitImg = view.findViewById<View>(R.id.ib_cancel) as AppCompatImageView
        // A grid of span 1 shows each language on its own row.
        activity.listView!!.layoutManager = GridLayoutManager(activity, 1)
        activity.languageAdapter = LanguageAdapter4(activity, activity.languages)
        activity.listView!!.adapter = activity.languageAdapter
        // setCancelable(true) also lets the back button dismiss the dialog, not just the cancel
        // icon.
        activity.languageDialog = AlertDialog.Builder(activity, R.style.Theme_Dialog)
            .setView(view)
            .setCancelable(true)
            .create()
        // The window background is fully transparent, so only the inflated layout draws a visible
        // background.
        activity.languageDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        activity.languageDialog!!.show()
        exitImg.setOnClickListener(SuvicharDismissClickListener(exitImg, activity))
    }
}
