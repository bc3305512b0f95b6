/*
 * Manages the UPI payment entries stored for the card whose id comes from preferences: it
 * downloads them into a recycler list and opens an inflated dialog to add or edit one. Selecting
 * an entry stores its id in themeId and prefills a new dialog with name, UPI id and QR image,
 * while the delete action asks for confirmation before calling DeleteItemListener. The picked QR
 * image returns through onActivityResult into the dialog's views and filePath, so the dialog must
 * be open first. Back, save, preview and upload actions use listener objects built with codes from
 * DEFAULT_CODE.
 */
package com.obbelio.app.eprofile

import android.app.Activity
import android.content.Intent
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
import com.github.dhaval2404.imagepicker.ImagePicker
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import app.adapter.UpiDetailsAdapter
import com.obbelio.app.api.RestApis
import app.eprofile.handlers.DeleteItemListener
import app.eprofile.handlers.UpiDetailsClickListener
import app.eprofile.handlers.UpiSaveClickListener
import app.listeners.DialogButtonClickListener
import app.model.ThemeItem
import app.network2.ApiClient
import app.session.helpers.hide
import app.session.helpers.show
import app.prefs.PreferenceStore
import v4.DeleteCallback
import v4.ItemActionListener2

/**
 * Passed as the first argument to UpiDetailsAdapter; it implements onItemSelected for editing and
 * onItemClick for delete confirmation.
 */
class AddUpiPaymentDetailsActivity : BaseActivity(), ItemActionListener2, DeleteCallback {

    
    companion object {
        /**
         * Listener codes are this value plus 0, 1 or 2, so the same listener classes can serve the
         * list screen and the dialog.
         */
        const val DEFAULT_CODE = 0;
    }

    @JvmField var upiList: RecyclerView? = null
    @JvmField var adapter: UpiDetailsAdapter? = null
    /**
     * Replaced by the server list in loadUpiDetails only when that list is non-empty.
     */
    @JvmField var upi_details = ArrayList<ThemeItem>()
    @JvmField var session : PreferenceStore? = null
    @JvmField var userToken: String? = null
    @JvmField var cardId:String? = null
    @JvmField var cardPreview: String? = null
    /**
     * Latest add/edit dialog; showAddUpiDialog overwrites it and the dialog view fields on every
     * call.
     */
    @JvmField var dialog : AlertDialog? = null
    @JvmField var upiNameET: EditText? = null
    @JvmField var upiIdET: EditText? = null
    @JvmField var upQrImgView: ImageView? = null
    @JvmField var upiQrAddImgView: ImageView? = null
    @JvmField var frameUpiQr: FrameLayout? = null
    @JvmField var addUpiLayout: LinearLayout? = null
    @JvmField var previewProfileLayout: LinearLayout? = null
    @JvmField var saveDataLayout: LinearLayout? = null
    @JvmField var noDataLayout: LinearLayout? = null
    @JvmField var btnCreatePost: TextView? = null
    /**
     * Remains "0" until onItemSelected stores the selected entry's id.
     */
    @JvmField var themeId = "0"
    /**
     * Filled only from the picker's file path extra in onActivityResult.
     */
    @JvmField var filePath = ""
    /**
     * Taken from the selected entry's qr_code in onItemSelected.
     */
    @JvmField var qrPath: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_upi_payment_details)



        com.obbelio.app.utils.Constants.setSecureWindow(this)

        session = PreferenceStore(this)
        // loadUpiDetails asserts userToken and cardId non-null, so a missing preference throws
        // when the load starts.
        userToken = session!!.preferences.getString("user_token", null)
        cardId = session!!.preferences.getString("card_id", null)
        cardPreview = session!!.preferences.getString("card_preview", null)

        val toolbar = findViewById<View>(com.obbelio.app.R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(false)
        getSupportActionBar()!!.setDisplayShowTitleEnabled(false)
        (toolbar.findViewById<View>(com.obbelio.app.R.id.ivBack) as ImageView).setOnClickListener(UpiSaveClickListener(this, DEFAULT_CODE + 1))
        upiList = findViewById(com.obbelio.app.R.id.rcvUpiList)
        addUpiLayout = findViewById(com.obbelio.app.R.id.linearAddUpiPaymentDetails)
        previewProfileLayout = findViewById(com.obbelio.app.R.id.linearPrevieweProfile)
        btnCreatePost = findViewById(com.obbelio.app.R.id.btnCreatePost)
        noDataLayout = findViewById(com.obbelio.app.R.id.rlNoData)
        addUpiLayout!!.setOnClickListener(
            UpiDetailsClickListener(this, DEFAULT_CODE)
        )
        btnCreatePost!!.setOnClickListener(UpiSaveClickListener(this, DEFAULT_CODE))
        previewProfileLayout!!.setOnClickListener(UpiDetailsClickListener(this, DEFAULT_CODE+1))


        // Unlike the listener setup above, the load starts last, after every click listener on
        // this screen is attached.
        loadUpiDetails()
    }

    override fun onItemSelected(item: Any?) {
        val upi = item as ThemeItem
        // The id stays in themeId after the dialog closes, so it keeps the last selected entry's
        // id.
        themeId = upi.id.toString()
        // Must run before the lines below because it assigns upQrImgView, upiNameET and upiIdET;
        // without it those fields are null on a first selection.
        showAddUpiDialog()
        qrPath = upi.qr_code
        // Glide is skipped for a null or empty QR path, leaving the layout's default image.
        if (qrPath != null && qrPath != "") {
            com.bumptech.glide.Glide.with(this).load(qrPath)
                .placeholder(com.obbelio.app.R.drawable.black_transparent_placeholder)
                .error(com.obbelio.app.R.drawable.black_transparent_placeholder)
                .into(upQrImgView!!)
        }
        upiNameET!!.setText(upi.name)
        upiIdET!!.setText(upi.upi_id)

    }

    override fun onItemClick(position: Int, item: Any?) {
        val upi = item as ThemeItem
        // toString on a null id yields the text "null" rather than throwing, and that text is what
        // DeleteItemListener receives with code 3.
        val serviceId = upi.id.toString()

        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle("Alert")
            .setMessage("Are you sure you want Delete Upi Details?")
            .setPositiveButton("OK", DeleteItemListener(this,serviceId, position,3))
            .setNegativeButton("Cancel", DialogButtonClickListener(8))
            .create().show();
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Branching uses resultCode alone; any request code is treated the same.
            when(resultCode) {
                Activity.RESULT_OK -> {
                    val fileUri = data!!.data
                    upQrImgView!!.setImageURI(fileUri)
                    upiQrAddImgView!!.visibility = View.GONE
                    // The QR image and hidden add icon are applied first, so a missing path extra
                    // throws here, is swallowed below and leaves filePath as it was.
                    filePath = data.getStringExtra("extra.file_path")!!
                }
                // image picker error result
                ImagePicker.RESULT_ERROR -> {
                    Toast.makeText(this, data?.getStringExtra("extra.error") ?: "Unknown Error!", Toast.LENGTH_SHORT).show()
                }
                else -> {
                    Toast.makeText(this, "Image Cancelled", Toast.LENGTH_SHORT).show()
                }
            }
        }catch (e: Exception) {

        }
    }

    fun loadUpiDetails() {
        // Every callback below hides this progress indicator again, whether the call succeeds or
        // fails.
        setCustomDialogVisible(true)
        val apiService: RestApis = ApiClient.getRestApis()
        ApiClient.enqueue(apiService.getupi(userToken!!, cardId!!), {
            // When the response flags an error, the server's message is shown and the list views
            // stay as they were.
            if (!it.error) {
                // upi is asserted non-null; an empty list shows rlNoData and hides the list
                // instead of clearing the adapter.
                if (it.upi!!.isNotEmpty()) {
                    // For example two returned entries replace upi_details and are shown through a
                    // newly built adapter.
                    upi_details = it.upi!!;
                    upiList!!.show()
                    noDataLayout!!.hide()
                    adapter = UpiDetailsAdapter(this, upi_details)
                    upiList!!.adapter = adapter
                } else {
                    noDataLayout!!.show()
                    upiList!!.hide()
                }
            } else {
                Toast.makeText(this, it.message.toString(), Toast.LENGTH_SHORT).show()
            }
            setCustomDialogVisible(false)
        },{
            setCustomDialogVisible(false)
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        },{
            setCustomDialogVisible(false)
            Toast.makeText(this, "Unable to load UPI details", Toast.LENGTH_SHORT).show()
        })
    }

    fun showAddUpiDialog(){
        val li = LayoutInflater.from(this)
        // Inflated anew on each call, so the fields typed in an earlier dialog do not carry over.
        val promptsView = li.inflate(com.obbelio.app.R.layout.layout_add_upi_payment_details, null)
        upiNameET = promptsView.findViewById(com.obbelio.app.R.id.etUpiName)
        upiIdET = promptsView.findViewById(com.obbelio.app.R.id.etUpiID)
        frameUpiQr = promptsView.findViewById(com.obbelio.app.R.id.frameImage)
        upiQrAddImgView = promptsView.findViewById(com.obbelio.app.R.id.imageQrAdd)
        upQrImgView = promptsView.findViewById(com.obbelio.app.R.id.imageQr)
        val serviceLogo = promptsView.findViewById<TextView>(com.obbelio.app.R.id.txtUploadQr)
        saveDataLayout = promptsView.findViewById(com.obbelio.app.R.id.linearSaveData)
        // build alert dialog
        val alertDialogBuilder = AlertDialog.Builder(this)
            .setView(promptsView)
            .setCancelable(true)
        dialog = alertDialogBuilder.create()
        dialog!!.show()
        // The QR frame and save row use code 2, apart from the list screen's codes 0 and 1.
        frameUpiQr!!.setOnClickListener(UpiDetailsClickListener(this, DEFAULT_CODE + 2))
        saveDataLayout!!.setOnClickListener(UpiSaveClickListener(this, DEFAULT_CODE + 2))
    }
}
