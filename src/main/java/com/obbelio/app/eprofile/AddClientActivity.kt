/*
 * Lists the clients saved for the stored card id and opens a dialog for editing one, with a single
 * image and a name. onCreate reads the token, card id and preview value from PreferenceStore,
 * binds the screen views and listeners, then calls loadClients, which fills a ClientAdapter or
 * shows the no-data layout. onItemSelected stores selectedId and opens the edit dialog prefilled
 * from the chosen item, and onItemClick asks for delete confirmation. A picked image comes back
 * through onActivityResult, which shows it in the dialog and keeps its file path in imagePath.
 */
package com.obbelio.app.eprofile

import app.adapter.ClientAdapter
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
import app.eprofile.handlers.AddClientClickListener
import app.eprofile.handlers.AddClientSubmitListener
import app.eprofile.handlers.DialogButtonClickListener
import app.session.helpers.ToastUtils
import app.session.helpers.hide
import app.session.helpers.show
import app.listeners.DeleteConfirmClickListener
import app.model.ThemeItem
import app.network2.ApiClient
import app.prefs.PreferenceStore

class AddClientActivity : BaseActivity(), ItemActionListener2, DeleteCallback {

    /**
     * userToken, cardId and cardPreview are read from the "user_token", "card_id" and
     * "card_preview" preferences in onCreate, and each is null when its key is absent; loadClients
     * force-unwraps the first two.
     */
    @JvmField var userToken: String? = null
    @JvmField var cardId: String? = null
    @JvmField var cardPreview: String? = null
    /**
     * Rebuilt and attached to clientList on each non-empty load.
     */
    @JvmField var clientAdapter: ClientAdapter? = null
    lateinit var prefs: PreferenceStore



    lateinit var createButton: TextView
    lateinit var noDataLayout: LinearLayout
    lateinit var previewLayout: LinearLayout
    lateinit var addLayout: LinearLayout
    lateinit var clientList: RecyclerView
    /**
     * imageFrame through dialog, along with nameInput, are bound only in showAddDialog and are
     * rebound on every call.
     */
    lateinit var imageFrame: FrameLayout
    lateinit var addImageIcon: ImageView
    lateinit var clientImage: ImageView
    lateinit var saveLayout: LinearLayout
    lateinit var dialog: AlertDialog
    /**
     * Set to "" at the top of onCreate, so it is initialised before any pick result arrives; after
     * that it holds the last picked file path.
     */
    lateinit var imagePath:String
    /**
     * Copied from the selected client's url; a null or empty value skips the Glide load.
     */
    @JvmField var imageUrl: String? = ""

    lateinit var nameInput: EditText
    /**
     * Starts as "0" through NO_SELECTION; onItemSelected replaces it with the chosen client's id
     * as text.
     */
    @JvmField var selectedId = NO_SELECTION.toString()
    @JvmField var clients: ArrayList<ThemeItem> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_client)
        imagePath=""
        Constants.setSecureWindow(this@AddClientActivity)

        prefs = PreferenceStore(this)
        userToken = prefs.preferences.getString("user_token", null)
        cardId = prefs.preferences.getString("card_id", null)
        cardPreview = prefs.preferences.getString("card_preview", null)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        val backImage = toolbar.findViewById<ImageView>(R.id.ivBack)
        // The back icon and the preview layout share AddClientSubmitListener with codes 1 and 0,
        // and the add layout and the create button share AddClientClickListener with codes 0 and
        // 1.
        backImage.setOnClickListener(AddClientSubmitListener(this@AddClientActivity,1))


        addLayout = findViewById(R.id.linearAddClients)
        clientList = findViewById(R.id.rcvClients)
        previewLayout = findViewById(R.id.linearPrevieweProfile)
        createButton = findViewById(R.id.btnCreatePost)
        noDataLayout = findViewById(R.id.rlNoData)

        addLayout.setOnClickListener(
            AddClientClickListener(this, 0))
        previewLayout.setOnClickListener(
            AddClientSubmitListener(this, 0))
        createButton.setOnClickListener(
            AddClientClickListener(this, 1))

        // Called last, after clientList and noDataLayout are bound, because its callbacks show and
        // hide them.
        loadClients()
    }

    override fun onItemSelected(item: Any) {
        val client: ThemeItem = item as ThemeItem
        selectedId=client.id.toString()

        // showAddDialog comes first because it rebinds clientImage and nameInput to the new
        // dialog. Filling them earlier would throw on the first call or reach the previous
        // dialog's views.
        showAddDialog()

        imageUrl=client.url
        if(imageUrl !="" && imageUrl !=null){
            Glide.with(this)
                .load(imageUrl)
                .placeholder(R.drawable.black_transparent_placeholder)
                .error(R.drawable.black_transparent_placeholder)
                .into(clientImage)
        }
        nameInput.setText(client.title)
    }

    /**
     * Only asks for confirmation. DeleteConfirmClickListener gets the id as text, the adapter
     * position and code 3, and Cancel gets DialogButtonClickListener with code 0.
     */
    override fun onItemClick(position: Int, item: Any) {
        val clientItem: ThemeItem = item as ThemeItem
        val clientId: String = clientItem.id.toString()

        val builder= AlertDialog.Builder(this,R.style.AlertDialogTheme)
        val myDialog= builder.setTitle("Alert")
            .setMessage("Are you sure you want Delete Client?")
            .setPositiveButton("OK", DeleteConfirmClickListener(
                this,clientId,position,3))
            .setNegativeButton("Cancel", DialogButtonClickListener(0))
            .create()
        myDialog.show()

    }



    /**
     * Shows the progress dialog, then fetches the clients for userToken and cardId; a missing
     * preference makes the force-unwrap throw before any request. onError and onFailure hide the
     * progress dialog and show a toast.
     */
    fun loadClients() {
        setCustomDialogVisible(true)
        ApiClient.enqueue(
            ApiClient.getRestApis().getclients(userToken!!, cardId!!),
            onSuccess = { response ->
                if (!response.error) {
                    // A null clients list throws here. An empty list hides the RecyclerView and
                    // shows the no-data layout, and an error response leaves the views as they
                    // were.
                    if (response.clients!!.isNotEmpty()) {
                        clients = response.clients!!
                        clientList.show()
                        noDataLayout.hide()
                        clientAdapter = ClientAdapter(this, clients)
                        clientList.adapter = clientAdapter
                    } else {
                        noDataLayout.show()
                        clientList.hide()
                    }
                }else{
                    // The literal 0 has the same value as Toast.LENGTH_SHORT, which the calls
                    // below pass by name; a null message shows as the text "null".
                    ToastUtils.showToast(this,0,response.message.toString())
                }
                setCustomDialogVisible(false)
            },
            onError = {
                setCustomDialogVisible(false)
                ToastUtils.showToast(this, Toast.LENGTH_SHORT, it)
            },
            onFailure = {
                setCustomDialogVisible(false)
                ToastUtils.showToast(this, Toast.LENGTH_SHORT, "Unable to load clients")
            }
        )
    }

    /**
     * Inflates a fresh layout with no parent on each call and rebinds the dialog fields to it. The
     * dialog is cancelable, so a back press closes it without saving. Listeners are attached after
     * show().
     */
    @SuppressLint("SetTextI18n")
    fun showAddDialog(){

        val dialogView = LayoutInflater.from(this).inflate(R.layout.layout_add_clients, null)

        nameInput=dialogView.findViewById(R.id.etClientName)

        imageFrame=dialogView.findViewById(R.id.frameImage)
        addImageIcon=dialogView.findViewById(R.id.imgClientAdd)
        clientImage=dialogView.findViewById(R.id.imgClientImage)

        saveLayout=dialogView.findViewById(R.id.linearSaveData)

        dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(true)
            .create()

        dialog.show()

        imageFrame.setOnClickListener(AddClientClickListener(this,2))
        saveLayout.setOnClickListener(AddClientSubmitListener(this,2))
    }

    /**
     * requestCode is not checked, so any RESULT_OK result replaces the client image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any exception in this block, such as a null data intent on RESULT_OK, is caught below
        // and dropped without a message.
        try {
            if (resultCode == RESULT_OK) {

                val selectedImageUri: Uri? = data!!.data
                // The image is shown and the add icon hidden before the path is read. If the
                // "extra.file_path" extra is missing, the code throws after the view has changed,
                // and imagePath keeps its old value.
                clientImage.setImageURI(selectedImageUri)
                addImageIcon.visibility = View.GONE

                imagePath = data.getStringExtra("extra.file_path")!!

            }
            else if (resultCode == ImagePicker.RESULT_ERROR) {
                // Example: RESULT_ERROR without an "extra.error" extra shows "Unknown Error!", and
                // every other non-OK code shows "Image Cancelled".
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
         * Has the value 0, which becomes the "0" that selectedId starts with.
         */
        const val NO_SELECTION = 0

    }
}
