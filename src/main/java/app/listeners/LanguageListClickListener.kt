/*
 * Opens a cancelable dialog with a transparent window background that lists the activity's
 * languages in a single-column grid. The recycler, adapter and dialog are stored on the activity,
 * so other code works on the same instances. The close icon gets its own dismiss listener built
 * with the activity.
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
import com.obbelio.app.activity.CustomFrameActivity
import app.adapter.LanguageAdapter4

class LanguageListClickListener(
    view: AppCompatImageView, private val activity: CustomFrameActivity,
) : View.OnClickListener {
    private val view: View = view

    /**
     * The clicked view v is not used, so the dialog is built the same way whichever view triggers
     * the listener.
     */
    override fun onClick(v: View) {
        val llv = view as AppCompatImageView

        val requestCode = CustomFrameActivity.NO_REQUEST
        val languageListView =
            LayoutInflater.from(activity).inflate(R.layout.layout_languages_list, null)
        activity.photoRecycler =
            languageListView.findViewById<View>(R.id.rcvLanguages) as RecyclerView
        val layoutManager = GridLayoutManager(activity, 1)
        activity.photoRecycler!!.layoutManager = layoutManager
        val ibCancel = languageListView.findViewById<AppCompatImageView>(R.id.ib_cancel)
        activity.languageAdapter = LanguageAdapter4(
            activity,
            activity.languages
        )
        activity.photoRecycler!!.adapter = activity.languageAdapter

        //dismiss dialog if you click back
        val builder = AlertDialog.Builder(activity, R.style.Theme_Dialog).setView(languageListView)
            .setCancelable(true)
        activity.languagesDialog = builder.create()
        // The window background is made transparent so only the inflated layout's own drawing
        // shows. The window is asserted non-null right after create.
        activity.languagesDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        activity.languagesDialog!!.show()
        ibCancel.setOnClickListener(
            DismissDialogClickListener6(
                ibCancel,
                activity
            )
        )
    }
}
