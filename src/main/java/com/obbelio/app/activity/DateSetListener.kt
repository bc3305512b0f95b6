/*
 * Handles the date picked in the festival screen's dialog: it shows the date on the choose-date
 * button, stores it as the activity's selected date and reloads the day list for that date.
 */
package com.obbelio.app.activity

import android.app.DatePickerDialog
import android.widget.DatePicker

class DateSetListener(private val activity: FestivalViewAllActivitty) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, mYear: Int, mMonth: Int, mDay: Int) {
        // The month arrives zero-based, so one is added; day 5 with month index 2 becomes "5-3-"
        // followed by the year.
        activity.chooseDateButton!!.text =
            "$mDay-" + (mMonth + 1) + "-" + mYear
        // These values are computed but never used
        var dayNmbr = "" + mDay
        var monthNmbr = ""
        if (mMonth + 1 < 12) {
            monthNmbr = "" + (mMonth + 1)
        }
        activity.selectedDate = "$mDay-" + (mMonth + 1) + "-" + mYear
        activity.loadDays()
    }
}
