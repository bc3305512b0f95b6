/*
 * Lets the user pick images through the system chooser, turns each pick into a file path, and
 * opens SwapperActivity with those paths. On creation it sets up the toolbar and requests storage
 * permissions. If those permissions are already granted, it indexes the device's non-GIF images by
 * bucket. It also empties the cache's photo folder. In onActivityResult, a multi-item result is
 * copied file by file into cacheDir/photo, while a single result uses a resolved path without
 * copying. Either way, selectedImagePath is published through SelectedImages.paths before
 * launchSwapper runs and the activity finishes.
 */
package com.obbelio.app.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.util.Log
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar

import app.imagedata.ImageData
import app.media.StorageUtils
import app.media.StoragePermissions

import app.images.SelectedImages
import app.files.FileUriHelper
import navigation.ActivityLauncher

import com.obbelio.app.R
import com.obbelio.app.photo.swap.SwapperActivity

import java.io.File

class CustomPhotoSelectionActivity : AppCompatActivity() {

    private var addMoreImages: AppCompatImageView? = null

    /**
     * Distinct bucket ids in the order the cursor first yields them.
     */
    private var bucketIds = ArrayList<String>()
    /**
     * Request code for the chooser; onActivityResult only handles results carrying this value.
     */
    val pickCode: Int = 1
    private var addImages: TextView? = null

    /**
     * Every picked Uri is appended here, and nothing in this class clears it.
     */
    var selectedFileUri = ArrayList<Uri>()
    /**
     * Bucket id to its images. With two images in bucket "b1", bucketIds is ["b1"] and this map
     * holds two entries under "b1".
     */
    var imagesByBucket = HashMap<String, ArrayList<ImageData>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        val title = toolbar.findViewById<TextView>(R.id.tvtitle)
        val ivBack = toolbar.findViewById<AppCompatImageView>(R.id.ivBack)
        title.text = resources.getString(R.string.txt_image_to_video)
        ivBack.setOnClickListener {
            onBackPressed()
        }

        PreferenceManager.getDefaultSharedPreferences(this)

        // The permission dialog answers later and asynchronously, so the checks below only see
        // permissions granted before this call. On a first launch the media scan is skipped.
        requestPermissions(StoragePermissions.PERMISSIONS, 1)
        val permission1 =
            checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val permission2 =
            checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
        if (permission1 != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED) {
            // permissions not yet granted

        } else {

            if (!StorageUtils.appDir.exists()) {
                StorageUtils.appDir.mkdirs()
            }
            bucketIds = ArrayList()
            imagesByBucket = HashMap()
            // Sorts by DATA descending, which is reverse order of the file path string.
            val imagesCursor = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.DATE_TAKEN,
                    MediaStore.MediaColumns.DATA
                ),
                null,
                null,
                MediaStore.Images.Media.DATA + " DESC"
            )
            // A null or empty cursor skips the scan; the close below still runs when the cursor is
            // non-null.
            if (imagesCursor != null && imagesCursor.count != 0) {
                if (imagesCursor.moveToFirst()) {
                    // Column indices are looked up once, outside the row loop.
                    val bucketNameColumn =
                        imagesCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                    val bucketIdColumn =
                        imagesCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)
                    do {
                        val temp = ImageData()
                        temp.imagePath =
                            imagesCursor.getString(imagesCursor.getColumnIndex(MediaStore.Images.Media.DATA))
                        imagesCursor.getString(imagesCursor.getColumnIndex(MediaStore.MediaColumns.DATA))
                        val path: String = temp.imagePath
                        // The suffix check is case-sensitive, so "a.gif" is skipped but "a.GIF" is
                        // kept.
                        if (!path.endsWith(".gif")) {
                            val bucketName = imagesCursor.getString(bucketNameColumn)
                            val bucketId = imagesCursor.getString(bucketIdColumn)
                            // This linear contains keeps bucketIds free of duplicates.
                            if (!bucketIds.contains(bucketId)) {
                                bucketIds.add(bucketId)
                            }
                            // Get-or-create. Writing the list back is needed only when it was just
                            // created.
                            var images: ArrayList<ImageData>? = imagesByBucket[bucketId]
                            if (images == null) {
                                images = ArrayList()
                            }
                            temp.folderName = bucketName
                            images.add(temp)
                            imagesByBucket[bucketId] = images
                        }
                    } while (imagesCursor.moveToNext())
                }
            }
            imagesCursor?.close()
        }
        addImages = findViewById(R.id.tvAddImages)
        addMoreImages = findViewById(R.id.ivAddImages)
        addImages!!.setOnClickListener {
            openGallery()
        }

        addMoreImages!!.setOnClickListener {
            openGallery()
        }

        // Removes earlier copies left in cacheDir/photo. Only plain files can be removed this way,
        // because a delete call fails on a non-empty directory.
        val root = File(this.cacheDir, "/photo")
        if (root.isDirectory) {
            val children = root.list()
            for (element in children) {
                File(root, element).delete()
            }
        }
    }

    /**
     * No multiple-selection extra is set, so whether clipData comes back depends on the app that
     * handles the pick.
     */
    private fun openGallery() {
        val gallery = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
            action = Intent.ACTION_GET_CONTENT
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivityForResult(
            Intent.createChooser(gallery, "Select Picture"),
            pickCode
        )
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val path: String

        // Any other outcome, including a cancelled pick, only shows the toast.
        if (requestCode == pickCode && resultCode == Activity.RESULT_OK && data != null) {
            // If SelectedImages.paths already refers to selectedImagePath from an earlier result,
            // this clear also empties that list.
            SelectedImages.paths.clear()
            val cacheDir = this.cacheDir
            val photo = File(cacheDir, "photo/")
            photo.mkdir()
            photo.mkdirs()
            var photoIntent: Intent? = null
            // Multi-item result: each item is copied into the cache so the swapper gets a local
            // file path.
            if (data.clipData != null) {
                data.clipData
                val count = data.clipData!!.itemCount
                for (i in 0 until count) {
                    val imageUri: Uri = data.clipData!!.getItemAt(i).uri
                    selectedFileUri.add(imageUri)

                    val filePhotoHandler = FileUriHelper.getFile(this, imageUri)
                    val copiedPhoto = File(cacheDir, "photo/" + filePhotoHandler.name)
                    // Overwrite is on. Two picks whose files share a name leave one copy, and that
                    // same path is listed twice.
                    filePhotoHandler.copyTo(copiedPhoto, true)

                    selectedImagePath.add(copiedPhoto.path.toString())
                    Log.d("ImageUri", "" + selectedImagePath[i])

                }
                // From here, SelectedImages.paths and selectedImagePath are the same list object.
                SelectedImages.paths = selectedImagePath

                // With zero items the method returns early, and this activity stays open.
                if (SelectedImages.paths.isEmpty()) {
                    return
                }
                for (i in 0 until SelectedImages.paths.size) {
                    val s = SelectedImages.paths[i]
                }
                photoIntent =
                    Intent(this@CustomPhotoSelectionActivity, SwapperActivity::class.java)
                if (photoIntent != null) {
                    // The chooser activity finishes right after the launch, so back navigation
                    // skips it.
                    launchSwapper(0, photoIntent)
                    finish()
                }
            } else {
                // Single result: this assumes data.data is non-null. The resolved path is used in
                // place, with no cache copy.
                val imageUrlIn = data.data!!
                selectedFileUri.add(imageUrlIn)
                path = FileUriHelper.getPath(this, imageUrlIn)
                selectedImagePath.add(path)
                SelectedImages.paths = selectedImagePath
                if (SelectedImages.paths.isEmpty()) {
                    return
                }
                val file =
                    StringBuilder("")
                // The log reads, for example, "Image Path1:/x.jpg" followed by a newline for each
                // path.
                for (i in SelectedImages.paths.indices) {
                    file.append(
                        "Image Path" + (i + 1) + ':'.toString() + SelectedImages.paths[i]
                    )
                    file.append("\n")
                }
                Log.e("Image", file.toString())
                photoIntent =
                    Intent(this@CustomPhotoSelectionActivity, SwapperActivity::class.java)
                launchSwapper(0, photoIntent)
                finish()
            }
        } else {
            Toast.makeText(this, "You haven't picked Image", Toast.LENGTH_LONG).show()
        }
    }


    /**
     * This list collects paths across results and is shared with SelectedImages.paths once
     * assigned.
     */
    private var selectedImagePath = ArrayList<String>()

    // Counts the launch and opens the given activity.
    fun launchSwapper(requestCode: Int, intent: Intent) {
        // The count rises before opening. The requestCode argument is ignored, and 0 is always
        // passed.
        ActivityLauncher.launchCount++
        ActivityLauncher.open(this, 0, intent)
    }

    companion object {
        const val NO_FLAGS = 0
    }

}
