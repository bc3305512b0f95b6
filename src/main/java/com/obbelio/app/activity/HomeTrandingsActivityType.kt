/*
 * Plays a list of images and .mp4 videos as a timed story, one entry per item of a JSON list
 * passed in the launching intent. onCreate decodes that JSON into one of four model lists, builds
 * mediaUrls from it, starts StoriesProgressView at index 0 and shows the first entry. onNext and
 * onPrev then step currentIndex and copy the current entry's ids, URLs, size, mode and type into
 * public fields. showMedia chooses the video player or a Glide image load from the URL suffix.
 * Touching the reverse or skip areas pauses both the player and the progress bar, and finishing
 * the last segment leaves through onBackPressed.
 */
package com.obbelio.app.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.potyvideo.library.AndExoPlayerView
import jp.shts.android.storiesprogressview.StoriesProgressView
import app.listeners.HomeTabClickListener
import app.listeners.ImageLoadListener
import app.listeners.StoriesToggleRunnable
import app.listeners.TrendingActionClickListener
import app.model.GreetingItem
import app.model.HomeTrendingImageItem
import app.model.SectionTrendingBusiness
import app.model.SectionTrendingFestival
import player.LifecycleCallbacks
import app.prefs.PreferenceStore
import com.bumptech.glide.Glide
import androidx.appcompat.app.AlertDialog

/**
 * Story viewer over one of four list types picked by the "fest_type" extra; currentIndex addresses
 * both mediaUrls and that source list; items without a media URL are left out of the list, so the
 * two line up.
 */
class HomeTrandingsActivityType : BaseActivity(), StoriesProgressView.StoriesListener,
    LifecycleCallbacks {
    /**
     * showMedia makes this visible at the start of each image load.
     */
    lateinit var progressBar: ProgressBar
    lateinit var storiesView: StoriesProgressView
    lateinit var imageView: ImageView
    /**
     * Nullable, but onCreate always assigns it, and every use dereferences it with !!, so this
     * view must exist in the layout.
     */
    @JvmField var videoView: AndExoPlayerView? = null
    /**
     * Set to 1 when the shown entry is an .mp4 and to 0 otherwise; touch release and onResume
     * restart playback only when it is 1, so an image entry never restarts the hidden player.
     */
    @JvmField var isVideo = 0
    @JvmField var reverse: View? = null
    @JvmField var skip: View? = null
    @JvmField var nextLayout: LinearLayout? = null
    @JvmField var headingView: TextView? = null
    @JvmField var viewAllView: TextView? = null
    @JvmField var backView: ImageView? = null
    lateinit var helper: PreferenceStore

    /**
     * Starts at DEFAULT_INDEX (0). onNext pre-increments it and onPrev pre-decrements it before
     * indexing mediaUrls and the source list.
     */
    @JvmField var currentIndex = DEFAULT_INDEX
    /**
     * Time of the last ACTION_DOWN, compared with tapThresholdMs on release.
     */
    @JvmField var lastTouchTime: Long = 0
    @JvmField var festivalList: ArrayList<SectionTrendingFestival> = ArrayList()
    @JvmField var businessList: ArrayList<SectionTrendingBusiness> = ArrayList()
    @JvmField var postList: ArrayList<GreetingItem> = ArrayList()
    @JvmField var storyList: ArrayList<HomeTrendingImageItem> = ArrayList()
    /**
     * Raw JSON array from the "questions" extra; onCreate dereferences it with !!, so a missing
     * extra throws.
     */
    @JvmField var questionsJson: String? = ""
    /**
     * Picks the branch in onCreate, onNext and onPrev; any value other than story, festival or
     * business, including null, is handled as a postList of GreetingItem.
     */
    @JvmField var festType: String? = ""
    /**
     * These hold string forms built with "" + value, so a null model field becomes the text "null"
     * rather than null.
     */
    @JvmField var imageWidth = "0"
    @JvmField var imageHeight = "0"
    @JvmField var isJson = "0"
    @JvmField var postId: String? = null
    @JvmField var currentUrl: String? = null
    @JvmField var contentUrl: String? = null
    @JvmField var thumbnailUrl: String? = null
    /**
     * Assigned in every branch of onCreate from a !!-dereferenced field, so it is initialised
     * before any listener can run.
     */
    lateinit var postMode: String
    @JvmField var imageType = "0"
    @JvmField var tempIndex: Int?=0
    /**
     * Starts with tempIndex's value 0 and is replaced by the parsed type of each shown entry;
     * Integer.parseInt throws NumberFormatException for non-numeric text.
     */
    @JvmField var imageTypeCode: Int? = tempIndex
    /**
     * One URL per playable entry, in source-list order; its size is also the number of progress
     * segments.
     */
    @JvmField var mediaUrls = ArrayList<String>()
    /**
     * Set only in the postList branch; it stays null for the other three list types.
     */
    @JvmField var currentPost: GreetingItem? = null
    
    /**
     * Reads the intent extras, decodes and filters the list, registers the progress bar, shows
     * entry 0 and mirrors its fields, then wires the click and touch listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_trandings)
        Constants.setSecureWindow(this)
        // Shown while the first media loads; onStart2 turns it off again.
        setCustomDialogVisible(true)
        helper = PreferenceStore(this)
        val festName = intent.getStringExtra("fest_name")
        festType = intent.getStringExtra("fest_type")
        questionsJson = intent.getStringExtra("questions")
        if (festType == "story") {
            // The anonymous TypeToken subclass keeps the full ArrayList<T> type at runtime, so
            // Gson builds model objects instead of generic maps; malformed JSON makes fromJson
            // throw.
            val listType = object : TypeToken<ArrayList<HomeTrendingImageItem>>() {}.type
            storyList = Gson().fromJson(questionsJson!!, listType)
        } else if (festType == "festival") {
            val listType = object : TypeToken<ArrayList<SectionTrendingFestival>>() {}.type
            festivalList = Gson().fromJson(questionsJson!!, listType)
        } else if (festType == "business") {
            val listType = object : TypeToken<ArrayList<SectionTrendingBusiness>>() {}.type
            businessList = Gson().fromJson(questionsJson!!, listType)
        } else {
            val listType = object : TypeToken<ArrayList<GreetingItem>>() {}.type
            postList = Gson().fromJson(questionsJson!!, listType)
        }
        storiesView = findViewById(R.id.stories)

        imageView = findViewById(R.id.imageView)
        videoView = findViewById(R.id.ivvideo)
        reverse = findViewById(R.id.reverse)
        headingView = findViewById(R.id.tvHeading)
        skip = findViewById(R.id.skip)
        nextLayout = findViewById(R.id.llNext)
        backView = findViewById(R.id.ivBack)
        viewAllView = findViewById(R.id.tvviewall)
        progressBar = findViewById(R.id.progressBar)

        headingView!!.text = festName
        if (festType == "story") {
            // post_content wins over video; an item with neither is dropped from storyList so that
            // indices stay aligned with mediaUrls.
            storyList = ArrayList(storyList.filter { it.post_content != null || it.video != null })
            if (!storyList.isEmpty()) {
                for (i in storyList.indices) {
                    if (storyList[i].post_content != null) {
                        mediaUrls.add(storyList[i].post_content!!)
                    } else if (storyList[i].video != null) {
                        mediaUrls.add(storyList[i].video!!)
                    }
                }
            }
        } else if (festType == "festival") {
            // Festival entries follow the same rule as stories: post_content first, then video.
            festivalList = ArrayList(festivalList.filter { it.post_content != null || it.video != null })
            if (!festivalList.isEmpty()) {
                for (i in festivalList.indices) {
                    if (festivalList[i].post_content != null) {
                        mediaUrls.add(festivalList[i].post_content!!)
                    } else if (festivalList[i].video != null) {
                        mediaUrls.add(festivalList[i].video!!)
                    }
                }
            }
        } else if (festType == "business") {
            // Business entries use image_url where the other types use post_content.
            businessList = ArrayList(businessList.filter { it.image_url != null || it.video != null })
            if (!businessList.isEmpty()) {
                for (i in businessList.indices) {
                    if (businessList[i].image_url != null) {
                        mediaUrls.add(businessList[i].image_url!!)
                    } else if (businessList[i].video != null) {
                        mediaUrls.add(businessList[i].video!!)
                    }
                }
            }
        } else {
            // postList is not filtered, and banner_image!! throws for any item that lacks it.
            if (!postList.isEmpty()) {
                for (i in postList.indices) {
                    mediaUrls.add(postList[i].banner_image!!)
                }
            }
        }
        // The segment count must equal mediaUrls.size. With 3 URLs, the progress view calls onNext
        // twice and then onComplete, so onNext never indexes past the end.
        storiesView.setStoriesCount(mediaUrls.size)
        // Each segment runs for 15000 ms unless the view is paused.
        storiesView.setStoryDuration(15000L)
        storiesView.setStoriesListener(this)
        storiesView.startStories(currentIndex)
        // At least one entry must survive filtering; with an empty mediaUrls this index throws.
        showMedia(mediaUrls[currentIndex])
        currentUrl = mediaUrls[currentIndex]
        // The story branch copies only mode and type; contentUrl, postId, thumbnailUrl and the
        // size fields keep their defaults.
        if (festType == "story") {
            postMode = storyList[currentIndex].post_mode!!
            imageType = storyList[currentIndex].image_type!!
            imageTypeCode = Integer.parseInt(storyList[currentIndex].image_type!!)
        } else if (festType == "festival") {
            postMode = festivalList[currentIndex].post_mode!!
            imageType = festivalList[currentIndex].image_type!!
            imageTypeCode = Integer.parseInt(festivalList[currentIndex].image_type!!)

            contentUrl = festivalList[currentIndex].post_content
            postId = festivalList[currentIndex].post_id
            thumbnailUrl = festivalList[currentIndex].image_thumbnail_url
            isJson = "" + festivalList[currentIndex].is_json
            imageHeight = "" + festivalList[currentIndex].image_height
            imageWidth = "" + festivalList[currentIndex].image_width

        } else if (festType == "business") {
            postMode = businessList[currentIndex].post_mode!!
            imageType = businessList[currentIndex].image_type!!
            imageTypeCode = Integer.parseInt(businessList[currentIndex].image_type!!)

            contentUrl = businessList[currentIndex].image_url
            postId = businessList[currentIndex].image_id
            thumbnailUrl = businessList[currentIndex].image_thumbnail_url
            isJson = "" + businessList[currentIndex].is_json
            imageHeight = "" + businessList[currentIndex].image_height
            imageWidth = "" + businessList[currentIndex].image_width
        } else {
            // For GreetingItem, contentUrl comes from image while the displayed URL and thumbnail
            // come from banner_image.
            contentUrl = postList[currentIndex].image
            postId = postList[currentIndex].id
            thumbnailUrl = postList[currentIndex].banner_image
            isJson = "" + postList[currentIndex].is_json
            imageHeight = "" + postList[currentIndex].image_height
            imageWidth = "" + postList[currentIndex].image_width

            currentPost = postList[currentIndex]
            postMode = postList[currentIndex].post_mode!!
            imageType = postList[currentIndex].type!!
            imageTypeCode = Integer.parseInt(postList[currentIndex].type!!)
        }

        reverse!!.setOnClickListener(TrendingActionClickListener(0, this))
        // reverse and skip also get onTouchListener, so holding them pauses playback, and a press
        // longer than tapThresholdMs suppresses their click.
        reverse!!.setOnTouchListener(onTouchListener)

        skip!!.setOnClickListener(HomeTabClickListener(0, this))
        skip!!.setOnTouchListener(onTouchListener)

        viewAllView!!.setOnClickListener(TrendingActionClickListener(1, this))

        backView!!.setOnClickListener(HomeTabClickListener(1, this))
        nextLayout!!.setOnClickListener(TrendingActionClickListener(2, this))
    }

    // Holding the screen pauses the story; a press longer than tapThresholdMs consumes the event so no click follows
    @JvmField val onTouchListener = View.OnTouchListener { v: View?, event: MotionEvent ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchTime = System.currentTimeMillis()
                videoView!!.setPlayWhenReady(false)
                storiesView.pause()
                // Returning false lets the view keep processing the gesture, so a short tap still
                // reaches the click listener.
                return@OnTouchListener false
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val now = System.currentTimeMillis()
                // Playback resumes only for a video entry (isVideo == 1).
                videoView!!.setPlayWhenReady(isVideo == 1)
                storiesView.resume()
                // Example: a 300 ms press gives 500 < 300, which is false, so the click fires; an
                // 800 ms press returns true and consumes the release, so no click follows.
                return@OnTouchListener tapThresholdMs < now - lastTouchTime
            }
        }
        false
    }

    /**
     * Destroys the progress view's segment animation before the activity itself is torn down.
     */
    override fun onDestroy() {
        storiesView.destroy()
        super.onDestroy()
    }

    /**
     * Only the player is paused here; the progress view's timer is not touched.
     */
    override fun onPause() {
        videoView!!.setPlayWhenReady(false)
        super.onPause()
    }

    /**
     * Uses the same isVideo rule as touch release, so returning to an image entry leaves the
     * player stopped.
     */
    override fun onResume() {
        videoView!!.setPlayWhenReady(isVideo == 1)
        super.onResume()
    }

    override fun onDestroy2() {
    }

    /**
     * The activity registers itself on the player in showMedia. This hides the loading dialog
     * shown for a video and posts StoriesToggleRunnable(1), the counterpart of the
     * StoriesToggleRunnable(0) that showMedia posts.
     */
    override fun onStart2() {
        setCustomDialogVisible(false)
        Handler().post(StoriesToggleRunnable(1, this))
    }

    override fun onResume2() {
    }

    override fun onPause2() {
    }

    override fun onStop2() {
    }

    /**
     * Runs once the last segment has finished and leaves the screen through the normal back path.
     */
    override fun onComplete() {
        onBackPressed()
    }

    /**
     * A serviceType of 0 labels the button for a business and opens AddBusinessPagerActivity with
     * currentItem 0; any other value uses the political label and currentItem 1.
     */
    fun showAddBusinessDialog(serviceType: Int) {
        val alertDialogBuilder = AlertDialog.Builder(this)
        val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with a null root because the AlertDialog supplies the parent once setView is
        // called.
        val dialogView: View = layoutInflater.inflate(R.layout.custom_add_busines_dialog, null)
        val title = dialogView.findViewById<TextView>(R.id.tvTitle)
        val messsage = dialogView.findViewById<TextView>(R.id.tvMessage)
        val okButton = dialogView.findViewById<Button>(R.id.btnOk)
        val cancel = dialogView.findViewById<Button>(R.id.btnCancel)
        title.text = getString(R.string.sorry)
        messsage.text = getString(R.string.lbl_making_post)
        alertDialogBuilder.setView(dialogView).setCancelable(true)
        val alertDialog = alertDialogBuilder.create()
        cancel.setOnClickListener {
            alertDialog.dismiss()
        }
        if (serviceType == 0) okButton.text = getString(R.string.lbl_add_business) else okButton.text =
            getString(R.string.lbl_add_political)
        // The dialog is dismissed after startActivity, so it is already closed when the user comes
        // back to this screen.
        okButton.setOnClickListener {
            if (serviceType == 0) startActivity(
                Intent(
                    this,
                    AddBusinessPagerActivity::class.java
                ).putExtra("currentItem", 0)
            ) else startActivity(Intent(this, AddBusinessPagerActivity::class.java).putExtra("currentItem", 1))
            alertDialog.dismiss()
        }

        //Show the dialog!
        alertDialog.show()
    }

    /**
     * Called by StoriesProgressView when a segment ends or is skipped. It pre-increments
     * currentIndex, shows that URL and copies the entry's fields. For stories, only currentUrl,
     * mode and type change; the other fields keep the values from the last non-story update.
     */
    override fun onNext() {
            if (festType == "story") {
                // The ++ happens before the lookup. Example: at index 1 with 3 URLs, this shows
                // mediaUrls[2], and currentIndex becomes 2.
                showMedia(mediaUrls[++currentIndex])
                currentUrl = mediaUrls[currentIndex]
                postMode = storyList[currentIndex].post_mode!!
                imageType = storyList[currentIndex].image_type!!
                imageTypeCode = Integer.parseInt(storyList[currentIndex].image_type!!)
            } else if (festType == "festival") {
                showMedia(mediaUrls[++currentIndex])
                currentUrl = mediaUrls[currentIndex]

                contentUrl = festivalList[currentIndex].post_content
                postId = festivalList[currentIndex].post_id
                thumbnailUrl = festivalList[currentIndex].image_thumbnail_url
                isJson = "" + festivalList[currentIndex].is_json
                imageHeight = "" + festivalList[currentIndex].image_height
                imageWidth = "" + festivalList[currentIndex].image_width

                postMode = festivalList[currentIndex].post_mode!!
                imageType = festivalList[currentIndex].image_type!!
                imageTypeCode = Integer.parseInt(festivalList[currentIndex].image_type!!)
            } else if (festType == "business") {
                showMedia(mediaUrls[++currentIndex])
                currentUrl = mediaUrls[currentIndex]

                contentUrl = businessList[currentIndex].image_url
                postId = businessList[currentIndex].image_id
                thumbnailUrl = businessList[currentIndex].image_thumbnail_url
                isJson = "" + businessList[currentIndex].is_json
                imageHeight = "" + businessList[currentIndex].image_height
                imageWidth = "" + businessList[currentIndex].image_width

                postMode = businessList[currentIndex].post_mode!!
                imageType = businessList[currentIndex].image_type!!
                imageTypeCode = Integer.parseInt(businessList[currentIndex].image_type!!)
            } else {
                showMedia(mediaUrls[++currentIndex])
                currentUrl = mediaUrls[currentIndex]
                contentUrl = postList[currentIndex].image
                postId = postList[currentIndex].id
                thumbnailUrl = postList[currentIndex].banner_image
                isJson = "" + postList[currentIndex].is_json
                imageHeight = "" + postList[currentIndex].image_height
                imageWidth = "" + postList[currentIndex].image_width

                currentPost = postList[currentIndex]
                postMode = postList[currentIndex].post_mode!!
                imageType = postList[currentIndex].type!!
                imageTypeCode = Integer.parseInt(postList[currentIndex].type!!)
            }
    }

    /**
     * At index 0 every branch returns before changing anything, so the current media and fields
     * stay as they are. Otherwise it steps back one entry and copies the same fields that onNext
     * does.
     */
    override fun onPrev() {
            if (festType == "story") {
                if (currentIndex - 1 < 0) {
                    return
                }
                // The pre-decrement means index 2 shows mediaUrls[1] and leaves currentIndex at 1.
                showMedia(mediaUrls[--currentIndex])
                postMode = storyList[currentIndex].post_mode!!
                imageType = storyList[currentIndex].image_type!!
                imageTypeCode = Integer.parseInt(storyList[currentIndex].image_type!!)
            } else if (festType == "festival") {
                if (currentIndex - 1 < 0) {
                    return
                }
                showMedia(mediaUrls[--currentIndex])

                contentUrl = festivalList[currentIndex].post_content
                postId = festivalList[currentIndex].post_id
                thumbnailUrl = festivalList[currentIndex].image_thumbnail_url
                isJson = "" + festivalList[currentIndex].is_json
                imageHeight = "" + festivalList[currentIndex].image_height
                imageWidth = "" + festivalList[currentIndex].image_width

                postMode = festivalList[currentIndex].post_mode!!
                imageType = festivalList[currentIndex].image_type!!
                imageTypeCode = Integer.parseInt(festivalList[currentIndex].image_type!!)
            } else if (festType == "business") {
                if (currentIndex - 1 < 0) {
                    return
                }
                showMedia(mediaUrls[--currentIndex])

                postMode = businessList[currentIndex].post_mode!!
                imageType = businessList[currentIndex].image_type!!
                imageTypeCode = Integer.parseInt(businessList[currentIndex].image_type!!)

                // This matches the shared assignment after the branches, which sets the same value
                // again.
                currentUrl = mediaUrls[currentIndex]
                contentUrl = businessList[currentIndex].image_url
                postId = businessList[currentIndex].image_id
                thumbnailUrl = businessList[currentIndex].image_thumbnail_url
                isJson = "" + businessList[currentIndex].is_json
                imageHeight = "" + businessList[currentIndex].image_height
                imageWidth = "" + businessList[currentIndex].image_width
            } else {
                if (currentIndex - 1 < 0) {
                    return
                }
                showMedia(mediaUrls[--currentIndex])
                contentUrl = postList[currentIndex].image
                postId = postList[currentIndex].id
                thumbnailUrl = postList[currentIndex].banner_image
                isJson = "" + postList[currentIndex].is_json
                imageHeight = "" + postList[currentIndex].image_height
                imageWidth = "" + postList[currentIndex].image_width

                currentPost = postList[currentIndex]
                postMode = postList[currentIndex].post_mode!!
                imageType = postList[currentIndex].type!!
                imageTypeCode = Integer.parseInt(postList[currentIndex].type!!)
            }
            // Runs for every branch that did not return early, keeping currentUrl in step with the
            // decremented index.
            currentUrl = mediaUrls[currentIndex]

    }

    companion object {
        const val DEFAULT_INDEX = 0

    }

    /**
     * The boundary, in milliseconds, between a tap and a hold. The touch lambda reads it only when
     * an event arrives, so its position after onTouchListener does not matter.
     */
    @JvmField val tapThresholdMs : Long = 500

    /**
     * Picks the player from the last four characters of the URL. For example, ".../clip.mp4" gives
     * ".mp4" and plays as video. The check is case-sensitive, so ".MP4" or any other suffix is
     * loaded as an image, and a URL shorter than 4 characters makes substring throw.
     */
    fun showMedia(url: String) {
        // Posted before either path runs, so it executes on a later main-loop turn, after the view
        // changes made below.
        Handler().post(StoriesToggleRunnable(0, this))

        var extension = url.substring(url.length - 4,url.length)
        if (extension == ".mp4")
        {
            // Shown while the video prepares; onStart2 hides it again.
            setCustomDialogVisible(true)
            videoView!!.setPlayWhenReady(true)
            videoView!!.visibility = View.VISIBLE
            videoView!!.setAndExoPlayerListener(this)
            imageView!!.visibility = View.GONE
            videoView!!.setSource(url)
            // Read by touch release and onResume to decide whether playback may resume.
            isVideo = 1
        }else
        {
            // Shown while Glide loads the bitmap.
            progressBar.visibility = View.VISIBLE
            imageView!!.visibility = View.VISIBLE
            videoView!!.setPlayWhenReady(false)
            videoView!!.visibility = View.GONE
            isVideo = 0
            // Int.MIN_VALUE is Glide's SIZE_ORIGINAL, so the full-size bitmap is requested, with a
            // half-size thumbnail loaded first. submit() does not bind to imageView, so the result
            // is handed only to ImageLoadListener.
            Glide.with(this).asBitmap().thumbnail(0.5f).load(url)
                .override(Int.MIN_VALUE,  Int.MIN_VALUE).placeholder(R.drawable.black_transparent_today_fest).listener(
                    ImageLoadListener(this)
                ).submit()
        }
    }
}
