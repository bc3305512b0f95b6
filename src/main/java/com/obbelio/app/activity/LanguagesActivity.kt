/*
 * Loads the selectable languages for the stored user and country, showing a shimmer placeholder
 * and a loading dialog while the request runs. onCreate reads an optional isHome flag from the
 * intent, takes the token, country and saved language selection from preferences, and queues
 * getLanguageWithImage with three listeners that each hold this activity. The languages list,
 * recyclerView and adapter are public fields; onDestroy empties the list and nulls the other two.
 */
package com.obbelio.app.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.listeners.LanguagesCallback
import app.listeners.LanguagesLoadHandler
import app.listeners.LanguagesResponseHandler
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.api.RestApis
import com.obbelio.app.utils.Constants
import com.facebook.shimmer.ShimmerFrameLayout
import app.adapter.LanguageAdapter3
import app.prefs.PreferenceStore
import app.network2.ApiClient
import v4.BusinessSelectListener
import app.model.LanguagesItem
import app.listeners.ClickDispatcher2

class LanguagesActivity : BaseActivity(), BusinessSelectListener {
    @JvmField var userToken: String? = null
    @JvmField var userCountry: String? = null
    /**
     * Stays false unless the intent carries an isHome extra; it is nullable because the extra is
     * cast as a Boolean?.
     */
    @JvmField var isHome: Boolean? = false
    lateinit var shimmerLayout: ShimmerFrameLayout
    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var languages = ArrayList<LanguagesItem>()
    @JvmField var adapter: LanguageAdapter3? = null
    @JvmField var prefs: PreferenceStore? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_languages)
        Constants.setSecureWindow(this)
        // A non-Boolean isHome extra throws ClassCastException in the cast, which the empty catch
        // swallows, leaving isHome at false.
        try {
            val bundle = intent.extras
            if (bundle != null) {
                if (bundle.containsKey("isHome")) {
                    isHome = bundle["isHome"] as Boolean?
                }
            }
        } catch (e: java.lang.Exception) {
        }
        shimmerLayout = findViewById(R.id.simmmerlayout)
        // The shimmer starts before the data is requested; nothing in this class stops it.
        shimmerLayout.startShimmer()
        prefs = PreferenceStore(this)
        userToken =
            prefs!!.preferences.getString("user_token", null)
        userCountry =
            prefs!!.preferences.getString("user_country", null)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The !! holds because setSupportActionBar has just installed the toolbar as the action
        // bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        val backBtn = toolbar.findViewById<ImageView>(R.id.ivBack)
        val nextBtn = toolbar.findViewById<TextView>(R.id.btn_next)
        // Next saves the chosen languages (SetUserLanguage), then closes or goes on to Home.
        nextBtn.setOnClickListener(ClickDispatcher2(6, this))
        backBtn.setOnClickListener { onBackPressed() }
        recyclerView = findViewById(R.id.rvLanguages)
        val languagePrefs =
            prefs!!.preferences.getString("set_user_language", null)

        // With nothing stored, languagePrefs is null, the repeated read is null too, null differs
        // from "", and orEmpty turns that null into "".
        var selLang = ""
        if (languagePrefs == null) {
            if (prefs!!.preferences.getString("set_user_language", null) != "") {
                // A missing value is sent as an empty string.
                selLang =
                    (prefs!!.preferences.getString("set_user_language", null) as String?)
                        .orEmpty()
            }
        } else {
            // A stored value, even an empty string, is sent unchanged.
            selLang =
                prefs!!.preferences.getString("set_user_language", null).toString()
        }

        setCustomDialogVisible(true)
        val apis: RestApis = ApiClient.getRestApis()
        // Both token and country must be in preferences; the !! on either throws
        // NullPointerException before the request is built when one is missing.
        val call = apis.getLanguageWithImage(userToken!!, userCountry!!, selLang)
        ApiClient.enqueue(call, LanguagesResponseHandler(this), LanguagesCallback(this), LanguagesLoadHandler(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing and nulling here drops this activity's hold on the list items and views once it
        // is destroyed.
        languages.clear()
        recyclerView = null
        adapter = null
    }

    override fun markCurrentBusiness(b: Int, o: Any?) {
        val lang = o as LanguagesItem

    }


}
