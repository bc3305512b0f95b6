/*
 * Hosts a two-page pager for logo, watermark and side images, with a pair of custom tabs kept in
 * step with the pager. onCreate asks for image-read permission, reads the starting page from the
 * "currentItem" extra, styles the tabs and wires up swipe and tap handling. The tab click classes
 * write back into this activity's public view fields. Images come back through onActivityResult,
 * which reads the static flags of AddBusinessFragment or PoliticalBusinessFragment to pick a slot,
 * shows the image there, and then either saves a cropped bitmap to internal storage or records a
 * picked file path and opens a background-removal sheet. onLogoSelected handles a ready-made logo
 * choice by loading it with Glide.
 */
package com.obbelio.app.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.listeners.BusinessImageListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwoBusiness
import com.obbelio.app.utils.Constants
import app.adapter.FeedPagerAdapter
import app.prefs.PreferenceStore
import app.business.AddBusinessFragment
import app.business.PoliticalBusinessFragment
import v4.StickerListener
import app.model.PoliticalLogoItem
import java.io.File
import java.io.IOException
import java.io.OutputStream

/**
 * On the StickerListener side this class overrides only onLogoSelected, and that method expects
 * its argument to be a PoliticalLogoItem.
 */
class AddBusinessPagerActivity : BaseActivity(),
    StickerListener {

    /**
     * Request code for the media or storage permission, whether it is requested directly or from
     * the rationale dialog. onRequestPermissionsResult reacts only to this value.
     */
    val permissionRequestCode: Int = 1

    /**
     * The view fields are public and nullable because OnBusinessTabClickListener and
     * OnPoliticalTabClickListener read them with !!. onCreate assigns them before it attaches
     * those listeners.
     */
    var viewPager: ViewPager? = null
    var preferenceStore: PreferenceStore? = null
    var politicalTabLayout: LinearLayout? = null
    var businessTabLayout: LinearLayout? = null
    var businessTabText: TextView? = null
    var politicalTabText: TextView? = null
    /**
     * Page to open first. It starts at DEFAULT_CODE (0) and may be replaced by the "currentItem"
     * extra. A value of 0 gets the business styling, and any other value gets the political
     * styling.
     */
    var currentItem: Int? = DEFAULT_CODE

    /**
     * The permission request is only started here. Its answer arrives later in
     * onRequestPermissionsResult, so the rest of setup runs without waiting for it and the pager
     * is built whether or not access is granted.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_business_pager)

        val toolbar: Toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_ios_24)
        Constants.setSecureWindow(this)

        // API 33 (TIRAMISU) and later check READ_MEDIA_IMAGES, and older levels check
        // READ_EXTERNAL_STORAGE. The same SDK split is repeated below, so the rationale check and
        // the request use the same permission that was checked here.
        val permissionGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        // If the system says a rationale should be shown, showPermissionRationale asks first and
        // sends the request only after OK. Otherwise the request goes out at once. Both paths pass
        // permissionRequestCode, so the answer reaches the same handler.
        if (permissionGranted != PackageManager.PERMISSION_GRANTED) {
            // Permission not granted, request it
            if (shouldShowRequestPermissionRationale(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) android.Manifest.permission.READ_MEDIA_IMAGES else android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    showPermissionRationale(permissionRequestCode, android.Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    showPermissionRationale(permissionRequestCode, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES),
                        permissionRequestCode
                    )
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE),
                        permissionRequestCode
                    )
                }
            }
        } else {
            Log.d("PermissionGR","PermissionGRandted")
            // Permission already granted
        }

        // onActivityResult reads "available_credits" through this store, so the store must exist
        // before any image result comes back.
        preferenceStore= PreferenceStore(this)

        preferenceStore!!.sharedPreferences.getString("user_token", null)
        viewPager=findViewById(R.id.viewPager)
        businessTabLayout= findViewById(R.id.linearBusiness)
        politicalTabLayout= findViewById(R.id.linearPoliticalBusiness)
        businessTabText= findViewById(R.id.tvBusiness)
        politicalTabText= findViewById(R.id.tvPolitical)

        // When the "currentItem" extra is present it must hold an Int, because any other type
        // makes this cast throw outside any try. A key mapped to null yields null, which gets the
        // political styling below and then throws at currentItem!! when the pager page is set.
        var bundle: Bundle? = intent.extras
        if (bundle != null && bundle.containsKey("currentItem")) {
            currentItem = bundle.get("currentItem") as Int?
        }

        // Styling is done by hand here because the page-change listener is added only after
        // setCurrentItem, so it does not fire for the starting page. Example: with no extra,
        // currentItem is 0, the business tab gets tab_select and white text, and the political tab
        // gets tab_unselect and black text. With currentItem 1, or any other non-zero value, the
        // roles are reversed.
        if(currentItem == 0) {
            businessTabLayout!!.setBackgroundResource(R.drawable.tab_select)
            politicalTabLayout!!.setBackgroundResource(R.drawable.tab_unselect)
            politicalTabText!!.setTextColor(resources.getColor(R.color.black, theme))
            businessTabText!!.setTextColor(resources.getColor(R.color.colorwhite, theme))
        }else{
            businessTabLayout!!.setBackgroundResource(R.drawable.tab_unselect)
            politicalTabLayout!!.setBackgroundResource(R.drawable.tab_select)
            politicalTabText!!.setTextColor(resources.getColor(R.color.colorwhite, theme))
            businessTabText!!.setTextColor(resources.getColor(R.color.black, theme))
        }

        // Each tab listener receives this activity so that it can restyle both tabs and switch the
        // pager page on its own.
        politicalTabLayout!!.setOnClickListener(
            OnPoliticalTabClickListener(
                politicalTabLayout!!,
                this@AddBusinessPagerActivity
            )
        )
        businessTabLayout!!.setOnClickListener(
            OnBusinessTabClickListener(
                businessTabLayout!!,
                this@AddBusinessPagerActivity
            )
        )

        // Page indexes are tied to tabs throughout: 0 is the business page and 1 is the political
        // page. onPageSelected and the two tab listeners use these indexes, and onActivityResult
        // uses AddBusinessFragment only when the current page equals DEFAULT_CODE.
        val feedAdapter: FeedPagerAdapter = FeedPagerAdapter(supportFragmentManager, 0)
        viewPager!!.setAdapter(feedAdapter)
        viewPager!!.setCurrentItem(currentItem!!)

        // Keeps the tab look in step with swipes. Only positions 0 and 1 are handled, and any
        // other position leaves both tabs as they were.
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i2: Int) {
                // empty
            }

            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        businessTabLayout!!.setBackgroundResource(R.drawable.tab_select)
                        politicalTabLayout!!.setBackgroundResource(R.drawable.tab_unselect)
                        politicalTabText!!.setTextColor(resources.getColor(R.color.black, theme))
                        businessTabText!!.setTextColor(resources.getColor(R.color.colorwhite, theme))
                    }
                    1 -> {
                        businessTabLayout!!.setBackgroundResource(R.drawable.tab_unselect)
                        politicalTabLayout!!.setBackgroundResource(R.drawable.tab_select)
                        politicalTabText!!.setTextColor(resources.getColor(R.color.colorwhite, theme))
                        businessTabText!!.setTextColor(resources.getColor(R.color.black, theme))
                    }
                }
            }

            override fun onPageScrollStateChanged(position: Int) {
                // empty
            }
        })
    }

    /**
     * The argument must be a PoliticalLogoItem with a non-null image, and
     * PoliticalBusinessFragment.progressDialog must be set, or the cast or a !! throws. The dialog
     * is closed before loading starts. Glide then fetches the image as a bitmap at its original
     * size (SIZE_ORIGINAL on both axes, so no downscaling), names black_transparent_today_fest as
     * the error drawable, and hands the outcome to BusinessImageListener. submit() loads in the
     * background rather than into a view, so this method returns before the bitmap is ready.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onLogoSelected(logo: Any?) {
        logo as PoliticalLogoItem
        PoliticalBusinessFragment.progressDialog!!.dismiss()
        Glide.with(this)
            .asBitmap()
            .load(logo.image!!)
            .override(
                SIZE_ORIGINAL,
                SIZE_ORIGINAL
            )
            .error(R.drawable.black_transparent_today_fest)
            .listener(
                BusinessImageListener(this)
            )
            .submit()
    }

    /**
     * Writes the bitmap as <name>.png directly in the app's internal files directory. For example,
     * name "watermarkDark" gives filesDir/watermarkDark.png. Opening the stream replaces any file
     * of the same name, so each slot name keeps only its latest image. Both SDK branches build the
     * same path. An IOException from opening or writing propagates to the caller, and
     * onActivityResult catches it.
     */
    @Throws(IOException::class)
    fun saveBitmap(context: Context, bitmap: Bitmap, name: String) {
        val fos: OutputStream
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val dir = File(context.getFilesDir().path)
            if (!dir.exists()) {
                dir.mkdirs()
                dir.mkdir()
            }
            val file = File(context.getFilesDir().getPath(), name + ".png")
            fos = file.outputStream()
        } else {
            val dir = File(context.getFilesDir().path)
            if (!dir.exists()) {
                dir.mkdirs()
                dir.mkdir()
            }
            val file = File(context.getFilesDir().getPath(), name + ".png")
            fos = file.outputStream()
        }
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.close()
    }

    /**
     * Routes a returned image by three keys in turn: the result code, then the pager page
     * (DEFAULT_CODE means AddBusinessFragment, anything else means PoliticalBusinessFragment),
     * then the request code, which separates a cropped bitmap from a picked Uri. Inside each path,
     * the fragment's static selection flags decide which slot gets the image. The first check that
     * matches wins, so the order of the if-chain is part of the behaviour.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any exception in the routing is caught, logged and reported. A null hit by !! stops the rest of the
        // branch, but earlier view updates and saved files stay in place.
        try {
            when (resultCode) {
                RESULT_OK -> {
                    if(viewPager!!.currentItem == DEFAULT_CODE) {
                        // A match with imageQuality means the image is
                        // CropActivityTwoBusiness.selectedBitmap, which must be non-null; it is
                        // shown and then saved to internal storage. Any other request code is
                        // treated as a picker result carried in data.
                        if (requestCode == AddBusinessFragment.imageQuality!!) {
                            // Each camera branch needs both its FromCamera flag and the
                            // SelectedFlag of another slot. The pairs are logoDark with
                            // watermarkSelectedFlag, watermark with logoSelectedFlag, and
                            // watermarkDark with logoDarkSelectedFlag. Example: logoDarkFromCamera
                            // false, watermarkFromCamera true and logoSelectedFlag true set the
                            // watermark preview and write watermark.png. If no pair matches, the
                            // main logo slot takes the image as profile.png. Because &&
                            // short-circuits, the second flag is unwrapped only when the first is
                            // true.
                            if (AddBusinessFragment.logoDarkFromCamera!! && AddBusinessFragment.watermarkSelectedFlag!!) {
                                AddBusinessFragment.logoDarkPreview!!.setImageBitmap(
                                    CropActivityTwoBusiness.selectedBitmap!!
                                )
                                // Every slot follows the same steps: the preview gets the image,
                                // the slot's add placeholder is hidden, and its label switches to
                                // the remove text in red.
                                AddBusinessFragment.logoDarkImage!!.visibility = View.GONE
                                AddBusinessFragment.addLogoTextDark!!.text = getString(R.string.lbl_remove_busienss_logo_dark)
                                AddBusinessFragment.addLogoTextDark!!.setTextColor(getColor(R.color.red))
                                saveBitmap(
                                    this,
                                    CropActivityTwoBusiness.selectedBitmap!!,
                                    "profileDark"
                                )

                            } else if (AddBusinessFragment.watermarkFromCamera!! && AddBusinessFragment.logoSelectedFlag!!) {
                                AddBusinessFragment.watermarkPreview!!.setImageBitmap(
                                    CropActivityTwoBusiness.selectedBitmap!!
                                )
                                AddBusinessFragment.watermarkImage!!.visibility = View.GONE
                                AddBusinessFragment.watermarkLogoText!!.text = getString(R.string.lbl_remove_watermark_light)
                                AddBusinessFragment.watermarkLogoText!!.setTextColor(getColor(R.color.red))
                                saveBitmap(
                                    this,
                                    CropActivityTwoBusiness.selectedBitmap!!,
                                    "watermark"
                                )
                            } else if (AddBusinessFragment.watermarkDarkFromCamera!! && AddBusinessFragment.logoDarkSelectedFlag!!) {
                                AddBusinessFragment.watermarkDarkPreview!!.setImageBitmap(
                                    CropActivityTwoBusiness.selectedBitmap!!
                                )
                                AddBusinessFragment.watermarkDarkImage!!.visibility = View.GONE
                                AddBusinessFragment.watermarkLogoTextDark!!.text = getString(R.string.lbl_remove_watermark_dark)
                                AddBusinessFragment.watermarkLogoTextDark!!.setTextColor(getColor(R.color.red))
                                saveBitmap(
                                    this,
                                    CropActivityTwoBusiness.selectedBitmap!!,
                                    "watermarkDark"
                                )
                            } else {
                                AddBusinessFragment.logoPreview!!.setImageBitmap(
                                    CropActivityTwoBusiness.selectedBitmap!!
                                )
                                AddBusinessFragment.logoImage!!.visibility = View.GONE
                                AddBusinessFragment.addLogoText!!.text = getString(R.string.lbl_remove_busienss_logo)
                                AddBusinessFragment.addLogoText!!.setTextColor(getColor(R.color.red))
                                saveBitmap(
                                    this,
                                    CropActivityTwoBusiness.selectedBitmap!!,
                                    "profile"
                                )
                            }
                        } else {
                            // A null Intent throws here, before any view changes. Picker routing
                            // looks only at the selection flags: logoSelectedFlag sends the image
                            // to the watermark slot, logoDarkSelectedFlag to watermarkDark,
                            // watermarkSelectedFlag to logoDark, and none of them to logo.
                            // Example: logoSelectedFlag false and logoDarkSelectedFlag true give
                            // watermarkDark the Uri and the file path.
                            val selectedImageUri = data!!.data
                            if (AddBusinessFragment.logoSelectedFlag!!) {
                                AddBusinessFragment.watermarkPreview!!.setImageURI(
                                    selectedImageUri
                                )
                                AddBusinessFragment.watermarkImage!!.visibility = View.GONE
                                AddBusinessFragment.watermarkLogoText!!.text = getString(R.string.lbl_remove_watermark_light)
                                AddBusinessFragment.watermarkLogoText!!.setTextColor(getColor(R.color.red))
                                // The preview is already set before this read. If
                                // "extra.file_path" is absent, the throw is caught below,
                                // leaving the preview changed while the path stays unset and no
                                // sheet appears.
                                AddBusinessFragment.watermarkPath = data.getStringExtra("extra.file_path")!!
                                // Watermark slots open showWatermarkBackgroundRemoveSheet, while
                                // logo slots use showBackgroundRemoveSheet. The stored
                                // "available_credits" string must exist, or the sheet is skipped
                                // through the caught exception.
                                AddBusinessFragment.BackgroundRemoveDialogs.showWatermarkBackgroundRemoveSheet(
                                    this,
                                    data.data!!,
                                    preferenceStore!!.sharedPreferences.getString("available_credits", null)!!
                                )
                            }else if (AddBusinessFragment.logoDarkSelectedFlag!!) {
                                AddBusinessFragment.watermarkDarkPreview!!.setImageURI(
                                    selectedImageUri
                                )
                                AddBusinessFragment.watermarkDarkImage!!.visibility = View.GONE
                                AddBusinessFragment.watermarkLogoTextDark!!.text = getString(R.string.lbl_remove_watermark_dark)
                                AddBusinessFragment.watermarkLogoTextDark!!.setTextColor(getColor(R.color.red))
                                AddBusinessFragment.watermarkDarkPath = data.getStringExtra("extra.file_path")!!
                                AddBusinessFragment.BackgroundRemoveDialogs.showWatermarkBackgroundRemoveSheet(
                                    this,
                                    data.data!!,
                                    preferenceStore!!.sharedPreferences.getString("available_credits", null)!!
                                )
                            }else if (AddBusinessFragment.watermarkSelectedFlag!!) {
                                AddBusinessFragment.logoDarkPreview!!.setImageURI(
                                    selectedImageUri
                                )
                                AddBusinessFragment.logoDarkImage!!.visibility = View.GONE
                                AddBusinessFragment.addLogoTextDark!!.text = getString(R.string.lbl_remove_busienss_logo_dark)
                                AddBusinessFragment.addLogoTextDark!!.setTextColor(getColor(R.color.red))
                                AddBusinessFragment.logoDarkPath = data.getStringExtra("extra.file_path")!!
                                AddBusinessFragment.BackgroundRemoveDialogs.showBackgroundRemoveSheet(
                                    this,
                                    data.data!!,
                                    preferenceStore!!.sharedPreferences.getString("available_credits", null)!!
                                )
                            }else {
                                AddBusinessFragment.logoPreview!!.setImageURI(selectedImageUri)
                                AddBusinessFragment.logoImage!!.visibility = View.GONE
                                AddBusinessFragment.addLogoText!!.text = getString(R.string.lbl_remove_busienss_logo)
                                AddBusinessFragment.addLogoText!!.setTextColor(getColor(R.color.red))
                                AddBusinessFragment.logoPath = data.getStringExtra("extra.file_path")!!
                                AddBusinessFragment.BackgroundRemoveDialogs.showBackgroundRemoveSheet(
                                    this,
                                    data.data!!,
                                    preferenceStore!!.sharedPreferences.getString("available_credits", null)!!
                                )
                            }
                        }
                    }else{
                        // On the political page, a match with galleryRequestCode takes the cropped
                        // bitmap from CropActivityTwoBusiness, and any other request code is a
                        // picked Uri. setImageBitmap here receives selectedBitmap without !!, so a
                        // null bitmap clears the view and only the saveBitmap call after it
                        // throws.
                        if (requestCode == PoliticalBusinessFragment.galleryRequestCode!!) {
                            // Each check pairs a selected flag with the IsFile flag of the slot it
                            // fills: logoSelected goes to watermark, logoDarkSelected to
                            // watermarkDark, watermarkDarkSelected to left, leftImageSelected to
                            // right, and watermarkSelected to logoDark. A selected flag whose
                            // IsFile flag is false falls through to the next check. Example:
                            // logoSelected true, watermarkIsFile false and every other selected
                            // flag false reach the logo slot, saved as profile.png.
                            if (PoliticalBusinessFragment.logoSelected!!) {
                                if (PoliticalBusinessFragment.watermarkIsFile!!) {
                                    PoliticalBusinessFragment.watermarkImage!!.setImageBitmap(CropActivityTwoBusiness.selectedBitmap)
                                    PoliticalBusinessFragment.addWatermarkImage!!.visibility =
                                        View.GONE
                                    PoliticalBusinessFragment.partyWatermarkText!!.text = getString(R.string.lbl_remove_watermark_light)
                                    PoliticalBusinessFragment.partyWatermarkText!!.setTextColor(getColor(R.color.red))
                                    saveBitmap(
                                        this,
                                        CropActivityTwoBusiness.selectedBitmap!!,
                                        "watermark"
                                    )
                                    // Returning here ends onActivityResult. Without it, the
                                    // fall-through code at the end would also put the same bitmap
                                    // into the logo slot and overwrite profile.png.
                                    return
                                }
                            }
                            if (PoliticalBusinessFragment.logoDarkSelected!!) {
                                if (PoliticalBusinessFragment.watermarkDarkIsFile!!) {
                                    PoliticalBusinessFragment.watermarkDarkImage!!.setImageBitmap(
                                        CropActivityTwoBusiness.selectedBitmap
                                    )
                                    PoliticalBusinessFragment.addWatermarkDarkImage!!.visibility =
                                        View.GONE
                                    PoliticalBusinessFragment.partyWatermarkDarkText!!.text = getString(R.string.lbl_remove_watermark_dark)
                                    PoliticalBusinessFragment.partyWatermarkDarkText!!.setTextColor(getColor(R.color.red))
                                    saveBitmap(
                                        this,
                                        CropActivityTwoBusiness.selectedBitmap!!,
                                        "watermarkDark"
                                    )
                                    return
                                }
                            }
                            if (PoliticalBusinessFragment.watermarkDarkSelected!!) {
                                if (PoliticalBusinessFragment.leftRightIsFile!!) {
                                    PoliticalBusinessFragment.leftImage!!.setImageBitmap(
                                        CropActivityTwoBusiness.selectedBitmap
                                    )
                                    PoliticalBusinessFragment.addLeftImage!!.visibility =
                                        View.GONE
                                    PoliticalBusinessFragment.leftImageText!!.text = getString(R.string.lbl_remove_left_image)
                                    PoliticalBusinessFragment.leftImageText!!.setTextColor(getColor(R.color.red))
                                    saveBitmap(
                                        this,
                                        CropActivityTwoBusiness.selectedBitmap!!,
                                        "left"
                                    )
                                    return
                                }
                            }
                            if (PoliticalBusinessFragment.leftImageSelected!!) {
                                if (PoliticalBusinessFragment.rightImageIsFile!!) {
                                    PoliticalBusinessFragment.rightImage!!.setImageBitmap(
                                        CropActivityTwoBusiness.selectedBitmap
                                    )
                                    PoliticalBusinessFragment.addRightImage!!.visibility =
                                        View.GONE
                                    PoliticalBusinessFragment.rightImageText!!.text = getString(R.string.lbl_remove_right_image)
                                    PoliticalBusinessFragment.rightImageText!!.setTextColor(getColor(R.color.red))
                                    saveBitmap(
                                        this,
                                        CropActivityTwoBusiness.selectedBitmap!!,
                                        "right"
                                    )
                                    return
                                }
                            }
                            if (PoliticalBusinessFragment.watermarkSelected!!) {
                                if (PoliticalBusinessFragment.logoDarkIsFile!!) {
                                    PoliticalBusinessFragment.logoDarkImage!!.setImageBitmap(
                                        CropActivityTwoBusiness.selectedBitmap
                                    )
                                    PoliticalBusinessFragment.addLogoDarkImage!!.visibility =
                                        View.GONE
                                    PoliticalBusinessFragment.partyLogoDarkText!!.text = getString(R.string.lbl_remove_party_logo_dark)
                                    PoliticalBusinessFragment.partyLogoDarkText!!.setTextColor(getColor(R.color.red))
                                    saveBitmap(
                                        this,
                                        CropActivityTwoBusiness.selectedBitmap!!,
                                        "profileDark"
                                    )
                                    return
                                }
                            }
                            // Reached when no check above returned. That includes the case where a
                            // selected flag was set but the IsFile flag of its target slot was
                            // false.
                            PoliticalBusinessFragment.logoImage!!.setImageBitmap(
                                CropActivityTwoBusiness.selectedBitmap
                            )
                            PoliticalBusinessFragment.addLogoImage!!.visibility = View.GONE
                            PoliticalBusinessFragment.partyLogoText!!.text = getString(R.string.lbl_remove_party_logo_light)
                            PoliticalBusinessFragment.partyLogoText!!.setTextColor(getColor(R.color.red))
                            saveBitmap(
                                this,
                                CropActivityTwoBusiness.selectedBitmap!!,
                                "profile"
                            )
                        } else {
                            // Uses the same flag order as the cropped path, but without the IsFile
                            // checks and as an else-if chain, so at most one slot is filled. The
                            // watermark, watermarkDark, left and right slots open
                            // showWatermarkBackgroundRemoveSheet, while logoDark and logo open
                            // showBackgroundRemoveSheet.
                            val selectedImageUri = data!!.data
                            if (PoliticalBusinessFragment.logoSelected!!) {
                                PoliticalBusinessFragment.watermarkImage!!.setImageURI(
                                    selectedImageUri
                                )
                                PoliticalBusinessFragment.addWatermarkImage!!.visibility =
                                    View.GONE
                                PoliticalBusinessFragment.partyWatermarkText!!.text = getString(R.string.lbl_remove_watermark_light)
                                PoliticalBusinessFragment.partyWatermarkText!!.setTextColor(getColor(R.color.red))
                                PoliticalBusinessFragment.watermarkPath = data.getStringExtra("extra.file_path")!!
                                PoliticalBusinessFragment.BackgroundRemoveDialogs.showWatermarkBackgroundRemoveSheet(
                                    this,
                                    data.data!!,
                                    preferenceStore!!.sharedPreferences.getString("available_credits", null)!!
                                )
                            } else if (PoliticalBusinessFragment.logoDarkSelected!!) {
                                PoliticalBusinessFragment.watermarkDarkImage!!.setImageURI(
                                    selectedImageUri
                                )
                                PoliticalBusinessFragment.addWatermarkDarkImage!!.visibility =
                                    View.GONE
                                PoliticalBusinessFragment.partyWatermarkDarkText!!.text = getString(R.string.lbl_remove_watermark_dark)
                                PoliticalBusinessFragment.partyWatermarkDarkText!!.setTextColor(getColor(R.color.red))
                                PoliticalBusinessFragment.watermarkDarkPath = data.getStringExtra("extra.file_path")!!
                                PoliticalBusinessFragment.BackgroundRemoveDialogs.showWatermarkBackgroundRemoveSheet(
                                    this,
                                    data.data!!,
                                    preferenceStore!!.sharedPreferences.getString("available_credits", null)!!
                                )
                            } else if (PoliticalBusinessFragment.watermarkDarkSelected!!) {
                                PoliticalBusinessFragment.leftImage!!.setImageURI(
                                    selectedImageUri
                                )
                                PoliticalBusinessFragment.addLeftImage!!.visibility = View.GONE
                                PoliticalBusinessFragment.leftImageText!!.text = getString(R.string.lbl_remove_left_image)
                                PoliticalBusinessFragment.leftImageText!!.setTextColor(getColor(R.color.red))
                                PoliticalBusinessFragment.leftImagePath = data.getStringExtra("extra.file_path")!!
                                PoliticalBusinessFragment.BackgroundRemoveDialogs.showWatermarkBackgroundRemoveSheet(
                                    this,
                                    data.data!!,
                                    preferenceStore!!.sharedPreferences.getString("available_credits", null)!!
                                )
                            } else if (PoliticalBusinessFragment.leftImageSelected!!) {
                                PoliticalBusinessFragment.rightImage!!.setImageURI(
                                    selectedImageUri
                                )
                                PoliticalBusinessFragment.addRightImage!!.visibility =
                                    View.GONE
                                PoliticalBusinessFragment.rightImageText!!.text = getString(R.string.lbl_remove_right_image)
                                PoliticalBusinessFragment.rightImageText!!.setTextColor(getColor(R.color.red))
                                PoliticalBusinessFragment.rightImagePath = data.getStringExtra("extra.file_path")!!
                                PoliticalBusinessFragment.BackgroundRemoveDialogs.showWatermarkBackgroundRemoveSheet(
                                    this,
                                    data.data!!,
                                    preferenceStore!!.sharedPreferences.getString("available_credits", null)!!
                                )
                            } else if (PoliticalBusinessFragment.watermarkSelected!!) {
                                PoliticalBusinessFragment.logoDarkImage!!.setImageURI(
                                    selectedImageUri
                                )
                                PoliticalBusinessFragment.addLogoDarkImage!!.visibility =
                                    View.GONE
                                PoliticalBusinessFragment.partyLogoDarkText!!.text = getString(R.string.lbl_remove_party_logo_dark)
                                PoliticalBusinessFragment.partyLogoDarkText!!.setTextColor(getColor(R.color.red))
                                PoliticalBusinessFragment.logoDarkPath = data.getStringExtra("extra.file_path")!!
                                PoliticalBusinessFragment.BackgroundRemoveDialogs.showBackgroundRemoveSheet(
                                    this,
                                    data.data!!,
                                    preferenceStore!!.sharedPreferences.getString("available_credits", null)!!
                                )
                            } else {
                                PoliticalBusinessFragment.logoImage!!.setImageURI(
                                    selectedImageUri
                                )
                                PoliticalBusinessFragment.addLogoImage!!.visibility = View.GONE
                                PoliticalBusinessFragment.partyLogoText!!.text = getString(R.string.lbl_remove_party_logo_light)
                                PoliticalBusinessFragment.partyLogoText!!.setTextColor(getColor(R.color.red))
                                PoliticalBusinessFragment.logoPath = data.getStringExtra("extra.file_path")!!
                                PoliticalBusinessFragment.BackgroundRemoveDialogs.showBackgroundRemoveSheet(
                                    this,
                                    data.data!!,
                                    preferenceStore!!.sharedPreferences.getString("available_credits", null)!!
                                )
                            }
                        }
                    }
                }
                // image picker error result
                64 -> Toast.makeText(this, data?.getStringExtra("extra.error") ?: "Unknown Error!", Toast.LENGTH_SHORT).show()
                else -> Toast.makeText(this,"Image Cancelled",Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            // The stack trace is logged under the tag "AddBusinessPager". The user sees the same
            // short message whatever the cause, and the result is not retried.
            Log.e("AddBusinessPager", "Image result handling failed", e)
            Toast.makeText(this, "Unable to use the selected image", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * The toolbar back arrow (android.R.id.home, enabled in onCreate) runs the normal back
     * handling. super is still called afterwards, and its result is returned for every item.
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
     * Only shows a toast, and nothing else in this class depends on the answer. An empty
     * grantResults, which happens when the request is interrupted, counts as denied. Only the
     * first entry is checked because each request here asks for a single permission.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            val message = if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                "Permission Granted!"
            } else {
                "Permission Denied!"
            }
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Shows an explanation dialog whose OK button sends the actual permission request with the
     * given code. There is no other button, so closing the dialog any other way sends no request.
     */
    fun showPermissionRationale(requestCode: Int, permission: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Permission Needed")
            .setMessage("Rationale")
            .setPositiveButton(android.R.string.ok) { dialog, which ->
                ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
            }

        val dialog = builder.create()
        dialog.show()
    }

    companion object {
        /**
         * Index of the business page. It is the default starting page and the value
         * onActivityResult compares against to choose AddBusinessFragment.
         */
        const val DEFAULT_CODE : Int = 0
    }

}
