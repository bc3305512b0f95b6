/*
 * Shows the partnership landing screen, with a toolbar back icon and two choice buttons. onCreate
 * reads the user token, marks the window secure through Constants, shows the progress dialog and
 * requests the banners. Success and failure results go to PartnershipResponseHandler and errors to
 * PartnershipCallback, each given this activity. Click handling is delegated to listener objects
 * built with integer codes, and the state is exposed as plain JVM fields.
 */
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
import app.listeners.ActionClickListener3
import app.listeners.PartnershipCallback
import app.listeners.PartnershipClickListener
import app.listeners.PartnershipResponseHandler
import app.network2.ApiClient
import app.prefs.PreferenceStore
import java.util.ArrayList

class PartnershipWithUsActivity : BaseActivity() {
    @JvmField var deviceToken: String? = null
    @JvmField var deviceId: String? = null
    @JvmField var deviceType: String? = null
    @JvmField var prefs: PreferenceStore? = null
    private val filesPostList = ArrayList<Any>()
    @JvmField var contentCreatorsButton: ImageView? = null
    @JvmField var productDistributorButton: ImageView? = null
    @JvmField var bannerImage: AppCompatImageView? = null
    @JvmField var isProductDistributor: Boolean? = false
    @JvmField var isContentCreator: Boolean? = false
    @JvmField var userToken: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_partnership_with_us)

        prefs = PreferenceStore(this)

        Constants.setSecureWindow(this)
        // user_token may be null, and then the !! in the getBanners call throws.
        userToken = prefs!!.preferences.getString("user_token", null)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        val ivBack = toolbar.findViewById<ImageView>(R.id.ivBack)

        // One listener class serves both the back icon and the product distributor button, with
        // the arguments 1 and 0.
        ivBack.setOnClickListener(PartnershipClickListener(this, 1))

        contentCreatorsButton = findViewById(R.id.btn_content_creators)
        productDistributorButton = findViewById(R.id.btn_product_distributor)
        bannerImage = findViewById(R.id.ivPartnerWithusBanner)

        // The dialog is shown before the request, and hiding it is left to the handlers.
        setCustomDialogVisible(true)

        ApiClient.enqueue(
            call = ApiClient.getRestApis().getBanners(
                userToken!!
            ),
            onSuccess = PartnershipResponseHandler(this),
            onError = PartnershipCallback(this),
            onFailure = PartnershipResponseHandler(this)
        )

        // Type 2 is product distributor and type 1 is content creator. The form compares against
        // these exact values; "banner" carries the banner of the chosen kind.
        productDistributorButton!!.setOnClickListener(PartnershipClickListener(this, 0))
        contentCreatorsButton!!.setOnClickListener(ActionClickListener3(11, this))
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
