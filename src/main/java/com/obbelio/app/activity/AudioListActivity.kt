/*
 * Runs a pager whose pages 0 and 1 are mirrored by two tab layouts, plays an entry's audio when it
 * is selected and opens a name dialog when it is clicked. Pager and tabs are linked both ways: tab
 * clicks set the pager page, and the page-change listener repaints the tabs. Item callbacks arrive
 * through onItemSelected and onItemClick. Selection goes to playAudio, which swaps in a fresh
 * MediaPlayer held in mediaPlayer, and that field is released on pause, destroy and deselection.
 * The dialog's buttons are wired to external listeners that are handed this activity.
 */
package com.obbelio.app.activity

import app.adapter.SecondaryPagerAdapter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.d_2
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import app.business.CreditUploadClickListener
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import app.listeners.ActionClickListener3
import app.listeners.AudioCompletionListener2
import app.listeners.AudioPreparedListener
import app.model.AudioLanguageData
import app.model.BusinessInfo
import app.model.PoliticalBusinessItem
import app.prefs.PreferenceStore
import v4.ItemActionListener

class AudioListActivity : BaseActivity(),ItemActionListener {
    lateinit var viewPager: ViewPager
    lateinit var sessionPrefs: PreferenceStore
    @JvmField var userToken: String? = null
    /**
     * Page to open with, taken from the launching intent: 0 highlights the business tab and any
     * other value the political one. It is also passed straight to setCurrentItem.
     */
    var businessType: Int? = 0
    /**
     * Page the pager is finally left on after setup. It defaults to 0 when the extra is absent.
     */
    var currentItem: Int? = 0
    @JvmField var selectedPosition: Int? = 0
    /**
     * Never reused between clips; playAudio releases it and assigns a newly built player.
     */
    lateinit var mediaPlayer: MediaPlayer
    /**
     * Holds only the most recently shown dialog, because showBusinessNameDialog reassigns it on
     * every call.
     */
    lateinit var dialog: AlertDialog
    lateinit var businessNameInput: EditText
    lateinit var businessTabLayout: LinearLayout
    lateinit var politicalTabLayout: LinearLayout
    lateinit var businessText: TextView
    lateinit var politicalText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audio_list)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)
        actionBar.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_ios_24)
        val tvtitle = toolbar.findViewById<TextView>(R.id.tvtitle)
        tvtitle.text = resources.getString(R.string.txt_audio_list)

        Constants.setSecureWindow(this)
        try {
            val bundle = intent.extras
            if (bundle != null) {
                if (bundle.containsKey("business_type")) {
                    // The cast accepts only an Int or null. Any other value type throws, and the
                    // catch below keeps the default of 0.
                    businessType = bundle.get("business_type") as Int?
                }
                if (bundle.containsKey("currentItem")) {
                    currentItem = bundle.get("currentItem") as Int?
                }
            }
        } catch (ignored: java.lang.Exception) {

        }
        sessionPrefs = PreferenceStore(this)
        viewPager = findViewById<ViewPager>(R.id.viewPager)
        userToken = sessionPrefs.preferences.getString("user_token", null)
        businessTabLayout = findViewById(R.id.linearBusiness)
        politicalTabLayout = findViewById(R.id.linearPoliticalBusiness)
        businessText = findViewById(R.id.tvBusiness)
        politicalText = findViewById(R.id.tvPolitical)
        // An initial player, so the release calls in onPause, onDestroy and playAudio have an
        // instance even before any clip has played.
        mediaPlayer = MediaPlayer()



        // The tabs are painted by hand here because the pager's first page move happens before the
        // page-change listener exists. That move therefore never repaints them.
        if(businessType == 0){
            businessTabLayout.setBackgroundResource(R.drawable.tab_select)
            politicalTabLayout.setBackgroundResource(R.drawable.tab_unselect)
            politicalText.setTextColor(getResources().getColor(R.color.black, theme))
            businessText.setTextColor(getResources().getColor(R.color.colorwhite, theme))
        }
        else{
            businessTabLayout.setBackgroundResource(R.drawable.tab_unselect)
            politicalTabLayout.setBackgroundResource(R.drawable.tab_select)
            politicalText.setTextColor(getResources().getColor(R.color.colorwhite, theme))
            businessText.setTextColor(getResources().getColor(R.color.black, theme))
        }

        // Both listeners keep a reference to this activity and read its tab views and pager only
        // when clicked.
        politicalTabLayout.setOnClickListener(
            PoliticalTabClickListener(
                politicalTabLayout,
                this
            )
        )
        businessTabLayout.setOnClickListener(
            BusinessTabClickListener(
                businessTabLayout,
                this
            )
        )
        viewPager.adapter = SecondaryPagerAdapter(this, supportFragmentManager)
        // This move happens before the listener below is attached, so onPageSelected is not called
        // for it.
        viewPager.setCurrentItem(businessType!!);
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Only positions 0 and 1 change the tab look; any other position leaves the tabs as
            // they were.
            override fun onPageSelected(position: Int) {
                when(position){
                    0 -> {
                        businessTabLayout.setBackgroundResource(R.drawable.tab_select)
                        politicalTabLayout.setBackgroundResource(R.drawable.tab_unselect)
                        politicalText.setTextColor(getResources().getColor(R.color.black, theme))
                        businessText.setTextColor(getResources().getColor(R.color.colorwhite, theme))
                    }
                    1 -> {
                        businessTabLayout.setBackgroundResource(R.drawable.tab_unselect)
                        politicalTabLayout.setBackgroundResource(R.drawable.tab_select)
                        politicalText.setTextColor(getResources().getColor(R.color.colorwhite, theme))
                        businessText.setTextColor(getResources().getColor(R.color.black, theme))
                    }

                }
            }

        })
        // This call runs after the listener is attached, so a change of page here repaints the
        // tabs. For example, business_type=1 with no currentItem first moves to page 1, then back
        // to page 0, and the business tab ends up highlighted.
        viewPager.setCurrentItem(currentItem!!)
    }

    /**
     * Highlights the political tab and moves the pager to page 1. The resulting onPageSelected(1)
     * paints the same state again. Colors are resolved through the stored layout's resources with
     * the activity's theme.
     */
    class PoliticalTabClickListener(layout: LinearLayout, act: AudioListActivity) : View.OnClickListener {
        val layout: LinearLayout;
        val act: AudioListActivity;

        init {
            this.layout = layout
            this.act = act;
        }

        override fun onClick(view: View?) {
            act.businessTabLayout.setBackgroundResource(R.drawable.tab_unselect)
            act.politicalTabLayout.setBackgroundResource(R.drawable.tab_select)
            act.politicalText.setTextColor(layout.getResources().getColor(R.color.colorwhite, act.getTheme()))
            act.businessText.setTextColor(layout.getResources().getColor(R.color.black, act.getTheme()))
            act.viewPager.setCurrentItem(1);
        }
    }

    /**
     * Mirror of the political listener: highlights the business tab and moves the pager to page 0.
     */
    class BusinessTabClickListener(layout: LinearLayout, act: AudioListActivity) : View.OnClickListener {
        val layout: LinearLayout;
        val act: AudioListActivity;

        init {
            this.layout = layout
            this.act = act;
        }

        override fun onClick(view: View?) {
            act.businessTabLayout.setBackgroundResource(R.drawable.tab_select)
            act.politicalTabLayout.setBackgroundResource(R.drawable.tab_unselect)
            act.politicalText.setTextColor(layout.getResources().getColor(R.color.black, act.getTheme()))
            act.businessText.setTextColor(layout.getResources().getColor(R.color.colorwhite, act.getTheme()))
            act.viewPager.setCurrentItem(0);
        }
    }

    /**
     * With type "1", the stored current business is decoded through d_2.fromJson; any other type
     * uses the stored current political business. A non-empty error prefills the input instead of
     * the stored name. When error is empty, the stored record must exist, because the !! throws on
     * null. onItemClick passes the item's name as error.
     */
    fun showBusinessNameDialog(languageId:String,languageName:String,type:String,error:String,voiceId:String){
        val inflater = LayoutInflater.from(this).inflate(R.layout.dialog_show_business_name, null)
        businessNameInput = inflater.findViewById<EditText>(R.id.txtName)
        val btnCancel = inflater.findViewById<TextView>(R.id.tvCancel)
        val btnCreate = inflater.findViewById<TextView>(R.id.tvGenerateVoice)
        val txtBusinessName = inflater.findViewById<TextView>(R.id.txt_business_name)
        val txtLanguageName = inflater.findViewById<TextView>(R.id.txt_language_name)
        if(type.equals("1")){
            val sp = getSharedPreferences("com.obbelio.app.session", MODE_PRIVATE)
            val busi_env = sp.getString("current_business", null)
            val businessInfo = d_2.fromJson(BusinessInfo::class.java, busi_env) as BusinessInfo?
            if(error.equals("")){
                businessNameInput.setText(businessInfo!!.busi_name.toString());
            }
            else{
                businessNameInput.setText(error);
            }
            txtBusinessName.text = "Business Name Must be in"
            txtLanguageName.text = "- ${languageName} Language"
        }
        else{
            val sp = getSharedPreferences("com.obbelio.app.session", MODE_PRIVATE)
            val busi_env = sp.getString("current_political_business", null)
            val businessInfo = d_2.fromJson(PoliticalBusinessItem::class.java, busi_env) as PoliticalBusinessItem?
            if(error.equals("")){
                businessNameInput.setText(businessInfo!!.pb_name.toString());
            }
            else{
                businessNameInput.setText(error);
            }
            txtBusinessName.text = "Political Name Must be in"
            txtLanguageName.text = "- ${languageName} Language"
        }

        // Cancel and create are handled by external listeners. Create receives the language name,
        // type, language id and voice id given to this call.
        btnCancel.setOnClickListener(ActionClickListener3(0,this))
        btnCreate.setOnClickListener(
            CreditUploadClickListener(
                this,
                languageName,
                type,languageId,voiceId
            )
        )

        // Not cancelable, so back presses and outside taps do not dismiss the dialog.
        dialog = AlertDialog.Builder(this, R.style.Theme_Dialog)
            .setView(inflater)
            .setCancelable(false)
            .create()
        val window: Window = dialog.window!!
        // A transparent window background leaves only the inflated layout's own drawing visible.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }
    /**
     * A selected item starts playback of its audio URL; a deselected one releases the current
     * player. The cast throws if the item is not AudioLanguageData, and the !! throws if
     * is_selected or audio is null.
     */
    override fun onItemSelected(selectedItem: Any?) {
        val audioLanguageData = selectedItem as AudioLanguageData
        if(audioLanguageData.is_selected!!){
            playAudio(audioLanguageData.audio!!)
        }
        else mediaPlayer.release()
    }

    /**
     * Maps the current pager page to the dialog type: page 0 gives "1" (the business record) and
     * any other page gives "2" (the political record).
     */
    override fun onItemClick(position: Int, selectedItem: Any?) {
        val audioLanguageData = selectedItem as AudioLanguageData
        selectedPosition = position
        var viewpagerNo: String = "1"
        if(viewPager.currentItem == 0){
            viewpagerNo = "1"
        }
        else{
            viewpagerNo = "2"
        }
        showBusinessNameDialog(audioLanguageData.language_id.toString(),audioLanguageData.language_name.toString(),viewpagerNo,audioLanguageData.name.toString(),audioLanguageData.voice_id.toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.release()
    }

    /**
     * The home arrow is routed to onBackPressed. The superclass result is still returned for every
     * item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The player is released whenever the activity pauses, which stops any clip that is playing.
     */
    override fun onPause() {
        super.onPause()
        mediaPlayer.release()
    }
    /** A clip that ends plays again from its start (AudioCompletionListener2) while it stays selected. */
    fun onAudioCompleted(audioUrl: String) = playAudio(audioUrl)

    /**
     * The old player is released first, and then a new one is built. mediaPlayer is reassigned
     * only if setup finishes. If setDataSource or another step throws, the stack trace is printed
     * and the field keeps the already released instance.
     */
    fun playAudio(audioUrl: String) {
        mediaPlayer.release()
        try {
            val newMediaPlayer = MediaPlayer().apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
                setDataSource(audioUrl)
                // prepareAsync returns at once. Preparation finishes later, and the listener set
                // on the next line is told when it does.
                prepareAsync()
                setOnPreparedListener(AudioPreparedListener(0))
                setOnCompletionListener(AudioCompletionListener2(this@AudioListActivity, audioUrl))
            }

            // Assign the new MediaPlayer instance to the mediaPlayer property
            mediaPlayer = newMediaPlayer
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0 // read by the Java listeners (the shrinker's class-init read)
    }
}
