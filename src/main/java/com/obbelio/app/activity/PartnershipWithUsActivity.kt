package com.obbelio.app.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import app.network2.ApiClient
import app.prefs.PreferenceStore
import java.util.ArrayList

/**
 * Entry screen for partnerships. Each button opens the form with a type code that the form uses to
 * choose its title, section and banner.
 */
class PartnershipWithUsActivity : BaseActivity() {
    private var deviceToken: String? = null
    private var deviceId: String? = null
    private var deviceType: String? = null
    private var prefs: PreferenceStore? = null
    private val filesPostList = ArrayList<Any>()
    private var contentCreatorsButton: ImageView? = null
    private var productDistributorButton: ImageView? = null
    private var bannerImage: AppCompatImageView? = null
    private var isProductDistributor: Boolean? = false
    private var isContentCreator: Boolean? = false
    private var userToken: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_partnership_with_us)

        prefs = PreferenceStore(this)

        Constants.setSecureWindow(this)
        // The banner request below requires this token; !! throws if "user_token" was never
        // stored.
        userToken = prefs!!.preferences.getString("user_token", null)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        val ivBack = toolbar.findViewById<ImageView>(R.id.ivBack)

        ivBack.setOnClickListener {
            super.onBackPressed()
        }

        contentCreatorsButton = findViewById(R.id.btn_content_creators)
        productDistributorButton = findViewById(R.id.btn_product_distributor)
        bannerImage = findViewById(R.id.ivPartnerWithusBanner)

        // The loading dialog stays up until the banner call ends, whether by response, failure or
        // error.
        setCustomDialogVisible(true)

        ApiClient.enqueue(
            call = ApiClient.getRestApis().getBanners(
                userToken!!
            ),
            onSuccess = {
                setCustomDialogVisible(false)
            },
            onError = {
                setCustomDialogVisible(false)
            },
            onFailure = {
                setCustomDialogVisible(false)
            }
        )

        // Type 2 is product distributor and type 1 is content creator. The form compares against
        // these exact values. No "banner" extra is passed, so the form's banner URL is null.
        productDistributorButton!!.setOnClickListener {
            startActivity(
                Intent(this, PartnershipWithUsFormActivity::class.java)
                    .putExtra("partnershiptype", 2)
            )
        }

        contentCreatorsButton!!.setOnClickListener {
            startActivity(
                Intent(this, PartnershipWithUsFormActivity::class.java)
                    .putExtra("partnershiptype", 1)
            )
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
