/*
 * Plays a list of trending posts as timed stories, one image or video at a time, under a segmented
 * StoriesProgressView. onCreate reads the posts from the "questions" intent extra as JSON, keeps
 * those that have an image or video URL, and starts the progress bar. The progress view calls back
 * onNext/onPrev, and each of these calls loadStory and updates currentIndex and the per-post
 * fields. loadStory uses the video player for URLs ending in ".mp4" and Glide for everything else,
 * and the player's onStart2 callback hides the loading dialog. A shared touch listener pauses
 * playback and progress while a tap zone is held.
 */
package com.obbelio.app.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import app.listeners.ActionClickListener
import app.listeners.DialogDismissClickListener
import app.listeners.HomeClickListener
import app.listeners.HomeTrendingsClickListener
import app.listeners.ImageLoadListener3
import app.listeners.StoriesProgressRunnable
import app.model.HomeTrendingImageItem
import player.LifecycleCallbacks
import com.obbelio.app.utils.Constants
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.potyvideo.library.AndExoPlayerView
import jp.shts.android.storiesprogressview.StoriesProgressView

class HomeTrandingsActivity : BaseActivity(), StoriesProgressView.StoriesListener, LifecycleCallbacks {
    /**
     * posts and urls stay parallel: after the filter in onCreate, urls[i] is the URL of posts[i],
     * so currentIndex addresses both.
     */
    @JvmField var posts: ArrayList<HomeTrendingImageItem> = ArrayList()
    @JvmField var urls: ArrayList<String> = ArrayList()
    /**
     * onResume and the touch listener read this to decide whether playback should restart.
     */
    @JvmField var mediaKind: Int = 0 // 0 = image, 1 = video
    @JvmField var storiesView: StoriesProgressView? = null
    @JvmField var imageView: ImageView? = null
    @JvmField var videoView: AndExoPlayerView? = null
    @JvmField var reverseView: View? = null
    @JvmField var skipView: View? = null
    @JvmField var nextLayout: LinearLayout? = null
    @JvmField var backView: ImageView? = null
    @JvmField var currentIndex: Int = 0
    @JvmField var currentUrl: String? = null
    /**
     * Set on ACTION_DOWN and compared with the release time against touchThresholdMillis.
     */
    @JvmField var lastTouchTime: Long = 0
    @JvmField val touchThresholdMillis = 500L // Adjust as needed
    @JvmField var questionsJson: String? = ""
    @JvmField var postMode: String? = null
    @JvmField var imageType: String? = "0"
    /**
     * Numeric copy of image_type; toInt throws NumberFormatException for text that is not a plain
     * integer.
     */
    @JvmField var imageTypeCode: Int = 0

    @JvmField var headingView: TextView? = null
    @JvmField var viewAllView: TextView? = null


    @JvmField var progressBar: ProgressBar? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_trandings)
        Constants.setSecureWindow(this)

        setCustomDialogVisible(true)

        getSharedPreferences(
            "com.obbelio.app.session",
            MODE_PRIVATE
        )
        val festName = intent.getStringExtra("fest_name")
        Log.d("Asddasdasda", "" + festName)
        // The extra must be present, because the !! below throws on null.
        questionsJson = intent.getStringExtra("questions")
        Log.d("Asddasdasda", "" + questionsJson)
        val gson = Gson()
        // The anonymous TypeToken keeps the generic element type, so Gson builds
        // HomeTrendingImageItem objects rather than maps.
        posts = gson.fromJson(
            questionsJson!!,
            object : TypeToken<ArrayList<HomeTrendingImageItem?>?>() {
            }.getType()
        )



        storiesView = findViewById<View>(R.id.stories) as StoriesProgressView
        imageView = findViewById<View>(R.id.imageView) as ImageView
        videoView = findViewById<View>(R.id.ivvideo) as AndExoPlayerView
        reverseView = findViewById(R.id.reverse)
        headingView = findViewById(R.id.tvHeading)
        skipView = findViewById(R.id.skip)
        nextLayout = findViewById(R.id.llNext)
        backView = findViewById(R.id.ivBack)
        viewAllView = findViewById(R.id.tvviewall)
        progressBar = findViewById(R.id.progressBar)

        headingView!!.text = festName

        if (!posts.isEmpty()) {
            // Posts with neither field are dropped, and post_content wins when both are set. For
            // example, [image, empty, video] becomes two posts, and urls becomes [imageUrl,
            // videoUrl].
            posts = ArrayList(posts.filter { it.post_content != null || it.video != null })
            for (i in 0 until posts.size) {
                if (posts[i].post_content != null) {
                    urls.add(posts[i].post_content!!)
                } else if (posts[i].video != null) {
                    urls.add(posts[i].video!!)
                }
            }
        }

        // The segment count equals urls.size, so segment i matches urls[i].
        storiesView!!.setStoriesCount(urls.size) // <- set stories
        storiesView!!.setStoryDuration(START_IN_MILLIS) // <- set a story duration
        storiesView!!.setStoriesListener(this) // <- set listener

        // currentIndex is still 0 here, so urls must be non-empty, and the first post's post_mode
        // and image_type must be non-null for the !! calls below.
        storiesView!!.startStories(currentIndex)   // <- START FROM

        loadStory(urls[currentIndex])
        currentUrl = urls[currentIndex]
        postMode = posts[currentIndex].post_mode!!
        imageType = posts[currentIndex].image_type!!
        imageTypeCode = posts[currentIndex].image_type!!.toInt()


        reverseView!!.setOnClickListener(HomeClickListener(0, this))
        // Each zone has both a click listener and the touch listener. Short taps return false from
        // onTouch, so the click still fires.
        reverseView!!.setOnTouchListener(touchListener)


        skipView!!.setOnClickListener(HomeTrendingsClickListener(0, this))
        skipView!!.setOnTouchListener(touchListener)


        viewAllView!!.setOnClickListener(HomeClickListener(1, this))

        backView!!.setOnClickListener(HomeTrendingsClickListener(1, this))

        nextLayout!!.setOnClickListener(HomeClickListener(2, this))
    }

    fun loadStory(url: String) {


        // The runnable is queued on the main looper and runs after loadStory returns.
        Handler().post(StoriesProgressRunnable(0, this))

        // Check for video first
        val video_extension: String = url.substring(url.length - 4, url.length)
        if (video_extension == ".mp4") {
            // The loading dialog stays up while the video loads; onStart2 hides it.
            setCustomDialogVisible(true)
            // Playback is requested before setSource, so it starts once the source is prepared.
            videoView!!.setPlayWhenReady(true)
            videoView!!.visibility = View.VISIBLE
            videoView!!.setAndExoPlayerListener(this)
            imageView!!.visibility = View.GONE
            videoView!!.setSource(url)
            mediaKind = 1 // 1 = video
        } else {
            // Otherwise, load image
            progressBar!!.visibility = View.VISIBLE
            imageView!!.visibility = View.VISIBLE
            // Stops any video from the previous story before the image shows.
            videoView!!.setPlayWhenReady(false)
            videoView!!.visibility = View.GONE
            mediaKind = 0
            Glide.with(this)
                .asBitmap()
                .load(url)
                .override(Int.MIN_VALUE, Int.MIN_VALUE)
                .placeholder(R.drawable.black_transparent_today_fest)
                .listener(
                    ImageLoadListener3(
                        this
                    )
                )
                .submit()
        }
    }


    override fun onResume2() {
    }

    /**
     * The index is pre-incremented, so loadStory gets the next URL. The fields below still
     * describe the previous post while loadStory runs.
     */
    override fun onNext() {
        loadStory(urls[++currentIndex])
        currentUrl = urls[currentIndex]
        postMode = posts[currentIndex].post_mode!!
        imageType = posts[currentIndex].image_type!!
        imageTypeCode = posts[currentIndex].image_type!!.toInt()
    }

    override fun onPause2() {
    }

    /**
     * This arrives through the player listener set in loadStory and hides the dialog that
     * loadStory shows for videos.
     */
    override fun onStart2() {
        setCustomDialogVisible(false)
        Handler().post(StoriesProgressRunnable(1, this))
    }

    override fun onStop2() {
    }


    override fun onPrev() {
        // At the first story, the index stays at 0 and nothing reloads.
        if ((currentIndex - 1) < 0) return
        loadStory(urls[--currentIndex])
        postMode = posts[currentIndex].post_mode!!
        imageType = posts[currentIndex].image_type!!
        imageTypeCode = posts[currentIndex].image_type!!.toInt()
        currentUrl = urls[currentIndex]
    }

    override fun onComplete() {
    }

    public override fun onDestroy() {
        // The progress view is released before the activity tears down.
        storiesView!!.destroy()
        super.onDestroy()
    }


    override fun onPause() {
        // Video only restarts in onResume when the current story is a video.
        videoView!!.setPlayWhenReady(false)
        super.onPause()
    }

    override fun onResume() {
        videoView!!.setPlayWhenReady(mediaKind == 1)
        super.onResume()
    }

    override fun onDestroy2() {
        // This player lifecycle callback closes the screen through onBackPressed.
        onBackPressed()
    }

    @JvmField val touchListener: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Holding a zone freezes both the video and the current progress segment.
                    lastTouchTime = System.currentTimeMillis()

                    // User touched the button, pause the video
                    videoView!!.setPlayWhenReady(false)
                    storiesView!!.pause()
                    return false // Return false to allow button click events
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val currentTime = System.currentTimeMillis()

                    // User released the touch, resume the video
                    videoView!!.setPlayWhenReady(mediaKind == 1)
                    storiesView!!.resume() // <- start progress

                    // Down at 1000 and up at 1700 gives 700 > 500, so the event is consumed and no
                    // click fires. Up at 1300 gives 300, so the click proceeds. Exactly 500 still
                    // clicks.
                    if (touchThresholdMillis < (currentTime - lastTouchTime)) {
                        // Touch was held longer than the threshold, so it is not a click
                        return true // Consume the event to prevent passing it to the button's OnClickListener
                    }
                    return false // Return false for normal button click handling
                }
            }
            return false
        } // Return false for other touch events
    }

    /**
     * This only swaps the reference and attaches no listeners.
     */
    fun setReverse(reverse: View?) {
        this.reverseView = reverse
    }

    fun setSkip(skip: View?) {
        this.skipView = skip
    }

    /**
     * value selects the OK label: 0 gives the business label, and any other value gives the
     * political one. ActionClickListener receives the same value.
     */
    fun showAddPostDialog(value: Int) {
        val builder: AlertDialog.Builder
        if (value == 0) {
            builder = AlertDialog.Builder(this)
        } else {
            builder = AlertDialog.Builder(this)
        }
        val inflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View =
            inflater.inflate(R.layout.custom_add_busines_dialog, null)

        // Initialize your views from the inflated layout
        val title = dialogView.findViewById<TextView>(R.id.tvTitle)
        val messsage = dialogView.findViewById<TextView>(R.id.tvMessage)
        val btnOk = dialogView.findViewById<Button>(R.id.btnOk)
        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
        title.text = getString(R.string.sorry)

        messsage.text = getString(R.string.lbl_making_post)

        // Cancelable, so back or an outside tap dismisses without either button.
        builder.setView(dialogView)
            .setCancelable(true)
        // The dialog is created before the buttons are wired, so both listeners hold the instance
        // they dismiss.
        val alertDialog = builder.create()

        btnCancel.setOnClickListener(DialogDismissClickListener(alertDialog, 2))

        if (value == 0) {
            btnOk.setText(getString(R.string.lbl_add_business))
        } else {
            btnOk.setText(getString(R.string.lbl_add_political))
        }


        btnOk.setOnClickListener(ActionClickListener(value, 2, this, alertDialog))

        alertDialog.show()
    }

    companion object {
        /**
         * Each story segment lasts 15000 ms before onNext.
         */
        const val START_IN_MILLIS: Long = 1000 * 15 // <- Timer duration
        const val START_INDEX = 0
    }
}
