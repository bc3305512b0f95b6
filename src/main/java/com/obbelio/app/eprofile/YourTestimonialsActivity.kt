/*
 * Shows the testimonials saved for the card whose id and user token come from preferences, and
 * lets the user add, edit or delete them. loadTestimonials fetches the list from the REST API and
 * switches between the RecyclerView and the empty-state layout. Clicks go to listener objects
 * built with this activity and an integer code. The activity is also the item callback:
 * onItemSelected opens the edit dialog filled from a ThemeItem, and onItemClick asks to confirm a
 * delete. The dialog's view fields are set only when showAddTestimonialDialog runs, and
 * onActivityResult writes picked images into them.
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
import app.listeners.DialogClickListener
import com.github.dhaval2404.imagepicker.ImagePicker
import com.bumptech.glide.Glide
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import app.adapter.ProductAdapter
import app.session.helpers.ToastUtils
import app.session.helpers.hide
import app.session.helpers.show
import app.prefs.PreferenceStore
import app.network2.ApiClient
import app.eprofile.handlers.DeleteItemListener
import app.eprofile.handlers.TestimonialClickListener
import app.eprofile.handlers.TestimonialPermissionClickListener
import v4.DeleteCallback
import v4.ItemActionListener2
import app.model.ThemeItem

class YourTestimonialsActivity : BaseActivity(), ItemActionListener2,
    DeleteCallback {

    lateinit var session: PreferenceStore
    /**
     * userToken and cardId come from preferences and may be null, but loadTestimonials asserts
     * both with !!, so both keys must be stored before this screen opens.
     */
    @JvmField var userToken: String? = null
    @JvmField var cardId: String? = null
    @JvmField var cardPreview: String? = null
    /**
     * String form of the id of the item chosen for editing; it starts at "0" and only
     * onItemSelected changes it.
     */
    @JvmField var selectedId: String = "0"
    lateinit var testimonialsList: RecyclerView
    lateinit var testimonialsAdapter: ProductAdapter
    lateinit var addTestimonialsLayout: LinearLayout
    lateinit var createPostButton: TextView
    /**
     * Replaced as a whole by the server list on each non-empty successful load, never merged.
     */
    @JvmField var testimonials: ArrayList<ThemeItem> = ArrayList()
    lateinit var previewProfileLayout: LinearLayout
    /**
     * These dialog views are lateinit and assigned on every showAddTestimonialDialog call, so
     * reading them before the first call throws UninitializedPropertyAccessException.
     */
    lateinit var addTestimonialDialog: AlertDialog
    /**
     * Holds the file path from the image picker's "extra.file_path" extra; empty until a pick
     * succeeds.
     */
    @JvmField var imageFilePath: String = ""
    lateinit var addImageIcon: ImageView
    lateinit var nameEdit: EditText
    lateinit var descriptionEdit: EditText
    lateinit var ratingEdit: EditText
    lateinit var imagePreview: ImageView
    lateinit var imageFrame: FrameLayout
    lateinit var saveDataLayout: LinearLayout
    lateinit var noDataLayout: LinearLayout
    /**
     * Image URL of the item being edited; may be null or empty, and then no image is loaded.
     */
    @JvmField var imageUrl: String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_your_testimonials)
        Constants.setSecureWindow(this)

        setupToolbar()

        // The session must exist before the three preference reads below, and those values must be
        // set before loadTestimonials uses them.
        session = PreferenceStore(this)

        userToken = session.sharedPreferences.getString("user_token", null)
        cardId = session.sharedPreferences.getString("card_id", null)
        cardPreview = session.sharedPreferences.getString("card_preview", null)

        setupToolbar()
        testimonialsList = findViewById(R.id.rcvTestimonialsList)
        addTestimonialsLayout = findViewById(R.id.linearAddTestimonials)
        previewProfileLayout = findViewById(R.id.linearPrevieweProfile)
        createPostButton = findViewById(R.id.btnCreatePost)
        noDataLayout = findViewById(R.id.rlNoData)


        // The same listener classes are reused with different codes: 0 for the add layout, 1 for
        // the preview layout, and 2 for the dialog's save button.
        addTestimonialsLayout.setOnClickListener(
            TestimonialClickListener(
                this,
                DEFAULT_TYPE
            )
        )
        createPostButton.setOnClickListener(
            TestimonialPermissionClickListener(
                this,
                DEFAULT_TYPE
            )
        )
        previewProfileLayout.setOnClickListener(
            TestimonialClickListener(
                this,
                1
            )
        )

        // Called last, after the views and ids it depends on are assigned.
        loadTestimonials()
    }

    /**
     * Each of the three callbacks hides the progress dialog, so it never stays on screen after a
     * request ends.
     */
    fun loadTestimonials() {
        // Shown here and hidden on success, error and failure, so every outcome removes it.
        setCustomDialogVisible(true)
        val apiInterface = ApiClient.getRestApis()
        ApiClient.enqueue(
            call = apiInterface.gettestimonials(
                userToken!!,
                cardId!!
            ),
            onSuccess = { response ->

                if (!response.error) {
                    // For example, three returned items show the list with a new adapter, while
                    // zero items show the no-data layout and hide the list.
                    if (response.testimonials!!.isNotEmpty()) {
                        testimonials = response.testimonials!!
                        testimonialsList.show()
                        noDataLayout.hide()

                        // A new adapter is built on every load rather than updating the old one,
                        // so the list always matches the latest response.
                        testimonialsAdapter = ProductAdapter(this, testimonials)

                        testimonialsList.adapter = testimonialsAdapter

                    } else {
                        noDataLayout.show()
                        testimonialsList.hide()

                    }
                } else {
                    // Here the server answered but set its error flag, so its own message is shown
                    // instead of the generic text.
                    ToastUtils.showToast(
                        this, DEFAULT_TYPE,
                        response.message.toString()
                    )

                }
                setCustomDialogVisible(false)
            },
            onError = { error ->
                setCustomDialogVisible(false)
                Toast.makeText(
                    this,
                    "Unable to load testimonials",
                    Toast.LENGTH_SHORT
                ).show()

            },
            onFailure = {
                setCustomDialogVisible(false)
                Toast.makeText(
                    this,
                    "Unable to load testimonials",
                    Toast.LENGTH_SHORT
                ).show()

            }
        )
    }


    /**
     * The default title and up arrow are hidden because the layout's own back icon (ivBack) is
     * used instead, wired with code 2.
     */
    fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        val btnBack = toolbar.findViewById<ImageView>(R.id.ivBack)
        btnBack.setOnClickListener(
            TestimonialPermissionClickListener(
                this,
                2
            )
        )
    }

    /**
     * The dialog is built first because it assigns imagePreview and the EditTexts. Filling them
     * before that would target an older dialog's views or throw.
     */
    override fun onItemSelected(item: Any?) {
        val item = item as ThemeItem
        selectedId = item.id.toString()

        showAddTestimonialDialog()

        imageUrl = item.image

        // Glide loads only a non-empty URL. Otherwise the preview keeps the layout's default, and
        // the placeholder covers both loading and load failure.
        if (imageUrl != "" && imageUrl != null) {

            Glide.with(this)
                .load(
                    imageUrl
                )
                .placeholder(R.drawable.black_transparent_placeholder)
                .error(R.drawable.black_transparent_placeholder)
                .into(imagePreview)
        }

        nameEdit.setText(item.title)
        descriptionEdit.setText(item.description)
        ratingEdit.setText(item.rating)
    }

    /**
     * Asks for confirmation before deleting. The OK listener carries the item's id as a string,
     * its adapter position and code 5, so it can act on that exact row.
     */
    override fun onItemClick(position: Int, item: Any?) {
        val item = item as ThemeItem
        val testimonialId =
            item.id.toString()

        val dialogBuilder =
            AlertDialog.Builder(
                this,
                R.style.AlertDialogTheme
            )

        dialogBuilder.setTitle("Alert")
            .setMessage("Are you sure you want Delete Your Testimonials?")
            .setNegativeButton("Cancel", DialogClickListener(15))
            .setPositiveButton(
                "OK",
                DeleteItemListener(
                    this,
                    testimonialId,
                    position,
                    5
                )
            ).create().show()

    }

    /**
     * requestCode is not checked, so every activity result reaching this screen is treated as an
     * image pick. Exceptions inside, for example from null data or a missing path, are caught and
     * the result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        try {

            // RESULT_OK is tested before the picker's error code, and any other code, including a
            // plain cancel, shows "Image Cancelled".
            if (resultCode == Activity.RESULT_OK) {

                val uri = data!!.data

                imagePreview.setImageURI(uri)

                addImageIcon.visibility = View.GONE

                val filePath = data.getStringExtra(
                    "extra.file_path"
                )

                // Set only on success, so a cancelled or failed pick keeps the previously chosen
                // path.
                imageFilePath = filePath!!

            } else if (resultCode == ImagePicker.RESULT_ERROR) {
                // Image picker reported an error

                val errorMessage = data?.getStringExtra("extra.error")

                Toast.makeText(
                    this,
                    errorMessage ?: "Unknown Error!",
                    Toast.LENGTH_SHORT
                ).show()

            } else {

                Toast.makeText(
                    this,
                    "Image Cancelled",
                    Toast.LENGTH_SHORT
                ).show()
            }

        } catch (e: Exception) {

        }
    }

    /**
     * Inflates a fresh layout on each call and points the shared fields at its views, so later
     * writes always reach the newest dialog. The image frame uses the permission listener with
     * code 1 and the save row uses the click listener with code 2.
     */
    fun showAddTestimonialDialog() {
        val view =
            LayoutInflater.from(this).inflate(R.layout.layout_add_testimonials, null)

        nameEdit = view.findViewById<EditText>(R.id.etName)
        descriptionEdit = view.findViewById<EditText>(R.id.etDescription)
        ratingEdit = view.findViewById<EditText>(R.id.etRating)
        imageFrame = view.findViewById<FrameLayout>(R.id.frameImage)
        addImageIcon = view.findViewById<ImageView>(R.id.imageAdd)
        imagePreview = view.findViewById<ImageView>(R.id.image)
        val txtImage = view.findViewById<TextView>(R.id.txtImage)
        saveDataLayout = view.findViewById(R.id.linearSaveData)

        addTestimonialDialog =
            AlertDialog.Builder(
                this
            )
                .setView(view)
                .setCancelable(true)
                .create()

        addTestimonialDialog.show()

        imageFrame.setOnClickListener(
            TestimonialPermissionClickListener(
                this,
                1
            )
        )
        saveDataLayout.setOnClickListener(
            TestimonialClickListener(
                this,
                2
            )
        )

    }

    companion object {
        /**
         * Passed both as a listener code and as the toast type.
         */
        const val DEFAULT_TYPE = 0

    }

}
