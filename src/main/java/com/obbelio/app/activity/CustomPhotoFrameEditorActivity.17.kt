/*
 * Runs a photo-frame editor screen. initViews fills a list of social-icon styles, puts stored text
 * values into labels, and wires icon toggles and two radio groups to listener objects that share
 * one value. onViewSelected records the tapped sticker and syncs the alpha and hue seek bars to
 * it. Images load either through Glide in a background task or by a blocking HTTP download.
 * onFrameSelected passes the chosen frame to one of two apply methods, chosen by isProcessing. The
 * view fields are nullable and read with !!, so each must be assigned before the method that uses
 * it runs, or that call throws a NullPointerException.
 */
package com.obbelio.app.activity

import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import app.adapter.BackgroundListAdapter2
import app.adapter.SocialAdapter
import app.adapter.StickerAdapter2
import com.obbelio.app.customeditor.demo.view.ResizableStickerView
import com.obbelio.app.editor.callback.EditorCallback
import app.editor.callback.ImageSelectionListener
import com.obbelio.app.editor.listener.ActionListener
import com.obbelio.app.editor.listener.ActivityCallback
import com.obbelio.app.editor.listener.AlphaChangeListener
import com.obbelio.app.editor.listener.BackgroundListener
import com.obbelio.app.editor.listener.BackgroundSelectListener
import com.obbelio.app.editor.listener.BorderChangeListener
import com.obbelio.app.editor.listener.BusinessSelectListener
import com.obbelio.app.editor.listener.FontCallback
import com.obbelio.app.editor.listener.FontChangeListener
import com.obbelio.app.editor.listener.ResizeListener
import com.obbelio.app.editor.listener.ShadowChangeListener
import com.obbelio.app.editor.listener.StickerListener
import com.obbelio.app.editor.view.TextStickerView
import app.listeners.FrameOptionListener
import app.listeners.FrameOrientationListener
import app.listeners.ToggleTintClickListener4
import app.listeners.ToolToggleListener
import com.obbelio.app.models.DynamicFrameListItem
import app.model.FileListItem
import app.model.GraphicListItem
import app.model.GreetingItem
import app.model.SocialIconItem
import com.obbelio.app.session.helpers.show
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Implements many listener and callback interfaces, so adapters, sticker views and dialogs can
 * report selections, drags, colour, font and frame changes straight to this activity.
 */
class CustomPhotoFrameEditorActivity : BaseActivity(), BusinessSelectListener,
    ActionListener, EditorCallback, ActivityCallback, StickerListener,
    View.OnClickListener, SeekBar.OnSeekBarChangeListener,
    com.obbelio.app.customeditor.demo.view.ResizableStickerView.ComponentViewListener,
    com.obbelio.app.editor.view.TextStickerView.TextComponentListener,
    ImageSelectionListener, ShadowChangeListener, AlphaChangeListener, FontCallback, BackgroundListener,
    BorderChangeListener, FontChangeListener, BackgroundSelectListener, ResizeListener {


    private var previewLayout: RelativeLayout? = null

    private var colorLayout3: LinearLayout? = null
    private var textOptionsLayout: RelativeLayout? = null
    private var bottomLayout3: RelativeLayout? = null
    private var canvasLayout: RelativeLayout? = null

    /**
     * Set to null by selectPage each time the pager switches pages.
     */
    private var stickerAdapter2: BackgroundListAdapter2? = null
    private var backgroundAdapter: StickerAdapter2? = null
    private var captionValue: String? = null
    private var facebookLink: String? = null
    private var currentLabel: String? = null
    private var backupLabel: String? = null
    private var defaultLabel: String? = null

    private var isCustomFrame: Boolean? = null
    private var frameChanged: Boolean? = null

    /**
     * The last ResizableStickerView passed to onViewSelected. Selecting a view of another type
     * leaves it unchanged.
     */
    private var activeSticker: ResizableStickerView? = null

    /**
     * Child index of activeSticker inside canvasLayout, as returned by indexOfChild, so it is -1
     * if the sticker is not a direct child.
     */
    private var insertIndex: Int? = null

    private var bottomLayout5: RelativeLayout? = null

    private var containerLayout: LinearLayout? = null


    private var titleText2: TextView? = null
    private var instaNameText: TextView? = null
    private var footerText: TextView? = null
    private var titleText3: TextView? = null
    private var bgText: TextView? = null


    private var cameraPanel: LinearLayout? = null

    private var graphicsRecycler: RecyclerView? = null
    private var fontList: RecyclerView? = null

    private var iconNameRadio: RadioButton? = null
    private var frameContainer2: FrameLayout? = null

    var fontAdapter2: SocialAdapter? = null
    private var cropPanel: LinearLayout? = null
    /**
     * Neither list is allocated here. stickerList must be non-null before initViews runs, because
     * that method dereferences it with !!.
     */
    private var stickerList2: ArrayList<GraphicListItem>? = null
    var stickerList: ArrayList<SocialIconItem>? = null

    private var alignLeftLayout: LinearLayout? = null
    private var alignCenterLayout: LinearLayout? = null
    private var alignRightLayout: LinearLayout? = null
    private var alphaSeekBar2: SeekBar? = null
    private var hueSeekBar: SeekBar? = null
    private var curvePanel: LinearLayout? = null
    private var animationPanel: LinearLayout? = null
    /**
     * Read by updateSideHighlight: "L" highlights the left button and "R" the right one. Any other
     * value, including null, highlights the centre button.
     */
    private var currentGravity: String? = null
    private var topLayout: RelativeLayout? = null
    private var fontPanelLayout: LinearLayout? = null

    private var frameData: GreetingItem? = null
    private var frameBitmap2: Bitmap? = null


    private var framePager: ViewPager? = null
    /**
     * Read by onFrameSelected: true sends the frame to applyPoliticalFrame, false to
     * applyBusinessFrame.
     */
    private var isProcessing: Boolean = false
    /**
     * Index of the most recent frame passed to onFrameSelected. It starts at 0 before any
     * selection.
     */
    private var selectedIndex: Int = 0


    private var imageWidth: Int = 0

    private var imageTop: Int = 0




    /**
     * Builds the social-icon style list, binds labels and listeners, then shows containerLayout.
     * It dereferences many fields with !!, so all of them must already be assigned.
     */
    fun initViews() {


        cameraPanel!!.visibility = View.VISIBLE
        // Shared state between the icon toggles and the radio group listeners
        val iconWithName = wc.n_2()
        val iconRadio = findViewById<RadioButton>(R.id.rbIcon)
        iconNameRadio = findViewById(R.id.rbnIconName)
        val sideLeftRadio = findViewById<RadioButton>(R.id.rbSideLeft)
        val sideRightRadio = findViewById<RadioButton>(R.id.rbSideRight)
        val sideTopLeftRadio = findViewById<RadioButton>(R.id.rbSideTopLeft)
        val sideTopRightRadio = findViewById<RadioButton>(R.id.rbSideTopRight)
        val iconRadioGroup = findViewById<RadioGroup>(R.id.radioGroupIcon)
        val sideRadioGroup = findViewById<RadioGroup>(R.id.radioGroupSide)
        
        val toggleTwitter = findViewById<ImageView>(R.id.iv_social_icon_twitter_bottom)
        val toggleFacebook = findViewById<ImageView>(R.id.iv_social_icon_fb_bottom)
        val toggleInstagram = findViewById<ImageView>(R.id.iv_social_icon_instagram_bottom)
        val toggleYoutube = findViewById<ImageView>(R.id.iv_social_icon_youtube_bottom)
        val toggleLinkedIn = findViewById<ImageView>(R.id.iv_social_icon_linkedin_bottom)
        
        // The list is cleared before it is refilled, so calling initViews again rebuilds the same
        // 16 entries instead of appending duplicates.
        stickerList!!.clear()
        // Each entry holds five drawables in the order facebook, instagram, linkedin, twitter,
        // youtube. Only this first entry has true as its last argument, and the first three
        // entries carry "1" while the thirteen design entries carry "2".
        stickerList!!.add(SocialIconItem(
            R.drawable.ic_fb_circle, 
            R.drawable.ic_insta_circle,
            R.drawable.ic_linkdin_circle, 
            R.drawable.ic_twitter_circle,
            R.drawable.ic_youtube_circle, 
            "1", 
            true
        ))
        stickerList!!.add(SocialIconItem(
            R.drawable.ic_fb_rb, 
            R.drawable.ic_insta_rb,
            R.drawable.ic_linkedin_rb, 
            R.drawable.ic_twitter_rb,
            R.drawable.ic_youtube_rb, 
            "1", 
            false
        ))
        stickerList!!.add(
            SocialIconItem(
                R.drawable.ic_fb,
                R.drawable.ic_insta,
                R.drawable.ic_linkdin,
                R.drawable.ic_twiter,
                R.drawable.ic_youtube,
                "1",
                false
            )
        )
        stickerList!!.add(
            SocialIconItem(
                R.drawable.ic_fb_design_1,
                R.drawable.ic_insta_design_1,
                R.drawable.ic_linkedin_design_1,
                R.drawable.ic_twitter_design_1,
                R.drawable.ic_youtube_design_1,
                "2",
                false
            )
        )
        stickerList!!.add(
            SocialIconItem(
                R.drawable.ic_fb_design_2,
                R.drawable.ic_insta_design_2,
                R.drawable.ic_linkedin_design_2,
                R.drawable.ic_twitter_design_2,
                R.drawable.ic_youtube_design_2,
                "2",
                false
            )
        )
        stickerList!!.add(
            SocialIconItem(
                R.drawable.ic_fb_design_3,
                R.drawable.ic_insta_design_3,
                R.drawable.ic_linkedin_design_3,
                R.drawable.ic_twitter_design_3,
                R.drawable.ic_youtube_design_3,
                "2",
                false
            )
        )
        stickerList!!.add(
            SocialIconItem(
                R.drawable.ic_fb_design_4,
                R.drawable.ic_insta_design_4,
                R.drawable.ic_linkedin_design_4,
                R.drawable.ic_twitter_design_4,
                R.drawable.ic_youtube_design_4,
                "2",
                false
            )
        )
        stickerList!!.add(
            SocialIconItem(
                R.drawable.ic_fb_design_5,
                R.drawable.ic_insta_design_5,
                R.drawable.ic_linkedin_design_5,
                R.drawable.ic_twitter_design_5,
                R.drawable.ic_youtube_design_5,
                "2",
                false
            )
        )
        stickerList!!.add(
            SocialIconItem(
                R.drawable.ic_fb_design_6,
                R.drawable.ic_insta_design_6,
                R.drawable.ic_linkedin_design_6,
                R.drawable.ic_twitter_design_6,
                R.drawable.ic_youtube_design_6,
                "2",
                false
            )
        )
        stickerList!!.add(
            SocialIconItem(
                R.drawable.ic_fb_design_7,
                R.drawable.ic_insta_design_7,
                R.drawable.ic_linkedin_design_7,
                R.drawable.ic_twitter_design_7,
                R.drawable.ic_youtube_design_7,
                "2",
                false
            )
        )
        stickerList!!.add(
            SocialIconItem(
                R.drawable.ic_fb_design_8,
                R.drawable.ic_insta_design_8,
                R.drawable.ic_linkedin_design_8,
                R.drawable.ic_twitter_design_8,
                R.drawable.ic_youtube_design_8,
                "2",
                false
            )
        )
        stickerList!!.add(
            SocialIconItem(
                R.drawable.ic_fb_design_9,
                R.drawable.ic_insta_design_9,
                R.drawable.ic_linkedin_design_9,
                R.drawable.ic_twitter_design_9,
                R.drawable.ic_youtube_design_9,
                "2",
                false
            )
        )
        stickerList!!.add(
            SocialIconItem(
                R.drawable.ic_fb_design_10,
                R.drawable.ic_insta_design_10,
                R.drawable.ic_linkedin_design_10,
                R.drawable.ic_twitter_design_10,
                R.drawable.ic_youtube_design_10,
                "2",
                false
            )
        )
        stickerList!!.add(
            SocialIconItem(
                R.drawable.ic_fb_design_11,
                R.drawable.ic_insta_design_11,
                R.drawable.ic_linkedin_design_11,
                R.drawable.ic_twitter_design_11,
                R.drawable.ic_youtube_design_11,
                "2",
                false
            )
        )
        stickerList!!.add(
            SocialIconItem(
                R.drawable.ic_fb_design_12,
                R.drawable.ic_insta_design_12,
                R.drawable.ic_linkedin_design_12,
                R.drawable.ic_twitter_design_12,
                R.drawable.ic_youtube_design_12,
                "2",
                false
            )
        )
        stickerList!!.add(
            SocialIconItem(
                R.drawable.ic_fb_design_13,
                R.drawable.ic_insta_design_13,
                R.drawable.ic_linkedin_design_13,
                R.drawable.ic_twitter_design_13,
                R.drawable.ic_youtube_design_13,
                "2",
                false
            )
        )
        // The adapter is created only after the list is complete, so it holds every entry from its
        // first bind.
        fontAdapter2 = SocialAdapter(this, stickerList!!)
        fontList!!.adapter = fontAdapter2
        // The fields are copied across with different names: facebookLink goes to titleText2,
        // currentLabel to instaNameText, backupLabel to footerText, defaultLabel to titleText3,
        // and captionValue to bgText.
        titleText2!!.text = facebookLink
        instaNameText!!.text = currentLabel
        footerText!!.text = backupLabel
        titleText3!!.text = defaultLabel
        bgText!!.text = captionValue
        show(containerLayout!!)
        // The toggles alternate between two listener classes, with indexes in pairs: twitter and
        // facebook get 0, instagram and linkedin get 1, and youtube gets 2 with
        // ToolToggleListener. Every listener gets the same iconWithName instance, so all of them
        // act on one shared object.
        toggleTwitter!!.setOnClickListener(ToolToggleListener(this,toggleTwitter,iconWithName,0))
        toggleFacebook!!.setOnClickListener(ToggleTintClickListener4(this,toggleFacebook,iconWithName,0))
        toggleInstagram!!.setOnClickListener(ToolToggleListener(this,toggleInstagram,iconWithName,1))
        toggleLinkedIn!!.setOnClickListener(ToggleTintClickListener4(this,toggleLinkedIn,iconWithName,1))
        toggleYoutube!!.setOnClickListener(ToolToggleListener(this,toggleYoutube,iconWithName,2))
        // The side group's listener also gets iconRadioGroup and every side button, so a change of
        // side can read or change the icon group as well.
        iconRadioGroup.setOnCheckedChangeListener(FrameOptionListener(iconWithName,iconRadioGroup,this,iconRadio))
        sideRadioGroup.setOnCheckedChangeListener(FrameOrientationListener(this, sideLeftRadio,iconRadioGroup,sideRightRadio,sideTopLeftRadio,iconWithName,sideTopRightRadio))

    }

    /**
     * Drops the current stickerAdapter2 reference before moving framePager to the requested page.
     */
    override fun selectPage(index: Int) {
        stickerAdapter2 = null
        framePager!!.currentItem = index
    }

    /**
     * Builds the sticker path inside the app-private "imageOwnicon" directory, which getDir
     * creates if it is missing. For example, a file path of "a.png" gives "<dir>/a.png". A null
     * file.path throws at the !!.
     */
    override fun onOwnIconPicked(file: FileListItem) {
        val pathDir = ContextWrapper(this).getDir("imageOwnicon", MODE_PRIVATE)
        val directoryPath = pathDir.absolutePath
        addSticker("", directoryPath + "/" + file.path!!)
    }

    /**
     * Sets exactly one of the three alignment buttons to the highlight background and the other
     * two to the plain one, based on currentGravity.
     */
    fun updateSideHighlight() {
        when {
            currentGravity == "L" -> {
                alignLeftLayout!!.setBackgroundResource(R.drawable.layout_highlight)
                alignCenterLayout!!.setBackgroundResource(R.drawable.layout_btn)
                alignRightLayout!!.setBackgroundResource(R.drawable.layout_btn)
            }
            currentGravity == "R" -> {
                alignCenterLayout!!.setBackgroundResource(R.drawable.layout_btn)
                alignRightLayout!!.setBackgroundResource(R.drawable.layout_highlight)
                alignLeftLayout!!.setBackgroundResource(R.drawable.layout_btn)
            }
            else -> {
                alignLeftLayout!!.setBackgroundResource(R.drawable.layout_btn)
                alignRightLayout!!.setBackgroundResource(R.drawable.layout_btn)
                alignCenterLayout!!.setBackgroundResource(R.drawable.layout_highlight)
            }
        }
    }

    /**
     * For a ResizableStickerView it saves the sticker and its canvas index, then moves the alpha
     * and hue seek bars to that sticker's stored progress. Whatever the view type, bottomLayout3
     * ends up hidden. Resizable and text stickers also hide the curve and text-option panels.
     */
    fun onViewSelected(view: View) {
        val sticker = view is ResizableStickerView
        if (sticker) {
            val componentView = view as ResizableStickerView
            activeSticker = componentView
            // The index is looked up after activeSticker is set, so it always refers to the
            // sticker that was just tapped.
            insertIndex = canvasLayout!!.indexOfChild(activeSticker)
            // Setting progress here may fire the seek bars' change callbacks with the sticker's
            // own values.
            alphaSeekBar2!!.progress = componentView.alphaProg
            hueSeekBar!!.progress = componentView.hueProg
        } else {
            bottomLayout3!!.visibility = View.GONE
        }

        if (sticker) {
            curvePanel!!.visibility = View.GONE
            textOptionsLayout!!.visibility = View.GONE
            bottomLayout3!!.visibility = View.GONE
        }

        if (view is TextStickerView) {
            curvePanel!!.visibility = View.GONE
            textOptionsLayout!!.visibility = View.GONE
            bottomLayout3!!.visibility = View.GONE
        }
    }

     /**
      * Declared as an inner class so the Glide request and the dialog call can reach the enclosing
      * activity.
      */
     inner class ImageLoadTask(
        var imageUrl: String?,
        progressBar: ProgressBar?,
        var name: String?
    ) :
        AsyncTask<Void?, Any?, Any?>() {

        override fun onPreExecute() {
            super.onPreExecute()
            // Runs on the UI thread before the background work starts, so the progress dialog is
            // already visible when loading begins.
            setCustomDialogVisible(true)
        }

        /**
         * Requests the image at its original width and height and hands the result to an
         * ImageLoadListener3 built with this activity and this task. The method itself always
         * returns null.
         */
        override fun doInBackground(vararg param: Void?): Any? {
            try {
                Glide.with(this@CustomPhotoFrameEditorActivity)
                    .asBitmap().load(imageUrl)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .listener(ImageLoadListener3(this@CustomPhotoFrameEditorActivity, this))
                    .submit()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            return null
        }
    }


    /**
     * Returns null for a null or empty URL, for an IOException, and when BitmapFactory cannot
     * decode the stream. The call blocks on the network, and Android refuses network calls on the
     * main thread, so it has to run on a worker thread.
     */
    fun downloadBitmap(url: String?): Bitmap? {
        var bm: Bitmap? = null
        if (url != null) {
            try {
                if (url != "") {
                    val conn = URL(url).openConnection() as HttpURLConnection
                    try {
                        conn.doInput = true
                        conn.connect()
                        // use closes the input stream even if decoding throws.
                        bm = conn.inputStream.use { BitmapFactory.decodeStream(it) }
                    } finally {
                        // Disconnects on every path once the connection is opened, including when
                        // connect or decoding throws.
                        conn.disconnect()
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return bm
    }

    /**
     * Shows the progress dialog and marks the frame as custom before either apply path runs. For
     * example, with isProcessing true the item goes to applyPoliticalFrame, and otherwise to
     * applyBusinessFrame.
     */
    override fun onFrameSelected(
        index: Int,
        frameItem: DynamicFrameListItem
    ) {
        selectedIndex = index
        // isProcessing is read into a local before the dialog is shown, so the branch uses the
        // value from the moment the frame was selected.
        val processing = isProcessing
        setCustomDialogVisible(true)
        if (processing) {
            isCustomFrame = true
            applyPoliticalFrame(frameItem)

        } else {
            isCustomFrame = true
            applyBusinessFrame(frameItem)

        }
    }


}
