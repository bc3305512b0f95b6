/*
 * Manages the UPI payment entries of the card whose id is kept in preferences: it fetches them
 * into a recycler list and opens an inflated dialog to add or edit one. Selecting an entry stores
 * its id in themeId and fills a fresh dialog, while the delete action asks for confirmation before
 * passing id and position to DeleteItemListener. The picked QR image comes back through
 * onActivityResult into the dialog's views and filePath, so the dialog has to exist by then. Back,
 * save, preview and upload actions go to listener objects built with codes 0 to 2 derived from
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
import com.github.dhaval2404.imagepicker.ImagePicker
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import app.adapter.ServicesAdapter2
import com.obbelio.app.api.RestApis
import app.eprofile.handlers.AddServicesClickListener
import app.eprofile.handlers.AddServicesSaveClickListener
import app.eprofile.handlers.DeleteItemListener
import app.listeners.DialogButtonClickListener
import app.model.ThemeItem
import app.network2.ApiClient
import app.session.helpers.ToastUtils
import app.session.helpers.hide
import app.session.helpers.show
import app.prefs.PreferenceStore
import v4.DeleteCallback
import v4.ItemActionListener2

/**
 * Lists the services for the stored card and opens one dialog to add or edit a service. The
 * adapter reports selections through onItemSelected and deletions through onItemClick.
 */
class AddServicesActivity : BaseActivity(), ItemActionListener2, DeleteCallback {

    /**
     * Base value for listener codes; the listeners built here get it plus 0, 1 or 2, so one
     * listener class serves several views.
     */
    companion object {
        const val DEFAULT_CODE = 0;
    }

    @JvmField var servicesList: androidx.recyclerview.widget.RecyclerView? = null
    @JvmField var adapter: ServicesAdapter2? = null
    /**
     * Replaced as a whole by the server list in loadServices when that list is non-empty; an empty
     * or failed load leaves the previous contents.
     */
    @JvmField var services = ArrayList<ThemeItem>()
    @JvmField var session : PreferenceStore? = null
    /**
     * Read once in onCreate; loadServices asserts userToken and cardId non-null, so a missing
     * preference throws there.
     */
    @JvmField var userToken: String? = null
    @JvmField var cardId:String? = null
    @JvmField var cardPreview: String? = null
    /**
     * Holds the most recently shown add/edit dialog; each showAddServiceDialog call overwrites it
     * together with the input view fields below.
     */
    @JvmField var dialog : AlertDialog? = null
    @JvmField var serviceNameInput:EditText? = null
    @JvmField var serviceDescriptionInput:EditText? = null
    @JvmField var serviceLogoView: ImageView? = null
    @JvmField var addLogoIcon:ImageView? = null
    @JvmField var logoFrame:FrameLayout? = null
    @JvmField var addServicesLayout: LinearLayout? = null
    @JvmField var previewProfileLayout: LinearLayout? = null
    @JvmField var saveDataLayout: LinearLayout? = null
    @JvmField var noDataLayout: LinearLayout? = null
    @JvmField var btnCreatePost: TextView? = null
    /**
     * Stays "0" until an existing service is selected; only onItemSelected assigns it here.
     */
    @JvmField var themeId = "0"
    /**
     * Set only from the picker's file path extra in onActivityResult; stays empty when no image
     * was picked.
     */
    @JvmField var filePath = ""
    /**
     * Copied from the selected item's image in onItemSelected.
     */
    @JvmField var imageUrl: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_services)

        // Preferences are read before any view setup because loadServices, called later in
        // onCreate, needs the token and card id.
        session = PreferenceStore(this)
        userToken = session!!.preferences.getString("user_token", null)
        cardId = session!!.preferences.getString("card_id", null)
        cardPreview = session!!.preferences.getString("card_preview", null)


        com.obbelio.app.utils.Constants.setSecureWindow(this)

        val toolbar = findViewById<View>(com.obbelio.app.R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        (toolbar.findViewById<View>(com.obbelio.app.R.id.ivBack) as ImageView).setOnClickListener(AddServicesSaveClickListener(this,DEFAULT_CODE+1))
        servicesList = findViewById(com.obbelio.app.R.id.rcvServices)
        addServicesLayout = findViewById(com.obbelio.app.R.id.linearAddServices)
        previewProfileLayout = findViewById(com.obbelio.app.R.id.linearPrevieweProfile)
        btnCreatePost = findViewById(com.obbelio.app.R.id.btnCreatePost)
        noDataLayout = findViewById(com.obbelio.app.R.id.rlNoData)


        // The request starts before the click listeners below are attached; its results arrive
        // later through the callbacks in loadServices.
        loadServices()
        addServicesLayout!!.setOnClickListener(AddServicesClickListener(this, DEFAULT_CODE))
        btnCreatePost!!.setOnClickListener(AddServicesSaveClickListener(this, DEFAULT_CODE))
        previewProfileLayout!!.setOnClickListener(AddServicesClickListener(this, DEFAULT_CODE+1))
    }

    override fun onItemSelected(item: Any?) {
        val services = item as ThemeItem
        // themeId keeps this id after the dialog closes, so it still holds the last selected
        // entry's id.
        themeId = services.id.toString()
        // The dialog must be shown before the lines below because it assigns serviceLogoView and
        // both inputs; on a first selection those are still null and the !! calls would throw.
        showAddServiceDialog()
        imageUrl = services.image
        // Glide loads only a non-null, non-empty URL; otherwise the layout's default logo stays.
        if (imageUrl != null && imageUrl != "") {
            com.bumptech.glide.Glide.with(this).load(imageUrl)
                .placeholder(com.obbelio.app.R.drawable.black_transparent_placeholder)
                .error(com.obbelio.app.R.drawable.black_transparent_placeholder)
                .into(serviceLogoView!!)
        }
        serviceNameInput!!.setText(services.title)
        serviceDescriptionInput!!.setText(services.description)

    }

    override fun onItemClick(position: Int, item: Any?) {
        val services = item as ThemeItem
        // The id is asserted non-null when it is handed to DeleteItemListener with the list
        // position and code 2.
        val serviceId = services.id

        AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle("Alert")
                .setMessage("Are you sure you want Delete Service?")
                .setPositiveButton("OK", DeleteItemListener(this,serviceId!!, position,2))
                .setNegativeButton("Cancel", DialogButtonClickListener(6))
                    .create().show();
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Only resultCode decides the branch; requestCode is not checked.
            when(resultCode) {
                Activity.RESULT_OK -> {
                    val fileUri = data!!.data
                    serviceLogoView!!.setImageURI(fileUri)
                    addLogoIcon!!.visibility = View.GONE
                    // The image is set and the add icon hidden first, so a missing path extra
                    // throws here, is caught below and leaves filePath unchanged.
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

    fun loadServices(){
        // The progress indicator is hidden again in each of the three callbacks: the success one,
        // the one receiving a message string, and the one showing fixed text.
        setCustomDialogVisible(true)
        val apiService: RestApis = ApiClient.getRestApis()
        ApiClient.enqueue(apiService.getservices(userToken!!,cardId!!), {
        if (!it.error) {
            // services is asserted non-null; for example three items replace the field, get a new
            // adapter, show the list and hide rlNoData.
            if (it.services!!.isNotEmpty()) {
                services = it.services!!;
                servicesList!!.show()
                noDataLayout!!.hide()
                adapter = ServicesAdapter2(this, services)
                servicesList!!.adapter = adapter
            } else {
                noDataLayout!!.show()
                servicesList!!.hide()
            }
        } else {
            ToastUtils.showMessage(this, Toast.LENGTH_SHORT, it.message.toString())
        }
        setCustomDialogVisible(false)
    },{
            setCustomDialogVisible(false)
            ToastUtils.showMessage(this, Toast.LENGTH_SHORT, it)
        },{
            setCustomDialogVisible(false)
            ToastUtils.showMessage(this, Toast.LENGTH_SHORT, "Unable to load services")
        })
    }

    fun showAddServiceDialog(){
        val li = LayoutInflater.from(this)
        // A fresh view on each call, so text typed into a previous dialog is not carried over.
        val promptsView = li.inflate(com.obbelio.app.R.layout.layout_add_services, null)
        serviceNameInput = promptsView.findViewById(com.obbelio.app.R.id.et_service_name)
        serviceDescriptionInput = promptsView.findViewById(com.obbelio.app.R.id.et_service_description)
        serviceLogoView = promptsView.findViewById(com.obbelio.app.R.id.imgServiceLogo)
        addLogoIcon = promptsView.findViewById(com.obbelio.app.R.id.imgServiceLogoAdd)
        logoFrame = promptsView.findViewById(com.obbelio.app.R.id.frameAddLogo)
        val serviceLogo = promptsView.findViewById<TextView>(com.obbelio.app.R.id.txt_service_logo)
        saveDataLayout = promptsView.findViewById(com.obbelio.app.R.id.linearSaveData)
        // build alert dialog
        val alertDialogBuilder = AlertDialog.Builder(this)
            .setView(promptsView)
            .setCancelable(true)
        dialog = alertDialogBuilder.create()
        dialog!!.show()
        // The logo frame and save row get code 2, which sets them apart from the list screen's
        // listeners built with 0 and 1.
        logoFrame!!.setOnClickListener(AddServicesClickListener(this,DEFAULT_CODE+2))
        saveDataLayout!!.setOnClickListener(AddServicesSaveClickListener(this,DEFAULT_CODE+2))
    }
}
