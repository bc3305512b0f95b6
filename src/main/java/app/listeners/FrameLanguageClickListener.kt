/*
 * Builds and shows a language picker dialog on each click, listing the activity's languages in a
 * single-column RecyclerView. The recycler, adapter and dialog are stored on the activity and
 * replace any left from an earlier click, so other activity code works on the newest ones. The
 * cancel icon's listener is attached after show() and gets the same activity.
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
import com.obbelio.app.activity.CustomFrameActivityNew

// Shows the language picker dialog.
class FrameLanguageClickListener(
    val view: AppCompatImageView,
    val activity: CustomFrameActivityNew
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The layout is inflated with a null parent, so layout params on its root are not applied;
        // the dialog sizes the view.
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_languages_list, null, false)
        activity.extraRecycler = view.findViewById<View>(R.id.rcvLanguages) as RecyclerView
        val exitImg = view.findViewById<View>(R.id.ib_cancel) as AppCompatImageView
        // A GridLayoutManager with span count 1 places the items in one vertical column.
        activity.extraRecycler!!.layoutManager = GridLayoutManager(activity, 1)
        activity.subCategoryAdapter = LanguageAdapter4(activity, activity.languages)
        activity.extraRecycler!!.adapter = activity.subCategoryAdapter
        // Besides the cancel icon, setCancelable(true) lets the back button close the dialog.
        activity.languageDialog = AlertDialog.Builder(activity, R.style.Theme_Dialog)
            .setView(view)
            .setCancelable(true)
            .create()
        // A transparent ColorDrawable means the dialog window adds no background of its own.
        activity.languageDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        activity.languageDialog!!.show()
        exitImg.setOnClickListener(CustomFrameNewDismissListener(exitImg, activity))
    }
}
