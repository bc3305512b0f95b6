/*
 * Lets the user change the date, time, caption, hashtags and target accounts of an already
 * scheduled post, then sends the change as a multipart request. onCreate reads the existing post
 * from intent extras, shows its media and text, and requests the user's linked accounts. The
 * nested click listeners open the date and time dialogs, whose results come back to onDateSet and
 * onTimeSet. Those two write the chosen values into activity fields, which SubmitClickListener
 * later checks and packs into request parts. A date must be picked before the time dialog will
 * open.
 */
package com.obbelio.app.activity

import app.adapter.SocialAccountAdapter
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import app.session.helpers.ToastUtils
import app.listeners.EditScheduleContinuation
import app.listeners.EditSchedulePostCallback
import app.listeners.PageIdMapper5
import app.listeners.PageIdMapper6
import app.listeners.ProfileIdMapper10
import app.listeners.ProfileIdMapper12
import app.listeners.ProfileIdMapper3
import app.listeners.ProfileIdMapper4
import app.listeners.SchedulePostCallback
import app.listeners.SchedulePostLoadCallback
import app.listeners.SchedulePostResultHandler
import app.model.SocialItem
import app.model.SocialLinkedItem
import app.network2.ApiClient
import v4.BusinessSelectListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Serves as the listener for both picker dialogs and for business selection events, so the dialogs
 * report straight back into this instance's fields.
 */
class EditSchedulePostActivity : BaseActivity(), DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, BusinessSelectListener {
    lateinit var dateLayout: LinearLayout
    lateinit var timeLayout: LinearLayout
    lateinit var dateText: TextView
    lateinit var timeText: TextView
    lateinit var dateIcon: AppCompatImageView
    lateinit var timeIcon: AppCompatImageView
    lateinit var previewImage: AppCompatImageView
    lateinit var submitButton: Button
    lateinit var socialRecycler: RecyclerView
    lateinit var captionInput: AppCompatEditText
    lateinit var hashtagInput: AppCompatEditText
    lateinit var socialAdapter: SocialAccountAdapter

    /**
     * Set to true when the date dialog is shown, not in onDateSet, and checked by
     * TimeClickListener before it opens the time dialog.
     */
    var dateSelected = false
    var selectedDay = 0
    /**
     * Zero-based like Calendar.MONTH, so January is 0. onTimeSet compares it with Calendar.MONTH
     * directly, and display code adds 1.
     */
    var selectedMonth = 0
    var selectedYear = 0
    var selectedTime: String = ""
    var selectedHour = 0
    var selectedMinute = 0
    /**
     * The picker fields hold the current clock values used only as the initial positions of the
     * dialogs.
     */
    var pickerYear = 0
    var pickerMonth = 0
    var pickerDay = 0
    var pickerHour = 0
    var pickerMinute = 0

    /**
     * Read from shared preferences in onCreate. Both network calls apply !! to it, so a stored
     * token is required.
     */
    var userToken: String? = null
    var selectedDate: String? = null
    var selectedTimeText: String? = null
    var caption: String? = null
    var hashtag: String? = null
    var mediaPath: String? = null
    var mediaType: String? = null
    /**
     * Comes from the sp_reschedule_id extra. SubmitClickListener applies !! to the part built from
     * it, so editing needs this extra.
     */
    var rescheduleId: String? = null
    /**
     * Filled only during submit, from the adapter's selections. Each holds a comma-joined id list,
     * or null when nothing was selected for that slot.
     */
    var selectedTwitterIds: String? = null
    var selectedYoutubeIds: String? = null
    var selectedFacebookIds: String? = null
    var selectedInstagramIds: String? = null
    var selectedLinkedinIds: String? = null
    var selectedTiktokIds: String? = null

    var socialPlatforms = ArrayList<SocialItem>()
    @JvmField var pagesList = ArrayList<SocialLinkedItem>()
    @JvmField var groupsList = ArrayList<SocialLinkedItem>()
    @JvmField var postsList = ArrayList<SocialLinkedItem>()
    @JvmField var storiesList = ArrayList<SocialLinkedItem>()
    @JvmField var reelsList = ArrayList<SocialLinkedItem>()
    @JvmField var draftsList = ArrayList<SocialLinkedItem>()
    @JvmField var mediaList = ArrayList<SocialLinkedItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_schedule)
        Constants.setSecureWindow(this)

        dateLayout = findViewById(R.id.linearDate)
        timeLayout = findViewById(R.id.linearTime)
        dateIcon = findViewById(R.id.imgDate)
        timeIcon = findViewById(R.id.imgTime)
        dateText = findViewById(R.id.txtDate)
        timeText = findViewById(R.id.txtTime)
        submitButton = findViewById(R.id.materialButton)
        captionInput = findViewById(R.id.et_caption)
        hashtagInput = findViewById(R.id.et_hashtag)
        socialRecycler = findViewById(R.id.rvSocial)
        previewImage = findViewById(R.id.ivView)

        // A missing user_token key gives null, and the !! in the linked-accounts call then throws.
        val prefs = getSharedPreferences("com.obbelio.app.session", MODE_PRIVATE)
        userToken = prefs.getString("user_token", null)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_ios_24)
        val title = toolbar.findViewById<TextView>(R.id.tvtitle)

        // Each entry pairs an icon, a display label and a lowercase key, in the order Instagram,
        // Facebook, Twitter, Linkedin.
        socialPlatforms.add(SocialItem(R.drawable.ic_icons8_instagram_logo, "Instagram", "instagram"))
        socialPlatforms.add(SocialItem(R.drawable.ic_icons8_facebook, "Facebook", "facebook"))
        socialPlatforms.add(SocialItem(R.drawable.ic_icons8_twitter, "Twitter", "twitter"))
        socialPlatforms.add(SocialItem(R.drawable.ic_icons8_linkedin, "Linkedin", "linkedin"))

        // Every value read here may be null when its extra is absent. The views later show empty
        // text for null values.
        if (intent.extras != null) {
            try {
                intent.getStringExtra("sp_date_time")
                rescheduleId = intent.getStringExtra("sp_reschedule_id")
                selectedDate = intent.getStringExtra("sp_date")
                selectedTimeText = intent.getStringExtra("sp_time")
                caption = intent.getStringExtra("sp_caption")
                hashtag = intent.getStringExtra("sp_hashtag")
                mediaPath = intent.getStringExtra("sp_mediapath")
                mediaType = intent.getStringExtra("sp_mediatype")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        // The placeholder image shows while the media loads and also replaces it if loading fails.
        if (mediaPath != null) {
            Glide.with(this)
                .load(mediaPath)
                .placeholder(R.drawable.placeholder_img)
                .error(R.drawable.placeholder_img)
                .into(previewImage)
        }

        // Called with true before the linked-accounts request is queued, and SubmitClickListener
        // does the same before its own request.
        setCustomDialogVisible(true)
        val api = ApiClient.getRestApis()
        val call = api.getLinkedAccounts(userToken!!)
        // The request is queued asynchronously. Three listener objects built on this activity
        // receive its outcome, so the views below are filled before any response arrives.
        ApiClient.enqueue(call, SchedulePostLoadCallback(this), EditScheduleContinuation(this), EditSchedulePostCallback(this))

        // Prefills the form with the scheduled values from the extras. These stay in selectedDate
        // and selectedTimeText until the user picks new ones.
        dateText.text = selectedDate
        timeText.text = selectedTimeText

        hashtagInput.setText(hashtag)
        captionInput.setText(caption)

        // Each listener keeps the view and the activity. It writes the picker state back into the
        // activity fields rather than holding its own.
        dateText.setOnClickListener(DateClickListener(dateText, this))
        timeText.setOnClickListener(TimeClickListener(timeText, this))
        submitButton.setOnClickListener(SubmitClickListener(submitButton, this))
    }

    /**
     * The dialog reports a zero-based month. Day 5 of month index 2 in year Y is stored as 5, 2, Y
     * and shown as "05-03-Y" after adding 1 to the month.
     */
    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        selectedYear = year
        selectedDay = dayOfMonth
        selectedMonth = monthOfYear
        String.format("%02d-%02d-%s", dayOfMonth, selectedMonth + 1, selectedYear)
        selectedDate = String.format("%02d-%02d-%s", selectedDay, selectedMonth + 1, selectedYear)
        dateText.text = selectedDate
        // Yellow text, a yellow icon and a selected background mark the date as changed from the
        // prefilled value.
        dateText.setTextColor(this.resources.getColor(R.color.textcoloryellow, this.theme))
        dateIcon.setImageResource(R.drawable.ic_baseline_date_range_24_yellow)
        dateLayout.setBackgroundResource(R.drawable.reschedule_select_design)
    }

    /**
     * The dialog reports hourOfDay on a 24-hour clock even though it displays 12 hours, so 3:05 PM
     * arrives as 15 and 5 and is formatted "15:05".
     */
    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minuteMinus: Int) {
        selectedHour = hourOfDay
        selectedMinute = minuteMinus
        selectedTime = String.format("%02d:%02d", selectedHour, selectedMinute)
        // The check below relies on selectedDay, selectedMonth and selectedYear, which only
        // onDateSet sets.
        val currentDate = Calendar.getInstance()
        Log.d("MyDatDate" , ""+selectedDay)

        // Pattern "d" gives the current day of the month without padding, for example "7", despite
        // the variable name. A date other than today is accepted at any hour. Otherwise the hour
        // and minute are checked against the clock.
        val year = SimpleDateFormat("d").format(currentDate.time)
        // For a date of today with the clock at 14:30, a pick of 15:00 passes the hour branch and
        // 14:31 passes the minute branch (31 >= 30 + 1). A pick of 14:30 or 13:59 shows the toast
        // and leaves the old time in place.
        selectedTime = if (selectedDay > year.toInt() || selectedMonth != currentDate[Calendar.MONTH] || selectedYear != currentDate[Calendar.YEAR]) {
            String.format("%02d:%02d", hourOfDay, minuteMinus)
        } else if (selectedHour > currentDate[Calendar.HOUR_OF_DAY]) {
            String.format("%02d:%02d", hourOfDay, minuteMinus)
        } else if (selectedHour == currentDate[Calendar.HOUR_OF_DAY] && selectedMinute >= currentDate[Calendar.MINUTE] + 1) {
            String.format("%02d:%02d", hourOfDay, minuteMinus)
        } else {
            Toast.makeText(this@EditSchedulePostActivity, "Please Select Future Time from Current time", Toast.LENGTH_SHORT).show()
            return
        }
        // Reached only for an accepted time. selectedTimeText is what SubmitClickListener sends.
        timeText.text = selectedTime
        selectedTimeText = selectedTime
        timeText.setTextColor(this.resources.getColor(R.color.textcoloryellow, this.theme))
        timeIcon.setImageResource(R.drawable.ic_baseline_date_range_24_yellow)
        timeLayout.setBackgroundResource(R.drawable.reschedule_select_design)
    }

    /**
     * Opens a date dialog starting at today. Past days cannot be picked because minDate is set to
     * the current instant.
     */
    class DateClickListener(private val view: View, private val activity: EditSchedulePostActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            val dateText = view as TextView
            val calendar = Calendar.getInstance()
            activity.pickerYear = calendar.get(Calendar.YEAR)
            activity.pickerMonth = calendar.get(Calendar.MONTH)
            activity.pickerDay = calendar.get(Calendar.DAY_OF_MONTH)

            // The activity is passed twice, once as the Context and once as the OnDateSetListener,
            // so the chosen date arrives in onDateSet.
            val datePickerDialog = DatePickerDialog(activity, R.style.AlertDialogThemeDate, activity, activity.pickerYear, activity.pickerMonth, activity.pickerDay)
            datePickerDialog.datePicker.minDate = Date().time
            // Setting the flag here, when the dialog opens, unlocks the time dialog even if the
            // user then cancels the date dialog.
            activity.dateSelected = true
            datePickerDialog.show()
        }
    }

    /**
     * Refuses to open the time dialog until the date dialog has been opened, since onTimeSet
     * validates the time against the selected date.
     */
    class TimeClickListener(private val view: View, private val activity: EditSchedulePostActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            val timeText = view as TextView
            if (activity.dateSelected) {
                val calendar = Calendar.getInstance()
                activity.pickerHour = calendar.get(Calendar.HOUR_OF_DAY)
                activity.pickerMinute = calendar.get(Calendar.MINUTE)

                // The false argument selects 12-hour display. The activity receives the result in
                // onTimeSet.
                TimePickerDialog(activity, R.style.AlertDialogThemeDate, activity, activity.pickerHour, activity.pickerMinute, false).show()
            } else {
                ToastUtils.showToast(activity, Toast.LENGTH_SHORT, "Please Select Date First.")
            }
        }
    }

    /**
     * Events from BusinessSelectListener are accepted and ignored here.
     */
    override fun onEventReceived(code: Int, data: Any?) {
    }

    /**
     * Checks the form, builds every field as a text/plain request part, and queues the reschedule
     * upload.
     */
    class SubmitClickListener(private val view: View, private val activity: EditSchedulePostActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            val button = view as Button

            // Only an empty string is rejected here. The prefilled value from the extras counts as
            // a selected date.
            if (activity.selectedDate == "") {
                ToastUtils.showToast(activity, Toast.LENGTH_SHORT, "Please Select Date")
                return
            }

            if (activity.selectedTimeText == "") {
                ToastUtils.showToast(activity, Toast.LENGTH_SHORT, "Please Select Time")
                return
            }

            // socialAdapter is lateinit and is not assigned in onCreate, so it must be set before
            // the button is pressed or this read throws.
            val adapter = activity.socialAdapter
            // At least one of the six adapter selections must be non-empty before anything is
            // sent.
            if (adapter.getSelectedTwitterAccounts().isEmpty() &&
                adapter.getSelectedLinkedinPages().isEmpty() &&
                adapter.getSelectedLinkedinAccounts().isEmpty() &&
                adapter.getSelectedFacebookPages().isEmpty() &&
                adapter.getSelectedFacebookAccounts().isEmpty() &&
                adapter.getSelectedInstagramAccounts().isEmpty()) {
                ToastUtils.showToast(activity, Toast.LENGTH_SHORT, "Please Select One Social type")
                return
            }

            activity.setCustomDialogVisible(true)

            // Values required by the request use !!, while optional ones become null parts, and a
            // null part is passed to the API as absent.
            val token = activity.userToken!!.toRequestBody("text/plain".toMediaTypeOrNull())
            val date = activity.selectedDate!!.toRequestBody("text/plain".toMediaTypeOrNull())
            val time = activity.selectedTimeText!!.toRequestBody("text/plain".toMediaTypeOrNull())
            val mediaType = activity.mediaType!!.toRequestBody("text/plain".toMediaTypeOrNull())
            val rescheduleId = activity.rescheduleId?.let { it.toRequestBody("text/plain".toMediaTypeOrNull()) }
            // Caption and hashtag come from the input fields as they stand when submit is pressed,
            // not from the extras. Text of length zero sends no part.
            val caption = if (activity.captionInput.editableText.toString().isNotEmpty()) activity.captionInput.editableText.toString().toRequestBody("text/plain".toMediaTypeOrNull()) else null
            val hashtag = if (activity.hashtagInput.editableText.toString().isNotEmpty()) activity.hashtagInput.editableText.toString().toRequestBody("text/plain".toMediaTypeOrNull()) else null

            // Each non-empty selection is joined into a comma-separated string, for example two
            // ids give "a,b". The fields are cleared first, so an empty selection sends nothing.
            activity.selectedInstagramIds = null
            activity.selectedFacebookIds = null
            activity.selectedTwitterIds = null
            activity.selectedYoutubeIds = null
            activity.selectedLinkedinIds = null
            activity.selectedTiktokIds = null
            if (adapter.getSelectedTwitterAccounts().isNotEmpty()) {
                // Twitter account selections go into selectedInstagramIds. Below, each adapter
                // list likewise fills the field named on its left, which later becomes the part
                // named there.
                activity.selectedInstagramIds = adapter.getSelectedTwitterAccounts().joinToString(",", transform = { ProfileIdMapper12.INSTANCE.invoke(it) as CharSequence })
            }
            if (adapter.getSelectedFacebookAccounts().isNotEmpty()) {
                activity.selectedFacebookIds = adapter.getSelectedFacebookAccounts().joinToString(",", transform = { ProfileIdMapper3.ALT_INSTANCE.invoke(it) as CharSequence })
            }
            if (adapter.getSelectedFacebookPages().isNotEmpty()) {
                // Facebook page selections fill selectedTwitterIds, and Linkedin account
                // selections below fill selectedYoutubeIds.
                activity.selectedTwitterIds = adapter.getSelectedFacebookPages().joinToString(",", transform = { PageIdMapper5.altInstance.invoke(it) as CharSequence })
            }
            if (adapter.getSelectedLinkedinAccounts().isNotEmpty()) {
                activity.selectedYoutubeIds = adapter.getSelectedLinkedinAccounts().joinToString(",", transform = { ProfileIdMapper4.instance.invoke(it) as CharSequence })
            }
            if (adapter.getSelectedLinkedinPages().isNotEmpty()) {
                activity.selectedLinkedinIds = adapter.getSelectedLinkedinPages().joinToString(",", transform = { PageIdMapper6.SECOND_INSTANCE.invoke(it) as CharSequence })
            }
            if (adapter.getSelectedInstagramAccounts().isNotEmpty()) {
                // Instagram account selections fill selectedTiktokIds.
                activity.selectedTiktokIds = adapter.getSelectedInstagramAccounts().joinToString(",", transform = { ProfileIdMapper10.SECOND_INSTANCE.invoke(it) as CharSequence })
            }

            // Fields still null after the joins above produce null parts.
            val instagramIds = activity.selectedInstagramIds?.let { it.toRequestBody("text/plain".toMediaTypeOrNull()) }
            val facebookIds = activity.selectedFacebookIds?.let { it.toRequestBody("text/plain".toMediaTypeOrNull()) }
            val twitterIds = activity.selectedTwitterIds?.let { it.toRequestBody("text/plain".toMediaTypeOrNull()) }
            val linkedinIds = activity.selectedLinkedinIds?.let { it.toRequestBody("text/plain".toMediaTypeOrNull()) }
            val youtubeIds = activity.selectedYoutubeIds?.let { it.toRequestBody("text/plain".toMediaTypeOrNull()) }
            val tiktokIds = activity.selectedTiktokIds?.let { it.toRequestBody("text/plain".toMediaTypeOrNull()) }

            val api = ApiClient.getUploadApi()
            // The arguments are positional, and the id parts are passed in the order instagram,
            // youtube, linkedin, twitter, facebook, tiktok. Reordering them changes which server
            // field receives which list.
            val call = api.reSchedulePost(token, rescheduleId!!, date, time, mediaType, caption, hashtag, instagramIds, youtubeIds, linkedinIds, twitterIds, facebookIds, tiktokIds)
            // Queued like the load request in onCreate, with three listener objects built on the
            // same activity.
            ApiClient.enqueue(call, SchedulePostResultHandler(activity), SchedulePostCallback(activity), EditScheduleContinuation(activity))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar arrow acts like the back button. The call then still falls through to the
        // superclass, and its result is returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
