/*
 * Opens a date picker dialog for the festival screen when the date button is tapped. The dialog
 * starts on today's date, is stored on the activity, and passes the chosen date to
 * DateSetListener.
 */
package com.obbelio.app.activity

import android.app.DatePickerDialog
import android.view.View
import android.widget.Button
import com.obbelio.app.R
import java.util.Calendar

class DatePickerClickListener(private val button: View, private val activity: FestivalViewAllActivitty) : View.OnClickListener {
    override fun onClick(view: View) {
        (button as Button)
        val c = Calendar.getInstance()
        val mDay = c[Calendar.DAY_OF_MONTH]
        // Calendar.MONTH counts from zero, which is the same base DatePickerDialog expects, so the
        // value is passed on unchanged.
        val mMonth = c[Calendar.MONTH]
        val mYear = c[Calendar.YEAR]
        activity.datePickerDialog = DatePickerDialog(
            activity, R.style.AlertDialogThemeDate,
            DateSetListener(activity), mYear, mMonth, mDay
        )
        activity.datePickerDialog!!.show()
    }
}
