/*
 * Shows the same theme carousel as a demo for users who are not signed in, using the
 * activity_select_your_theme layout. onCreate sets the demo title, hides the select button and
 * reads the user token straight from the "com.obbelio.app.session" preferences file. When the
 * network is available, it requests themes with an empty card id through
 * ThemeWithoutLoginLoadCallback, ThemeResultHandler and ThemeActionHandler. DemoThemePagerAdapter
 * draws each theme image from the shared themes list with no highlight and no tap handling. Page
 * changes store the theme's preview URL in previewUrl, and the demo layout tap goes to
 * ViewClickRouter with selector 1.
 */
package com.obbelio.app.eprofile

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.listeners.CarouselPageTransformer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import app.adapter.ActionClickListener
import app.eprofile.handlers.EmptyAction
import app.eprofile.handlers.ThemeActionHandler
import app.eprofile.handlers.ThemeResultHandler
import app.eprofile.handlers.ViewClickRouter
import app.model.ThemeItem
import app.network2.ApiClient
import app.network2.PageChangeForwarder
import com.obbelio.app.utils.Constants
import com.obbelio.app.utils.dotsindicator.DotsIndicator
import app.utils.NetworkUtils
import app.session.helpers.showNoInternetDialog

class SelectYourThemeWithoutLoginActivity : BaseActivity() {

    @JvmField var themes: ArrayList<ThemeItem?> = ArrayList()
    /**
     * onCreate does not assign this, and reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var demoThemePagerAdapter: DemoThemePagerAdapter
    @JvmField var userToken: String? = null
    @JvmField var themeViewPager: ViewPager? = null
    @JvmField var dotsIndicator: DotsIndicator? = null
    @JvmField var noDataLayout: LinearLayout? = null
    @JvmField var themeDemoLayout: LinearLayout? = null
    @JvmField var previewUrl: String? = ""


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_your_theme)
        Constants.setSecureWindow(this)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        val backBtn = toolbar.findViewById<View>(R.id.ivBack) as ImageView
        val title = toolbar.findViewById<View>(R.id.tvtitle) as TextView
        title.text = getString(R.string.lbl_view_eprofile_demo)
        // ActionClickListener takes selector 5 for this back image, whereas the signed-in theme
        // screen uses selector 4 for its demo layout.
        backBtn.setOnClickListener(ActionClickListener(5, this))
        // The preferences file is opened by name here rather than through PreferenceStore.
        val sessionStore: SharedPreferences =
            getSharedPreferences("com.obbelio.app.session", MODE_PRIVATE)
        userToken = sessionStore.getString("user_token", null)
        themeViewPager =findViewById(R.id.cardviewPager)
        dotsIndicator=findViewById(R.id.dots)
        themeDemoLayout = findViewById(R.id.linearThemeDemo)
        val selectButton: TextView? = findViewById(R.id.tvSelect)
        // The shared layout's select button is hidden on this screen. The !! throws if the layout
        // has no tvSelect view.
        selectButton!!.visibility = View.GONE
        noDataLayout = findViewById(R.id.rlNoData)
        setCustomDialogVisible(true)
        if (!NetworkUtils.isNetworkAvailable(this)) {
            setCustomDialogVisible(false)
            showNoInternetDialog(this, EmptyAction.INSTANCE)
        } else {
            // The card id is sent as an empty string, but userToken is still forced with !!, so a
            // stored token is required or this line throws.
            val callDetails = ApiClient.getRestApis().getthemes(userToken!!, "")
            ApiClient.enqueue(
                callDetails, ThemeWithoutLoginLoadCallback(this),
                ThemeResultHandler(this),
                ThemeActionHandler(this)
            )
        }
        themeViewPager!!.apply {
            clipChildren = false
            pageMargin = resources.getDimensionPixelOffset(R.dimen.spacing_small)
            offscreenPageLimit = 3
            setPageTransformer(false, CarouselPageTransformer(this@SelectYourThemeWithoutLoginActivity))
            // Overrides the 3 set just above, and ViewPager raises any value below 1 to 1.
            offscreenPageLimit = 0
            // The position indexes themes directly and forces the entry non-null, so a null item
            // throws when its page becomes current.
            val pageChangeListener : (Int) -> Unit = { position ->
                val fadeInAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.fade_in)

              var model : ThemeItem = themes[position]!!
                previewUrl = model.theme_preview
            }

            addOnPageChangeListener(PageChangeForwarder(pageChangeListener))
        }
            themeDemoLayout!!.setOnClickListener(ViewClickRouter(this, 1))

    }

    // themes
    inner class DemoThemePagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return themes.size
        }
        /**
         * Unlike the signed-in adapter, every page is drawn unhighlighted with the purchase label
         * gone, and no click listener is set on the image.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(this@SelectYourThemeWithoutLoginActivity)
            val view = inflater.inflate(R.layout.item_select_your_theme, container, false)
            val imageView = view.findViewById<View>(R.id.iv_plan) as ImageView
            val linearBackground = view.findViewById<View>(R.id.linearBackground) as FrameLayout
            val themePurchase = view.findViewById<View>(R.id.tvPurchase) as TextView
            val themeModel = themes[position]
            // The URL is the theme_url string resource with the item's url appended directly.
            val imageUrl = getString(R.string.theme_url) + themeModel!!.url
            Glide.with(this@SelectYourThemeWithoutLoginActivity)
                .load(imageUrl)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .thumbnail(0.5f)
                .into(imageView)
            // The view is added to the container before its background and label are set, which
            // has no visible effect because the view is not drawn until this method returns.
            container.addView(view)
            linearBackground.setBackgroundResource(0)
            themePurchase.visibility = View.GONE

            return view
        }
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }
    }
    companion object {
        const val DEFAULT_INT = 0
    }
}
