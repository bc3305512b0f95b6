/*
 * Runs the last step of making a post. onCreate reads the post from intent extras, shows it as a
 * screen-wide square image or a playing video, may raise a premium dialog, and attaches the button
 * listeners. Those listeners call back into the activity. ShareClickListener sets shareRequested
 * and then calls saveToGallery, and LinkedAccountsClickListener calls fetchLinkedAccounts.
 * saveToGallery resizes sourceBitmap with scaleBitmap and writes it with saveBitmapToFile, then
 * either scans it into the gallery or opens a share chooser, depending on shareRequested.
 * fetchLinkedAccounts asks the server for linked social accounts and, when any exist, saves a copy
 * of the image and opens the share or schedule screen with that file's name.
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
import android.support.v4.media.b_2
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.d_2
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.r0_2
import androidx.core.content.FileProvider
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import com.google.firebase.analytics.FirebaseAnalytics
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.potyvideo.library.AndExoPlayerView
import app.session.helpers.ToastUtils
import app.session.helpers.hide
import app.session.helpers.showNoInternetDialog
import app.listeners.DialogButtonListener
import app.listeners.DialogClickHandler2
import app.listeners.DialogClickListener
import app.listeners.EditorHelper
import app.listeners.MediaScanListener2
import app.listeners.MiscUtils
import app.listeners.MultiActionClickListener
import app.listeners.PremiumPlanClickListener
import app.listeners.SaveShareClickListener
import app.network2.ApiClient
import app.prefs.PreferenceStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import com.bumptech.glide.Glide

/**
 * Shows the finished post as an image or audio video, then saves it to Pictures/ObbeLio,
 * shares it, or hands it to the share and schedule screens.
 */
class SaveAndShareActivity : BaseActivity() {

    /**
     * Preview for still posts. onCreate sizes it to a screen-wide square and leaves it visible
     * only when isAudio is false.
     */
    var imageView: ImageView? = null
    /**
     * Plays filePath for audio posts and gets the same square layout params as imageView.
     */
    @JvmField var videoView: AndExoPlayerView? = null
    var scheduleButton: AppCompatImageView? = null
    var audioButton: AppCompatImageView? = null
    /**
     * Read from the isPolitical extra. It chooses the preference key that gates the premium dialog
     * and the argument passed to PremiumPlanClickListener. It starts false and only ever receives
     * getBooleanExtra results, so the !! uses never meet null.
     */
    var isPolitical: Boolean? = false
    /**
     * From the image_type extra. The value "0" skips the premium dialog. A missing extra leaves it
     * null, which is not equal to "0", so the free-limit check still runs.
     */
    var imageType: String? = null
    /**
     * Chooses video playback over image display in onCreate, and video sharing over saving in
     * ShareClickListener. It starts false and is only assigned non-null values.
     */
    @JvmField var isAudio: Boolean? = false
    /**
     * Path from the uri extra. For audio posts it is both the video source and the file that gets
     * shared. For other posts it is decoded into sourceBitmap.
     */
    @JvmField var filePath: String? = null
    /**
     * Full-size bitmap that saveToGallery and fetchLinkedAccounts write out. It stays null if
     * every decode fails, and saveToGallery then does nothing.
     */
    var sourceBitmap: Bitmap? = null
    /**
     * Read from the preferences key user_token. fetchLinkedAccounts applies !! to it, so the token
     * must already be stored when that method runs.
     */
    var userToken: String? = null
    /**
     * File name without extension, made once in onCreate, so every saveToGallery call in one
     * activity instance writes under the same name. fetchLinkedAccounts makes a fresh name for
     * each save instead.
     */
    var imageName: String? = null
    var preferences: PreferenceStore? = null
    /**
     * Display width in pixels, used as both width and height of the two preview views.
     */
    var screenWidth: Int = 0
    /**
     * Set to true in fetchLinkedAccounts when at least one account list in the response is
     * non-empty. True selects the save-then-open path and false sends the user to
     * SharePostActivity. Nothing in this activity sets it back to false, so once true it stays
     * true.
     */
    var hasNoLinkedAccounts: Boolean? = false
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Set by ShareClickListener just before it calls saveToGallery. When true, saveToGallery opens
     * a share chooser instead of only scanning the saved file. Nothing in this activity resets it.
     */
    @JvmField var shareRequested = false
    /**
     * Target size as strings, from the image_width and image_height extras. saveToGallery uses
     * them only when both are non-empty, and otherwise scales to 2048 by 2048. A null or
     * non-numeric value makes the toInt calls there throw.
     */
    var imageWidth: String? = ""
    var imageHeight: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Constants.setSecureWindow(this)
        setContentView(R.layout.activity_save_and_share)


        preferences = PreferenceStore(this@SaveAndShareActivity)
        userToken = preferences!!.sharedPreferences.getString("user_token", null)


        // Permits every StrictMode check on this thread, so the file reads, bitmap decoding and
        // file writes done on the main thread later in this screen are not flagged.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())


        // Logs the Post_Completed analytics event once for each run of onCreate.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this@SaveAndShareActivity)
        val bundle = b_2.k("Post_Completed", "Post_Completed_Image")
        firebaseAnalytics.logEvent("Post_Completed", bundle)


        // Reads the full display width. On a 1080-pixel-wide screen, both preview views become
        // 1080 by 1080.
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        screenWidth = metrics.widthPixels


        val linearAds: LinearLayout = findViewById(R.id.banner_container)


        val linearSave: LinearLayout = findViewById(R.id.linearSave)


        imageView = findViewById<View>(R.id.ivimage) as ImageView
        videoView = findViewById<View>(R.id.ivvideo) as AndExoPlayerView
        scheduleButton = findViewById<View>(R.id.btnschedule) as AppCompatImageView
        val buttonSaveShare: AppCompatImageView = findViewById(R.id.btnsharepost)
        audioButton = findViewById(R.id.btnAudio)


        // Fixed here so that repeated saves from saveToGallery reuse one name. Clicks can only
        // arrive after onCreate returns, so every listener sees it already set.
        imageName = createImageFileName()
        buttonSaveShare.setOnClickListener(SaveShareClickListener(this@SaveAndShareActivity, 0))
        audioButton!!.setOnClickListener(MultiActionClickListener(16))


        // Starts from WRAP_CONTENT and then overrides both sizes, making a screen-wide square. One
        // params object is shared by both views.
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.height = screenWidth
        params.width = screenWidth
        imageView!!.layoutParams = params
        videoView!!.layoutParams = params

        // With no extras, every field keeps its default. isAudio stays false, so the image branch
        // below runs with filePath still null.
        val bundles = intent.extras
        if (bundles != null) {

            // The image extra names a file in the app's private files directory, opened with
            // openFileInput. A failure is printed and ignored. For non-audio posts, the decode of
            // filePath below overwrites whatever was read here, so this bitmap is kept only for
            // audio posts.
            if (bundles.containsKey("image")) {
                val imgName = intent.getStringExtra("image")
                try {
                    val inputStream = openFileInput(imgName)
                    sourceBitmap = BitmapFactory.decodeStream(inputStream)
                    inputStream.close()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Each optional extra is read in its own try, so one bad extra does not stop the rest.
            // A missing key keeps the field's default.
            if (bundles.containsKey("image_type")) {
                try {
                    imageType = intent.getStringExtra("image_type")

                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }
            if (bundles.containsKey("uri")) {
                try {
                    filePath = intent.getStringExtra("uri")

                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }
            if (bundles.containsKey("isPolitical")) {
                try {
                    isPolitical = intent.getBooleanExtra("isPolitical", false)

                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }
            if (bundles.containsKey("isAudio")) {
                try {
                    isAudio = intent.getBooleanExtra("isAudio", false)

                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }
            if (bundles.containsKey("user_download_category")) {
                try {
                    val user_download_category =
                        intent.getIntExtra("user_download_category", 0)

                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }
            if (bundles.containsKey("user_download_type")) {
                try {
                    val user_download_type = intent.getIntExtra("user_download_type", 0)

                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }
            if (bundles.containsKey("isCustom")) {
                try {
                    val isCustom = intent.getBooleanExtra("isCustom", false)

                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }
            if (bundles.containsKey("image_width")) {
                try {
                    imageWidth = intent.getStringExtra("image_width")

                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }
            if (bundles.containsKey("image_height")) {
                try {
                    imageHeight = intent.getStringExtra("image_height")

                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }
        }


        // Audio posts need filePath, since it is dereferenced with !!, and playback starts at
        // once. Other posts decode filePath into sourceBitmap and show it, and the video player is
        // hidden.
        if (isAudio!!) {
            videoView!!.setSource(filePath!!)
            videoView!!.setPlayWhenReady(true)
            imageView!!.hide()
        } else {
            sourceBitmap = BitmapFactory.decodeFile(filePath)
            imageView!!.setImageBitmap(sourceBitmap)
            videoView!!.hide()
        }

        // Decides whether to offer the premium plan. Political posts check with the is_political
        // key and pass 0 to PremiumPlanClickListener, while other posts use is_premium and pass 1.
        // In both cases an image_type of "0" or a free_limit above zero skips the dialog. For
        // example, image_type "3" with free_limit 0 shows the dialog, while free_limit 2 shows
        // nothing.
        if (isPolitical!!) {
            if (!d_2.z(preferences, "is_political")) {
                if (imageType != "0") {

                    // The stored value is unwrapped with !!, so a null result throws here.
                    val freeLimit = preferences!!.getInt("free_limit")

                    if (freeLimit!!.toInt() > 0) {
                        // user has free limit
                    } else {
                        val alertDialog: AlertDialog.Builder =
                            AlertDialog.Builder(
                                this,
                                R.style.AlertDialogThemeDate
                            )
                        alertDialog.setTitle("Sorry!!")
                            .setMessage("Buy Premium plan and remove watermark")
                            .setPositiveButton("Buy Premium", PremiumPlanClickListener(this, 0))
                            .setNegativeButton("Cancel", DialogClickListener(24))
                            .show()
                    }
                }
            }
        } else if (!d_2.z(preferences, "is_premium")) {
            if (imageType != "0") {

                val freeLimit = preferences!!.getInt("free_limit")

                if (freeLimit!!.toInt() > 0) {
                    // user has free limit
                } else {
                    val alertDialog: AlertDialog.Builder =
                        AlertDialog.Builder(
                            this,
                            R.style.AlertDialogThemeDate
                        )
                    alertDialog.setTitle("Sorry!!")
                        .setMessage("Buy Premium plan and remove watermark")
                        .setPositiveButton("Buy Premium", PremiumPlanClickListener(this, 1))
                        .setNegativeButton("Cancel", DialogClickListener(25))
                        .show()
                }
            }
        }

        // Replaces the default title with the custom tvtitle view and shows a back arrow. A tap on
        // the arrow arrives in onOptionsItemSelected as android.R.id.home.
        val myToolbar: Toolbar = findViewById(R.id.toolbar)
        val tvtitle: TextView = myToolbar.findViewById(R.id.tvtitle)
        setSupportActionBar(myToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_ios_24)
        tvtitle.text = resources.getString(R.string.txt_save_and_share)
        if (sourceBitmap != null) {
            imageView!!.setImageBitmap(sourceBitmap)
        }

        // The submit button uses the same listener class as the save-and-share button, but with
        // the argument 1 instead of 0.
        findViewById<View>(R.id.btnsubmit).setOnClickListener(
            SaveShareClickListener(
                this@SaveAndShareActivity,
                1
            )
        )

        // Sharing goes through ShareClickListener, which marks shareRequested before any save, so
        // saveToGallery opens the chooser.
        val btnshare: View = findViewById(R.id.btnshare)
        btnshare.setOnClickListener(ShareClickListener(btnshare, this@SaveAndShareActivity))


        // The schedule button runs fetchLinkedAccounts(false), which opens SchedulePostActivity
        // when any account is linked.
        scheduleButton!!.setOnClickListener(LinkedAccountsClickListener(scheduleButton!!, this@SaveAndShareActivity))


    }


    override fun onDestroy() {

        super.onDestroy()
        // Asks the media scanner to index Pictures/ObbeLio on public storage so that saved
        // images show in the gallery.
        sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(
                    File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/ObbeLio")
                )
            )
        )
        if (sourceBitmap != null) {
            sourceBitmap = null
        }

        // Empties Glide's bitmap pool so that bitmaps kept for reuse are released along with this
        // screen.
        Glide.get(this).getBitmapPool().clearMemory()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back key. The superclass result is still
        // returned for every item.
        if (item.itemId == android.R.id.home) {
            super.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }


    override fun onResume() {
        super.onResume()
    }


    /**
     * Asks the server for the user's linked accounts and routes on the answer and on isShare. If
     * none of the six account lists has an entry, this screen is finished and SharePostActivity
     * opens. If at least one has an entry, sourceBitmap is saved under a new name and either
     * SharePostSocialActivity (isShare true) or SchedulePostActivity (isShare false) opens,
     * receiving that name as image and Isimage set to true. For example, one Instagram profile
     * with isShare false leads to SchedulePostActivity.
     */
    fun fetchLinkedAccounts(isShare: Boolean) {
        // The loading dialog is switched on here and switched off in each of the three callbacks,
        // whatever the outcome.
        setCustomDialogVisible(true)

        val apis = ApiClient.getRestApis()
        // The first callback receives the parsed response, and the third also shows the
        // no-internet dialog. A false status or null data launches nothing and only clears the
        // dialog.
        ApiClient.enqueue(
            apis.getLinkedAccounts(userToken!!),
                { r ->


                    if (r.status!!) {
                        try {
                            if (r.data != null) {

                                // The six lists are checked one by one. Any single non-empty list
                                // is enough, so their order does not matter.
                                if (!r.data!!.facebookPages.isNullOrEmpty()) {
                                    hasNoLinkedAccounts = true
                                }

                                if (!r.data!!.facebookProfiles.isNullOrEmpty()) {
                                    hasNoLinkedAccounts = true
                                }

                                if (!r.data!!.linkedInPages.isNullOrEmpty()) {
                                    hasNoLinkedAccounts = true
                                }

                                if (!r.data!!.linkedInProfiles.isNullOrEmpty()) {
                                    hasNoLinkedAccounts = true
                                }

                                if (!r.data!!.twitterProfiles.isNullOrEmpty()) {
                                    hasNoLinkedAccounts = true
                                }

                                if (!r.data!!.instagramProfiles.isNullOrEmpty()) {
                                    hasNoLinkedAccounts = true
                                }

                                if (isShare) {
                                    if (!hasNoLinkedAccounts!!) {
                                        val mainIntent =
                                            Intent(this, SharePostActivity::class.java)
                                        // This screen is finished before SharePostActivity is
                                        // started, so going back from there does not return here.
                                        finish()
                                        // A negative request code means no result is delivered
                                        // back, so this acts like a plain start.
                                        startActivityForResult(mainIntent, -1, null)
                                    } else {
                                        val imgName = createImageFileName()
                                        // sourceBitmap must be non-null here. A null value throws,
                                        // and the catch below shows an error toast, so nothing is
                                        // launched.
                                        saveBitmapToFile(sourceBitmap!!, imgName)
                                        // The new screen gets the bare name, because
                                        // saveBitmapToFile adds the .jpg suffix itself.
                                        val mainIntent =
                                            Intent(this, SharePostSocialActivity::class.java)
                                        mainIntent.putExtra("image", imgName)
                                        mainIntent.putExtra("Isimage", true)
                                        startActivityForResult(mainIntent, -1, null)
                                    }
                                } else {
                                    // Same routing as the share branch, with SchedulePostActivity
                                    // as the target when accounts exist. The unscaled sourceBitmap
                                    // is saved here, not the resized copy that saveToGallery
                                    // writes.
                                    if (!hasNoLinkedAccounts!!) {
                                        val mainIntent =
                                            Intent(this, SharePostActivity::class.java)
                                        finish()
                                        startActivityForResult(mainIntent, -1, null)
                                    } else {
                                        val imgName = createImageFileName()
                                        saveBitmapToFile(sourceBitmap!!, imgName)
                                        val mainIntent =
                                            Intent(this, SchedulePostActivity::class.java)
                                        mainIntent.putExtra("image", imgName)
                                        mainIntent.putExtra("Isimage", true)
                                        startActivityForResult(mainIntent, -1, null)
                                    }
                                }


                            }
                        } catch (e: Exception) {
                            // Catches failures from saving or launching, including a null
                            // sourceBitmap, and reports them with a short toast. The dialog is
                            // still cleared after the try.
                            e.printStackTrace()
                            Toast.makeText(this@SaveAndShareActivity, "Could not prepare the post", defaultFlag).show()
                        }
                    }


                    setCustomDialogVisible(false)
                },
                {


                    setCustomDialogVisible(false)
                },
                { setCustomDialogVisible(false); showNoInternetDialog(this@SaveAndShareActivity) {} })
    }

    /**
     * Builds a fresh name from the prefix image_ and an English-locale formatter with the pattern
     * yyyy_MMM_dd_HH_mm_ss. No extension is added here.
     */
    fun createImageFileName(): String {
        val builder = b_2.stringBuilderOf("image_")
        return b_2.t(
            SimpleDateFormat(
                "yyyy_MMM_dd_HH_mm_ss",
                Locale.ENGLISH
            ),
            builder
        )
    }

    // Scales the bitmap to the given size, keeping it centred vertically
    fun scaleBitmap(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        // Float copies of the source size, so the divisions below are not integer divisions.
        val originalWidth = bitmap.width.toFloat()
        val originalHeight = bitmap.height.toFloat()

        // A new ARGB_8888 bitmap takes four bytes per pixel, so the default 2048 by 2048 target
        // holds 16,777,216 bytes.
        val scaledBitmap = Bitmap.createBitmap(
            newWidth, newHeight, Bitmap.Config.ARGB_8888
        )

        // Width and height scale independently, so the aspect ratio is not kept. For a 1000 by 500
        // source and a 2048 by 2048 target, scaleX is 2.048 and scaleY is 4.096.
        val scaleX = newWidth / originalWidth
        val scaleY = newHeight / originalHeight
        val xTranslation = 0.0f
        // Because scaleY is newHeight divided by originalHeight, this comes to zero apart from
        // float rounding. In the example, (2048 - 500 * 4.096) / 2 equals 0.
        val yTranslation = (newHeight - originalHeight * scaleY) / 2.0f

        // postTranslate followed by preScale gives translate times scale, so source points are
        // scaled first and then shifted.
        val transformation = Matrix()
        transformation.postTranslate(xTranslation, yTranslation)
        transformation.preScale(scaleX, scaleY)

        // Filtering smooths the result when pixels are stretched or shrunk.
        val paint = Paint()
        paint.isFilterBitmap = true

        Canvas(scaledBitmap).drawBitmap(bitmap, transformation, paint)

        return scaledBitmap
    }


    /**
     * Writes bitmap to a file named fileName plus .jpg in the shared Pictures/ObbeLio folder and
     * closes the stream. Failures throw. fetchLinkedAccounts catches them, while saveToGallery
     * lets them propagate.
     */
    @Throws(IOException::class)
    fun saveBitmapToFile(bitmap: Bitmap, fileName: String) {
        val fOutputStream: OutputStream
        // From Android Q the file goes through MediaStore under Pictures/ObbeLio. insert
        // returns null on failure, which makes the !! below throw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            val resolver = contentResolver


            // MediaStore files are described by DISPLAY_NAME plus a RELATIVE_PATH below the shared
            // storage root, so no directory has to be created on this path.
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "$fileName.jpg")
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/ObbeLio")


            val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            fOutputStream = resolver.openOutputStream(imageUri!!)!!
        } else {
            // Before Android Q a plain File is used. Its path comes from r0_2.m, given the
            // Pictures folder name and /ObbeLio.
            val file = File(
                r0_2.m(
                    Environment.DIRECTORY_PICTURES,
                    StringBuilder(),
                    "/ObbeLio"
                )
            )
            // mkdirs also creates missing parent folders, so the mkdir after it has nothing left
            // to do once mkdirs succeeds.
            if (!file.exists()) {
                file.mkdirs()
                file.mkdir()
            }

            val image =
                File(
                    r0_2.m(
                        Environment.DIRECTORY_PICTURES,
                        StringBuilder(),
                        "/ObbeLio"
                    ),
                    MiscUtils.concatStrings(fileName, ".jpg")
                )
            // FileOutputStream creates the file, or truncates an existing file with the same name.
            fOutputStream = FileOutputStream(image)
        }

        // Both branches share this write at quality 100, and the stream is closed right after the
        // whole image is written.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOutputStream)
        fOutputStream.close()
    }


    // Saves the post image, then either scans it into the gallery or shares it
    fun saveToGallery() {
        // From Android 13 (TIRAMISU) the save runs at once. Earlier versions first request CAMERA
        // and WRITE_EXTERNAL_STORAGE through Dexter, and repeat these same steps only when both
        // are granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // With no bitmap, nothing is saved and no message appears.
            if (sourceBitmap != null) {
                var imageSize = sourceBitmap!!
                // Both size strings must be non-empty to be used. For example, "1080" and "1350"
                // give a 1080 by 1350 file, and an empty width falls back to 2048 by 2048.
                if (imageHeight != "" && imageWidth != "") {
                    imageSize = scaleBitmap(
                        sourceBitmap!!,
                        imageWidth!!.toInt(),
                        imageHeight!!.toInt()
                    )
                } else {
                    imageSize = scaleBitmap(sourceBitmap!!, 2048, 2048)
                }

                saveBitmapToFile(imageSize, imageName!!)
                // Both isPolitical branches run the same steps, so any change has to be made in
                // both to keep them alike.
                if (isPolitical!!) {

                    if (!shareRequested) {
                        // Without a share request, the saved file is passed to the media scanner
                        // by its absolute path in public Pictures/ObbeLio, so the gallery lists
                        // it.
                        scanMediaFile(
                            "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath}/ObbeLio/$imageName.jpg"
                        )

                        ToastUtils.showToast(
                            this@SaveAndShareActivity,
                            0,
                            "Successfully Post Saved in Your Gallery | Back to Make More Post"
                        )


                    } else {

                        // The share path comes from r0_2.t, given the Pictures folder name and
                        // /ObbeLio/, followed by the name and .jpg. Only the path part of the
                        // parsed Uri is used to make the File.
                        val pathBuilder = StringBuilder()
                        r0_2.t(
                            Environment.DIRECTORY_PICTURES,
                            pathBuilder,
                            "/ObbeLio/"
                        )
                        val imageUri = Uri.parse(pathBuilder.append(imageName).append(".jpg").toString())
                        val shareIntent =
                            EditorHelper.newTypedIntent(Intent.ACTION_SEND, "image/*")
                        // The file is exposed through the FileProvider authority obbelio, so its
                        // folder must fall under one of that provider's configured paths, or
                        // getUriForFile throws.
                        shareIntent.putExtra(
                            Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(this, "obbelio", File(imageUri.path!!))
                        )
                        // The chooser lets the user pick an app. The toast after it shows as soon
                        // as the chooser starts, not after the share finishes.
                        startActivity(
                            Intent.createChooser(
                                shareIntent,
                                "Share Design!"
                            )
                        )


                        ToastUtils.showToast(
                            this@SaveAndShareActivity,
                            0,
                            "Successfully Post Saved in Your Gallery | Back to Make More Post"
                        )
                    }

                } else {
                    if (!shareRequested) {
                        scanMediaFile(
                            "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath}/ObbeLio/$imageName.jpg"
                        )

                        ToastUtils.showToast(
                            this@SaveAndShareActivity,
                            0,
                            "Successfully Post Saved in Your Gallery | Back to Make More Post"
                        )


                    } else {

                        val pathBuilder = StringBuilder()
                        r0_2.t(
                            Environment.DIRECTORY_PICTURES,
                            pathBuilder,
                            "/ObbeLio/"
                        )
                        val imageUri = Uri.parse(pathBuilder.append(imageName).append(".jpg").toString())
                        val shareIntent =
                            EditorHelper.newTypedIntent((Intent.ACTION_SEND), "image/*")
                        shareIntent.putExtra(
                            Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(this, "obbelio", File(imageUri.path!!))
                        )
                        startActivity(
                            Intent.createChooser(
                                shareIntent,
                                "Share Design!"
                            )
                        )


                        ToastUtils.showToast(
                            this@SaveAndShareActivity,
                            0,
                            "Successfully Post Saved in Your Gallery | Back to Make More Post"
                        )
                    }
                }


            }
        } else {

            // Dexter checks both permissions, requests them if needed, and reports the outcome to
            // the listener below.
            Dexter.withContext(this@SaveAndShareActivity).withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
                .withListener(object : MultiplePermissionsListener {
                    // Inside this anonymous listener, plain this means the listener, which is why
                    // the activity is named explicitly wherever a Context is passed.
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        if (report.areAllPermissionsGranted()) {
                            // Same resizing and branching as the Android 13 path, except that the
                            // scan path here is also built with r0_2.t instead of from the public
                            // Pictures directory.
                            if (sourceBitmap != null) {
                                var imageSize = sourceBitmap!!
                                if (imageHeight != "" && imageWidth != "") {
                                    imageSize = scaleBitmap(
                                        sourceBitmap!!,
                                        imageWidth!!.toInt(),
                                        imageHeight!!.toInt()
                                    )
                                } else {
                                    imageSize = scaleBitmap(sourceBitmap!!, 2048, 2048)
                                }

                                saveBitmapToFile(imageSize, imageName!!)
                                if (isPolitical!!) {

                                    if (!shareRequested) {
                                        val pathBuilder = StringBuilder()
                                        r0_2.t(
                                            Environment.DIRECTORY_PICTURES,
                                            pathBuilder,
                                            "/ObbeLio/"
                                        )
                                        scanMediaFile(
                                            pathBuilder.append(imageName).append(".jpg").toString()
                                        )

                                        ToastUtils.showToast(
                                            this@SaveAndShareActivity,
                                            0,
                                            "Successfully Post Saved in Your Gallery | Back to Make More Post"
                                        )


                                    } else {

                                        val pathBuilder = StringBuilder()
                                        r0_2.t(
                                            Environment.DIRECTORY_PICTURES,
                                            pathBuilder,
                                            "/ObbeLio/"
                                        )
                                        val imageUri = Uri.parse(pathBuilder.append(imageName).append(".jpg").toString())
                                        val shareIntent = EditorHelper.newTypedIntent(Intent.ACTION_SEND, "image/*")
                                        shareIntent.putExtra(
                                            Intent.EXTRA_STREAM,
                                            FileProvider.getUriForFile(this@SaveAndShareActivity, "obbelio", File(imageUri.path!!))
                                        )
                                        startActivity(
                                            Intent.createChooser(
                                                shareIntent,
                                                "Share Design!"
                                            )
                                        )


                                        ToastUtils.showToast(
                                            this@SaveAndShareActivity,
                                            0,
                                            "Successfully Post Saved in Your Gallery | Back to Make More Post"
                                        )
                                    }

                                } else {
                                    if (!shareRequested) {
                                        val pathBuilder = StringBuilder()
                                        r0_2.t(
                                            Environment.DIRECTORY_PICTURES,
                                            pathBuilder,
                                            "/ObbeLio/"
                                        )
                                        scanMediaFile(
                                            pathBuilder.append(imageName).append(".jpg").toString()
                                        )

                                        ToastUtils.showToast(
                                            this@SaveAndShareActivity,
                                            0,
                                            "Successfully Post Saved in Your Gallery | Back to Make More Post"
                                        )


                                    } else {

                                        val pathBuilder = StringBuilder()
                                        r0_2.t(
                                            Environment.DIRECTORY_PICTURES,
                                            pathBuilder,
                                            "/ObbeLio/"
                                        )
                                        val imageUri = Uri.parse(pathBuilder.append(imageName).append(".jpg").toString())
                                        val shareIntent =
                                            EditorHelper.newTypedIntent((Intent.ACTION_SEND), "image/*")
                                        shareIntent.putExtra(
                                            Intent.EXTRA_STREAM,
                                            FileProvider.getUriForFile(this@SaveAndShareActivity, "obbelio", File(imageUri.path!!))
                                        )
                                        startActivity(
                                            Intent.createChooser(
                                                shareIntent,
                                                "Share Design!"
                                            )
                                        )


                                        ToastUtils.showToast(
                                            this@SaveAndShareActivity,
                                            0,
                                            "Successfully Post Saved in Your Gallery | Back to Make More Post"
                                        )
                                    }
                                }


                            }
                        } else {
                            // When any permission is missing, the user gets a toast. On Android 11
                            // and later the all-files-access settings screen opens as well, and a
                            // dialog offering the app settings is shown too.
                            Toast.makeText(
                                this@SaveAndShareActivity, "Please grant permission to save image",
                                defaultFlag
                            ).show()
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                val mainIntent = Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                                startActivity(mainIntent)
                            }
                            val builder: AlertDialog.Builder = AlertDialog.Builder(
                                this@SaveAndShareActivity,
                                R.style.AlertDialogTheme
                            )
                            builder.setTitle("Need Permissions")
                                .setMessage(
                                    "This app needs permission to use this feature. You can grant them in app settings."
                                )
                                .setPositiveButton("GOTO SETTINGS", DialogClickHandler2(4, this@SaveAndShareActivity))
                                .setNegativeButton("Cancel", DialogButtonListener(24)).show()
                        }
                    }

                    // No rationale is shown; the request is continued to the system prompt.
                    override fun onPermissionRationaleShouldBeShown(
                        permissions: List<PermissionRequest>,
                        token: PermissionToken
                    ) {
                        token.continuePermissionRequest()
                    }
                }
                ).check()
        }
    }

    companion object {
        /**
         * Used as the Toast duration, where 0 equals Toast.LENGTH_SHORT.
         */
        const val defaultFlag = 0
    }

    fun scanMediaFile(path: String) {
        MediaScannerConnection.scanFile(
            this@SaveAndShareActivity,
            arrayOf(path),
            arrayOf("image/*"),
            MediaScanListener2(0)
        )
    }


}
