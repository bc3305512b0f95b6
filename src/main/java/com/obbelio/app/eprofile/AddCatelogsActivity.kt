/*
 * Lists the catalogues saved for the stored card id and opens a dialog for editing one, with a
 * thumbnail image, a document image and a name. onCreate reads the token, card id and preview
 * value from PreferenceStore, binds the screen views, and calls loadCatalogues, which fills a
 * CatalogueAdapter or shows the no-data layout. The ItemActionListener2 callbacks each act on one
 * item: onItemSelected stores selectedId and opens the edit dialog prefilled from that item, and
 * onItemClick asks for delete confirmation. Picked images come back through onActivityResult,
 * where pickTarget chooses whether the result fills the thumbnail slot or the document slot and
 * its path.
 */
package com.obbelio.app.eprofile

import app.adapter.CatalogueAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import v4.DeleteCallback
import v4.ItemActionListener2
import com.github.dhaval2404.imagepicker.ImagePicker
import com.bumptech.glide.Glide
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import app.eprofile.handlers.CatalogueActionClickListener
import app.eprofile.handlers.CatalogueLinkClickListener
import app.session.helpers.hide
import app.session.helpers.show
import app.listeners.DeleteConfirmClickListener
import app.listeners.DialogButtonListener
import app.model.ThemeItem
import app.network2.ApiClient
import app.prefs.PreferenceStore

class AddCatelogsActivity : BaseActivity(), ItemActionListener2, DeleteCallback {

    lateinit var prefs: PreferenceStore
    /**
     * userToken, cardId and cardPreview hold the "user_token", "card_id" and "card_preview"
     * preferences read in onCreate, and each is null when its key is absent.
     */
    @JvmField var userToken: String? = null
    @JvmField var cardId: String? = null
    @JvmField var cardPreview: String? = null
    /**
     * A new adapter is created and set on catalogueList on every successful non-empty load; the
     * field is null until then.
     */
    @JvmField var catalogueAdapter: CatalogueAdapter? = null

    /**
     * Holds the id of the catalogue opened by onItemSelected, as text; its starting value "0"
     * matches NO_SELECTION.
     */
    @JvmField var selectedId = "0"
    /**
     * Reassigned on every showAddDialog call, so it refers to the newest edit dialog; reading it
     * before the first call throws UninitializedPropertyAccessException.
     */
    lateinit var dialog: AlertDialog
    // 0 = thumbnail, 1 = document
    @JvmField var pickTarget: Int? = 0
    /**
     * thumbnailPath and documentPath hold the "extra.file_path" extra of the last successful pick
     * for each slot, and both start empty.
     */
    @JvmField var thumbnailPath=""
    @JvmField var documentPath=""

    /**
     * saveLayout is bound only in showAddDialog, not in onCreate.
     */
    lateinit var saveLayout:LinearLayout
    lateinit var addLayout:LinearLayout
    lateinit var previewLayout:LinearLayout
    lateinit var noDataLayout:LinearLayout
    lateinit var createButton:TextView
    lateinit var catalogueList: RecyclerView


    /**
     * These dialog views, like nameInput, are rebound by each showAddDialog call and are unset
     * until the first one.
     */
    lateinit var thumbnailFrame: FrameLayout
    lateinit var documentFrame: FrameLayout
    /**
     * The server's list replaces this one on each non-empty load, and the adapter is built on that
     * same list.
     */
    @JvmField var catalogues: ArrayList<ThemeItem> = arrayListOf()
    lateinit var thumbnailAddIcon: ImageView
    lateinit var documentAddIcon: ImageView
    lateinit var documentImage: ImageView
    lateinit var thumbnailImage: ImageView
    /**
     * thumbImageUrl and documentUrl are copied from the selected ThemeItem; a null or empty value
     * skips the Glide load for that slot.
     */
    @JvmField var thumbImageUrl: String? = ""
    @JvmField var documentUrl: String? = ""

    lateinit var nameInput: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_catelogs)

        prefs = PreferenceStore(this@AddCatelogsActivity)
        userToken = prefs.preferences.getString("user_token", null)
        cardId = prefs.preferences.getString("card_id", null)
        cardPreview = prefs.preferences.getString("card_preview", null)

        Constants.setSecureWindow(this@AddCatelogsActivity)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The toolbar was set as the action bar just above, so supportActionBar is not null here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        val backImage = toolbar.findViewById<ImageView>(R.id.ivBack)
        // The back icon and the preview layout both use CatalogueLinkClickListener, with codes 1
        // and 0.
        backImage.setOnClickListener(CatalogueLinkClickListener(this@AddCatelogsActivity,1))

        catalogueList = findViewById(R.id.rcvCatelogs)

        addLayout=findViewById(R.id.linearAddCatelogs)
        previewLayout=findViewById(R.id.linearPrevieweProfile)
        createButton=findViewById(R.id.btnCreatePost)
        noDataLayout=findViewById(R.id.rlNoData)

        // loadCatalogues runs only after catalogueList and noDataLayout are bound, because its
        // callbacks show and hide them.
        loadCatalogues()
        // The add layout and the create button share CatalogueActionClickListener with codes 0 and
        // 1; showAddDialog uses codes 2 and 3 on the dialog views.
        addLayout.setOnClickListener(CatalogueActionClickListener(this@AddCatelogsActivity,0))
        previewLayout.setOnClickListener(CatalogueLinkClickListener(this@AddCatelogsActivity,0))
        createButton.setOnClickListener(CatalogueActionClickListener(this@AddCatelogsActivity,1))


    }

    /**
     * Fetches the catalogues for userToken and cardId. Both are force-unwrapped, so a missing
     * "user_token" or "card_id" preference throws before any request is made. The progress dialog
     * is hidden from onSuccess, onError and onFailure, so hiding it must be harmless when it is
     * already hidden.
     */
    fun loadCatalogues() {
        setCustomDialogVisible(true)
        ApiClient.enqueue(
            ApiClient.getRestApis().getcatalogue(userToken!!, cardId!!),
            onSuccess = { response ->
                if (!response.error) {
                    // A null catalogue list throws here. An empty one shows the no-data layout. An
                    // error response leaves the views as they were and shows the server's message.
                    if (response.catalogue!!.isNotEmpty()) {
                        // The field is replaced rather than merged and a fresh adapter is
                        // attached, so the list shows exactly the latest response.
                        catalogues = response.catalogue!!
                        catalogueList.show()
                        noDataLayout.hide()
                        catalogueAdapter = CatalogueAdapter(this, catalogues)
                        catalogueList.adapter = catalogueAdapter
                    } else {
                        catalogueList.hide()
                        noDataLayout.show()
                    }
                } else {
                    // If message is null, toString shows the text "null".
                    Toast.makeText(this, response.message.toString(), Toast.LENGTH_SHORT).show()
                }
                setCustomDialogVisible(false)
            },
            onError = {
                setCustomDialogVisible(false)
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            },
            onFailure = {
                setCustomDialogVisible(false)
                Toast.makeText(this, "Unable to load catalogues", Toast.LENGTH_SHORT).show()
            }
        )
    }

    /**
     * The cast means that any item other than a ThemeItem throws ClassCastException.
     */
    override fun onItemSelected(item: Any) {
        val catelogue: ThemeItem= item as ThemeItem
        selectedId=catelogue.id.toString()

        // showAddDialog must run before the loads below because it rebinds thumbnailImage,
        // documentImage and nameInput to the new dialog. In the other order, the first call would
        // throw on unset lateinit views, and later calls would fill the previous dialog.
        showAddDialog()

        thumbImageUrl=catelogue.thumb_image
        documentUrl=catelogue.document


        // Example: a thumb_image of "" or null leaves the dialog's own image in place. Any other
        // value is loaded, with the placeholder drawable shown while loading and on error.
        if(thumbImageUrl !="" && thumbImageUrl !=null){
            Glide.with(this)
                .load(thumbImageUrl)
                .placeholder(R.drawable.black_transparent_placeholder)
                .error(R.drawable.black_transparent_placeholder)
                .into(thumbnailImage)
        }
        if(documentUrl !="" && documentUrl !=null){
            Glide.with(this)
                .load(documentUrl)
                .placeholder(R.drawable.black_transparent_placeholder)
                .error(R.drawable.black_transparent_placeholder)
                .into(documentImage)
        }

        nameInput.setText(catelogue.title)
    }

    /**
     * Only asks for confirmation and changes no state. DeleteConfirmClickListener receives the id
     * as text, the adapter position and code 2, and Cancel uses DialogButtonListener with code 28.
     */
    override fun onItemClick(position: Int, item: Any) {
        val featureItem: ThemeItem = item as ThemeItem
        val featureId: String = featureItem.id.toString()

        val builder= AlertDialog.Builder(this@AddCatelogsActivity,R.style.AlertDialogTheme)

        val myDialog= builder.setTitle("Alert")
            .setMessage("Are you sure you want Delete Catelog?")
            .setPositiveButton("OK", DeleteConfirmClickListener(
                this@AddCatelogsActivity,featureId,position,2))
            .setNegativeButton("Cancel", DialogButtonListener(28))
            .create()
        myDialog.show()

    }



    /**
     * Inflates a fresh layout with no parent on each call and points every dialog field at it.
     * Listeners are attached after show(). Because the dialog is cancelable, a back press closes
     * it without saving.
     */
    @SuppressLint("SetTextI18n")
    fun showAddDialog(){

        val dialogView = LayoutInflater.from(this).inflate(R.layout.layout_add_catelogs, null)

        nameInput=dialogView.findViewById(R.id.etCatelogsName)

        thumbnailFrame=dialogView.findViewById(R.id.frameThumbnail)
        documentFrame=dialogView.findViewById(R.id.frameDocuments)
        thumbnailAddIcon=dialogView.findViewById(R.id.imageThumbanilAdd)
        documentAddIcon=dialogView.findViewById(R.id.imgDocumentAdd)
        documentImage=dialogView.findViewById(R.id.imgDocument)
        thumbnailImage=dialogView.findViewById(R.id.imageThumbanil)
        val thumbnailRemoveIcon=dialogView.findViewById<TextView>(R.id.txtThumbnail)
        val documentRemoveIcon=dialogView.findViewById<TextView>(R.id.txtDocument)

        saveLayout=dialogView.findViewById(R.id.linearSaveData)

        dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(true)
            .create()

        dialog.show()

        thumbnailFrame.setOnClickListener(CatalogueActionClickListener(this@AddCatelogsActivity,2))
        documentFrame.setOnClickListener(CatalogueLinkClickListener(this@AddCatelogsActivity,2))
        saveLayout.setOnClickListener(CatalogueActionClickListener(this@AddCatelogsActivity,3))
    }

    /**
     * requestCode is not checked, so pickTarget alone decides which slot a RESULT_OK result fills.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any exception in this block, such as a null data intent on RESULT_OK, is caught below
        // and dropped without a message.
        try {
            if (resultCode == RESULT_OK) {

                // pickTarget 0 fills the thumbnail slot and 1 fills the document slot; null or any
                // other value updates neither, even on RESULT_OK.
                if (pickTarget == 0) {
                    val selectedImageUri: Uri? = data!!.data
                    // The preview is shown and the add icon hidden before the path is read. If the
                    // "extra.file_path" extra is missing, the code throws after the image has
                    // changed, and thumbnailPath keeps its old value.
                    thumbnailImage.setImageURI(selectedImageUri)
                    thumbnailAddIcon.visibility = View.GONE
                    thumbnailPath = data.getStringExtra("extra.file_path")!!
                }
                if (pickTarget == 1) {
                    val selectedImageUri: Uri? = data!!.data
                    documentImage.setImageURI(selectedImageUri)
                    documentAddIcon.visibility = View.GONE
                    documentPath = data.getStringExtra("extra.file_path")!!
                }

            }
            else if (resultCode == ImagePicker.RESULT_ERROR) {
                // Example: RESULT_ERROR without an "extra.error" extra shows "Unknown Error!", and
                // every other non-OK code, such as a cancelled pick, shows "Image Cancelled".
                Toast.makeText(
                    this,
                    data?.getStringExtra("extra.error") ?: "Unknown Error!",
                    Toast.LENGTH_SHORT
                )
                    .show()
            } else {
                Toast.makeText(this, "Image Cancelled", Toast.LENGTH_SHORT).show()
            }
        }catch (_: Exception){}
    }

    companion object {
        /**
         * Has the same value, 0, that selectedId starts from as text.
         */
        const val NO_SELECTION = 0

    }
}
