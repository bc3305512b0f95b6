/*
 * Shows a finished post, an image or (when isAudio is set) a video, sized to a frame chosen from
 * the screen width and the source's pixel size, and offers save, share and schedule actions.
 * onCreate reads the launch extras into fields, hides whichever view is not needed, computes frame
 * width, height and side margin, shows the premium dialog when its check fails, and then wires the
 * buttons. The bitmap and filePath it stores are what the share and schedule paths use later.
 * shareOrSchedule asks the server for linked social accounts. When one exists it saves the bitmap
 * through saveBitmap and opens the next screen with the saved name.
 */
package com.obbelio.app.activity

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.d_2
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import app.listeners.DialogButtonClickListener
import app.listeners.DialogClickListener
import app.listeners.EditorHelper
import app.listeners.MultiActionClickListener
import app.listeners.SaveShareClickListener3
import app.listeners.PremiumPlanClickListener
import app.listeners.SharePermissionListener
import app.model.SocialLinkedListResponse
import app.network2.ApiClient
import app.session.helpers.ToastUtils
import app.session.helpers.hide
import app.session.helpers.showNoInternetDialog
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import com.google.firebase.analytics.FirebaseAnalytics
import com.karumi.dexter.Dexter
import com.potyvideo.library.AndExoPlayerView
import app.anim.BitmapUtils
import app.prefs.PreferenceStore
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import com.bumptech.glide.Glide
import androidx.appcompat.app.AlertDialog

/**
 * Activity that keeps the post state in fields: the decoded bitmap, the media path, the size
 * strings and the flags read from the intent. Later callbacks, such as the share button and
 * shareOrSchedule, use these once onCreate has filled them.
 */
class SaveAndShareActivityNew : BaseActivity() {

    /**
     * Decoded post image. It is filled from the "image" extra and then, in the non-video path,
     * replaced by decoding filePath. shareOrSchedule saves it with !!, so it must be non-null by
     * then. onDestroy drops the reference.
     */
    @JvmField var bitmap: Bitmap? = null
    /**
     * Display width in pixels. It sets the first square size of both views and picks one of three
     * frame tiers: below, equal to, or above 1080.
     */
    var screenWidth: Int = 0
    lateinit var imageName: String
    lateinit var userPreferences: PreferenceStore
    var imageType: String? = null
    var userToken: String? = null
    @JvmField var filePath: String? = null
    /**
     * Set to true when any linked-account list in a server reply is non-empty. Nothing in this
     * class sets it back to false, so after one such reply it stays true for later calls.
     */
    var hasSocialAccount: Boolean? = false
    /**
     * Set by both branches of the share button before the chooser or the permission check starts.
     */
    @JvmField var shareRequested = false
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Source pixel width and height as strings from the extras. onCreate parses them with toInt,
     * so a missing extra leaves the empty default and the parse throws.
     */
    @JvmField var imageWidth: String? = ""
    @JvmField var imageHeight: String? = ""
    /**
     * Chooses which stored flag the premium check at the end of onCreate tests, and which argument
     * the premium listener gets.
     */
    @JvmField var isPolitical: Boolean? = false
    /**
     * When true, the post is a video at filePath shown in videoView; otherwise filePath is decoded
     * as an image.
     */
    @JvmField var isAudio: Boolean? = false
    /**
     * Copy of frameHeight used as the final view height. frameWidth and frameHeight are the pixel
     * size given to both views' layout params.
     */
    var viewHeight: Int? = 0
    var frameHeight: Int? = 0
    var frameWidth: Int? = 0

    companion object {
        /**
         * Passed as the second argument of both ToastUtils.showToast calls in this class.
         */
        const val DEFAULT_INDEX = 0
    }

    var imageView: ImageView? = null
    @JvmField var videoView: AndExoPlayerView? = null
    var scheduleButton: AppCompatImageView? = null
    var audioButton: AppCompatImageView? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Constants.setSecureWindow(this@SaveAndShareActivityNew)
        setContentView(R.layout.activity_save_and_share_new)
        userPreferences = PreferenceStore(this@SaveAndShareActivityNew)
        // Auth token for the linked-accounts request. It is null if none is stored, and
        // shareOrSchedule unwraps it with !!.
        userToken = userPreferences.sharedPreferences.getString("user_token", null)
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
        firebaseAnalytics = FirebaseAnalytics.getInstance(this@SaveAndShareActivityNew)
        val bundle = Bundle()
        bundle.putString("Post_Completed", "Post_Completed_Image")
        // Logs one Post_Completed event per creation, which includes re-creation after a
        // configuration change.
        firebaseAnalytics.logEvent("Post_Completed", bundle)
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels

        val adContainerView: LinearLayout = findViewById(R.id.banner_container)
        val linearSave: LinearLayout = findViewById(R.id.linearSave)

        imageView = findViewById<ImageView>(R.id.ivimage)
        videoView = findViewById<AndExoPlayerView>(R.id.ivvideo)
        scheduleButton = findViewById<AppCompatImageView>(R.id.btnschedule)
        var shareButton = findViewById<AppCompatImageView>(R.id.btnsharepost)
        audioButton = findViewById<AppCompatImageView>(R.id.btnAudio)

        imageName = createImageFileName()

        // Add click listeners
        findViewById<View>(R.id.btnsharepost).setOnClickListener(SaveShareClickListener3(this, 0))
        audioButton!!.setOnClickListener(MultiActionClickListener(18))

        val mLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // Both views first get a screenWidth by screenWidth square through one shared params
        // object. This matters below: setMargins edits that same object and the final params copy
        // its margins.
        mLayoutParams.width = screenWidth
        mLayoutParams.height = screenWidth

        imageView!!.setLayoutParams(mLayoutParams)
        videoView!!.setLayoutParams(mLayoutParams)

        // Each extra is read only when its key is present, so the fields keep their defaults
        // otherwise. The three reads whose results are discarded change no state.
        if (intent.extras != null) {
            if (intent.extras!!.containsKey("image")) {
                val imageFile = intent.getStringExtra("image")
                try {
                    // openFileInput resolves the name in the app's private files directory. A
                    // failed decode leaves bitmap null; an exception such as a missing file is
                    // only logged.
                    val fileInputStream: FileInputStream = openFileInput(imageFile)
                    bitmap = BitmapFactory.decodeStream(fileInputStream)
                    fileInputStream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (intent.extras!!.containsKey("image_type")) {
                try {
                    imageType = intent.getStringExtra("image_type")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (intent.extras!!.containsKey("uri")) {
                try {
                    filePath = intent.getStringExtra("uri")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (intent.extras!!.containsKey("isPolitical")) {
                try {
                    isPolitical = intent.getBooleanExtra("isPolitical", false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (intent.extras!!.containsKey("isAudio")) {
                try {
                    isAudio = intent.getBooleanExtra("isAudio", false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (intent.extras!!.containsKey("user_download_category")) {
                try {
                    intent.getIntExtra("user_download_category", 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (intent.extras!!.containsKey("user_download_type")) {
                try {
                    intent.getIntExtra("user_download_type", 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (intent.extras!!.containsKey("isCustom")) {
                try {
                    intent.getBooleanExtra("isCustom", false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (intent.extras!!.containsKey("image_width")) {
                try {
                    imageWidth = intent.getStringExtra("image_width")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (intent.extras!!.containsKey("image_height")) {
                try {
                    imageHeight = intent.getStringExtra("image_height")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // selectedImage is the view that gets hidden. For video the image view is hidden; for an
        // image the video player is.
        val selectedImage: View
        if (isAudio!!) {
            videoView!!.setSource(filePath!!)
            videoView!!.setPlayWhenReady(true)
            selectedImage = imageView!!
        } else {
            // Replaces any bitmap loaded from the "image" extra with the file at filePath.
            // decodeFile returns null when the file cannot be decoded, and the later null check
            // then leaves the image view as set here.
            bitmap = BitmapFactory.decodeFile(filePath)
            imageView!!.setImageBitmap(bitmap)
            selectedImage = videoView!!
        }
        selectedImage.hide()

        // The tier comes from the screen width. Inside each tier, the pair (height, width) of the
        // source picks the frame height, and for some pairs also the width or the margin in dp.
        val imageWidthHeight = screenWidth
        var leftRightMargin = 37

        // Frame size and side margin depend on the screen width and the image's pixel size
        when {
            // Below 1080 px the base frame is 320 wide with a 37 dp margin. An unlisted source
            // size gives a 320 by 320 square.
            imageWidthHeight < 1080 -> {
                frameWidth = 320
                when {
                    imageHeight!!.toInt() == 3508 && imageWidth!!.toInt() == 2480 -> frameHeight = 452
                    // For a source 3300 wide by 2550 tall, the width is raised as well: 580 by
                    // 448.
                    imageHeight!!.toInt() == 2550 && imageWidth!!.toInt() == 3300 -> {
                        frameHeight = 448
                        frameWidth = 580
                    }
                    imageHeight!!.toInt() == 3300 && imageWidth!!.toInt() == 2550 -> frameHeight = 414
                    imageHeight!!.toInt() == 3360 && imageWidth!!.toInt() == 2160 -> frameHeight = 497
                    imageHeight!!.toInt() == 2160 && imageWidth!!.toInt() == 3360 -> frameHeight = 206
                    imageHeight!!.toInt() == 3840 && imageWidth!!.toInt() == 2160 -> frameHeight = 568
                    imageHeight!!.toInt() == 1800 && imageWidth!!.toInt() == 3150 -> frameHeight = 182
                    imageHeight!!.toInt() == 3150 && imageWidth!!.toInt() == 1800 -> frameHeight = 561
                    else -> frameHeight = 320
                }
            }
            // Exactly 1080 px gives a base width of 520. Example: a source 2160 wide by 3360 tall
            // gives 520 by 808 with an 8 dp side margin instead of 37. An unlisted size gives 580
            // by 580 with 37 dp.
            imageWidthHeight == 1080 -> {
                frameWidth = 520
                when {
                    imageHeight!!.toInt() == 3508 && imageWidth!!.toInt() == 2480 -> frameHeight = 735
                    imageHeight!!.toInt() == 2550 && imageWidth!!.toInt() == 3300 -> {
                        frameHeight = 448
                        frameWidth = 580
                    }
                    imageHeight!!.toInt() == 3300 && imageWidth!!.toInt() == 2550 -> frameHeight = 672
                    imageHeight!!.toInt() == 3360 && imageWidth!!.toInt() == 2160 -> {
                        frameHeight = 808
                        leftRightMargin = 8
                    }
                    imageHeight!!.toInt() == 2160 && imageWidth!!.toInt() == 3360 -> {
                        frameHeight = 374
                        frameWidth = 580
                    }
                    imageHeight!!.toInt() == 3840 && imageWidth!!.toInt() == 2160 -> frameHeight = 924
                    imageHeight!!.toInt() == 1800 && imageWidth!!.toInt() == 3150 -> {
                        frameHeight = 331
                        frameWidth = 580
                    }
                    imageHeight!!.toInt() == 3150 && imageWidth!!.toInt() == 1800 -> {
                        frameHeight = 912
                        leftRightMargin = 8
                    }
                    else -> {
                        frameHeight = 580
                        frameWidth = 580
                    }
                }
            }
            else -> {
                // Above 1080 px the base width is 695 with a 49 dp margin. An unlisted size gives
                // 775 by 775; 1800 wide by 3150 tall gives 695 by 1219 with 10 dp.
                frameWidth = 695
                leftRightMargin = 49
                when {
                    imageHeight!!.toInt() == 3508 && imageWidth!!.toInt() == 2480 -> frameHeight = 983
                    imageHeight!!.toInt() == 2550 && imageWidth!!.toInt() == 3300 -> {
                        frameHeight = 598
                        frameWidth = 775
                    }
                    imageHeight!!.toInt() == 3300 && imageWidth!!.toInt() == 2550 -> frameHeight = 899
                    imageHeight!!.toInt() == 3360 && imageWidth!!.toInt() == 2160 -> frameHeight = 1081
                    imageHeight!!.toInt() == 2160 && imageWidth!!.toInt() == 3360 -> {
                        frameHeight = 500
                        frameWidth = 775
                    }
                    imageHeight!!.toInt() == 3840 && imageWidth!!.toInt() == 2160 -> frameHeight = 1235
                    imageHeight!!.toInt() == 1800 && imageWidth!!.toInt() == 3150 -> {
                        frameHeight = 442
                        frameWidth = 775
                    }
                    imageHeight!!.toInt() == 3150 && imageWidth!!.toInt() == 1800 -> {
                        frameHeight = 1219
                        leftRightMargin = 10
                    }
                    else -> {
                        frameHeight = 775
                        frameWidth = 775
                    }
                }
            }
        }
        viewHeight = frameHeight

        // Margins are converted from dp to pixels and set on the params object the image view
        // holds, which is mLayoutParams. So this must run before mLayoutParams2 copies those
        // margins. Top and bottom stay 0.
        setMargins(
            imageView!!, BitmapUtils.dpToPx(
                this, leftRightMargin
            ), 0, BitmapUtils.dpToPx(this, leftRightMargin), 0
        )

        val mLayoutParams2 = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        mLayoutParams2.width = frameWidth!!
        mLayoutParams2.height = viewHeight!!
        // Copies the side margins just written into mLayoutParams. Both views then share this one
        // params object with the frame size.
        mLayoutParams2.setMargins(mLayoutParams.leftMargin, mLayoutParams.topMargin, mLayoutParams.rightMargin, mLayoutParams.bottomMargin)

        imageView!!.setLayoutParams(mLayoutParams2)

        videoView!!.setLayoutParams(mLayoutParams2)

        // The premium dialog appears only when the stored-flag check returns false and imageType
        // is anything other than "0", including null when no image_type extra was passed.
        if (isPolitical!!) {
            if (!d_2.z(userPreferences, "is_political") && imageType != "0") {
                AlertDialog.Builder(this, R.style.AlertDialogThemeDate)
                    .setTitle("Sorry!!")
                    .setMessage("Buy Premium plan and remove watermark")
                    .setPositiveButton("Buy Premium", PremiumPlanClickListener(this@SaveAndShareActivityNew, 0)).setNegativeButton(
                        "Cancel",
                        DialogClickListener(29)
                    )
                    .show()
            }
        } else {
            if (!d_2.z(userPreferences, "is_premium") && imageType != "0") {
                AlertDialog.Builder(this, R.style.AlertDialogThemeDate)
                    .setTitle("Sorry!!")
                        .setMessage("Buy Premium plan and remove watermark")
                    .setPositiveButton("Buy Premium", PremiumPlanClickListener(this@SaveAndShareActivityNew, 1)).setNegativeButton(
                        "Cancel",
                        DialogButtonClickListener(0)
                    )
                    .show()
            }
        }
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar

        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_ios_24)
        (toolbar.findViewById<View>(R.id.tvtitle) as TextView).text =
            resources.getString(R.string.txt_save_and_share)


        // Shows bitmap again only when one exists. In the video path this is the one from the
        // "image" extra, on a view that is already hidden.
        if (bitmap != null) {
            imageView!!.setImageBitmap(bitmap)
        }

        findViewById<View>(R.id.btnsubmit).setOnClickListener(
            SaveShareClickListener3(
                this,
                1
            )
        )

        findViewById<View>(R.id.btnshare).setOnClickListener {
            if (isAudio!!) {
                shareRequested = true
                // The video is shared through a content URI from FileProvider with the given
                // authority. getUriForFile throws if filePath is outside the provider's configured
                // paths. The toast follows right after the chooser opens, whether or not the user
                // picks a target.
                val share: Intent = EditorHelper.newTypedIntent(Intent.ACTION_SEND, "video/*")
                share.putExtra(
                    Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "obbelio", java.io.File(filePath!!))
                )
                startActivity(Intent.createChooser(share, "Share Design!"))
                ToastUtils.showToast(this, DEFAULT_INDEX, "Successfully Post Saved in Your Gallery | Back to Make More Post")
            } else {
                shareRequested = true
                // For images, sharing waits on a camera permission check. SharePermissionListener
                // receives this activity and handles the outcome.
                Dexter.withContext(this@SaveAndShareActivityNew).withPermissions(
                    Manifest.permission.CAMERA
                ).withListener(SharePermissionListener(this@SaveAndShareActivityNew)).check()
            }
        }


        // The schedule button runs shareOrSchedule with isShare false.
        scheduleButton!!.setOnClickListener {

            shareOrSchedule(false)
        }

    }

    public override fun onDestroy() {
        super.onDestroy()
        // This asks the media scanner to index the Pictures/ObbeLio folder so saved posts show
        // up in the gallery.
        sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                    ).absolutePath + "/ObbeLio"
                ))
            )
        )
        // Drops this activity's reference to the bitmap and clears Glide's bitmap pool so pooled
        // bitmaps can be freed.
        this.bitmap = null
        Glide.get(this@SaveAndShareActivityNew).getBitmapPool().clearMemory()
    }

    /**
     * Home, the toolbar back arrow, triggers back navigation. The call still falls through to
     * super, and that result is returned.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            super.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds a name from the current time to the second, with English month abbreviations. Names
     * made within the same second are equal.
     */
    fun createImageFileName(): String {
        return "image_" + SimpleDateFormat(
            "yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH
        ).format(java.util.Date())
    }


    /**
     * Writes bmp as ua plus ".jpg" into the pictures subfolder. shareOrSchedule passes the same
     * ua, without the extension, as the "image" extra to the next screen.
     */
    public fun saveBitmap(
        context: SaveAndShareActivityNew,
        bmp: Bitmap,
        ua: String
    ) {
        val now = ua + ".jpg"
        var fos: OutputStream? = null
        // From Android Q the image goes through MediaStore into Pictures/ObbeLio, with no
        // storage permission needed for the app's own insert. A null URI from insert throws at !!.
        // Earlier versions write a file directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.contentResolver.also { resolver ->
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, now)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                    put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + "/ObbeLio"
                    )
                }
                val imageUri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                fos = resolver.openOutputStream(imageUri!!)
            }
        } else {
            // Before Android Q, the folder path comes from r0_2.m given the pictures directory
            // name and the subfolder suffix, and the file is created inside that folder.
            val imagesDir: String = androidx.appcompat.widget.r0_2.m(Environment.DIRECTORY_PICTURES, StringBuilder(), "/ObbeLio")
            val file = File(imagesDir)
            // mkdirs creates any missing parent folders as well as the ObbeLio folder itself.
            if (!file.exists()) {
                file.mkdirs()
                file.mkdir()
            }
            val image = File(
                androidx.appcompat.widget.r0_2.m(Environment.DIRECTORY_PICTURES, StringBuilder(), "/ObbeLio"), now
            )
            fos = FileOutputStream(image)
        }

        // compress writes PNG data; the quality of 100 has no effect for PNG, which is lossless.
        // The stream is closed only after compress returns.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, fos!!)
        fos!!.close()
    }

    /**
     * Returns a new ARGB bitmap of exactly target_width by target_height with original drawn into
     * it; original itself is not changed.
     */
    fun letterbox(
        original: Bitmap,
        target_width: Int,
        target_height: Int
    ): Bitmap {
        val original_width = original.width.toFloat()
        val original_height = original.height.toFloat()
        val new_bitmap = Bitmap.createBitmap(
            target_width, target_height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(new_bitmap)
        val transformationMatrix = Matrix()
        // xScale and yScale stretch each axis separately, so the aspect ratio is not kept.
        // Example: 1000x500 into 500x500 gives xScale 0.5 and yScale 1.0.
        val xScale = target_width / original_width
        val yScale = target_height / original_height
        val scale = yScale
        val dx = 0f
        // Since scale is yScale, original_height * scale equals target_height, so dy works out to
        // 0 apart from float rounding.
        val dy = (target_height - original_height * scale) / 2

        // postTranslate and then preScale build a matrix that scales first and translates second,
        // so dy is applied in target pixels.
        transformationMatrix.postTranslate(dx, dy)
        transformationMatrix.preScale(xScale, yScale)
        val paint = Paint().apply {
            isFilterBitmap = true
        }
        // Filtering smooths the scaled pixels when the source is resized.
        canvas.drawBitmap(original, transformationMatrix, paint)
        return new_bitmap
    }

    /**
     * Asks the media scanner to index the single file at path with an image MIME pattern. The
     * completion callback ignores its arguments.
     */
    fun scanMediaFile(path: String?) {
        MediaScannerConnection.scanFile(
            this, arrayOf(path),
            arrayOf("image/*")
        ) { path, uri -> }
    }

    /**
     * When the view's params are MarginLayoutParams, sets the four margins, and a null argument
     * keeps that side's current value. Writing the params back makes the view request a new
     * layout.
     */
    fun setMargins(
        view: View,
        left: Int?,
        top: Int?,
        right: Int?,
        bottom: Int?
    ) {
        val p = view.layoutParams as? ViewGroup.MarginLayoutParams
        if (p != null) {
            p.setMargins(
                left ?: p.leftMargin,
                top ?: p.topMargin, right
                    ?: p.rightMargin, bottom ?: p.bottomMargin
            )
        }
        view.layoutParams = p
    }

    public override fun onBackPressed() {
        super.onBackPressed()
    }

    public override fun onResume() {
        super.onResume()
    }

    fun shareOrSchedule(isShare: Boolean) {
        // The progress dialog is hidden again in each of the three callbacks, including after a
        // reply whose status is false.
        setCustomDialogVisible(true)
        // userToken!! throws before any request is made when no token is stored.
        ApiClient.enqueue(ApiClient.getRestApis().getLinkedAccounts(userToken!!), { response: SocialLinkedListResponse ->
            if (response.status!!) {
                try {
                    if (response.data != null) {

                        // Any one non-empty list among the six linked-account lists marks the user
                        // as having a social account.
                        if (!response.data!!.facebookPages.isNullOrEmpty()) {
                            hasSocialAccount = true
                        }

                        if (!response.data!!.facebookProfiles.isNullOrEmpty()) {
                            hasSocialAccount = true
                        }

                        if (!response.data!!.linkedInPages.isNullOrEmpty()) {
                            hasSocialAccount = true
                        }

                        if (!response.data!!.linkedInProfiles.isNullOrEmpty()) {
                            hasSocialAccount = true
                        }

                        if (!response.data!!.twitterProfiles.isNullOrEmpty()) {
                            hasSocialAccount = true
                        }

                        if (!response.data!!.instagramProfiles.isNullOrEmpty()) {
                            hasSocialAccount = true
                        }

                        // With a linked account, isShare true leads to SharePostSocialActivity and
                        // false to SchedulePostActivity. Without one, both go to
                        // SharePostActivity.
                        if (isShare) {
                            if (!hasSocialAccount!!) {
                                val shareIntent = Intent(this@SaveAndShareActivityNew, SharePostActivity::class.java)
                                // finish() runs before the launch, and the new activity still
                                // starts. A request code of -1 means no result is delivered back,
                                // so this acts like startActivity.
                                finish()
                                startActivityForResult(shareIntent, -1, null)
                            } else {
                                // A fresh timestamp name is used for each save. That name, without
                                // ".jpg", is what the next screen receives as "image". bitmap must
                                // be non-null here or this throws inside the try and a message is
                                // shown.
                                val imagename: String = createImageFileName()
                                saveBitmap(this@SaveAndShareActivityNew, bitmap!!, imagename)
                                val newIntent: Intent = Intent(
                                    this@SaveAndShareActivityNew,
                                    SharePostSocialActivity::class.java
                                )
                                newIntent.putExtra("image", imagename)
                                newIntent.putExtra("Isimage", true)
                                startActivityForResult(newIntent, -1, null)
                            }
                        } else {
                            if (!hasSocialAccount!!) {
                                val shareIntent = Intent(this@SaveAndShareActivityNew, SharePostActivity::class.java)
                                finish()
                                startActivityForResult(shareIntent, -1, null)
                            } else {
                                // Same save as the share branch. The timestamp name goes to
                                // SchedulePostActivity as "image", with Isimage set to true.
                                val imagename: String = createImageFileName()
                                saveBitmap(this@SaveAndShareActivityNew, bitmap!!, imagename)
                                val newIntent: Intent = Intent(
                                    this@SaveAndShareActivityNew, SchedulePostActivity::class.java
                                )
                                newIntent.putExtra("image", imagename)
                                newIntent.putExtra("Isimage", true)
                                startActivityForResult(newIntent, -1, null)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception in this branch, such as a null bitmap or a failed save, is
                    // logged and shown as a toast. The dialog is still hidden afterwards.
                    e.printStackTrace()
                    ToastUtils.showToast(this@SaveAndShareActivityNew, DEFAULT_INDEX, "Could not save the post")
                }
            }
            setCustomDialogVisible(false)
        }, {
            // The second callback only hides the dialog. The third also shows the no-internet
            // dialog with an empty action.
            setCustomDialogVisible(false)
        }, {
            setCustomDialogVisible(false)
            showNoInternetDialog(this@SaveAndShareActivityNew) {}
        })
    }

}
