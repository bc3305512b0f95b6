/*
 * Shows a card's contact details for editing and loads the card's current data from the server.
 * onCreate reads the user token, card id and card preview from PreferenceStore and binds the input
 * fields. It then routes the save, preview, add and back clicks to ContactUsClickListener or
 * ContactUsClickListener2, each with an integer selector. It fills the social-type spinner from
 * the SocialType array and finally enqueues getCardDetails with three handlers. The fields are
 * plain public @JvmField members, and each of those helper classes is handed this activity.
 */
package com.obbelio.app.eprofile

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import app.adapter.SocialLinksAdapter
import app.adapter.StringSpinnerAdapter
import app.eprofile.handlers.ContactUsClickListener
import app.eprofile.handlers.ContactUsClickListener2
import app.eprofile.handlers.ContactUsErrorHandler
import app.eprofile.handlers.ContactUsHideLoading
import app.eprofile.handlers.ContactUsLoadHandler
import app.model.SocialEProfile
import app.network2.ApiClient
import com.obbelio.app.utils.Constants
import app.prefs.PreferenceStore

class ContactUsDetailsActivity : BaseActivity() {

    @JvmField var userToken: String? = null
    @JvmField var cardId: String? = null
    @JvmField var cardPreview: String? = null
    /**
     * Holds the spinner entry at the last selected position, and stays "Facebook" until the
     * selection listener first runs.
     */
    @JvmField var selectedSocialType: String = "Facebook"
    @JvmField var socialRecyclerView: RecyclerView? = null
    /**
     * Starts empty, and nothing in onCreate adds to it or attaches an adapter to
     * socialRecyclerView.
     */
    @JvmField var socialItems: ArrayList<SocialEProfile> = ArrayList()
    @JvmField var addSocialButton: AppCompatImageView? = null
    @JvmField var contactDetailsHolder: SocialLinksAdapter? = null
    lateinit var sessionStore: PreferenceStore
    @JvmField var mobileNumberInput: EditText? = null
    @JvmField var whatsappNumberInput: EditText? = null
    @JvmField var businessEmailInput: EditText? = null
    @JvmField var businessWebsiteInput: EditText? = null
    @JvmField var businessAddressInput: EditText? = null
    @JvmField var businessAddressUrlInput: EditText? = null
    @JvmField var socialTypeSpinner: AppCompatSpinner? = null
    @JvmField var saveDataLayout: LinearLayout? = null
    @JvmField var previewProfileLayout: LinearLayout? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us_details)
        Constants.setSecureWindow(this)
        sessionStore = PreferenceStore(this)
        // getString returns null when a key is absent. userToken and cardId are later forced with
        // !!, so both must already be stored, or onCreate throws before any request is sent.
        userToken = sessionStore.sharedPreferences.getString("user_token", null)
        cardId = sessionStore.sharedPreferences.getString("card_id", null)
        cardPreview = sessionStore.sharedPreferences.getString("card_preview", null)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        // Non-null here because setSupportActionBar was just called. The title and up arrow are
        // hidden because the toolbar layout supplies its own back image.
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        val backBtn = toolbar.findViewById<View>(R.id.ivBack) as ImageView
        // ContactUsClickListener2 serves two views: selector 1 for this back image and selector 0
        // for the preview layout below.
        backBtn.setOnClickListener(ContactUsClickListener2(this, 1))
        mobileNumberInput = findViewById(R.id.et_mnumber)
        addSocialButton = findViewById(R.id.ivAddSocial)
        whatsappNumberInput = findViewById(R.id.et_wnumber)
        businessEmailInput = findViewById(R.id.et_business_email)
        businessWebsiteInput = findViewById(R.id.et_business_website)
        businessAddressInput = findViewById(R.id.et_business_address)
        businessAddressUrlInput = findViewById(R.id.et_business_address_url)
        socialTypeSpinner = findViewById(R.id.spSocialType)
        saveDataLayout = findViewById(R.id.linearSaveData)
        previewProfileLayout = findViewById(R.id.linearPreviewProfile)
        socialRecyclerView = findViewById(R.id.rvSocialType)

        // ContactUsClickListener likewise takes selector 0 for the save layout and selector 1 for
        // the add-social image.
        saveDataLayout!!.setOnClickListener(ContactUsClickListener(this, 0))
        previewProfileLayout!!.setOnClickListener(ContactUsClickListener2(this, 0))
        socialTypeSpinner?.apply {
            // The array is copied into a local list so the listener can index it by position in
            // the same order the adapter displays.
            val spinnerList: ArrayList<String> = ArrayList()
            for (theme in this@ContactUsDetailsActivity.resources.getStringArray(R.array.SocialType)) {
                spinnerList.add(theme)
            }
            val adapter = StringSpinnerAdapter(this@ContactUsDetailsActivity, spinnerList)
            this.adapter = adapter
            this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    selectedSocialType = spinnerList[position]
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        }

        addSocialButton!!.setOnClickListener(ContactUsClickListener(this, 1))
        // The loading dialog is shown before the request is made, and onCreate itself never turns
        // it off.
        setCustomDialogVisible(true)
        //here view all card data
        val callDetails = ApiClient.getRestApis().getCardDetails(userToken!!, cardId!!)
        // ContactUsLoadHandler, ContactUsErrorHandler and ContactUsHideLoading are passed to
        // enqueue in that order, and each gets this activity.
        ApiClient.enqueue(callDetails, ContactUsLoadHandler(this), ContactUsErrorHandler(this),
            ContactUsHideLoading(this)
        )
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
