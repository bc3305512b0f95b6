/*
 * Runs part of the photo frame editor screen. It loads a frame image in the background and keeps
 * the frame list in sync with the server. It also finds the selected layer on the canvas and
 * copies a template's text layers into new objects. checkLatestFrames decides whether to fetch a
 * fresh list through loadPoliticalFrames or loadDynamicFrames, or to reuse the JSON cached in
 * colorPickerHelper. Both paths end in setupFrames or setupPoliticalFrames. Every network and
 * layer method dereferences colorPickerHelper, lastUrl, frameType or currentItem with !!, so those
 * must be set before the calls.
 */
package com.obbelio.app.activity

import app.adapter.BackgroundListAdapter2
import app.adapter.CategoryAdapter2
import android.content.Intent
import android.graphics.Bitmap
import android.os.AsyncTask
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.editor.callback.ImageSelectionListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obbelio.app.BaseActivity
import com.google.gson.Gson
import app.editor.view.ComponentView
import editor.EditorCallback
import listeners.ActionListener
import listeners.ActivityCallback
import listeners.AlphaChangeListener
import listeners.BackgroundListener
import listeners.BackgroundSelectListener
import listeners.BorderChangeListener
import listeners.BusinessSelectListener
import listeners.FontCallback
import listeners.FontChangeListener
import listeners.ResizeListener
import listeners.ShadowChangeListener
import listeners.StickerListener
import app.model.GraphicListItem
import model.TemplateInfo
import app.model.TextInfo
import network.callApi
import network.getRestApis
import prefs.PreferenceStore
import sticker.TextStickerView
import java.util.ArrayList
import java.util.Collections

/**
 * The activity implements every listed listener and callback interface, so each of those contracts
 * is served by this one class.
 */
class CustomPhotoFrameEditorActivity : BaseActivity(),
    BusinessSelectListener,
    ActionListener,
    EditorCallback,
    ActivityCallback,
    StickerListener,
    View.OnClickListener,
    SeekBar.OnSeekBarChangeListener,
    ComponentView.ComponentViewListener,
    TextStickerView.TextComponentListener,
    ImageSelectionListener,
    ShadowChangeListener,
    AlphaChangeListener,
    FontCallback,
    BackgroundListener,
    BorderChangeListener,
    FontChangeListener,
    BackgroundSelectListener,
    ResizeListener {

    companion object {
        @JvmField
        var frameBitmap: Bitmap? = null
    }

    var canvasLayout: RelativeLayout? = null
    /**
     * Together with screenHeight, this is written as a string into every TextInfo that
     * buildTextInfoList builds. If it is read before being assigned, the text "0" is stored.
     */
    var screenWidth = 0
    var screenHeight = 0
    lateinit var previewLayout: RelativeLayout
    lateinit var topLayout: RelativeLayout
    var bottomBar: LinearLayout? = null

    var bottomLayout5: RelativeLayout? = null

    var addTextLayout: LinearLayout? = null

    var addLogoLayout: LinearLayout? = null

    var stickerList2: ArrayList<GraphicListItem>? = null
    var currentFile: String? = null
    /**
     * This is the first argument of both API calls shown and is dereferenced with !!, so a null
     * value throws before any request is sent.
     */
    var lastUrl: String? = null
    var lastShortCode: String? = null

    /**
     * The value "normal" selects the dynamic frame path, and any other non-null value selects the
     * political path. A null value throws.
     */
    var frameType: String? = null

    /**
     * This is the template whose text layers buildTextInfoList copies; it must be non-null when
     * that method runs.
     */
    var currentItem: TemplateInfo? = null


    lateinit var stickerAdapter2: BackgroundListAdapter2
    lateinit var frameAdapter: CategoryAdapter2


    var frameSelected: Boolean? = null
    var bottomLayout3: RelativeLayout? = null

    var colorLayout3: LinearLayout? = null

    var titleText3: TextView? = null

    var bizInfoLayout: LinearLayout? = null

    lateinit var frameContainer2: FrameLayout

    lateinit var errorText: TextView

    var text: String = ""
    var minSize: Int? = null

    lateinit var titleText2 : TextView

    lateinit var addFrameLayout :LinearLayout

    lateinit var ownIconsRecycler :RecyclerView

    /**
     * This holds the sync date, the latest_frames flag and the cached frame JSON that the sync
     * methods read and write.
     */
    var colorPickerHelper: PreferenceStore? = null

    var density = 0f

    /**
     * onPreExecute runs on the main thread and shows the dialog before doInBackground starts the
     * Glide request. The activity and this task are handed to ImageLoadListener3.
     */
    inner class ImageLoadTask(var imageUrl1:String, bar: ProgressBar, var fileName:String): AsyncTask<Void?, Void?, Void?>() {
        override fun onPreExecute() {
            super.onPreExecute()
            setCustomDialogVisible(true)
        }

        override fun doInBackground(vararg params: Void?): Void? {
            try {

                val imageUrl = imageUrl1
                // Target.SIZE_ORIGINAL for both dimensions makes Glide decode the image at its
                // source size instead of fitting it to a view.
                Glide.with(this@CustomPhotoFrameEditorActivity)
                    .i()
                    .load(imageUrl)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .I(ImageLoadListener3(this@CustomPhotoFrameEditorActivity, this))
                    .L()

            } catch (e: InterruptedException) {

                e.printStackTrace()
            }
            // The task produces no value of its own, and the Void? result type requires null here.
            return null
        }
    }



    /**
     * Asks the server whether newer frames exist since the stored sync date. If they do, frames
     * are reloaded; if not, the cached list for the current frameType is used. The dialog is
     * hidden on every outcome, by the loader itself when a dynamic reload runs.
     */
    fun checkLatestFrames(isDynamic : Boolean){
        // The dialog is shown before the request, and each of the three callbacks below can hide
        // it.
        setCustomDialogVisible(true)

        // When no sync date is stored, the empty string is sent as the date unchanged.
        var updateBusinessDate = ""
        if(colorPickerHelper!!.prefs.getString("user_date", null)!=null)
            updateBusinessDate = colorPickerHelper!!.prefs.getString("user_date", null)!!


        getRestApis().checkLatestFrame(lastUrl!!,
            updateBusinessDate
        ).callApi({

            // This flag is set on every response that reaches this callback, whether its status is
            // true or false.
            colorPickerHelper!!.putBoolean("latest_frames", true)
            // A true status triggers a fresh fetch. isDynamic is passed on so the loader shows and
            // hides the dialog itself.
            if (it.status!!) {
                if (frameType!! == "normal")
                    loadDynamicFrames(isDynamic)
                else
                    loadPoliticalFrames(isDynamic)

            } else {
                if (frameType!! == "normal") {
                    // The cached list is reused only when the key holds a non-null, non-empty
                    // value. Otherwise the list is fetched with isDynamic false, so the loader
                    // leaves the dialog alone.
                    if (colorPickerHelper!!.prefs.getString("dynamic_frame_list_light", null) != "") {

                        if (colorPickerHelper!!.prefs.getString("dynamic_frame_list_light", null) != null) {
                            setupFrames()
                        } else
                            loadDynamicFrames(false)


                    } else
                        loadDynamicFrames(false)
                } else {

                    // This mirrors the normal branch but uses the political cache key and
                    // setupPoliticalFrames.
                    if (colorPickerHelper!!.prefs.getString("dynamic_political_frame_list_light", null) != "") {

                        if (colorPickerHelper!!.prefs.getString("dynamic_political_frame_list_light", null) != null) {
                            setupPoliticalFrames()
                        } else
                            loadPoliticalFrames(false)


                    } else
                        loadPoliticalFrames(false)
                }
            }

            // With status true and isDynamic true, the loader hides the dialog later. With status
            // true and isDynamic false, the dialog is hidden here while the fetch may still be
            // running.
            if (!it.status!! || !isDynamic)
                setCustomDialogVisible(false)
        }, {
            // Each of the other two callbacks only hides the dialog.
            setCustomDialogVisible(false)
        }, {
            setCustomDialogVisible(false)
        }

        )
    }


    /**
     * The request sends "Photo", the stored political business and image size id, and the constant
     * 2. Either preference being absent throws at its !!.
     */
    fun loadPoliticalFrames(isDynamic : Boolean){

        // The dialog is shown only for dynamic calls, matching the isDynamic checks in every
        // callback.
        if(isDynamic)
            setCustomDialogVisible(true)


        getRestApis().getDynamicFrames(lastUrl!!,
            "Photo", colorPickerHelper!!.prefs.getString("current_political_business", null)!!, colorPickerHelper!!.prefs.getString("default_image_size_id", null)!!, 2
        ).callApi({

            if(it.status!!) {
                // The server date is stored so the next checkLatestFrames call sends it as
                // updateBusinessDate.
                colorPickerHelper!!.putString("user_date", it.date.toString())

                if (it.light_frames!!.isNotEmpty()) {

                    if(it.favourite_frames!!.isNotEmpty()) {
                        // The favourite ids are split on commas and trimmed, so "4, 9" becomes
                        // ["4","9"].
                        val favouriteIds =
                            it.favourite_frames!!.split(",").map { id -> id.trim() }

                        if (it.light_frames!!.size > 1)
                            // favourite frames first
                            Collections.sort(it.light_frames!!) { first, second ->
                                favouriteIds.contains(second.id.toString())
                                    .compareTo(favouriteIds.contains(first.id.toString()))
                            }

                    }

                    // The whole response is serialized, not only light_frames, so whatever reads
                    // this key parses the full response object.
                    colorPickerHelper!!.putString(
                        "dynamic_political_frame_list_light",
                        Gson().toJson(it)
                    )

                } else {

                    // With no light frames, the cache is set to empty and ChooseFrameListActivity
                    // opens with business_type "Photo". Execution then still continues to
                    // setupPoliticalFrames.
                    colorPickerHelper!!.putString(
                        "dynamic_political_frame_list_light",
                        ""
                    )

                    val intent =
                        Intent(this, ChooseFrameListActivity::class.java)
                    intent.putExtra("business_type", "Photo")
                    startActivity(intent)
                }



                if(!it.dark_frames.isNullOrEmpty()){

                    // The dark key also stores the full response, and only when dark_frames has at
                    // least one entry.
                    colorPickerHelper!!.putString(
                        "dynamic_political_frame_dark",
                        Gson().toJson(it)
                    )


                }else{
                    colorPickerHelper!!.putString(
                        "dynamic_political_frame_dark",
                        ""
                    )
                }


            }

            else{
                // A false status clears both political caches to empty strings.
                colorPickerHelper!!.putString("dynamic_political_frame_list_light",
                    "")

                colorPickerHelper!!.putString(
                    "dynamic_political_frame_dark",
                    ""
                )
            }

            // This runs on every success-callback outcome, including a false status and after the
            // chooser activity is started.
            setupPoliticalFrames()
            if (isDynamic)
                setCustomDialogVisible(false)



        }, {
            // The dialog is hidden only when this call showed it.
            if (isDynamic)
                setCustomDialogVisible(false)
        }, {
            if (isDynamic)
                setCustomDialogVisible(false)
        })
    }



    /**
     * The method returns the index of the last canvas child, either a TextStickerView or a
     * ComponentView, whose border is visible. For children [Component unbordered, Text bordered,
     * Component bordered], it returns 2. It returns 0 when nothing is bordered or the canvas is
     * empty, which matches selecting child 0.
     */
    fun findSelectedIndex(): Int {
        var index = 0
        val count = canvasLayout!!.childCount
        var child: View
        if (count != 0) {
            for (i in 0 until count) {
                child = canvasLayout!!.getChildAt(i)
                if (child is TextStickerView) {
                    if (child.getBorderVisibility())
                        index = i
                }
                if (child is ComponentView) {
                    if (child.getBorderVisbilty())
                        index = i
                }
            }
        }
        return index
    }


    /**
     * Each entry of the template becomes a new TextInfo built field by field, with the current
     * screen size added and isClicked reset to false. A null source list gives an empty result.
     */
    fun buildTextInfoList(): ArrayList<TextInfo> {
        val textLayersInfoList = ArrayList<TextInfo>()
        if (currentItem!!.textInfoJsonArrayList != null) {
            for (i in currentItem!!.textInfoJsonArrayList!!.indices) {
                val textInfo = TextInfo()
                textInfo.id = currentItem!!.textInfoJsonArrayList!![i].id
                textInfo.template_id = currentItem!!.textInfoJsonArrayList!![i].template_id
                textInfo.text = currentItem!!.textInfoJsonArrayList!![i].text
                textInfo.font_name = currentItem!!.textInfoJsonArrayList!![i].font_name
                textInfo.text_color = currentItem!!.textInfoJsonArrayList!![i].text_color
                textInfo.text_alpha = currentItem!!.textInfoJsonArrayList!![i].text_alpha
                textInfo.shadow_color = currentItem!!.textInfoJsonArrayList!![i].shadow_color
                textInfo.shadow_prog = currentItem!!.textInfoJsonArrayList!![i].shadow_prog
                textInfo.bg_drawable = currentItem!!.textInfoJsonArrayList!![i].bg_drawable
                textInfo.bg_color = currentItem!!.textInfoJsonArrayList!![i].bg_color
                textInfo.bg_alpha = currentItem!!.textInfoJsonArrayList!![i].bg_alpha
                textInfo.pos_x = currentItem!!.textInfoJsonArrayList!![i].pos_x
                textInfo.pos_y = currentItem!!.textInfoJsonArrayList!![i].pos_y
                textInfo.width = currentItem!!.textInfoJsonArrayList!![i].width
                textInfo.height = currentItem!!.textInfoJsonArrayList!![i].height
                textInfo.rotation = currentItem!!.textInfoJsonArrayList!![i].rotation
                textInfo.type = currentItem!!.textInfoJsonArrayList!![i]
                    .type
                textInfo.order = currentItem!!.textInfoJsonArrayList!![i].order
                textInfo.xrotateprog = currentItem!!.textInfoJsonArrayList!![i].xrotateprog
                textInfo.yrotateprog = currentItem!!.textInfoJsonArrayList!![i].yrotateprog
                textInfo.zrotateprog = currentItem!!.textInfoJsonArrayList!![i].zrotateprog
                textInfo.curveprog = currentItem!!.textInfoJsonArrayList!![i].curveprog
                textInfo.field_one = currentItem!!.textInfoJsonArrayList!![i].field_one
                textInfo.field_two = currentItem!!.textInfoJsonArrayList!![i].field_two
                textInfo.field_three = currentItem!!.textInfoJsonArrayList!![i].field_three
                textInfo.field_four = currentItem!!.textInfoJsonArrayList!![i].field_four
                // The dimensions are captured as strings at build time, so a later change to
                // screenWidth or screenHeight does not update lists already built.
                textInfo.screen_width = screenWidth.toString()
                textInfo.screen_height = screenHeight.toString()
                textInfo.isClicked = false
                textLayersInfoList.add(textInfo)
            }
        }
        return textLayersInfoList
    }



}
