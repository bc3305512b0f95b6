/*
 * Sets up a card screen. onCreate reads the user token and card preview from PreferenceStore,
 * binds the layout, shows the custom dialog, enqueues a getmyallbusinesspremium request and then
 * attaches mode-numbered click handlers. Picker results arrive in onActivityResult, where
 * imageRequestType 0 fills the profile photo and 1 fills the logo. The public @JvmField fields are
 * the state that the callback and click-handler classes, each given this activity, can reach.
 */
package com.obbelio.app.eprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar

import com.github.dhaval2404.imagepicker.ImagePicker
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import app.eprofile.handlers.SetCardCallback
import app.eprofile.handlers.SetCardStringCallback
import app.eprofile.handlers.SetYourCardClickHandler
import app.eprofile.handlers.SetYourCardLinkClickHandler
import app.eprofile.handlers.SetYourCardSpinnerDataCallback
import app.network2.ApiClient
import app.prefs.PreferenceStore

class SetYourCardActivity : BaseActivity() {
    companion object {
        /**
         * This is the initial imageRequestType, so a result that arrives before the type changes
         * goes to the profile photo branch.
         */
        const val DEFAULT_REQUEST_MODE: Int = 0
    }

    @JvmField var titleInput: EditText? = null
    @JvmField var subTitleInput: EditText? = null
    @JvmField var shortDescriptionInput: EditText? = null
    @JvmField var saveLayout: LinearLayout? = null
    @JvmField var previewLayout: LinearLayout? = null
    @JvmField var businessSpinner: AppCompatSpinner? = null
    @JvmField var profileFrame: FrameLayout? = null
    @JvmField var logoFrame: FrameLayout? = null
    @JvmField var profilePhotoAddView: ImageView? = null
    @JvmField var logoAddView: ImageView? = null
    @JvmField var profilePhotoView: ImageView? = null
    @JvmField var logoView: ImageView? = null

    @JvmField var preferences: PreferenceStore? = null
    @JvmField var userToken: String? = null
    @JvmField var cardPreview: String? = null
    /**
     * businessId starts as the string "0" rather than empty or null.
     */
    @JvmField var businessId: String = "0"
    @JvmField var profilePhotoPath: String = ""


    /**
     * Here 1 means the logo, unlike in SetProfileActivity; a null or any other value accepts
     * RESULT_OK without changing anything.
     */
    @JvmField var imageRequestType: Int? = DEFAULT_REQUEST_MODE
    @JvmField var profileImagePath: String = ""
    @JvmField var logoImagePath: String = ""
    @JvmField var pendingTitle: String = ""
    @JvmField var pendingSubTitle: String = ""

    /**
     * requestCode is ignored. Any exception, such as from null data or a missing extra, is caught
     * and dropped with no toast.
     */
    @Override
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            when (resultCode) {
                Activity.RESULT_OK -> when (imageRequestType) {
                    0 -> {
                        val fileUri = data!!.data
                        profilePhotoView!!.setImageURI(fileUri)
                        profilePhotoAddView!!.visibility =
                            View.GONE
                        // If this extra is missing, the throw comes after the preview is shown, so
                        // the image appears while profileImagePath keeps its old value.
                        val filePath: String = data.getStringExtra("extra.file_path")!!
                        profileImagePath = filePath
                    }

                    1 -> {
                        val fileUri = data!!.data
                        logoView!!.setImageURI(fileUri)
                        logoAddView!!.visibility =
                            View.GONE
                        val filePath: String = data.getStringExtra("extra.file_path")!!
                        logoImagePath = filePath

                    }
                }

                // Cancel and every result code other than RESULT_OK and ImagePicker.RESULT_ERROR show the same toast.
                Activity.RESULT_CANCELED -> {
                    Toast.makeText(this, "Image Cancelled", Toast.LENGTH_SHORT).show()
                }

                // result code the image picker returns on error
                ImagePicker.RESULT_ERROR -> Toast.makeText(
                    this,
                    "${data?.getStringExtra("extra.error") ?: "Unknown Error!"}",
                    Toast.LENGTH_SHORT
                ).show()

                else -> Toast.makeText(this, "Image Cancelled", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * businessSpinner and the image views are bound before the request is enqueued, but the click
     * handlers are attached only after it.
     */
    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_your_card)
        Constants.setSecureWindow(this@SetYourCardActivity)

        preferences = PreferenceStore(this)
        // A missing user_token leaves userToken null, and the !! in the request call then throws
        // during onCreate.
        userToken = preferences!!.sharedPreferences.getString("user_token", null)
        cardPreview = preferences!!.sharedPreferences.getString("card_preview", null)
        var getToolBar: Toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(getToolBar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        val ivBack = getToolBar.findViewById<View>(R.id.ivBack) as ImageView
        // SetYourCardClickHandler gets mode 2 for back, 0 for save and 1 for the profile frame,
        // while SetYourCardLinkClickHandler gets 0 for preview and 1 for the logo frame.
        ivBack.setOnClickListener(
            SetYourCardClickHandler(
                this, 2
            )
        )
        businessSpinner = findViewById(R.id.spBusinessName)
        profileFrame = findViewById(R.id.frameProfile)
        logoFrame = findViewById(R.id.frameLogo)
        profilePhotoAddView = findViewById(R.id.imgProfilePhotoAdd)
        logoAddView = findViewById(R.id.imgBusinessLogoAdd)
        profilePhotoView = findViewById(R.id.imgProfilePhoto)
        logoView = findViewById(R.id.imgBusinessLogo)
        var txtImganeProfile: TextView? = findViewById(R.id.txtProfilePhoto);
        var txtBusinessLogo: TextView? = findViewById(R.id.txtBusinessLogo)

        titleInput = findViewById(R.id.et_title)
        subTitleInput = findViewById(R.id.et_sub_title)
        shortDescriptionInput = findViewById(R.id.et_short_description)
        saveLayout = findViewById(R.id.linearSaveData)
        previewLayout = findViewById(R.id.linearPreviewProfile)
        // The dialog is shown before the request is enqueued, and the three callbacks each receive
        // this activity so they can reach its fields.
        setCustomDialogVisible(true)
        ApiClient.enqueue(
            ApiClient.getRestApis().getmyallbusinesspremium(userToken!!),
            SetYourCardSpinnerDataCallback(this),
            SetCardStringCallback(this),
            SetCardCallback(this)
        )
        saveLayout!!.setOnClickListener(
            SetYourCardClickHandler(this, 0)
        );
        previewLayout!!.setOnClickListener(
            SetYourCardLinkClickHandler(
                this, 0
            )
        )

        profileFrame!!.setOnClickListener(
            SetYourCardClickHandler(
                this, 1
            )
        )
        logoFrame!!.setOnClickListener(
            SetYourCardLinkClickHandler(
                this, 1
            )
        )


    }
}
