/*
 * Lets the user pick a new date, time and target accounts for an image or video, then sends it as
 * a multipart schedule request. onCreate reads the media name and kind from the intent extras and
 * shows a preview. It also requests the linked accounts with the session token and wires the click
 * handlers for the date, time, preview and schedule views. The date and time dialogs report back
 * to onDateSet and onTimeSet, which fill selectedDate and selectedTime. The schedule button sends
 * nothing until both are set and at least one account or page is selected through socialAdapter.
 * The request carries the token, date, time, media kind, optional caption and hashtag,
 * comma-joined ids per network, and the media file.
 */
package com.obbelio.app.activity

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.format.DateFormat
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import app.adapter.SocialAccountAdapter
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import com.potyvideo.library.AndExoPlayerView
import app.session.helpers.ToastUtils
import app.listeners.RescheduleErrorCallback
import app.listeners.ReschedulePostCallback
import app.listeners.ReschedulePostCallback2
import app.listeners.ReschedulePostDataHandler
import app.listeners.ReschedulePostErrorHandler
import app.model.SocialItem
import app.model.SocialLinkedItem
import app.network2.ApiClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import v4.BusinessSelectListener

import java.io.File
import java.util.Calendar

/**
 * The activity is its own date and time listener, so both picker dialogs it opens deliver their
 * results to onDateSet and onTimeSet on this same instance.
 */
class ReschedulePostActivity : BaseActivity(), DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener,
    BusinessSelectListener {
    /**
     * True when the "Isimage" extra says the media is a still image. It chooses the preview
     * source, the file that is uploaded, the media type 1 or 2, and whether tapping the preview
     * plays a video.
     */
    var isImage = false
    lateinit var scheduleButton: TextView
    lateinit var imageView: AppCompatImageView
    var userToken: String? = null
    /**
     * Base name from the "image" extra. For an image, ".jpg" is appended and the file is looked up
     * in the ObbeLio folder under the public Pictures directory, both for the preview and for the
     * upload.
     */
    var mediaFileName: String? = ""
    /**
     * Full path of the video file. It is read from the "path" extra only when isImage is false,
     * and both the thumbnail and the upload use it.
     */
    var mediaPath: String? = ""
    lateinit var dateLayout: LinearLayout
    lateinit var timeLayout: LinearLayout
    lateinit var dateIcon: AppCompatImageView
    lateinit var timeIcon: AppCompatImageView
    lateinit var dateText: TextView
    lateinit var timeText: TextView
    lateinit var captionEditText: AppCompatEditText
    lateinit var hashtagEditText: AppCompatEditText
    lateinit var socialRecycler: RecyclerView
    /**
     * Values last delivered by the pickers. selectedMonth keeps the picker's zero-based month, and
     * all of them stay 0 until the first pick.
     */
    var selectedDay: Int = 0
    var selectedMonth: Int = 0
    var selectedYear: Int = 0
    var selectedHour: Int = 0
    var selectedMinute: Int = 0
    /**
     * An empty string means the value has not been chosen yet, and the schedule button checks for
     * that before building anything. onTimeSet assigns selectedTime only when the time passes its
     * future check.
     */
    var selectedDate: String = ""
    var selectedTime: String = ""
    var socialItems = java.util.ArrayList<SocialItem>()
    lateinit var socialAdapter: SocialAccountAdapter
    /**
     * Set just before the upload to 1 for an image or 2 for a video, and sent as the media type
     * part.
     */
    var mediaType = 0
    /**
     * Comma-joined ids of the accounts or pages picked in socialAdapter, or null when none are
     * picked for that network. A null value here produces a null request part for that network.
     */
    var selectedTwitterIds: String? = null
    var selectedFacebookIds: String? = null
    var selectedFacebookPageIds: String? = null
    var selectedInstagramIds: String? = null
    var selectedLinkedinIds: String? = null
    var selectedLinkedinPageIds: String? = null
    @JvmField var instagramAccounts = ArrayList<SocialLinkedItem>()
    @JvmField var facebookAccounts = ArrayList<SocialLinkedItem>()
    @JvmField var twitterAccounts = ArrayList<SocialLinkedItem>()
    @JvmField var linkedinAccounts = ArrayList<SocialLinkedItem>()
    @JvmField var youtubeAccounts = ArrayList<SocialLinkedItem>()
    @JvmField var pinterestAccounts = ArrayList<SocialLinkedItem>()
    @JvmField var otherAccounts = ArrayList<SocialLinkedItem>()
    /**
     * Starting values for the pickers, refreshed from the current clock each time a picker is
     * opened.
     */
    var dayOfMonth: Int = 0
    var month: Int = 0
    var year: Int = 0
    var hour: Int = 0
    var minute: Int = 0


    /**
     * Order matters here: views must be bound before the preview and the listeners use them, and
     * the token must be read before the linked-accounts call. userToken!! throws if the session
     * preferences hold no "user_token".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reschedule)
        Constants.setSecureWindow(this)
        dateLayout = findViewById(R.id.linearDate)
        socialRecycler = findViewById(R.id.rvSocial)
        timeLayout = findViewById(R.id.linearTime)
        dateIcon = findViewById(R.id.imgDate)
        timeIcon = findViewById(R.id.imgTime)
        dateText = findViewById(R.id.txtDate)
        timeText = findViewById(R.id.txtTime)
        imageView = findViewById(R.id.ivView)
        scheduleButton = findViewById(R.id.doneSchedule)
        captionEditText = findViewById(R.id.et_caption)
        hashtagEditText = findViewById(R.id.et_hashtag)
        val shp = getSharedPreferences("com.obbelio.app.session", MODE_PRIVATE)
        userToken = shp.getString("user_token", null)
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        // The four networks offered; each SocialItem pairs an icon, a display label and a
        // lowercase key.
        socialItems.add(SocialItem(R.drawable.ic_icons8_instagram_logo, "Instagram", "instagram"))
        socialItems.add(SocialItem(R.drawable.ic_icons8_facebook, "Facebook", "facebook"))
        socialItems.add(SocialItem(R.drawable.ic_icons8_twitter, "Twitter", "twitter"))
        socialItems.add(SocialItem(R.drawable.ic_icons8_linkedin, "Linkedin", "linkedin"))

        // mediaPath is read only for videos, so for an image it keeps its initial empty string.
        // Without the "image" extra, isImage stays false and mediaFileName stays empty.
        var bundle: Bundle? = intent.extras
        if (bundle != null) {
            if (bundle.containsKey("image")) {
                mediaFileName = intent.getStringExtra("image")
                isImage = intent.getBooleanExtra("Isimage", false)
                if (!isImage) {
                    mediaPath = intent.getStringExtra("path")
                }
            }
            if (bundle.containsKey("image_type")) {
                try {
                    intent.getStringExtra("image_type")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The preview for an image is loaded from its .jpg in the ObbeLio pictures folder. For
        // a video, a mini thumbnail is built from mediaPath.
        if (isImage) {
            val root =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
            val myDir: File =
                File("$root/ObbeLio")
            val fname = "$mediaFileName.jpg"
            val file = File(myDir, fname)
            imageView.setImageURI(Uri.fromFile(file))
            Log.d("sdfdsf", "" + file.path)
        } else {
            // mediaPath may be null if the "path" extra was missing, and createVideoThumbnail
            // returns null when it cannot build a frame. In either case the image view is left
            // unchanged.
            val thumb = mediaPath?.let {
                ThumbnailUtils.createVideoThumbnail(
                    it,
                    MediaStore.Video.Thumbnails.MINI_KIND
                )
            }
            if (thumb != null) imageView.setImageBitmap(thumb)
        }
        setCustomDialogVisible(true)

        // Asks for the user's linked accounts and hands the call to ApiClient.enqueue, together
        // with three handlers bound to this activity.
        val api = ApiClient.getRestApis()
        val call = api.getLinkedAccounts(userToken!!)
        ApiClient.enqueue(call, ReschedulePostDataHandler(this), ReschedulePostCallback(this), ReschedulePostCallback2(this))
        // Each open starts the picker at today's date, and the choice arrives in onDateSet.
        dateText.setOnClickListener {
            val c = Calendar.getInstance()
            year = c.get(Calendar.YEAR)
            month = c.get(Calendar.MONTH)
            dayOfMonth = c.get(Calendar.DAY_OF_MONTH)
            val datePickerDialog = DatePickerDialog(
                this,
                R.style.AlertDialogThemeDate, this, year, month, dayOfMonth
            )
            datePickerDialog.show()
        }

        // Starts at the current hour and minute, in 12- or 24-hour form according to the device
        // setting; the choice arrives in onTimeSet.
        timeText.setOnClickListener {
            val c = Calendar.getInstance()
            hour = c.get(Calendar.HOUR_OF_DAY)
            minute = c.get(Calendar.MINUTE)
            val timePickerDialog = TimePickerDialog(this, R.style.AlertDialogThemeDate, this, hour, minute,
                DateFormat.is24HourFormat(this))
            timePickerDialog.show()
        }

        // Tapping the preview plays the video in a cancelable dialog that the done button
        // dismisses. For an image the tap does nothing. videoPath!! throws if the "path" extra was
        // absent.
        imageView.setOnClickListener {
            if (!isImage) {
                val videoPath = mediaPath
                val dialog = Dialog(this, R.style.DialogAnimation)
                dialog.window!!.attributes.windowAnimations =
                    R.style.DialogAnimation //style id
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(R.layout.custom_video_dialog_no_share)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                val player =
                    dialog.findViewById<View>(R.id.ivvideo) as AndExoPlayerView
                player.setSource(videoPath!!)
                val imageView2 =
                    dialog.findViewById<View>(R.id.btndone) as TextView
                imageView2.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.show()
            }
        }
        // Checks run in order: date, then time, then at least one selection among the six adapter
        // lists. The first check that fails shows a toast and nothing is sent.
        scheduleButton.setOnClickListener {
            if (selectedDate == "") {
                ToastUtils.show(this, 0, "Please Select Date")

            } else if (selectedTime == "") {
                ToastUtils.show(this, 0, "Please Select Time")
            } else if (!(socialAdapter.getSelectedTwitterAccounts().isNotEmpty() ||
                        socialAdapter.getSelectedLinkedinPages().isNotEmpty() ||
                        socialAdapter.getSelectedLinkedinAccounts().isNotEmpty() ||
                        socialAdapter.getSelectedFacebookPages().isNotEmpty() ||
                        socialAdapter.getSelectedFacebookAccounts().isNotEmpty() ||
                        socialAdapter.getSelectedInstagramAccounts().isNotEmpty())
            ) {
                ToastUtils.show(this, 0, "Please Select One Social type")
            } else {
                setCustomDialogVisible(true)

                val CONTENT_TYPE_TEXT_PLAIN = "text/plain".toMediaType()
                var filePart: MultipartBody.Part? = null

                    if (isImage) {
                        val root =
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                        val myDir: File =
                            File("$root/ObbeLio")
                        val fname = "$mediaFileName.jpg"
                        val file = File(myDir, fname)

                        val reqFile = file.asRequestBody("image/*".toMediaTypeOrNull())
                        filePart = MultipartBody.Part.createFormData("file", file.name, reqFile)

                        Log.d("===imagepath===", "${myDir}")
                        Log.d("===reqimagefile===", "${reqFile}")

                    } else {
                        val root =
                            Environment.DIRECTORY_PICTURES.toString()
                        val myDir: File =
                            File("$root/ObbeLio")

                        // A video is uploaded from the separate "path" extra, the same file the
                        // preview used.
                        val file = File(mediaPath.toString())

                        val reqFile = file.asRequestBody("video/*".toMediaTypeOrNull())
                        filePart = MultipartBody.Part.createFormData("file", file.name, reqFile)

                        Log.d("===filename===", "$mediaFileName")
                        Log.d("===videopath===", "${myDir}")
                        Log.d("===reqvideofile===", "${reqFile}")
                    }



                mediaType =  if (isImage){
                    1
                }else{
                    2
                }
                val token = userToken!!.toRequestBody(CONTENT_TYPE_TEXT_PLAIN)

                val date = selectedDate.toRequestBody(CONTENT_TYPE_TEXT_PLAIN)
                val time = selectedTime.toRequestBody(CONTENT_TYPE_TEXT_PLAIN)
                // The number is sent as text, so an image sends "1" and a video sends "2".
                val media_type = RequestBody.create(CONTENT_TYPE_TEXT_PLAIN, mediaType.toString())

                // A blank caption passes null instead of an empty body, and the hashtag below
                // follows the same rule.
                val caption = if (captionEditText.editableText.toString().isNotEmpty()) {
                    RequestBody.create(CONTENT_TYPE_TEXT_PLAIN, captionEditText.editableText.toString())
                } else {
                    null
                }

                val hashtag = if (hashtagEditText.editableText.toString().isNotEmpty()) {
                    RequestBody.create(CONTENT_TYPE_TEXT_PLAIN, hashtagEditText.editableText.toString())
                } else {
                    null
                }




                // Cleared on each press, so ids from an earlier attempt are not sent for a network
                // the user has since deselected.
                selectedTwitterIds = null
                selectedFacebookIds = null
                selectedFacebookPageIds = null
                selectedLinkedinIds = null
                selectedLinkedinPageIds = null
                selectedInstagramIds = null
                // joinToString uses ", " as its separator, so selected ids 4 and 9 become "4, 9".
                // The same applies to every network below.
                if (socialAdapter.getSelectedTwitterAccounts().isNotEmpty()) {
                    selectedTwitterIds = socialAdapter.getSelectedTwitterAccounts().joinToString { it.id.toString() }
                }
                if (socialAdapter.getSelectedFacebookAccounts().isNotEmpty()) {
                    selectedFacebookIds = socialAdapter.getSelectedFacebookAccounts().joinToString { it.id.toString() }
                }
                if (socialAdapter.getSelectedFacebookPages().isNotEmpty()) {
                    selectedFacebookPageIds = socialAdapter.getSelectedFacebookPages().joinToString { it.id.toString() }
                }
                if (socialAdapter.getSelectedLinkedinAccounts().isNotEmpty()) {
                    selectedLinkedinIds = socialAdapter.getSelectedLinkedinAccounts().joinToString { it.id.toString() }
                }
                if (socialAdapter.getSelectedLinkedinPages().isNotEmpty()) {
                    selectedLinkedinPageIds = socialAdapter.getSelectedLinkedinPages().joinToString { it.id.toString() }
                }
                if (socialAdapter.getSelectedInstagramAccounts().isNotEmpty()) {
                    selectedInstagramIds = socialAdapter.getSelectedInstagramAccounts().joinToString { it.id.toString() }
                }


                // A null id string gives a null part, so each network with no selection passes
                // null to schedulePost.
                val twitterIdsBody =   selectedTwitterIds?.toRequestBody(CONTENT_TYPE_TEXT_PLAIN)
                val facebookIdsBody =   selectedFacebookIds?.toRequestBody(CONTENT_TYPE_TEXT_PLAIN)
                val facebookPageIdsBody =   selectedFacebookPageIds?.toRequestBody(CONTENT_TYPE_TEXT_PLAIN)
                val linkedinPageIdsBody =   selectedLinkedinPageIds?.toRequestBody(CONTENT_TYPE_TEXT_PLAIN)
                val linkedinIdsBody =   selectedLinkedinIds?.toRequestBody(CONTENT_TYPE_TEXT_PLAIN)
                val instagramIdsBody =   selectedInstagramIds?.toRequestBody(CONTENT_TYPE_TEXT_PLAIN)


                Log.d("===date===", "${selectedDate}")
                Log.d("===time===", "${selectedTime}")
                Log.d("===mediatype===", "${mediaType}")
                Log.d("===file===", "${filePart}")
                Log.d("===socialmedia===", "${null}")

                // The schedule call goes through the upload client. The id parts follow this
                // order: twitter, linkedin, linkedin pages, facebook pages, facebook, instagram,
                // then the file.
                val api = ApiClient.getUploadApi()
                val call = api.schedulePost(
                    token,
                    date,
                    time,
                    media_type,
                    caption,
                    hashtag,
                    twitterIdsBody,
                    linkedinIdsBody,
                    linkedinPageIdsBody,
                    facebookPageIdsBody,
                    facebookIdsBody,
                    instagramIdsBody,
                    filePart,
                )
                // The result goes to three handlers bound to this activity through
                // ApiClient.enqueue.
                ApiClient.enqueue(call, RescheduleErrorCallback(this), ReschedulePostErrorHandler(this), ReschedulePostCallback(this))
            }
        }



    }

    /**
     * Events from BusinessSelectListener are ignored here.
     */
    override fun onEventReceived(code: Int, data: Any?) {
    }

    /**
     * The home button acts as back, and super still runs for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Stores the pick and shows it as day-month-year. For example, day 5 with month index 2 gives
     * "05-03-" followed by the year. The yellow text, icon and background mark the date as chosen.
     */
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        selectedYear = year
        selectedDay = dayOfMonth
        selectedMonth = monthOfYear
        // the picker's month is zero-based
        selectedDate = String.format(
            "%02d-%02d-%s",
            selectedDay, selectedMonth + 1, selectedYear
        )
        dateText.setText(selectedDate)

        dateText.setTextColor(resources.getColor(R.color.textcoloryellow, theme))
        dateIcon.setImageResource(R.drawable.ic_baseline_date_range_24_yellow)
        dateLayout.setBackgroundResource(R.drawable.reschedule_select_design)
    }

    /**
     * Accepts a time only if it lies in the future relative to the picked date. Otherwise it shows
     * a toast and returns early, leaving the label and selectedTime as they were.
     */
    override fun onTimeSet(timePicker: TimePicker?, hours: Int, minutes: Int) {
        selectedHour = hours
        selectedMinute = minutes
        val calendar = Calendar.getInstance()
        Log.d("MyDatDate", "$selectedDay")
        // compare whole dates so that a later month or year counts as a future day
        val selectedDateKey = (selectedYear * 12 + selectedMonth) * 32 + selectedDay
        // Multiplying the month by 32 keeps days apart, since a day never exceeds 31. With base
        // equal to the year times 384, month index 0 day 31 gives base+31 and month index 1 day 1
        // gives base+33.
        val todayKey = (calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH)) * 32 +
                calendar.get(Calendar.DAY_OF_MONTH)

        // Any day after today accepts every time.
        when {selectedDateKey > todayKey -> {
            selectedTime = String.format("%02d:%02d", hours, minutes)

        }
            // These branches compare only the clock, so a time on the current day must be later
            // than now, and a picked date before today is rejected. If no date has been picked
            // yet, selectedYear, selectedMonth and selectedDay are 0 and this check applies.
            (selectedDate == "" || selectedDateKey == todayKey) && selectedHour > calendar.get(Calendar.HOUR_OF_DAY) -> {
                selectedTime = String.format("%02d:%02d", hours, minutes)

            }
            (selectedDate == "" || selectedDateKey == todayKey) && (selectedHour == calendar.get(Calendar.HOUR_OF_DAY)) && selectedMinute >= calendar.get(Calendar.MINUTE)+1 -> {
                // Within the current hour, the minute must be at least one past now. At 14:30, a
                // pick of 14:30 is refused and 14:31 is accepted.
                selectedTime = String.format("%02d:%02d", hours, minutes)

            }
            else -> {

                // Reached for a day before today, or for today at or before the current minute.
                Toast.makeText(
                    this,
                    "Please Select Future Time from Current time",
                    Toast.LENGTH_SHORT
                ).show()
                return

            }
        }
        // Marks the time as chosen in the same yellow style as the date, and reuses the date-range
        // drawable for the icon.
        timeText.setText(selectedTime)
        timeText.setTextColor(resources.getColor(R.color.textcoloryellow, theme))
        timeIcon.setImageResource(R.drawable.ic_baseline_date_range_24_yellow)
        timeLayout.setBackgroundResource(R.drawable.reschedule_select_design)
    }

    companion object {
        const val selectedIndex = 0
    }
}
