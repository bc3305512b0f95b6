/*
 * Lets the user schedule one already-prepared photo or video for posting to the social accounts
 * they have linked. onCreate reads the media name and kind from the launching intent, shows a
 * preview, requests the linked accounts with the stored user token, and wires the date, time,
 * preview and submit handlers. The date picker drives onDateSet, which sets dateSelected and
 * unlocks the time picker; onTimeSet then accepts or refuses the time. Both callbacks store
 * formatted strings in dateValue and timeValue. Submit uploads the media as a multipart request
 * together with those strings and comma-joined account IDs from the adapter's selections.
 */
package com.obbelio.app.activity

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.MenuItem
import android.view.Window
import android.widget.Button
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast

import androidx.activity.result.d_2
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.r0_2
import androidx.recyclerview.widget.RecyclerView

import app.adapter.SocialAccountAdapter
import app.session.helpers.ToastUtils
import v4.BusinessSelectListener
import app.listeners.MiscUtils
import app.listeners.PageIdMapper2
import app.listeners.PageIdMapper3
import app.listeners.ProfileIdMapper13
import app.listeners.ProfileIdMapper6
import app.listeners.ProfileIdMapper8
import app.listeners.ProfileIdStringMapper
import app.listeners.ScheduleResultHandler3
import app.listeners.SchedulePostCallback2
import app.listeners.SchedulePostCallback3
import app.listeners.SchedulePostDataCallback
import app.listeners.SchedulePostErrorHandler
import app.model.SocialItem
import app.model.SocialLinkedItem
import app.network2.ApiClient

import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import com.potyvideo.library.AndExoPlayerView

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Acts as its own date and time listener, so both pickers call back into onDateSet and onTimeSet
 * on this instance, and these callbacks share the selected* fields.
 */
class SchedulePostActivity : BaseActivity(), DatePickerDialog.OnDateSetListener,
    TimePickerDialog.OnTimeSetListener,
    BusinessSelectListener {
    /**
     * Read from shared preferences in onCreate; it stays null when no token was stored, and the
     * later userToken!! calls then throw.
     */
    var userToken: String? = null
    lateinit var socialRecyclerView: RecyclerView
    /**
     * Must be assigned before submit is pressed, since reading an uninitialised lateinit property
     * throws; submit reads all six account and page selections from it.
     */
    lateinit var socialSelection: SocialAccountAdapter
    var dateSelected = false
    /**
     * Comma-joined Twitter account IDs built on submit; null means no Twitter field is sent.
     */
    var hSocialIds: String? = null
    lateinit var dateContainer: LinearLayout
    lateinit var timeContainer: LinearLayout
    /**
     * Comma-joined Facebook account IDs, sent as the ISocialAccounts part.
     */
    var eSocialIds: String? = null
    /**
     * Empty until onDateSet runs, then day-month-year text; submit refuses to continue while it is
     * empty.
     */
    var dateValue: String = ""
    /**
     * Empty until onTimeSet accepts a time, then HH:mm; onDateSet may clear it again.
     */
    var timeValue: String = ""
    /**
     * Names the file under Pictures/ObbeLio; for images ".jpg" is appended, for videos it is used
     * as given.
     */
    var mediaName: String? = ""
    var mediaPath: String? = ""
    var socialNetworks: ArrayList<SocialItem> = ArrayList()
    var isImage: Boolean? = false
    /**
     * Set on submit to 1 for an image and 2 for a video, and sent as a text part.
     */
    var mediaType: Int? = 0
    @JvmField var allAccounts: ArrayList<SocialLinkedItem> = ArrayList()
    @JvmField var facebookProfiles: ArrayList<SocialLinkedItem> = ArrayList()
    @JvmField var twitterProfiles: ArrayList<SocialLinkedItem> = ArrayList()
    @JvmField var instagramProfiles: ArrayList<SocialLinkedItem> = ArrayList()
    @JvmField var linkedInProfiles: ArrayList<SocialLinkedItem> = ArrayList()
    @JvmField var facebookPages: ArrayList<SocialLinkedItem> = ArrayList()
    @JvmField var linkedInPages: ArrayList<SocialLinkedItem> = ArrayList()
    lateinit var timeIcon: AppCompatImageView
    lateinit var captionInput: AppCompatEditText
    lateinit var dateText: TextView
    lateinit var timeText: TextView
    lateinit var mediaPreview: AppCompatImageView
    lateinit var hashtagInput: AppCompatEditText
    lateinit var dateIcon: AppCompatImageView
    lateinit var submitButton: Button
    /**
     * Comma-joined Instagram account IDs, sent as the instaAccounts part.
     */
    var cSocialIds: String? = null
    /**
     * Comma-joined Facebook page IDs, sent as the fPageAccounts part.
     */
    var dSocialIds: String? = null
    /**
     * The current* values only seed the pickers' initial positions; validation in onTimeSet reads
     * a fresh Calendar.
     */
    var currentYear = 0
    var currentMonth = 0
    var currentDay = 0
    var currentMinute = 0
    var currentHour = 0
    /**
     * Holds what the pickers returned; selectedMonth is zero-based, as DatePicker reports it.
     */
    var selectedYear = 0
    var selectedMonth = 0
    var selectedDay = 0
    var selectedHour = 0
    var selectedMinute = 0
    /**
     * Comma-joined LinkedIn account IDs, sent as the LDAccounts part.
     */
    var fSocialIds: String? = null
    /**
     * Comma-joined LinkedIn page IDs, sent as the lAccounts part.
     */
    var gSocialIds: String? = null
    companion object {
        const val DEFAULT_INDEX = 0
    }

    @SuppressLint("MissingInflatedId", "SdCardPath")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_schedule)
        Constants.setSecureWindow(this)
        dateContainer = findViewById(R.id.linearDate)
        socialRecyclerView = findViewById(R.id.rvSocial)
        timeContainer = findViewById(R.id.linearTime)
        dateIcon = findViewById(R.id.imgDate)
        timeIcon = findViewById(R.id.imgTime)
        dateText = findViewById(R.id.txtDate)
        timeText = findViewById(R.id.txtTime)
        mediaPreview = findViewById(R.id.ivView)
        submitButton = findViewById(R.id.materialButton)
        captionInput = findViewById(R.id.et_caption)
        hashtagInput = findViewById(R.id.et_hashtag)
        val sharedPreferencesCheck =
            this.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE)
        // getString returns null when no token is stored under "user_token".
        userToken = sharedPreferencesCheck.getString("user_token", null)

        val materialToolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(materialToolbar)
        // The toolbar was just installed as the action bar, so supportActionBar is non-null here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_ios_24)

        val textView: TextView = materialToolbar.findViewById(R.id.tvtitle)
        // Four networks are listed in a fixed order: Instagram, Facebook, Twitter, LinkedIn, each
        // with an icon, a display label and a lowercase key.
        socialNetworks.add(
            SocialItem(
                R.drawable.ic_icons8_instagram_logo,
                "Instagram",
                "instagram"
            )
        )
        socialNetworks.add(SocialItem(R.drawable.ic_icons8_facebook, "Facebook", "facebook"))
        socialNetworks.add(SocialItem(R.drawable.ic_icons8_twitter, "Twitter", "twitter"))
        socialNetworks.add(SocialItem(R.drawable.ic_icons8_linkedin, "Linkedin", "linkedin"))

        val extras = intent.extras
        if (extras != null) {
            // "image" carries the media name and "Isimage" its kind; "path" is read only for
            // videos, so for images mediaPath keeps its initial empty string.
            if (extras.containsKey("image")) {
                mediaName = intent.getStringExtra("image")
                isImage = intent.getBooleanExtra("Isimage", false)
                if (isImage == false) {
                    mediaPath = intent.getStringExtra("path")
                }
            }
            if (extras.containsKey("image_type")) {
                try {
                    intent.getStringExtra("image_type")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Images are shown from Pictures/ObbeLio/<mediaName>.jpg. Anything not marked as an
        // image is treated as a video at mediaPath.
        if (isImage == true) {
            val file = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ).toString() + "/ObbeLio",
                MiscUtils.appendTwoStrings(StringBuilder(), mediaName, ".jpg")
            )
            val uri = Uri.fromFile(file)
            mediaPreview.setImageURI(uri)
        } else {
            // For a video, mediaPath must name a readable file; if no thumbnail can be made,
            // createVideoThumbnail returns null and the !! throws.
            val thumbnail = ThumbnailUtils.createVideoThumbnail(
                mediaPath!!,
                MediaStore.Images.Thumbnails.MINI_KIND
            )
            mediaPreview.setImageBitmap(thumbnail!!)
        }

        setCustomDialogVisible(true)
        // The token is required here: a null userToken throws before the request is queued. The
        // three callback objects each receive this activity.
        ApiClient.enqueue(
            ApiClient.getRestApis().getLinkedAccounts(userToken!!),
            SchedulePostDataCallback(this@SchedulePostActivity),
            SchedulePostCallback2(this@SchedulePostActivity),
            SchedulePostCallback3(this@SchedulePostActivity)
        )

        this.dateText.setOnClickListener {
            this.dateText.let {

                val c = Calendar.getInstance()
                currentYear = c.get(Calendar.YEAR)
                currentMonth = c.get(Calendar.MONTH)
                currentDay = c.get(Calendar.DAY_OF_MONTH)

                val datePickerDialog = DatePickerDialog(
                    this@SchedulePostActivity,
                    R.style.AlertDialogThemeDate, this, currentYear, currentMonth, currentDay
                )
                // minDate set to the current instant stops the picker from offering past days; the
                // time-of-day check for today happens later in onTimeSet.
                datePickerDialog.datePicker.minDate = Date().time
                // The flag is set in onDateSet once a date is confirmed. It is the only thing that
                // unlocks the time picker.
                datePickerDialog.show()
            }
        }

        timeText.setOnClickListener {
            timeText.let {

                // Until onDateSet has run, tapping the time label only shows a toast, so time
                // validation always has a date to compare against.
                if (dateSelected) {
                    val c = Calendar.getInstance()
                    currentHour = c.get(Calendar.HOUR_OF_DAY)
                    currentMinute = c.get(Calendar.MINUTE)

                    // The true argument opens the picker in 24-hour mode, which matches the HH:mm
                    // text built in onTimeSet.
                    val timePickerDialog = TimePickerDialog(
                        this@SchedulePostActivity,
                        R.style.AlertDialogThemeDate, this, currentHour, currentMinute, true
                    )
                    timePickerDialog.show()
                } else {
                    ToastUtils.showToast(this@SchedulePostActivity, 0, "Please Select Date First.")
                }
            }
        }
        mediaPreview.setOnClickListener {
            mediaPreview.let {

                // Only videos get a player dialog; tapping an image preview does nothing.
                if (isImage == false) {

                    val dialog = Dialog(this@SchedulePostActivity, R.style.DialogAnimation)
                    dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.setContentView(R.layout.custom_video_dialog_no_share)
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)
                    val videoView = dialog.findViewById<AndExoPlayerView>(R.id.ivvideo)
                    // The dialog plays from mediaPath, the same path the thumbnail came from, not
                    // from the Pictures/ObbeLio file that is uploaded.
                    videoView.setSource(mediaPath!!)
                    val dialogButton = dialog.findViewById<TextView>(R.id.btndone)
                    dialogButton.setOnClickListener {
                        dialog.dismiss()
                    }
                    dialog.show()
                }

            }
        }
        submitButton.setOnClickListener {
            submitButton.let {

                // Date is checked before time. Because onTimeSet restores the previously accepted
                // value on refusal, a refused time never gets past this check.
                if (dateValue == "") {
                    ToastUtils.showToast(this@SchedulePostActivity, 0, "Please Select Date")
                } else if (timeValue == "") {
                    ToastUtils.showToast(this@SchedulePostActivity, 0, "Please Select Time")
                } else {

                    var linkedinPages =
                        socialSelection.getSelectedLinkedinPages()
                    var tAccounts = socialSelection.getSelectedTwitterAccounts()
                    var ldAccounts =
                        socialSelection.getSelectedLinkedinAccounts()
                    var fPages = socialSelection.getSelectedFacebookPages()
                    var iAccounts =
                        socialSelection.getSelectedInstagramAccounts()
                    var fAccounts =
                        socialSelection.getSelectedFacebookAccounts()

                    // At least one account or page across all six selections is required; if all
                    // are empty, only a toast is shown and nothing is sent.
                    if (tAccounts.isEmpty() && linkedinPages.isEmpty() &&
                        ldAccounts.isEmpty() && fPages.isEmpty() &&
                        iAccounts.isEmpty() && fAccounts.isEmpty()
                    ) {
                        ToastUtils.showToast(this@SchedulePostActivity, 0, "Please Select One Social type")
                    } else {
                        setCustomDialogVisible(true)


                        // The upload always reads from Pictures/ObbeLio. An image name gets
                        // ".jpg" appended, while a video name is used as given and not taken from
                        // mediaPath.
                        val requestFile = if (isImage == true) {
                            File(
                                Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES
                                ).toString() + "/ObbeLio",
                                MiscUtils.appendTwoStrings(StringBuilder(), mediaName, ".jpg")
                            )
                        } else {
                            File(
                                Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES
                                ).toString() + "/ObbeLio",
                                mediaName.toString()
                            )
                        }
                        val fileBody = r0_2.fileBody(
                            MediaType.Companion,
                            if (isImage == true) "image/*" else "video/*",
                            RequestBody.Companion,
                            requestFile
                        )
                        val body = r0_2.filePart(
                            requestFile,
                            MultipartBody.Part.Companion,
                            "file",
                            fileBody
                        )
                        mediaType = if (isImage == true) {
                            1
                        } else {
                            2
                        }


                        // The token is sent again inside the multipart body as a plain-text part.
                        val token = userToken!!.toRequestBody("text/plain".toMediaTypeOrNull())
                        val date = MiscUtils.createRoute(
                            dateValue,
                            "text/plain",
                            dateValue
                        )
                        val time = MiscUtils.createRoute(
                            timeValue,
                            "text/plain",
                            timeValue
                        )
                        val mediaTypeBody = MiscUtils.integerToString(mediaType).toRequestBody("text/plain".toMediaTypeOrNull())

                        // Caption and hashtags become null parts when their fields are empty, so
                        // the call carries no text for them.
                        val caption: RequestBody? = if (this.captionInput.editableText.toString().isNotEmpty()) {
                            d_2.textOf(this.captionInput).toRequestBody("text/plain".toMediaTypeOrNull())
                        } else null
                        val hashtags: RequestBody? = if (this.hashtagInput.editableText.toString().isNotEmpty()) {
                            d_2.textOf(this.hashtagInput).toRequestBody("text/plain".toMediaTypeOrNull())
                        } else null
                        // Reset on every submit, so IDs joined for an earlier attempt are never
                        // sent when that network is now unselected.
                        hSocialIds = null
                        cSocialIds = null
                        dSocialIds = null
                        fSocialIds = null
                        gSocialIds = null
                        eSocialIds = null
                        if (tAccounts.isNotEmpty()) {
                            // Each selected item is passed through its mapper and the results
                            // joined with commas, e.g. mapped IDs "a" and "b" give "a,b"; one item
                            // gives no comma.
                            hSocialIds =
                                tAccounts.joinToString(",", transform = { ProfileIdMapper6.SECOND_INSTANCE.invoke(it) as CharSequence })
                        }
                        if (iAccounts.isNotEmpty()) {
                            cSocialIds =
                                iAccounts.joinToString(",", transform = { ProfileIdMapper13.alternateInstance.invoke(it) as CharSequence })
                        }
                        if (fPages.isNotEmpty()) {
                            dSocialIds =
                                fPages.joinToString(",", transform = { PageIdMapper2.pageIdMapperAlt.invoke(it) as CharSequence })
                        }
                        if (ldAccounts.isNotEmpty()) {
                            fSocialIds =
                                ldAccounts.joinToString(",", transform = { ProfileIdMapper8.SELECTOR.invoke(it) as CharSequence })
                        }
                        if (linkedinPages.isNotEmpty()) {
                            gSocialIds =
                                linkedinPages.joinToString(",", transform = { PageIdMapper3.PAGE_ID_MAPPER.invoke(it) as CharSequence })
                        }
                        if (fAccounts.isNotEmpty()) {
                            eSocialIds =
                                fAccounts.joinToString(",", transform = { ProfileIdStringMapper.SECOND_INSTANCE.invoke(it) as CharSequence })
                        }

                        // Each part is built only when its ID string was set above; otherwise null
                        // is passed and that network gets no field.
                        val twitterAccounts =
                            if (hSocialIds != null)
                                hSocialIds!!.toRequestBody("text/plain".toMediaTypeOrNull())
                            else null

                        val instaAccounts =
                            if (cSocialIds != null)
                                cSocialIds!!.toRequestBody("text/plain".toMediaTypeOrNull())
                            else null

                        val fPageAccounts =
                            if (dSocialIds != null)
                                dSocialIds!!.toRequestBody("text/plain".toMediaTypeOrNull())
                            else null

                        val lAccounts =
                            if (gSocialIds != null)
                                gSocialIds!!.toRequestBody("text/plain".toMediaTypeOrNull())
                            else null

                        val LDAccounts =
                            if (fSocialIds != null)
                                fSocialIds!!.toRequestBody("text/plain".toMediaTypeOrNull())
                            else null

                        val ISocialAccounts =
                            if (eSocialIds != null)
                                eSocialIds!!.toRequestBody("text/plain".toMediaTypeOrNull())
                            else null
                        Log.d("SSSSSSS", "" + dateValue)
                        Log.d("SSSSSSS", "" + timeValue)
                        Log.d("SSSSSSS", "" + mediaType)
                        Log.d("SSSSSSS", "" + eSocialIds)


                        // Argument order is Twitter, LinkedIn accounts, LinkedIn pages, Facebook
                        // pages, Facebook accounts, Instagram, then the file part; the local names
                        // do not all match their networks, so follow the *SocialIds source when
                        // reordering.
                        ApiClient.enqueue(
                            ApiClient.getUploadApi().schedulePost(
                                token,
                                date,
                                time,
                                mediaTypeBody,
                                caption,
                                hashtags,
                                twitterAccounts,
                                LDAccounts,
                                lAccounts,
                                fPageAccounts,
                                ISocialAccounts,
                                instaAccounts,
                                body
                            ),
                            (ScheduleResultHandler3(this@SchedulePostActivity)),
                            SchedulePostErrorHandler(this@SchedulePostActivity),
                            (SchedulePostCallback2(this@SchedulePostActivity))
                        )
                    }
                }
            }
        }
    }

    /**
     * Stores the picked date, formats it day-month-year with a one-based month, and marks the date
     * label as chosen. Day 5 with month index 2 gives "05-03-" followed by the four-digit year. It
     * sets dateSelected, which unlocks the time picker. If a time was already accepted, it clears
     * it and re-runs onTimeSet with the stored hour and minute, so the earlier time is checked
     * again against the new date.
     */
    override fun onDateSet(p0: DatePicker?, year: Int, month: Int, day: Int) {
        selectedYear = year
        selectedDay = day
        selectedMonth = month

        dateValue = String.format(
            "%02d-%02d-%s",
            selectedDay, selectedMonth + 1, selectedYear
        )
        dateText.text = dateValue
        dateText.setTextColor(getResources().getColor(R.color.textcoloryellow, theme))
        dateIcon.setImageResource(R.drawable.ic_baseline_date_range_24_yellow)
        dateContainer.setBackgroundResource(
            R.drawable.reschedule_select_design
        )
        dateSelected = true
        // timeValue is cleared before re-checking, so if the old time fails for the new date, the
        // restored value is empty and the label shows the placeholder. Example: 10:00 accepted for
        // tomorrow, then the date is changed to today at 11:00, leaves no time set.
        if (timeValue != "") {
            timeValue = ""
            timeText.setText(R.string.share_time)
            onTimeSet(null, selectedHour, selectedMinute)
        }
    }

    /**
     * Accepts the picked time only if the selected date is after today, or the time is at least
     * one minute ahead of now. On acceptance it stores HH:mm and highlights the time row; on
     * refusal it shows a toast and restores the previous value. onDateSet also calls it, with a
     * null picker, to re-validate.
     */
    override fun onTimeSet(p0: TimePicker?, hour: Int, minute: Int) {
        selectedHour = hour
        selectedMinute = minute
        // On a first pick this is empty, so a refused first pick leaves timeValue empty.
        val acceptedTime = timeValue // kept when this time is refused, so a refused time is never sent
        timeValue =
            String.format(
                "%02d:%02d",
                selectedHour,
                selectedMinute
            )
        val cal = Calendar.getInstance()
        // "d" yields the day of month without padding, e.g. "7", which parses to 7 for comparison
        // with selectedDay.
        val sdf = SimpleDateFormat("d")
        val dayText = sdf.format(cal.time)
        val day = Integer.valueOf(dayText)
        // A date other than today takes any time; today needs a time at least a minute ahead
        val isLaterDay = selectedDay > day || selectedMonth != cal[Calendar.MONTH] ||
                selectedYear != cal[Calendar.YEAR]
        timeValue = if (isLaterDay) {
            String.format("%02d:%02d", hour, minute)
        } else if (selectedHour > cal[Calendar.HOUR_OF_DAY]) {
            String.format("%02d:%02d", hour, minute)
        } else if (selectedHour == cal[Calendar.HOUR_OF_DAY] && selectedMinute >= cal[Calendar.MINUTE] + 1) {
            String.format("%02d:%02d", hour, minute)
        } else {
            Toast.makeText(this, "Please Select Future Time from Current time", Toast.LENGTH_SHORT).show()
            timeValue = acceptedTime
            return
        }
        // Reached only on acceptance: the label shows the new time and the row switches to the
        // highlighted icon and background.
        timeText.text = timeValue
        timeText.setTextColor(resources.getColor(R.color.textcoloryellow, theme))
        timeIcon.setImageResource(R.drawable.ic_baseline_date_range_24_yellow)
        timeContainer.setBackgroundResource(
            R.drawable.reschedule_select_design
        )
    }
    override fun onItemSelected(list: Int, status: Any?) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button; the item is still passed to the
        // superclass afterwards.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
