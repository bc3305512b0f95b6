/*
 * Shows the current card's gallery as a list loaded from the server, and lets the user add, edit
 * or delete entries. Each entry is edited in a dialog where a spinner picks the content type:
 * "upload" shows an image frame that opens a picker, and any other type shows a URL field. The
 * dialog, the spinner callback, the picker result and the click listeners share state through
 * public fields: selectedId, contentType, filePath and selectedUrl. showAddDialog must run before
 * onItemSelected or onActivityResult, because both write to the dialog's views, which exist only
 * once it has run.
 */
package com.obbelio.app.eprofile

import app.adapter.GalleryAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import v4.DeleteCallback
import v4.ItemActionListener2
import com.github.dhaval2404.imagepicker.ImagePicker
import com.bumptech.glide.Glide
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.api.RestApis
import com.obbelio.app.utils.Constants
import app.eprofile.handlers.DialogButtonClickListener
import app.eprofile.handlers.GalleryClickListener
import app.eprofile.handlers.GalleryPhotoClickListener
import app.session.helpers.ToastUtils
import app.session.helpers.hide
import app.session.helpers.show
import app.listeners.DeleteConfirmClickListener
import app.model.ProductsItemResponse
import app.model.ThemeItem
import app.network2.ApiClient
import app.prefs.PreferenceStore

class YourGalleryPhotoActivity : BaseActivity(), ItemActionListener2, DeleteCallback {

    /**
     * For an "upload" item opened for editing, holds that item's image URL, which may be null.
     */
    @JvmField
    var selectedUrl: String?
    @JvmField
    var contentType: String
    /**
     * Holds the list that the adapter shows. It is replaced only when a load returns a non-empty
     * gallery, so an empty response leaves the previous list here.
     */
    @JvmField
    var galleryItems: ArrayList<ThemeItem>
    /**
     * Holds "0" for a new entry, or the id of the item being edited.
     */
    @JvmField
    var selectedId: String
    /**
     * Holds the path from the picker's "extra.file_path" extra after a successful pick. It is
     * cleared whenever the spinner reports a type.
     */
    @JvmField
    var filePath: String

    @JvmField
    var imageLayout: LinearLayout? = null
    @JvmField
    var urlLayout: LinearLayout? = null
    @JvmField
    var contentTypeSpinner: AppCompatSpinner? = null
    @JvmField
    var logoImage: ImageView? = null
    @JvmField
    var addLogoIcon: ImageView? = null
    @JvmField
    var logoFrame: FrameLayout? = null
    @JvmField
    var saveLayout: LinearLayout? = null
    @JvmField
    var preferences: PreferenceStore? = null
    @JvmField
    var userToken: String? = null
    @JvmField
    var noDataLayout: LinearLayout? = null
    @JvmField
    var dialog: AlertDialog? = null
    @JvmField
    var cardId: String? = null
    @JvmField
    var cardPreview: String? = null
    @JvmField
    var galleryRecycler: RecyclerView? = null
    @JvmField
    var galleryAdapter: GalleryAdapter? = null
    @JvmField
    var addGalleryLayout: LinearLayout? = null
    @JvmField
    var createPostText: TextView? = null
    @JvmField
    var previewProfileLayout: LinearLayout? = null
    @JvmField
    var urlEditText: EditText? = null

    /**
     * These defaults describe an "upload" entry with no item id bound. Each dialog starts as a new
     * entry (selectedId "0"); filePath goes back to "" whenever the spinner reports a content type.
     */
    init {
        selectedUrl = ""
        contentType = "upload"
        galleryItems = ArrayList<ThemeItem>()
        selectedId = "0"
        filePath = ""
    }



    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_your_gallery_photo)
        Constants.setSecureWindow(this)
        preferences = PreferenceStore(this)
        // The token and card id default to null when the keys are missing; loadGallery applies !!
        // to both, so it fails unless both are stored.
        userToken = preferences!!.sharedPreferences.getString("user_token", null)
        cardId = preferences!!.sharedPreferences.getString("card_id", null)
        cardPreview = preferences!!.sharedPreferences.getString("card_preview", null)
        val toolbar2: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar2)
        val supportActionBar = getSupportActionBar()
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        val supportActionBar2 = getSupportActionBar()
        supportActionBar2!!.setDisplayShowTitleEnabled(false)
        toolbar2.findViewById<ImageView>(R.id.ivBack).setOnClickListener(GalleryPhotoClickListener(this, 1))
        galleryRecycler = findViewById(R.id.rcvGalleryPhotos)
        addGalleryLayout = findViewById(R.id.linearAddYourGallery)
        previewProfileLayout = findViewById(R.id.linearPrevieweProfile)
        createPostText = findViewById(R.id.btnCreatePost)
        noDataLayout = findViewById(R.id.rlNoData)
        addGalleryLayout!!.setOnClickListener(GalleryClickListener(this, 0))
        createPostText!!.setOnClickListener(GalleryPhotoClickListener(this, 0))
        previewProfileLayout!!.setOnClickListener(GalleryClickListener(this, 1))
        // The list is loaded once per onCreate; nothing else in this class calls loadGallery
        // again.
        loadGallery()
    }

    fun showAddDialog() {
        selectedId = "0"
        // Each call inflates a new view and rebinds every dialog field, so the fields always point
        // at the most recently opened dialog.
        val view: View = LayoutInflater.from(this).inflate(R.layout.layout_your_gallery, null as ViewGroup?)
        contentTypeSpinner = view.findViewById(R.id.spContentType)
        imageLayout = view.findViewById(R.id.linearImage)
        urlLayout = view.findViewById(R.id.linearUrl)
        logoFrame = view.findViewById(R.id.frameLogo)
        addLogoIcon = view.findViewById(R.id.imgLogoAdd)
        logoImage = view.findViewById(R.id.imgLogo)
        val textView: TextView = view.findViewById(R.id.txtImage)
        urlEditText = view.findViewById(R.id.etUrl)
        saveLayout = view.findViewById(R.id.linearSaveData)
        val builder = AlertDialog.Builder(this)
        builder.setView(view)
        builder.setCancelable(true)
        dialog = builder.create()
        dialog!!.show()
        // The two arrays are read in parallel: the spinner shows ContentType, and the same index
        // in ContentTypeSmall gives the stored value. If a user picks position 1, contentType
        // becomes the second ContentTypeSmall entry, so both arrays must keep the same length and
        // order.
        val stringArray = getResources().getStringArray(R.array.ContentType)
        val stringArray2 = getResources().getStringArray(R.array.ContentTypeSmall)
        val appCompatSpinner = contentTypeSpinner
        if (appCompatSpinner != null) {
            appCompatSpinner.adapter = ArrayAdapter<Any?>(this, android.R.layout.simple_spinner_item, stringArray)
            val appCompatSpinner2 = contentTypeSpinner!!
            // The listener is attached after the adapter, and only when the spinner view exists in
            // the inflated layout.
            appCompatSpinner2.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(adapterView: AdapterView<*>) {
                }

                override fun onItemSelected(adapterView: AdapterView<*>, view: View?, pos: Int, j: Long) {
                    // Both branches clear filePath, so any type selection drops a picked file; the
                    // item being edited stays bound.
                    contentType = stringArray2[pos]
                    // For "upload", the picked image and its preview are cleared and the add icon
                    // comes back, so a stale image from an earlier pick is never shown.
                    if (contentType == "upload") {
                        filePath = ""
                        logoImage!!.setImageResource(0)
                        addLogoIcon!!.setVisibility(View.VISIBLE)
                        hide(urlLayout!!)
                        show(imageLayout!!)
                        return
                    }
                    filePath = ""
                    show(urlLayout!!)
                    hide(imageLayout!!)
                }
            }
        }
        // The frame and the save row are wired after the dialog is shown. The listeners receive
        // this activity, so they can read the fields set here.
        logoFrame!!.setOnClickListener(GalleryClickListener(this, 2))
        saveLayout!!.setOnClickListener(GalleryPhotoClickListener(this, 2))
    }

    override fun onItemSelected(obj: Any?) {
        val themeItem: ThemeItem = obj as ThemeItem
        // The dialog's view fields exist only after showAddDialog runs, so the id, the type and
        // the preview and URL below are set after it.
        showAddDialog()
        // This overwrites the "0" that showAddDialog has just set.
        selectedId = themeItem.id.toString()
        // The stored content_type is mapped back to a spinner position through ContentTypeSmall.
        // When the spinner reports that position, its callback sets contentType and swaps the
        // image and URL sections.
        contentTypeSpinner!!.setSelection(getResources().getStringArray(R.array.ContentTypeSmall).indexOf(themeItem.content_type))
        if (themeItem.content_type == "upload") {
            val url: String? = themeItem.url
            selectedUrl = url
            // Glide loads only when the URL is non-null and non-empty. Otherwise the frame stays
            // empty, with the add icon visible.
            if (!url.equals("") && url != null) {
                Glide.with(this).load(selectedUrl).placeholder(R.drawable.black_transparent_placeholder).error(R.drawable.black_transparent_placeholder).into(logoImage!!)
            }
        } else {
            urlEditText!!.setText(themeItem.url)
        }
    }

    override fun onItemClick(i: Int, obj: Any?) {
        // Only the item's id, as a string, and its list position go to the confirm listener; the
        // dialog itself does not delete anything.
        AlertDialog.Builder(this, R.style.AlertDialogTheme).setTitle("Alert").setMessage("Are you sure you want Delete Gallery Photo?").setPositiveButton("OK", DeleteConfirmClickListener(this, (obj as ThemeItem).id.toString(), i, 4)).setNegativeButton("Cancel", DialogButtonClickListener(7)).create().show()
    }

    fun loadGallery() {
        // The progress dialog is turned on here and turned off again in each of the three
        // callbacks below, so any path ends with it hidden.
        setCustomDialogVisible(true)
        val apis: RestApis = ApiClient.getRestApis()
        ApiClient.enqueue(apis.getgallery(userToken!!, cardId!!), { productsItemResponse: ProductsItemResponse ->
            if (!productsItemResponse.error) {
                val gallery: ArrayList<ThemeItem>? = productsItemResponse.gallery
                // A non-empty gallery makes a new adapter over the new list, rather than updating
                // the old one.
                if (!gallery!!.isEmpty()) {
                    galleryItems = productsItemResponse.gallery!!
                    show(galleryRecycler!!)
                    hide(noDataLayout!!)
                    galleryAdapter = GalleryAdapter(this@YourGalleryPhotoActivity, galleryItems)
                    galleryRecycler!!.setAdapter(galleryAdapter)
                } else {
                    show(noDataLayout!!)
                    hide(galleryRecycler!!)
                }
            } else {
                // A response with error set shows its message and leaves the current list and
                // views as they are.
                ToastUtils.showToast(this@YourGalleryPhotoActivity, Toast.LENGTH_SHORT, productsItemResponse.message.toString())
            }
            setCustomDialogVisible(false)
        }, { str: String ->
            ToastUtils.showToast(this@YourGalleryPhotoActivity, Toast.LENGTH_SHORT, str)
            setCustomDialogVisible(false)
        }, {
            ToastUtils.showToast(this@YourGalleryPhotoActivity, Toast.LENGTH_SHORT, "Unable to load gallery")
            setCustomDialogVisible(false)
        })
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        try {
            if (resultCode == RESULT_OK) {
                // On RESULT_OK the returned URI is shown straight away, and the file path is kept
                // for saving.
                val data: Uri? = intent!!.getData()
                logoImage!!.setImageURI(data)
                addLogoIcon!!.setVisibility(View.GONE)
                // Any exception in this block, such as from the !! on a null intent or a missing
                // path extra, is caught and dropped. In that case filePath keeps its previous
                // value even though a preview may already be shown.
                filePath = intent!!.getStringExtra("extra.file_path")!!
                return
            }
            // Any result but RESULT_ERROR shows "Image Cancelled". For RESULT_ERROR, the toast shows the
            // "extra.error" text, or "Unknown Error!" when that extra is absent.
            Toast.makeText(this, if (resultCode != ImagePicker.RESULT_ERROR) "Image Cancelled" else "" + (intent?.getStringExtra("extra.error") ?: "Unknown Error!"), Toast.LENGTH_SHORT).show()
        } catch (unused: java.lang.Exception) {
        }
    }

    companion object {
        const val INITIAL_VALUE = 0

    }

}
