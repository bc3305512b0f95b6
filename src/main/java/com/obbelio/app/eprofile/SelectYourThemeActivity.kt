/*
 * Lets a signed-in user browse the available themes for their card in a swiping ViewPager.
 * onCreate reads the token and card id from PreferenceStore. If the network check passes, it
 * requests the themes with ThemeLoadCallback, SelectYourThemeStringCallback and
 * SelectYourThemeCancelCallback. Otherwise it shows the no-internet dialog. The pager draws its
 * pages from the shared themes list through ThemePagerAdapter, and each page change copies that
 * theme's preview URL into previewUrl. Page image taps go to ItemClickListener2 with selector 9,
 * and the demo layout tap goes to ActionClickListener with selector 4.
 */
package com.obbelio.app.eprofile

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
import app.adapter.ItemClickListener2
import app.adapter.ActionClickListener
import app.eprofile.handlers.EmptyAction2
import app.eprofile.handlers.SelectYourThemeCancelCallback
import app.eprofile.handlers.SelectYourThemeStringCallback
import app.eprofile.handlers.ViewClickRouter
import app.model.ThemeItem
import app.network2.ApiClient
import app.network2.PageChangeForwarder
import com.obbelio.app.utils.Constants
import com.obbelio.app.utils.dotsindicator.DotsIndicator
import app.utils.NetworkUtils
import app.prefs.PreferenceStore
import app.session.helpers.showNoInternetDialog

class SelectYourThemeActivity : BaseActivity() {

    @JvmField var userToken: String? = null
    @JvmField var cardId: String? = null
    @JvmField var selectedThemeType: String = "Color"
    @JvmField var selectedColor: String = "#000000"
    @JvmField var hasSelectedTheme: String = "no"
    /**
     * The entries are nullable, but the pager code forces each one with !!. A null entry therefore
     * throws when its page is built or selected.
     */
    @JvmField var themes: ArrayList<ThemeItem?> = ArrayList()
    /**
     * onCreate does not assign this, and reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var themePagerAdapter: ThemePagerAdapter
    @JvmField var userToken2: String? = ""
    /**
     * Starts as an empty string rather than null, and is overwritten with the current page's
     * theme_preview on every page change.
     */
    @JvmField var previewUrl: String? = ""
    @JvmField var noDataLayout: LinearLayout? = null
    @JvmField var themeViewPager: ViewPager? = null
    @JvmField var dotsIndicator: DotsIndicator? = null
    lateinit var sessionStore: PreferenceStore
    @JvmField var themeDemoLayout: LinearLayout? = null


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_your_theme)
        Constants.setSecureWindow(this)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        val backBtn = toolbar.findViewById<View>(R.id.ivBack) as ImageView
        // ViewClickRouter gets selector 0 here, while the demo screen without login uses selector
        // 1 of the same class.
        backBtn.setOnClickListener(ViewClickRouter(this, 0))
        sessionStore = PreferenceStore(this)
        userToken = sessionStore.sharedPreferences.getString("user_token", null)
        cardId = sessionStore.sharedPreferences.getString("card_id", null)

        themeViewPager =findViewById(R.id.cardviewPager)
        dotsIndicator=findViewById(R.id.dots)
        themeDemoLayout = findViewById(R.id.linearThemeDemo)
        noDataLayout = findViewById(R.id.rlNoData)
        setCustomDialogVisible(true)
        // With no connection, no request is made and themes stays empty, so the pager shows zero
        // pages, and the loading dialog above is hidden again. Otherwise the request's callbacks
        // hide it.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            setCustomDialogVisible(false)
            showNoInternetDialog(this, EmptyAction2.INSTANCE)
        } else {

            // Call : Get themes
            val callDetails = ApiClient.getRestApis().getthemes(userToken!!, cardId!!)
            ApiClient.enqueue(
                callDetails, ThemeLoadCallback(this),
                SelectYourThemeStringCallback(this),
                SelectYourThemeCancelCallback(this)
            )
        }
        // With clipChildren off and pageMargin set, neighbouring pages may draw past the pager's
        // child bounds, so the carousel transformer can show part of the pages beside the current
        // one.
        themeViewPager!!.apply {
            clipChildren = false
            pageMargin = resources.getDimensionPixelOffset(R.dimen.spacing_small)
            offscreenPageLimit = 3

            setPageTransformer(false, CarouselPageTransformer(this@SelectYourThemeActivity))
            // This replaces the 3 set above, and ViewPager raises any value below 1 to 1, so one
            // page on each side is kept alive.
            offscreenPageLimit = 0
            // The position indexes themes directly, so it relies on the list matching the count
            // the adapter last reported.
            val pageChangeListener : (Int) -> Unit = { position ->
                val fadeInAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.fade_in)
                var model : ThemeItem = themes[position]!!
                previewUrl = model.theme_preview
            }

            // The lambda is wrapped in PageChangeForwarder, which is the object actually
            // registered as the pager's listener.
            addOnPageChangeListener(PageChangeForwarder(pageChangeListener))
        }
        themeDemoLayout!!.setOnClickListener(ActionClickListener(4, this))
    }

    // themes
    inner class ThemePagerAdapter : PagerAdapter() {
        /**
         * The count is read live from themes, and the pager only picks up a changed list after
         * notifyDataSetChanged is called on this adapter.
         */
        override fun getCount(): Int {
            return themes.size
        }
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(this@SelectYourThemeActivity)
            val view = inflater.inflate(R.layout.item_select_your_theme, container, false)
            val imageView = view.findViewById<View>(R.id.iv_plan) as ImageView
            val linearBackground = view.findViewById<View>(R.id.linearBackground) as FrameLayout
            val themePurchase = view.findViewById<View>(R.id.tvPurchase) as TextView
                val themeModel = themes[position]
                // This is plain concatenation: a theme_url value P and a url of "blue.png" give P
                // followed by "blue.png", so any separator must sit in one of the two parts.
                val imageUrl = getString(R.string.theme_url) + themeModel!!.url

            // SIZE_ORIGINAL loads the image at full resolution, while thumbnail(0.5f) shows a
            // half-size version until the full one arrives.
            Glide.with(this@SelectYourThemeActivity)
                        .load(imageUrl)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .thumbnail(0.5f)
                        .into(imageView)
                // A null is_selected throws here. When it is true, the page gets the yellow
                // gradient frame and the purchase label.
                if (themeModel.is_selected!!) {
                    linearBackground.setBackgroundResource(R.drawable.bg_gradient_square_yellow_transparant)
                    themePurchase.visibility = View.VISIBLE
                } else {
                    linearBackground.setBackgroundResource(0)
                    themePurchase.visibility = View.GONE
                }
            // The click listener gets the page position together with selector 9.
            imageView.setOnClickListener(ItemClickListener2(position, 9, this@SelectYourThemeActivity))


            // The inflated view itself is returned as the page key, which is why isViewFromObject
            // compares by equality and destroyItem casts obj back to View.
            container.addView(view)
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
