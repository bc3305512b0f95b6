/*
 * Lets the user edit their name, e-mail and designation, and optionally replace their profile
 * picture. onCreate reads the token and stored profile values from PreferenceStore, fills the
 * fields, shows the saved image with Glide, and wires click handlers to the save row and the image
 * frame. A picked image comes back through onActivityResult, which previews it and stores its path
 * in imagePath. On save, a non-empty imagePath selects the multipart upload and an empty one
 * selects the plain field update. The chosen call and three callbacks then go to
 * ApiClient.enqueue, after the loading dialog is switched on.
 */
package com.obbelio.app.activity

import com.obbelio.app.alerts.AlertHelper
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.r0_2
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import app.listeners.BackPressClickListener
import app.listeners.ClickDispatcher2
import app.listeners.EditProfileHandler
import app.listeners.EditProfileHideLoadingCallback
import app.listeners.MiscUtils
import app.listeners.MiscUtils2
import app.listeners.ProfileSaveCallback
import app.listeners.ProfileSyncContinuation
import app.network2.ApiClient
import app.prefs.PreferenceStore
import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call

class EditProfileActivity : BaseActivity() {
    /**
     * Read once in onCreate from the "user_token" preference and sent with both kinds of save
     * request; the plain save asserts it non-null with !!, so a missing token throws there.
     */
    var userToken: String? = null

    var saveDataLayout: LinearLayout? = null
    var imageFrame: FrameLayout? = null
    var profileImageView: ImageView? = null
    var addImageView: ImageView? = null

    var nameEdit: AppCompatEditText? = null
    var emailEdit: AppCompatEditText? = null
    var designationEdit: AppCompatEditText? = null

    /**
     * Empty until onActivityResult receives a picked image, and nothing here resets it, so once
     * set every later save in this activity takes the multipart branch with the same file.
     */
    var imagePath = ""
    /**
     * Assigned in onCreate before any preference read; the !! reads that follow rely on that
     * order.
     */
    @JvmField var prefs: PreferenceStore? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        Constants.setSecureWindow(this@EditProfileActivity)
        prefs = PreferenceStore(this@EditProfileActivity)
        userToken = prefs!!.sharedPreferences.getString("user_token", null)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        val toolbarTitle = toolbar.findViewById<View>(R.id.tvtitle) as TextView
        val toolbarBack = toolbar.findViewById<View>(R.id.ivBack) as AppCompatImageView
        toolbarTitle.setText(resources.getString(R.string.txt_edit_profile))
        toolbarBack.setOnClickListener(BackPressClickListener(toolbarBack, this@EditProfileActivity))
        emailEdit = findViewById<AppCompatEditText>(R.id.etEmail)
        nameEdit = findViewById<AppCompatEditText>(R.id.etName)
        designationEdit = findViewById<AppCompatEditText>(R.id.etDesignation)
        saveDataLayout = findViewById<LinearLayout>(R.id.linearSaveData)
        imageFrame = findViewById<FrameLayout>(R.id.frameImage)
        val textAddImage = findViewById<TextView>(R.id.txtImage)
        profileImageView = findViewById<ImageView>(R.id.image)
        addImageView = findViewById<ImageView>(R.id.imageAdd)
        val userEmail = prefs!!.sharedPreferences.getString("user_email", null)
        val userName = prefs!!.sharedPreferences.getString("user_name", null)
        val userDesignation = prefs!!.sharedPreferences.getString("user_designation", null)
        val userProfileImage = prefs!!.sharedPreferences.getString("user_profile_image", null)
        emailEdit!!.setText(userEmail)
        nameEdit!!.setText(userName)
        designationEdit!!.setText(userDesignation)
        // Only an exact empty string counts as "no image". Any other value is handed to Glide and
        // the add-image icon is hidden, and a failed load falls back to the placeholder drawable.
        if (userProfileImage != "") {
            Glide.with(this@EditProfileActivity)
                .load(userProfileImage)
                .error(R.drawable.black_transparent_placeholder)
                .placeholder(R.drawable.black_transparent_placeholder)
                .into(profileImageView!!)
            addImageView!!.setVisibility(View.GONE)
        } else {
            addImageView!!.setVisibility(View.VISIBLE)
        }
        // Validation runs in order, name first and then e-mail. The first failure shows an alert
        // and returns before the loading dialog or any request.
        saveDataLayout!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The name is required. A name of only spaces is rejected as empty.
                if (nameEdit!!.getText().toString().trim() == "") {
                    AlertHelper.show(
                        this@EditProfileActivity,
                        "Opps..!",
                        "Please Enter Name"
                    )
                    return
                }
                // The e-mail is optional, but must be valid when given
                if (emailEdit!!.getText().toString() != "") {
                    val mail = MiscUtils2.getTextString(emailEdit)
                    if (!Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
                        AlertHelper.show(this@EditProfileActivity, "Opps..!", "Enter valid e-mail!")
                        return
                    }
                }
                // Switched on only after both checks pass, so the early returns above never leave
                // it showing.
                setCustomDialogVisible(true)
                // These four are declared without values; each branch below assigns all of them,
                // so enqueue always receives a complete set whichever branch ran.
                val call: Call<*>
                val function: (Any?) -> Any?
                val function2: (Any?) -> Any?
                val function3: () -> Any?
                if (imagePath != "") {
                    // Upload the picked image together with the profile fields
                    val file = File(imagePath)
                    val multipartPart =
                        r0_2.filePart(file,
                            MultipartBody.Part.Companion, "profile_image", r0_2.fileBody(
                                MediaType.Companion, "image/*", RequestBody.Companion, file
                            )
                        )
                    val createRoute = MiscUtils.createRoute(
                        userToken,
                        "text/plain",
                        userToken
                    )
                    // In a multipart request each text field travels as its own part, so name,
                    // e-mail and designation are each wrapped as a text/plain body.
                    val fullName = MiscUtils2.getTextString(nameEdit).toRequestBody("text/plain".toMediaTypeOrNull())
                    val email = MiscUtils2.getTextString(emailEdit).toRequestBody("text/plain".toMediaTypeOrNull())
                    val designation = MiscUtils2.getTextString(designationEdit).toRequestBody("text/plain".toMediaTypeOrNull())
                    // Arguments go in the order name, e-mail, the value from createRoute,
                    // designation, and the image part.
                    val call2 = ApiClient.getRestApis().editmyprofilewithimage(
                        fullName,
                        email,
                        createRoute,
                        designation,
                        multipartPart
                    )
                    val function4 =
                        ProfileSyncContinuation(this@EditProfileActivity)
                    val function22 =
                        EditProfileHandler(this@EditProfileActivity)
                    call = call2
                    function2 = function22
                    function = function4
                    function3 = ProfileSyncContinuation(this@EditProfileActivity)
                } else {
                    // Without an image, the fields go as plain strings. Designation is read
                    // straight from its edit text, while name and e-mail go through
                    // MiscUtils2.getTextString.
                    val call2 =
                        ApiClient.getRestApis().editmyprofile(
                            MiscUtils2.getTextString(
                                nameEdit
                            ),
                            MiscUtils2.getTextString(
                                emailEdit
                            ),
                            userToken!!,
                            designationEdit!!.getText().toString()
                        )
                    val function5 =
                        ProfileSaveCallback(this@EditProfileActivity)
                    val function23 =
                        EditProfileHideLoadingCallback(this@EditProfileActivity)
                    call = call2
                    function2 = function23
                    function = function5
                    function3 = EditProfileHandler(this@EditProfileActivity)
                }
                // Queues the request asynchronously; the handlers passed here run on completion,
                // so nothing after this line waits for the result.
                ApiClient.enqueue(
                    call,
                    function,
                    function2,
                    function3
                )
            }
        })
        imageFrame!!.setOnClickListener(ClickDispatcher2(4, this))
    }

    /**
     * Receives the picker's result. Any exception inside is swallowed by the empty catch, so a
     * failure leaves the screen and imagePath as they were before it was thrown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        try {
            // Any code but RESULT_OK and RESULT_ERROR counts as a cancel. RESULT_ERROR carries
            // its message in "extra.error", and "Unknown Error!" is shown when that extra is
            // absent.
            if (resultCode != RESULT_OK) {
                if (resultCode != ImagePicker.RESULT_ERROR) {
                    Toast.makeText(this, "Image Cancelled", Toast.LENGTH_SHORT).show()
                } else {
                    // The builder starts empty, so the toast shows only the error text or the
                    // fallback.
                    val builder = StringBuilder()
                    builder.append("")
                    var error: String? = null
                    if (intent != null) {
                        error = intent.getStringExtra("extra.error")
                    }
                    Toast.makeText(this, builder.append(error ?: "Unknown Error!").toString(), Toast.LENGTH_SHORT).show()
                }
            } else {
                // Previews the picked image from the returned URI and hides the add icon before
                // the path is read. If "extra.file_path" is absent, the !! below throws into the
                // catch, leaving the preview shown but imagePath unchanged.
                profileImageView!!.setImageURI(intent!!.data)
                addImageView!!.setVisibility(View.GONE)
                imagePath = intent.getStringExtra("extra.file_path")!!
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The toolbar home item triggers a back press, and the event is still passed to super, whose
     * return value is used.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    companion object {
        @JvmField
        val REQUEST_CODE = 0
    }
}
