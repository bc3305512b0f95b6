/*
 * Shows the partnership application form for one of two kinds, chosen by the partnershiptype
 * extra. Type 1 shows the content-creator section and type 2 the product-distributor section, each
 * with its own title and a banner loaded with Glide from the banner extra. All input fields are
 * looked up once in onCreate and exposed as JVM fields. The next button hands this activity to
 * ActionClickListener3 with code 12. Any other type leaves the title unset, both containers as the
 * layout declares them, and no banner loaded.
 */
package com.obbelio.app.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import app.session.helpers.hide
import app.session.helpers.show
import app.listeners.ActionClickListener3
import app.prefs.PreferenceStore
import java.util.ArrayList

class PartnershipWithUsFormActivity : BaseActivity() {
    @JvmField var prefs: PreferenceStore? = null
    @JvmField var nextButton: TextView? = null
    @JvmField var businessNameField: EditText? = null
    @JvmField var cityField: EditText? = null
    @JvmField var describeWorkField: EditText? = null
    @JvmField var contactNoField: EditText? = null
    @JvmField var emailField: EditText? = null
    @JvmField var productBanner: AppCompatImageView? = null
    @JvmField var creatorBanner: AppCompatImageView? = null
    @JvmField var skillsField: EditText? = null
    @JvmField var workExperienceField: EditText? = null
    @JvmField var creatorsContainer: LinearLayout? = null
    @JvmField var distributorContainer: LinearLayout? = null
    @JvmField var productBusinessNameField: EditText? = null
    @JvmField var productCityField: EditText? = null
    @JvmField var productDescribeWorkField: EditText? = null
    @JvmField var productContactNoField: EditText? = null
    @JvmField var productEmailField: EditText? = null
    @JvmField var bannerUrl: String? = null
    private val partnershipList = ArrayList<Any>()
    /**
     * The default of 0 matches neither form branch.
     */
    @JvmField var partnershipType: Int? = 0
    @JvmField var userToken: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_partnership_with_us_form)

        prefs = PreferenceStore(this)

        Constants.setSecureWindow(this)
        userToken = prefs!!.preferences.getString("user_token", null)

        // If partnershiptype holds something other than an Int, the cast throws and the exception
        // is swallowed. The type then stays 0 and bannerUrl is never read.
        try {
            val bundle = intent.extras
            if (bundle != null) {
                if (bundle.containsKey("partnershiptype")) {
                    // The banner is read only when the type key is present.
                    partnershipType = bundle.get("partnershiptype") as Int?
                    bannerUrl = bundle.get("banner") as String?
                }
            }
        } catch (e: Exception) {

        }

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        val tvTitle = findViewById<View>(R.id.tvtitle) as TextView
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        if (partnershipType == 2) {
            tvTitle.text = getString(R.string.lbl_join_as_product_distributors)
        } else if (partnershipType == 1) {
            tvTitle.text = getString(R.string.lbl_join_as_content_creators)
        }

        val ivBack = toolbar.findViewById<ImageView>(R.id.ivBack)

        // This calls the superclass back handling directly.
        ivBack.setOnClickListener {
            super.onBackPressed()
        }

        creatorsContainer = findViewById(R.id.linearContentCreators)
        distributorContainer = findViewById(R.id.linearProductDistributor)

        // Only types 1 and 2 change visibility, and each shows its own section while hiding the
        // other.
        if (partnershipType == 1) {
            creatorsContainer!!.show()
            distributorContainer!!.hide()
        } else if (partnershipType == 2) {
            distributorContainer!!.show()
            creatorsContainer!!.hide()
        }

        businessNameField = findViewById(R.id.et_business_name)
        productBusinessNameField = findViewById(R.id.et_product_business_name)
        cityField = findViewById(R.id.et_city)
        productCityField = findViewById(R.id.et_product_business_city)
        describeWorkField = findViewById(R.id.et_describe_your_work)
        productDescribeWorkField = findViewById(R.id.et_product_describe_your_work)
        contactNoField = findViewById(R.id.et_contact_no)
        productContactNoField = findViewById(R.id.et_product_contact_no)
        emailField = findViewById(R.id.et_email)
        productEmailField = findViewById(R.id.et_product_email_id)
        skillsField = findViewById(R.id.et_skills)
        workExperienceField = findViewById(R.id.et_work_experience)
        nextButton = findViewById(R.id.btn_next)
        productBanner = findViewById(R.id.ivProductBanner)
        creatorBanner = findViewById(R.id.ivCreatorBanner)

        // Both the placeholder and the error image are placeholder_img, so that image appears
        // while loading and whenever bannerUrl cannot be loaded.
        if (partnershipType == 1) {
            Glide.with(this).asDrawable().load(bannerUrl).placeholder(R.drawable.placeholder_img)
                .error(R.drawable.placeholder_img).into(creatorBanner!!)
        } else if (partnershipType == 2) {
            Glide.with(this).asDrawable().load(bannerUrl).placeholder(R.drawable.placeholder_img)
                .error(R.drawable.placeholder_img).into(productBanner!!)
        }

        // This screen reads no field values itself, so collecting and submitting the input depends
        // on the listener.
        nextButton!!.setOnClickListener(ActionClickListener3(12, this))
    }


    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
