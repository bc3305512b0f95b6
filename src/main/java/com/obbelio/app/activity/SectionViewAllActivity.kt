/*
 * Shows everything in one section. onCreate reads the section id and name from the launching
 * Intent and shows a loading dialog. It then requests the section's contents, giving the reply to
 * SectionViewAllDataHandler and the two SectionViewAll callbacks, all built with this activity. A
 * tapped item comes back through onItemSelected, which picks the next screen by the item's runtime
 * type. Back from a screen opened by a notification starts HomeActivity instead of using the
 * default back handling.
 */
package com.obbelio.app.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.listeners.CategoryIntentInitializer
import app.listeners.LaunchIntentConfigurer
import app.listeners.SectionBackClickListener
import app.listeners.SectionCategoryIntentInitializer
import app.listeners.SectionViewAllCallback
import app.listeners.SectionViewAllCallback2
import app.listeners.SectionViewAllDataHandler
import app.model.SectionItemBusiness
import app.model.SectionItemFestival
import app.model.SectionItemGreetings
import app.model.SectionItemVideos
import app.network2.ApiClient
import app.prefs.PreferenceStore
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import com.obbelio.app.videopost.activities.CatDataActivity
import v4.BusinessSelectListener
import com.bumptech.glide.Glide

class SectionViewAllActivity : BaseActivity(),
    BusinessSelectListener {


    internal lateinit var recyclerView: RecyclerView

    lateinit var sessionManager: PreferenceStore
    @JvmField var userToken: String? = null

    private var sectionId: String? = null
    /**
     * Starts as an empty string. It becomes null if section_name is present with a null value, and
     * it is later passed on as cat_name when a video item is opened.
     */
    @JvmField var sectionname: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_section_view_all)
        sessionManager = PreferenceStore(this@SectionViewAllActivity)
        userToken = sessionManager.preferences.getString("user_token", null)
        recyclerView = findViewById(R.id.rvdata)
        val rvbusiness = findViewById<RecyclerView>(R.id.rvbusiness)
        val rvGreetings = findViewById<RecyclerView>(R.id.rvgreetings)
        val rvVideos = findViewById<RecyclerView>(R.id.rvvideo)
        Constants.setSecureWindow(this)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        val titleTV = toolbar.findViewById<TextView>(R.id.tvtitle)
        val ivBackPressed = toolbar.findViewById<AppCompatImageView>(R.id.ivBackPressed)
        ivBackPressed.setOnClickListener(SectionBackClickListener(ivBackPressed, this))

        if (intent.getStringExtra("section_name") != null) {
            // An empty section_name falls back to the txt_custom_photo string. When the extra is
            // absent, the title view keeps its layout text.
            val title = if (intent.getStringExtra("section_name") == "") resources.getString(R.string.txt_custom_photo) else intent.getStringExtra("section_name")
            titleTV.text = title
        }

        // A value under either key that is not a String makes its cast throw. The exception is
        // caught and ignored, so that field keeps its earlier value.
        try {
            val extras = this.intent.extras
            if (extras != null) {
                if (extras.containsKey("section_id")) {
                    sectionId = extras["section_id"] as String?
                }
                if (extras.containsKey("section_name")) {
                    sectionname = extras["section_name"] as String?
                }
            }
        } catch (e: Exception) {
        }

        setCustomDialogVisible(true)

        // Preconditions for this request: a stored user_token, a section_id extra and a
        // set_user_language preference. If any of them is missing, its !! throws before anything
        // is sent.
        ApiClient.enqueue(
            ApiClient.getRestApis().getSectionById(userToken!!, sectionId!!, sessionManager.preferences.getString("set_user_language", null)!!),
            SectionViewAllDataHandler(this),
            SectionViewAllCallback(this),
            SectionViewAllCallback2(this)
        )
    }

    override fun onDestroy() {

        super.onDestroy()
        // After teardown, Glide's pool of reusable bitmaps is emptied so the bitmaps it holds do
        // not stay in memory.
        Glide.get(this).getBitmapPool().clearMemory()
    }

    override fun onBackPressed() {
        // A request code of -1 means no result comes back, the same as startActivity. finish then
        // removes this screen, so back does not return to it.
        if (intent.getBooleanExtra("isFromNotification", false)) {
            startActivityForResult(
                Intent(this, HomeActivity::class.java).apply { }, -1, null)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up button goes through the same back logic, and the super call still runs
        // afterwards.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Business, festival and greetings items each open their screen through an initializer object
     * used as the apply block, which configures that Intent with the item. Every request code is
     * -1, so no result returns. Any other value, including null, is cast to SectionItemVideos and
     * throws if it is not one.
     */
    override fun onItemSelected(position: Int, selectedData: Any?) {
        when (selectedData) {
            is SectionItemBusiness -> {
                startActivityForResult(
                    Intent(this, BusinessCategoryViewAllActivity::class.java).apply (
                        CategoryIntentInitializer(this@SectionViewAllActivity, selectedData)
                    ), -1, null
                )
            }
            is SectionItemFestival -> {
                startActivityForResult(
                    Intent(this, ChoosePhotoActivity::class.java).apply (
                        SectionCategoryIntentInitializer(selectedData, this@SectionViewAllActivity)
                    ), -1, null
                )
            }
            is SectionItemGreetings -> {
                startActivityForResult(
                    Intent(this, CustomFrameActivityNew::class.java).apply (
                        LaunchIntentConfigurer(selectedData)
                    ), -1, null
                )
            }
            else -> {
                val sectionItemVideos = selectedData as SectionItemVideos
                val intent1 = Intent(this, CatDataActivity::class.java)
                // The video category id is sent as text under tag_search, for example 12 becomes
                // "12", and the section name goes under cat_name.
                intent1.putExtra("tag_search", sectionItemVideos.videoposter_category_id.toString())
                intent1.putExtra("cat_name", sectionname)
                this.startActivity(intent1)
            }
        }
    }
}
