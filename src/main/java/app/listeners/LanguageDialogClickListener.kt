/*
 * A click shows a dialog with a single-column list of languages. The inflated list, its adapter
 * and the dialog are stored on the choose-photo activity, and the dialog's cancel icon gets a
 * PhotoDismissListener.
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
import com.obbelio.app.R
import com.obbelio.app.activity.ChoosePhotoActivity
import app.adapter.LanguageAdapter4

class LanguageDialogClickListener(private val view: AppCompatImageView, private val activity: ChoosePhotoActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val languagesListContainer = LayoutInflater.from(activity).inflate(R.layout.layout_languages_list, null)
        activity.listRecycler = languagesListContainer.findViewById<View>(R.id.rcvLanguages) as RecyclerView
        val ib_cancel = languagesListContainer.findViewById<View>(R.id.ib_cancel) as AppCompatImageView
        // A grid with a span count of 1 lays the languages out as one column.
        activity.listRecycler!!.layoutManager = GridLayoutManager(activity, 1)
        activity.adapter =
            LanguageAdapter4(activity, ChoosePhotoActivity.languagesList)
        activity.listRecycler!!.adapter = activity.adapter
        val builder = AlertDialog.Builder(activity, R.style.Theme_Dialog)
            .setView(languagesListContainer)
            .setCancelable(true)
        // Each click builds a new adapter and dialog, and the new dialog replaces any earlier
        // reference held by the activity.
        activity.languageDialog = builder.create()
        // The transparent window background leaves only the inflated layout's own background
        // visible.
        activity.languageDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        activity.languageDialog!!.show()
        ib_cancel.setOnClickListener(
            PhotoDismissListener(ib_cancel, activity)
        )
    }
}
