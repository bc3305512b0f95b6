/*
 * Opens a dialog listing language items when its view is clicked. Each click inflates a fresh
 * layout and builds a new adapter and dialog. It stores the list on the activity's
 * secondaryCategoryList, the adapter in the activity class's static businessSubSizeAdapter, and
 * the dialog in mContactList, replacing whatever those fields held before. The dialog's own close
 * button is wired to DismissDialogClickListener4 with the same activity.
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
import com.obbelio.app.activity.BusinessCategoryViewAllActivity

class LanguageListOpener(view: AppCompatImageView, activity2: BusinessCategoryViewAllActivity) : View.OnClickListener{
    private val cancelButton: View = view
    private val activity: BusinessCategoryViewAllActivity = activity2
    override fun onClick(v: View?) {
        val businessCategoryViewAllActivity: BusinessCategoryViewAllActivity = activity
        val languageListView = LayoutInflater.from(businessCategoryViewAllActivity).inflate(R.layout.layout_languages_list, null)
        // The minimum width is given in pixels, not density-independent units.
        languageListView.setMinimumWidth(250)
        businessCategoryViewAllActivity.secondaryCategoryList = languageListView.findViewById(R.id.rcvLanguages) as RecyclerView
        val sizeCancel = languageListView.findViewById(R.id.ib_cancel) as AppCompatImageView
        // A grid with one span lays the items out as a single vertical column.
        val layoutManager = GridLayoutManager(businessCategoryViewAllActivity, 1)
        businessCategoryViewAllActivity.secondaryCategoryList!!.layoutManager = layoutManager
        // The adapter reads the static languageItems list, so every activity instance shares both
        // the list and this adapter reference.
        BusinessCategoryViewAllActivity.businessSubSizeAdapter = LanguageAdapter4(businessCategoryViewAllActivity, BusinessCategoryViewAllActivity.languageItems)
        businessCategoryViewAllActivity.secondaryCategoryList!!.adapter = BusinessCategoryViewAllActivity.businessSubSizeAdapter
        businessCategoryViewAllActivity.mContactList = AlertDialog.Builder(businessCategoryViewAllActivity, R.style.Theme_Dialog).setView(languageListView).setCancelable(true).create()
        businessCategoryViewAllActivity.mContactList!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        businessCategoryViewAllActivity.mContactList!!.show()
        sizeCancel.setOnClickListener(DismissDialogClickListener4(sizeCancel,businessCategoryViewAllActivity))
    }
}
