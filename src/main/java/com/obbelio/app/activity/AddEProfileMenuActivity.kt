/*
 * Menu screen for building an e-profile. It sets its layout and hides the toolbar's default title
 * and up button, leaving a custom back image that gets an AddEProfileMenuClickListener2. It then
 * wires twelve menu rows to click listeners: each row gets either an AddMenuClickListener or an
 * AddEProfileMenuClickListener, built with this activity and an integer index. All setup runs in
 * onCreate, after BaseActivity's own setup.
 */
package com.obbelio.app.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import app.listeners.AddEProfileMenuClickListener
import app.listeners.AddEProfileMenuClickListener2
import app.listeners.AddMenuClickListener

/**
 * @description: Add E-Profile Menu
 */
class AddEProfileMenuActivity : BaseActivity() {


    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Row views are JvmField properties filled from the layout in onCreate, so they are null
     * before then.
     */
    @JvmField var selectThemeLayout: LinearLayout? = null
    @JvmField var setProfileLayout: LinearLayout? = null
    @JvmField var contactUsLayout: LinearLayout? = null
    @JvmField var addServicesLayout: LinearLayout? = null
    @JvmField var addProductsLayout: LinearLayout? = null
    @JvmField var portfolioLayout: LinearLayout? = null
    @JvmField var clientDetailsLayout: LinearLayout? = null
    @JvmField var galleryPhotoLayout: LinearLayout? = null
    @JvmField var catalogsLayout: LinearLayout? = null
    @JvmField var paymentDetailsLayout: LinearLayout? = null
    @JvmField var upiPaymentLayout: LinearLayout? = null
    @JvmField var testimonialsLayout: LinearLayout? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before every findViewById below; otherwise the lookups return null and
        // the !! dereferences throw.
        setContentView(R.layout.activity_add_e_profile_menu)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        // With both the up arrow and the title hidden, ivBack is the only back control on the
        // toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        val ivBack: ImageView = toolbar.findViewById(R.id.ivBack)
        ivBack.setOnClickListener(
            AddEProfileMenuClickListener2(ivBack, this)
        )

        Constants.setSecureWindow(this)

        val sharedPreferences = getSharedPreferences("com.obbelio.app.session", MODE_PRIVATE)
        sharedPreferences.getString("user_token", null)


        selectThemeLayout = findViewById(R.id.linearSelectTheme)
        setProfileLayout = findViewById(R.id.linearSetProfile)
        contactUsLayout = findViewById(R.id.linearContactusDetails)
        addServicesLayout = findViewById(R.id.linearAddServices)
        addProductsLayout = findViewById(R.id.linearAddProducts)
        portfolioLayout = findViewById(R.id.linearYourPortfolio)
        clientDetailsLayout = findViewById(R.id.linearAddClientDetails)
        galleryPhotoLayout = findViewById(R.id.linearGalleryPhoto)
        catalogsLayout = findViewById(R.id.linearAddCatelogs)
        paymentDetailsLayout = findViewById(R.id.linearAddPaymentDetails)
        upiPaymentLayout = findViewById(R.id.linearAddUpiPaymentDetails)
        testimonialsLayout = findViewById(R.id.linearyourTestimonials)

        // Each listener type receives the indices 0 through 5 exactly once. AddMenuClickListener:
        // theme 0, testimonials 1, contact 2, products 3, client details 4, catalogs 5.
        // AddEProfileMenuClickListener: UPI 0, profile 1, services 2, portfolio 3, gallery 4,
        // payment details 5.
        selectThemeLayout!!.setOnClickListener(AddMenuClickListener(this, 0))
        setProfileLayout!!.setOnClickListener(AddEProfileMenuClickListener(this, 1))
        contactUsLayout!!.setOnClickListener(AddMenuClickListener(this, 2))
        addServicesLayout!!.setOnClickListener(AddEProfileMenuClickListener(this, 2))
        addProductsLayout!!.setOnClickListener(AddMenuClickListener(this, 3))
        portfolioLayout!!.setOnClickListener(AddEProfileMenuClickListener(this, 3))
        clientDetailsLayout!!.setOnClickListener(AddMenuClickListener(this, 4))
        galleryPhotoLayout!!.setOnClickListener(AddEProfileMenuClickListener(this, 4))
        catalogsLayout!!.setOnClickListener(AddMenuClickListener(this, 5))
        paymentDetailsLayout!!.setOnClickListener(AddEProfileMenuClickListener(this, 5))
        upiPaymentLayout!!.setOnClickListener(AddEProfileMenuClickListener(this, 0))
        testimonialsLayout!!.setOnClickListener(AddMenuClickListener(this, 1))

    }
}
