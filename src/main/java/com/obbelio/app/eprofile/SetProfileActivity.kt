/*
 * Builds a screen for editing a card's profile. On creation it reads the user token, card id and
 * card preview from PreferenceStore, binds the layout's views, attaches mode-numbered click
 * listeners, shows the custom dialog and enqueues a card-details request. Image picker results
 * come back through onActivityResult, where the current imageRequestType picks which view and path
 * field to update. The public @JvmField fields are the state that the handler classes, each given
 * this activity, can reach.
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
import app.eprofile.handlers.SetProfileClickListener
import app.eprofile.handlers.SetProfileErrorHandler
import app.eprofile.handlers.SetProfileFailureHandler
import app.eprofile.handlers.SetProfileLoadHandler
import app.eprofile.handlers.SetProfileUrlClickListener
import app.network2.ApiClient
import app.prefs.PreferenceStore

class SetProfileActivity : BaseActivity() {
    companion object {
        /**
         * Starting value of imageRequestType, so a result that arrives before the type is changed
         * goes to the profile photo branch.
         */
        const val DEFAULT_REQUEST_MODE: Int = 0
    }

    @JvmField var profileFrame: FrameLayout? = null
    @JvmField var logoFrame: FrameLayout? = null
    @JvmField var profilePhotoAddView: ImageView? = null
    @JvmField var logoAddView: ImageView? = null
    @JvmField var profilePhotoView: ImageView? = null
    @JvmField var logoView: ImageView? = null
    @JvmField var titleInput: EditText? = null
    @JvmField var subTitleInput: EditText? = null
    @JvmField var shortDescriptionInput: EditText? = null
    @JvmField var saveLayout: LinearLayout? = null
    @JvmField var previewLayout: LinearLayout? = null
    @JvmField var businessSpinner: AppCompatSpinner? = null

    @JvmField var preferences: PreferenceStore? = null
    @JvmField var userToken: String? = null
    @JvmField var cardId: String? = null
    @JvmField var cardPreview: String? = null
    /**
     * This is nullable: a null value, or any value other than 0 to 3, accepts RESULT_OK without
     * changing any view or path.
     */
    @JvmField var imageRequestType: Int? = DEFAULT_REQUEST_MODE
    /**
     * The path fields start empty and take the picker's extra.file_path string, replaced on each
     * matching result.
     */
    @JvmField var profilePhotoPath: String = ""
    @JvmField var documentPath: String = ""
    @JvmField var logoPath: String = ""
    @JvmField var filePath: String = ""
    @JvmField var pendingAddress: String = ""
    @JvmField var pendingTitle: String = ""
    @JvmField var pendingSubTitle: String = ""
    @JvmField var pendingDescription: String = ""
    @JvmField var pendingBusinessName: String = ""
    @JvmField var selectedPosition: Int? = 0

    /**
     * requestCode is ignored here, so only the imageRequestType value at the time the result
     * arrives decides where it goes.
     */
    @Override
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            when (resultCode) {
                Activity.RESULT_OK -> when (imageRequestType) {
                    0 -> {
                        // If data is null this throws before any view changes, and the outer catch
                        // drops the result with no toast and no stored path.
                        val fileUri = data!!.data
                        profilePhotoView!!.setImageURI(fileUri)
                        profilePhotoAddView!!.visibility =
                            View.GONE
                        // A missing extra.file_path throws here after the photo is already shown
                        // and the add icon hidden, so profilePhotoPath keeps its earlier value.
                        val filePath: String = data.getStringExtra("extra.file_path")!!
                        profilePhotoPath = filePath
                    }

                    // Mode 2 repeats the mode 0 steps for the logo, using logoView, logoAddView
                    // and logoPath.
                    2 -> {
                        val fileUri = data!!.data
                        logoView!!.setImageURI(fileUri)
                        logoAddView!!.visibility =
                            View.GONE
                        val filePath: String = data.getStringExtra("extra.file_path")!!
                        logoPath = filePath

                    }

                    // Mode 1 shows no preview and only records the path in documentPath.
                    1 -> {
                        val fileUri = data!!.data
                        val filePath: String = data.getStringExtra("extra.file_path")!!
                        documentPath = filePath

                    }

                    3 -> {
                        val fileUri = data!!.data
                        val filePath: String = data.getStringExtra("extra.file_path")!!
                        // The local filePath shadows the field, so this. is required; without it
                        // the line would try to reassign the val and fail to compile.
                        this.filePath = filePath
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
     * The layout must be set before any findViewById, and the preferences must be read before the
     * request at the end force-unwraps userToken and cardId.
     */
    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_profile)
        Constants.setSecureWindow(this@SetProfileActivity)
        preferences = PreferenceStore(this)
        // A missing key gives null, and a null user_token or card_id then makes the !! in the
        // getCardDetails call throw during onCreate.
        userToken = preferences!!.sharedPreferences.getString("user_token", null)
        cardId = preferences!!.sharedPreferences.getString("card_id", null)
        cardPreview = preferences!!.sharedPreferences.getString("card_preview", null)
        var getToolBar: Toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(getToolBar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        val ivBack = getToolBar.findViewById<View>(R.id.ivBack) as ImageView
        // One listener class is reused with an integer mode: 2 for back, 0 for save, 1 for the
        // profile frame, while SetProfileUrlClickListener gets 0 for preview and 1 for the logo
        // frame.
        ivBack.setOnClickListener(
            SetProfileClickListener(
                this, 2
            )
        )

        profileFrame = findViewById(R.id.frameProfile)
        logoFrame = findViewById(R.id.frameLogo)
        profilePhotoAddView = findViewById(R.id.imgProfilePhotoAdd)
        logoAddView = findViewById(R.id.imgBusinessLogoAdd)
        titleInput = findViewById(R.id.et_title)
        subTitleInput = findViewById(R.id.et_sub_title)
        shortDescriptionInput = findViewById(R.id.et_short_description)
        profilePhotoView = findViewById(R.id.imgProfilePhoto)
        logoView = findViewById(R.id.imgBusinessLogo)
        var txtImganeProfile: TextView? = findViewById(R.id.txtProfilePhoto);
        var txtBusinessLogo: TextView? = findViewById(R.id.txtBusinessLogo)
        saveLayout = findViewById(R.id.linearSaveData)
        previewLayout = findViewById(R.id.linearPreviewProfile)
        saveLayout!!.setOnClickListener(
            SetProfileClickListener(this, 0)
        );
        previewLayout!!.setOnClickListener(
            SetProfileUrlClickListener(
                this, 0
            )
        )
        businessSpinner = findViewById(R.id.spBusinessName)

        profileFrame!!.setOnClickListener(
            SetProfileClickListener(
                this, 1
            )
        )
        logoFrame!!.setOnClickListener(
            SetProfileUrlClickListener(
                this, 1
            )
        )
        setCustomDialogVisible(true);

        // The load, error and failure handlers each receive this activity, so they can read and
        // change its fields and views.
        ApiClient.enqueue(
            ApiClient.getRestApis().getCardDetails(userToken!!, cardId!!),
            SetProfileLoadHandler(this),
            SetProfileErrorHandler(this),
            SetProfileFailureHandler(this)
        )

    }
}
