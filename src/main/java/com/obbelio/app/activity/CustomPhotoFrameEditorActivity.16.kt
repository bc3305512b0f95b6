/*
 * Shows an edited photo inside a frame editor, adds a watermark unless the user has removed it,
 * and opens dialogs and screens for adding text, picking graphics and previewing background
 * removal. showEditedPhoto is the central step. It sizes mLayout_Inner to the bitmap, keeps the
 * bitmap in editedBitmap and hands it to FrameShareTask or FrameCropTask, depending on
 * isCropEnabled. The "removeWatermark" flag in preferences controls both the watermark and the
 * visibility of imgRemoveWatermark. Most view fields are dereferenced with !!, so they must be
 * assigned before these methods run. ImageLoadTask fetches a chosen graphic on a worker thread and
 * passes it to BitmapLoadListener2.
 */
package com.obbelio.app.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import callbacks.ActionListener
import callbacks.ActivityCallback
import callbacks.AlphaChangeListener
import callbacks.BackgroundListener
import callbacks.BackgroundSelectListener
import callbacks.BorderChangeListener
import callbacks.BusinessSelectListener
import callbacks.FontCallback
import callbacks.FontChangeListener
import callbacks.ResizeListener
import callbacks.ShadowChangeListener
import callbacks.StickerListener
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.Target
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.customeditor.textmodule.TextActivity
import com.facebook.shimmer.ShimmerFrameLayout
import editor.EditorCallback
import helpers.hide
import app.editor.callback.ImageSelectionListener
import app.listeners.ActionClickListener2
import app.listeners.ActionClickListener4
import app.listeners.CreditUploadClickListener
import app.listeners.DismissDialogListener2
import app.listeners.PhotoFrameOkClickListener
import listeners.WatermarkPostAction
import models.GraphicItem
import app.model.GraphicListItem
import app.model.StickerListItem
import app.model.TextInfo
import app.model.TextItem
import app.editor.view.ComponentView
import textsticker.EditorView
import java.util.ArrayList

class CustomPhotoFrameEditorActivity : BaseActivity(), BusinessSelectListener, ActionListener,
    EditorCallback,
    ActivityCallback,
    StickerListener,
    View.OnClickListener, SeekBar.OnSeekBarChangeListener,
    ComponentView.ComponentViewListener,
    EditorView.TextComponentListener,
    ImageSelectionListener, ShadowChangeListener, AlphaChangeListener,
    FontCallback, BackgroundListener, BorderChangeListener, FontChangeListener,
    BackgroundSelectListener, ResizeListener {
    /**
     * openTextEditor sets this to true just before it launches TextActivity.
     */
    var isEditingText = false
    var stickerParentLayout: RelativeLayout? = null
    var imgRemoveWatermark: ImageView? = null
    var viewInner: LinearLayout? = null
    var selectedPosition: Int = 0
    var colorRecycler: RecyclerView? = null
    var primaryIcon: AppCompatImageView? = null
    var mLayout_Inner: RelativeLayout? = null
    var secondaryIcon: AppCompatImageView? = null
    var preferences: SharedPreferences? = null
    var isCropEnabled = false
    var graphicDialog: Dialog? = null
    var editedBitmap: Bitmap? = null
    var frameImageView: ImageView? = null
    var itemRecycler: RecyclerView? = null
    var blurView: ImageView? = null
    var viewFrameEditorParent: RelativeLayout? = null
    var viewPhotoSave: RelativeLayout? = null
    var imgThumbnailViewed: ImageView? = null
    var backgroundRemoveDialog: AlertDialog? = null
    var imgbtnshare: ImageView? = null
    var linear_thick: LinearLayout? = null
    var progressBar: ProgressBar? = null
    var savedTextStickers: RelativeLayout? = null
    var layoutEditorContainer: RelativeLayout? = null
    /**
     * graphicItemSelected appends one empty TextItem here for each chosen graphic. The element
     * type is Any?, so mixed entries are possible.
     */
    var addedItems: ArrayList<Any?> = ArrayList<Any?>()
    var frameCategoryCode: String? = null
    var bgDrawableName: String? = null
    var stickerList: ArrayList<StickerListItem?> = ArrayList<StickerListItem?>()
    var graphicList: ArrayList<GraphicListItem?> = ArrayList<GraphicListItem?>()
    /**
     * This request code, 0, is passed to startActivityForResult when TextActivity is opened.
     */
    val requestTextSticker = 0
    var bordervalue: String? = null
    var brushSize = 0f
    var defaultColor = 0
    /**
     * highlightColorView reads this array, so the array must be assigned first, and none of its
     * entries may be null.
     */
    lateinit var colorViews: Array<View?>
    var baseScale = 0f
    var widthRatio = 0f

    /**
     * Loads the image at imageUrl at its original size without scaling. BitmapLoadListener2
     * receives both the activity and this task.
     */
    inner class ImageLoadTask(
        val imageUrl: String,
        bar: ProgressBar,
        val fileName: String
    ) : AsyncTask<Void?, Void?, Any?>() {
        /**
         * The request is built and run on the worker thread. Only InterruptedException is caught.
         * The return value is always null, so the bitmap reaches the app through the listener, not
         * through onPostExecute.
         */
        override fun doInBackground(vararg params: Void?): Any? {
            try {
                (Glide.g(this@CustomPhotoFrameEditorActivity).i().J(imageUrl)
                    .n(
                        Target.SIZE_ORIGINAL,
                        Target.SIZE_ORIGINAL
                    ) as RequestBuilder<Bitmap>)
                    .I(BitmapLoadListener2(this@CustomPhotoFrameEditorActivity, this))
                    .L()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Runs on the main thread before the background work, so the custom progress dialog is
         * visible while the image loads. This task does not hide it again.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            this@CustomPhotoFrameEditorActivity.setCustomDialogVisible(true)
        }
    }

    /**
     * Example: a 1080×1350 bitmap sets the container's layout params to 1080×1350 pixels, and both
     * ratios below become 1.0.
     */
    fun showEditedPhoto(bMap: Bitmap?, comeFrom: String?, blurOne: String?) {

        var width: Float
        var height: Float

        // With no bitmap there is nothing to edit, so the activity shows a toast and closes.
        if (bMap == null) {
            Toast.makeText(this, resources.getString(R.string.picUpImg), Toast.LENGTH_SHORT)
                .show()
            finish()
            return
        }

        val bmpWidth = bMap.width

        width = bmpWidth.toFloat()

        height = bMap.height.toFloat()
        mLayout_Inner!!.layoutParams.width = width.toInt()
        mLayout_Inner!!.layoutParams.height = height.toInt()

        // The layout params are changed in place. requestLayout is needed for the new size to be
        // measured.
        mLayout_Inner!!.postInvalidate()
        mLayout_Inner!!.requestLayout()

        // This is integer division, so a width of 1081 gives 270.
        val value = (bmpWidth / 4)


        // A missing key counts as false, so the watermark is posted unless the user has removed
        // it. The post runs after viewInner's pending layout. Both Error and Exception are caught.
        val check = preferences!!.getBoolean("removeWatermark", false)
        if (!check) {
            try {
                viewInner!!.post(WatermarkPostAction(5))
            } catch (err: Error) {
                err.printStackTrace()
            } catch (exp: Exception) {
                exp.printStackTrace()
            }
        }

        // Only the exact string "no" skips the blurred backdrop. A null value still sets it.
        if (blurOne != "no") {
            blurView!!.setImageBitmap(bMap)
        }
        this.editedBitmap = bMap


        // return@run leaves only this block, so the watermark, task and button steps below still
        // run.
        run {
            try {
                width = (bMap.width) * 1f
                height = (bMap.height) * 1f
            } catch (ex: Exception) {
                ex.printStackTrace()
                // Without a measured size the ratios keep their previous values
                return@run
            }


            // width and height were just read from this same bitmap, so both ratios are 1.0 for
            // any non-empty bitmap. A zero dimension gives NaN, because float division does not
            // throw. The empty catch ignores any failure.
            try {
                val bitmapHeight = bMap.height.toFloat()
                widthRatio = bMap.width / width
                brushSize = bitmapHeight / height
            } catch (ex: Exception) {
            }
        }


        // Whatever comeFrom holds, isCropEnabled alone picks the task: false runs FrameShareTask
        // and true runs FrameCropTask. Each task receives the bitmap and frameImageView and is
        // executed with an empty string.
        if (comeFrom == "created") {
            if (!isCropEnabled) {
                FrameShareTask(this, bMap, frameImageView!!).execute("")
            } else {
                FrameCropTask(this, bMap, frameImageView!!).execute("")
            }
        } else {
            if (!isCropEnabled) {
                FrameShareTask(this, bMap, frameImageView!!).execute("")
            } else {
                FrameCropTask(this, bMap, frameImageView!!).execute("")
            }
        }

        // When the flag is false or missing, the remove-watermark button is set to GONE. When the
        // flag is true, its visibility is left unchanged here.
        val check2 = preferences!!.getBoolean("removeWatermark", false)
        if (!check2) {
            imgRemoveWatermark!!.visibility = View.GONE
        }
    }


    @SuppressLint("UseCompatLoadingForColorStateLists")
    fun highlightColorView(selectedViewId: Int) {
        for (i in colorViews.indices) {
            if (colorViews[i]!!.getId() == selectedViewId) {
                colorViews[i]!!.setBackgroundColor(resources.getColor(R.color.textcoloryellow, theme))
            } else {
                colorViews[i]!!.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * The transparent window background lets the layout's own shape show. ActionClickListener2
     * receives the EditText, this activity and the dialog to handle "done". DismissDialogListener2
     * closes the dialog on cancel.
     */
    fun showAddTextDialog(inputText: String?) {
        val dialog = Dialog(this, R.style.DialogAnimation)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.custom_add_text_dialog)
        dialog.setCancelable(true)
        val edittext = dialog.findViewById<EditText>(R.id.edtext)
        edittext.setTextColor(Color.BLACK)
        edittext.setText(inputText)
        val done_text = dialog.findViewById<TextView>(R.id.btndone)
        val btncancel = dialog.findViewById<TextView>(R.id.btncancel)
        done_text.setOnClickListener(ActionClickListener2(0, edittext, this, dialog))
        btncancel.setOnClickListener(DismissDialogListener2(dialog, 15))
        dialog.show()
    }

    /**
     * Treats the last child of stickerParentLayout as the sticker being edited. An empty layout or
     * a child that is not an EditorView makes the cast throw. Every TextInfo field used below must
     * be non-null, or the !! throws.
     */
    fun openTextEditor() {
        isEditingText = true
        val view: EditorView =
            stickerParentLayout!!.getChildAt(stickerParentLayout!!.getChildCount() - 1) as EditorView
        val textInfo: TextInfo = view.textInfoFrameList
        val intent = Intent(this, TextActivity::class.java)
        val mBundle = Bundle()
        mBundle.putFloat("X", textInfo.pos_x!!.toFloat())
        mBundle.putFloat("Y", textInfo.pos_y!!.toFloat())
        mBundle.putInt("wi", textInfo.width!!.toInt())
        mBundle.putInt("he", textInfo.height!!.toInt())
        mBundle.putString("text", textInfo.text!!)
        mBundle.putString("fontName", textInfo.font_name!!)
        mBundle.putInt("tColor", textInfo.text_color!!.toInt())
        mBundle.putInt("tAlpha", textInfo.text_alpha!!.toInt())
        mBundle.putInt("shadowColor", textInfo.shadow_color!!.toInt())
        mBundle.putInt("shadowProg", textInfo.shadow_prog!!.toInt())
        mBundle.putString("bgDrawable", textInfo.bg_drawable!!)
        mBundle.putInt("bgColor", textInfo.bg_color!!.toInt())
        mBundle.putInt("bgAlpha", textInfo.bg_alpha!!.toInt())
        mBundle.putFloat("rotation", textInfo.rotation!!.toFloat())
        mBundle.putString("gravity", textInfo.field_three!!)
        mBundle.putString("order_number", textInfo.order!!)
        intent.putExtras(mBundle)
        // Called right after the launch so the slide animation applies to this transition.
        startActivityForResult(intent, requestTextSticker)
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out)
    }


    fun showBackgroundRemovePreview(
        context: Context,
        s: String?,
        imageUri: Uri?,
        stepType: String?,
    ) {
        // The layout is inflated with a null parent, so the root's layout_ attributes are not
        // applied. The dialog frames the layout instead.
        val inflater = LayoutInflater.from(context)
        val layout: View = inflater.inflate(R.layout.layout_background_remove_preview, null)
        val ivBackground = layout.findViewById<AppCompatImageView>(R.id.ivBackground)
        val tvbgRemoveCredit = layout.findViewById<TextView>(R.id.tvbgRemoveCredit)
        val tvbuymore = layout.findViewById<TextView>(R.id.tvbuymore)
        val linearBgRemove = layout.findViewById<LinearLayout>(R.id.linearBgRemove)
        val linearuseContent = layout.findViewById<LinearLayout>(R.id.linearUsethis)
        // The manual background option is always hidden in this preview.
        hide(layout.findViewById<LinearLayout>(R.id.linearManualBg))
        val sh1 = layout.findViewById<ShimmerFrameLayout>(R.id.simmmerlayout)
        ivBackground.setImageURI(imageUri)



        // With s = "3", the label is followed by " 3". A null s appends the text "null".
        tvbgRemoveCredit.text = context.getString(R.string.lbl_bg_remove_available_credit) + " " + s
        tvbuymore.setOnClickListener(PhotoFrameOkClickListener(this, 22))
        // The upload listener receives the credit string, the shimmer layout, this button row, the
        // image URI and the step type.
        linearBgRemove.setOnClickListener(CreditUploadClickListener(s, this, context, sh1, linearBgRemove, imageUri, stepType, 1))

        linearuseContent.setOnClickListener(
            ActionClickListener4(3, this, stepType)
        )

        val builder = AlertDialog.Builder(context)

        builder.setView(layout)

        builder.a(true)
        // The new dialog overwrites any earlier reference held in this field.
        backgroundRemoveDialog = builder.create()

        backgroundRemoveDialog!!.show()
    }


    /**
     * graphicDialog and progressBar must be set, and item.image must be non-null. The graphic's
     * id, as a string, becomes the task's fileName.
     */
    override fun graphicItemSelected(item: GraphicItem) {

        graphicDialog!!.dismiss()
        addedItems.add(TextItem())
        ImageLoadTask(item.image!!, progressBar!!, item.id.toString()).execute()
    }


}
