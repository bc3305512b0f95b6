/*
 * Shows a snap-paged feed of SuvicharList posts from the REST API, filtered by a language id kept
 * in preferences, and lets the user save or share a post as an image. loadSuvichars appends each
 * page to the shared items list and creates or refreshes the adapter. A scroll listener asks for
 * the next page using the offset and hasNext values from the last response. A first-page load also
 * rebuilds the language list and stores the per-day limits. onItemAction captures a post view into
 * Pictures/ObbeLio and calls downloadSuvichar, whose response updates the stored remaining limit.
 */
package com.obbelio.app.activity

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.listeners.ClickDispatcher2
import app.listeners.SuvicharLanguageClickListener

import com.bumptech.glide.Glide
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import com.google.firebase.analytics.FirebaseAnalytics

import app.adapter.LanguageAdapter4
import app.adapter.SuvicharAdapter

import de.hdodenhof.circleimageview.CircleImageView

import app.session.helpers.ToastUtils
import app.session.helpers.showNoInternetDialog

import app.prefs.PreferenceStore

import app.network2.ApiClient

import v4.OnLanguageSelectListener
import v4.OnSuvicharActionListener

import app.model.LanguagesItem
import app.model.SuvicharList

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import androidx.recyclerview.widget.PagerSnapHelper

/**
 * Receives post actions and language picks through the two listener interfaces it implements, and
 * routes both into loadSuvichars or the image helpers below.
 */
class SuvicharListActivity : BaseActivity(), OnSuvicharActionListener,
    OnLanguageSelectListener {

    /**
     * Base name, without extension, of the next gallery image; onItemAction reassigns it with a
     * per-second timestamp before every action.
     */
    lateinit var imageName: String

    /**
     * Id of the last picked language; "0" matches the All entry that loadSuvichars adds at the top
     * of languages.
     */
    @JvmField var languageId: String = "0"
    @JvmField var userToken: String? = null
    /**
     * Paging cursor taken from the last response meta; the scroll listener sends it back as the
     * next request's offset.
     */
    @JvmField var offset: Int? = INITIAL_OFFSET
    /**
     * Set from the response meta and asserted non-null in the scroll listener, so it must never be
     * assigned null.
     */
    @JvmField var hasNext: Boolean? = false
    /**
     * Blocks repeat page requests; scrolling and language changes set it before a load, and a load
     * clears it after updating the adapter or on error or failure.
     */
    @JvmField var isLoading = false
    /**
     * Read once in onCreate to decide whether the paging scroll listener is attached.
     */
    @JvmField var canScroll = true

    /**
     * Choices for the language dialog, rebuilt on each first-page load with an All entry at index
     * 0.
     */
    @JvmField val languages = ArrayList<LanguagesItem>()
    /**
     * Posts in display order; pages are appended here and it is passed to SuvicharAdapter when the
     * adapter is built.
     */
    @JvmField val items = ArrayList<SuvicharList>()

    /**
     * Null until the first successful load, and set back to null on a language change so the next
     * load builds a new adapter.
     */
    @JvmField var adapter: SuvicharAdapter? = null
    @JvmField var languageAdapter: LanguageAdapter4? = null

    @JvmField var listView: RecyclerView? = null
    /**
     * onLanguageSelected dismisses this with a non-null assertion, so it must be assigned before
     * that callback runs.
     */
    @JvmField var languageDialog: AlertDialog? = null

    lateinit var preferences: PreferenceStore
    lateinit var recyclerView: RecyclerView
    lateinit var toolbarTitle: TextView
    lateinit var profileImage: CircleImageView
    lateinit var languagesButton: AppCompatImageView

    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Order matters here: userToken must be read before loadSuvichars, which asserts it non-null.
     * The stored language filter is reset to "0" before that load, so every launch starts with the
     * All feed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_suvichar_list)
        Constants.setSecureWindow(this)

        preferences = PreferenceStore(this)
        recyclerView = findViewById(R.id.rvdata)
        userToken = preferences.sharedPreferences.getString("user_token", null)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Logs one analytics event each time this screen is created.
        val bundle = Bundle()
        bundle.putString("Daily_Free_Thoughts_Page_View", "Daily_Free_Thoughts_Page_View_load")
        firebaseAnalytics.logEvent("Daily_Free_Thoughts_Page_View", bundle)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        toolbarTitle = toolbar.findViewById(
             R.id.tvtitle)
        profileImage = toolbar.findViewById(
             R.id.ivProfile)

        val editButton = toolbar.findViewById<TextView>(
             R.id.btn_edit)
        languagesButton = toolbar.findViewById(
             R.id.ivLanguages)

        toolbarTitle.text = preferences.sharedPreferences.getString("user_name", null)

        // A missing key yields null, which is not equal to "" and so also reaches Glide; only an
        // empty stored value skips the load.
        if (preferences.sharedPreferences.getString("user_profile_image", null) != "") {
            Glide.with(this)
                .load(preferences.sharedPreferences.getString("user_profile_image", null)).placeholder(R.drawable.black_transparent_placeholder)
                .error(R.drawable.black_transparent_placeholder)
                .into(
                    profileImage
                )
        }

        languagesButton.setOnClickListener(SuvicharLanguageClickListener(languagesButton, this))
        editButton.setOnClickListener(ClickDispatcher2(12, this))

        // This is the initial name; each save or share from this screen assigns a fresh one.
        imageName = "image_" + SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH).format(Date())

        // loadSuvichars reads the filter from preferences, not from languageId, so it must be
        // reset here before the first call.
        preferences.putString("languages_id", "0")
        // Makes each fling settle on a single post, so the list moves one page at a time.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        loadSuvichars("0")

        if (canScroll) {
            // Requests more posts when the last adapter position is visible. Example: with 10
            // items and position 9 showing, isLoading is set; if hasNext is true, the offset from
            // the last response is requested, and the finished request clears isLoading.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager
                    val itemCount = layoutManager?.itemCount
                    var lastVisibleItem = 0
                    if (recyclerView.layoutManager is LinearLayoutManager) {
                        lastVisibleItem =
                            (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    } else if (recyclerView.layoutManager is LinearLayoutManager) {
                        lastVisibleItem =
                            (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    }
                    // Load the next page once the last item is reached
                    if (lastVisibleItem != 0 && !isLoading) {
                        if (itemCount != null && itemCount - 1 == lastVisibleItem) {
                            isLoading = true
                            if (hasNext!!) {
                                if (!items.isEmpty()) {
                                    // Scrolls toward the position just past the current posts,
                                    // which the requested page will fill.
                                    recyclerView.smoothScrollToPosition(items.size)
                                }
                                loadSuvichars(offset.toString())
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Drops the adapter and empties Glide's bitmap pool so captured and loaded bitmaps from this
     * screen are released.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter = null
        Glide.get(this).bitmapPool.clearMemory()
    }

    /**
     * Refreshes the list, profile image and name, which another screen may have changed while this
     * one was paused.
     */
    override fun onResume() {
        super.onResume()
        adapter?.notifyDataSetChanged()

        if (preferences.sharedPreferences.getString("user_profile_image", null) != "") {
            Glide.with(this)
                .load(preferences.sharedPreferences.getString("user_profile_image", null)).placeholder(R.drawable.black_transparent_placeholder)
                .error(R.drawable.black_transparent_placeholder).into(
                    profileImage
                )
        }

        toolbarTitle.text = preferences.sharedPreferences.getString("user_name", null)
    }

    /**
     * When launched with isFromNotification, back opens HomeActivity and finishes this screen; a
     * negative request code means no result comes back.
     */
    override fun onBackPressed() {
        if (intent.getBooleanExtra("isFromNotification", false)) {
            val intent = Intent(this, HomeActivity::class.java).apply { }
            startActivityForResult(intent, -1, null)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Action 1 saves the captured post, 2 saves it and opens a share chooser, 3 acts as back, and
     * 4 scrolls to the next post; other codes do nothing. Actions 1 and 2 need
     * is_suvichar_remaining_limit stored as a number, since it is asserted and parsed.
     */
    override fun onItemAction(position: Int, action: Int, view: FrameLayout) {
        imageName = "image_" + SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH).format(Date())
        when (action) {
            1 -> {
                // Capture the view as a bitmap
                val bitmap = captureViewBitmap(view)
                // The check uses the locally stored count; downloadSuvichar updates it only when
                // its response arrives, so the count stays the same until then.
                val limit = preferences.sharedPreferences.getString("is_suvichar_remaining_limit", null)
                if (limit!!.toInt() > 0) {
                    downloadSuvichar()

                    // Save the bitmap to the gallery
                    saveBitmapToGallery(bitmap, imageName)

                    // Show a toast message
                    ToastUtils.showToast(this, 0, "Successfully Post Saved in Your Gallery | Back to Make More Post")
                } else {
                    ToastUtils.showToast(this, 0, "You have reached number of limits (Per Day 5 Suvichar) Post. Please try again tommorrow.")
                }
            }
            2 -> {
                val limit = preferences.sharedPreferences.getString("is_suvichar_remaining_limit", null)
                if (limit!!.toInt() > 0) {
                    downloadSuvichar()

                    // Capture the view as a bitmap
                    val bitmap = captureViewBitmap(view)

                    // Save the bitmap to the gallery
                    saveBitmapToGallery(bitmap, imageName)

                    // Prepare the share intent
                    val savedImagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/ObbeLio/" + imageName + ".jpg"

                    // This path uses the same folder and name that saveBitmapToGallery just wrote,
                    // so the shared file is the saved image.
                    val imageUri = Uri.parse(savedImagePath)

                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "image/*"
                    // FileProvider gives the receiving app a content URI under the obbelio
                    // authority in place of a raw file path.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "obbelio", File(imageUri.path.toString())))

                    // Start the share intent
                    startActivity(Intent.createChooser(shareIntent, "Share Design!"))
                    ToastUtils.showToast(this, 0, "Successfully Post Saved in Your Gallery | Back to Make More Post")
                } else {
                    ToastUtils.showToast(this, 0, "You have reached number of limits (Per Day 5 Suvichar) Post. Please try again tommorrow.")
                }
            }
            3 -> {
                onBackPressed()
            }
            4 -> {
                // Thanks to the snap helper, moving one position forward shows exactly the next
                // post.
                recyclerView.smoothScrollToPosition(position + 1)
            }
            else -> {}
        }
    }

    /**
     * Writes the bitmap into Pictures/ObbeLio as fileName.jpg. On Android 10 and later it adds a
     * MediaStore row with a relative path and writes through the resolver. Older versions write a
     * file straight into the public Pictures folder. A failed insert or stream open throws at the
     * non-null assertions.
     */
    fun saveBitmapToGallery(bitmap: Bitmap, fileName: String) {
        val outputStream: OutputStream
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = contentResolver
            val values = ContentValues()

            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "$fileName.jpg")
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")

            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/ObbeLio")

            val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            outputStream = resolver.openOutputStream(imageUri!!)!!

        } else {
            val imagesDir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES + "/ObbeLio")

            // mkdirs also creates a missing Pictures parent, which mkdir alone would not.
            if (!imagesDir.exists()) {
                imagesDir.mkdirs()
                imagesDir.mkdir()
            }
            val imageFile = File(android.os.Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/ObbeLio"), fileName + ".jpg")
            outputStream = FileOutputStream(imageFile)
        }
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream.close()
    }

    /**
     * Draws the view at its current laid-out size into a new ARGB_8888 bitmap. A view with zero
     * width or height makes createBitmap throw, so it must be laid out before capture.
     */
    fun captureViewBitmap(view: View): Bitmap {
        val bitmap: Bitmap
        try {
            // Create a bitmap with the same size as the view
            bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

            // Create a canvas to draw the view onto the bitmap
            val canvas = Canvas(bitmap)
            view.draw(canvas)
        } finally {
            // Release the view's drawing cache
            view.destroyDrawingCache()
        }

        return bitmap
    }

    /**
     * Stores the new id where loadSuvichars reads it, then empties the list and drops the adapter
     * so the new first page builds a fresh one. isLoading blocks scroll paging until that load
     * completes.
     */
    override fun onLanguageSelected(language: LanguagesItem) {
        languageDialog!!.dismiss()

        languageId = language.id.toString()
        preferences.putString("languages_id", languageId)
        items.clear()
        adapter?.notifyDataSetChanged()
        adapter = null
        isLoading = true

        loadSuvichars(INITIAL_OFFSET.toString())
    }

    /**
     * Requests one page for the stored language at the given offset and shows the progress dialog
     * until a callback arrives. The token, country and app-language preferences are asserted
     * non-null. On success the page is shuffled and appended, and a first-page load also stores
     * both daily limits and rebuilds languages.
     */
    fun loadSuvichars(offset: String) {
        setCustomDialogVisible(true)

        // Callers must store the filter in preferences first, because languageId is not read here.
        val lv = preferences.getString("languages_id")!!

        val call = ApiClient.getRestApis().getSuvichar(
            userToken!!, lv, offset, preferences.getString("user_country")!!, preferences.getString("set_user_language")!!
        )

        ApiClient.enqueue(
            call,
            onSuccess = { response ->
                if (response.status!!) {
                    hasNext = response.meta!!.next
                    this.offset = response.meta!!.offset
                    if (!response.data.isEmpty()) {
                        // Only the new page is shuffled, so posts already shown keep their
                        // positions.
                        Collections.shuffle(response.data)
                        items.addAll(response.data)
                    }

                    // This compares strings, so only an offset of exactly "0" counts as a
                    // first-page load.
                    if (offset == INITIAL_OFFSET.toString()) {
                        preferences.putString("is_suvichar_limit", response.suvichar_limit!!.toString())
                        preferences.putString("is_suvichar_remaining_limit", response.remaining_suvichar_limit!!.toString())
                        languages.clear()
                        // All is selected when the filter is "0" or empty. Example: with lv "3",
                        // All stays unselected and the loop below marks the language whose id is
                        // "3".
                        languages.add(LanguagesItem("All", "0", "", lv == "0" || lv == ""))
                        languages.addAll(response.language!!)

                        if (lv != "") {
                            for (i in 0 until languages.size) {
                                val lang = languages[i]
                                if (lv == lang.id) {
                                    lang.is_selected = true
                                }
                            }
                        }
                    }

                    // The first load builds and attaches the adapter; later loads only tell the
                    // existing one that items grew.
                    if (adapter == null) {
                        adapter = SuvicharAdapter(this, items)
                        recyclerView.adapter = adapter
                        isLoading = false
                    } else {
                        adapter!!.notifyDataSetChanged()
                        isLoading = false
                    }
                } else {
                    Toast.makeText(this, "No Data Found", Toast.LENGTH_SHORT).show()
                }

                setCustomDialogVisible(false)
            },
            onError = {
                isLoading = false
                setCustomDialogVisible(false)
            },
            onFailure = {
                isLoading = false
                setCustomDialogVisible(false)
                showNoInternetDialog(this) {}
            }
        )
    }


    /**
     * Reports one save or share to the server and stores the remaining limit it returns. The call
     * is asynchronous, so saving goes ahead without waiting for it.
     */
    fun downloadSuvichar() {
        val call = ApiClient.getRestApis().userDownloadSuvichar(
            userToken!!, preferences.getString("user_country")!!
        )

        ApiClient.enqueue(
            call,
            onSuccess = { response ->
                if (response.status!!) {
                    preferences.putString("is_suvichar_remaining_limit", response.remaining_suvichar_limit!!.toString())
                }
            },
            onError = {
            },
            onFailure = {
                showNoInternetDialog(this) {}
            }
        )
    }



    /**
     * Offset of the first page; loadSuvichars compares against its string form to spot a
     * first-page load.
     */
    companion object {
        const val INITIAL_OFFSET = 0
    }
}
