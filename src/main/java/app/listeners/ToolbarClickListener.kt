/*
 * Routes a tap on one of the video-frame editor's controls to an action on the owning
 * CustomChooseVideoFrameActivity, picking the action from the caseIndex fixed at construction
 * rather than from the tapped view. Many branches hide the activity's option panels, show the one
 * that belongs to the tapped section, and pass each section layout to b_2.A with either a selected
 * or a deselected colour resource. Other branches launch child activities for results, open
 * dialogs, stop or release audio players, start a network request or nudge a view. Every value
 * read or changed lives in the activity's fields, most of them nullable and read with !!, so those
 * views and players must already exist when a click arrives.
 */
package app.listeners

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.support.v4.media.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.r0_2
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CategoryAdapter2
import app.colorpicker.ColorPickerDialog
import app.db.BitmapUtil
import app.network2.ApiClient
import app.session.helpers.hide
import com.potyvideo.library.globalEnums.EnumMute as MuteMode
import com.obbelio.app.R
import com.obbelio.app.activity.ChooseFrameListActivity
import com.obbelio.app.activity.CustomChooseVideoFrameActivity
import com.obbelio.app.activity.VideoFrameIndexListener
import com.obbelio.app.activity.PremiumBgRemoverActivity
import com.obbelio.app.activity.SongListActivity
import com.obbelio.app.customeditor.thumbnailmaker.main.SelectImageTwoActivity

/**
 * Both the activity and the case number are fixed for the listener's life, so an instance always
 * runs the same branch, whichever view it is attached to.
 */
class ToolbarClickListener(

    private val activity: CustomChooseVideoFrameActivity,

    private val caseIndex: Int

) : View.OnClickListener {



    /**
     * The clicked view v is never read, so v may be null. An index outside 0 to 23 falls into the
     * else branch, which finishes the activity just as cases 0 and 1 do.
     */
    override fun onClick(v: View?) {

        val caseInt = caseIndex



        when (caseInt) {
            0->{// back


                val bmp = CustomChooseVideoFrameActivity.previewBitmap

                // Nothing is saved and no result is set in this branch before the editor closes.
                activity.finish()



            }

            1->{// back


                val bmp = CustomChooseVideoFrameActivity.previewBitmap

                activity.finish()



            }


            2->{


                val bmp = CustomChooseVideoFrameActivity.previewBitmap

                // The key string picks the direction inside nudgeView; cases 16, 17 and 18 pass
                // "decX", "decY" and "decX" the same way.
                activity.nudgeView("incrY")


            }


            3->{

                val bmp = CustomChooseVideoFrameActivity.previewBitmap

                // The flag is raised before the frame list is rebuilt; case 8 sets it in the same
                // order before its own reload.
                activity.isFrameChanged = true

                activity.selectNormalFrames()
            }
            4->{

                val bmp = CustomChooseVideoFrameActivity.previewBitmap

                val intent = Intent(activity, ChooseFrameListActivity::class.java)

                // userType is read with !!, so a null type throws here. For example, a userType of
                // "normal" sends business_type "Business", and any other string sends "Photo".
                intent.putExtra(
                    "business_type",
                    if (activity.userType!! == "normal")
                        "Business"
                    else
                        "Photo"
                )

                // Android treats a negative request code like a plain startActivity, so this
                // launch never comes back through onActivityResult.
                activity.startActivityForResult(intent, -1, null)



            }

            5->{// bgm



                val bmp = CustomChooseVideoFrameActivity.previewBitmap

                // isAudio is cleared here and the video's own sound is unmuted; case 19 reads
                // isAudio later to decide whether it must stop mediaPlayer.
                activity.isAudio = false

                activity.videoPlayer!!.setMute(MuteMode.UNMUTE)


                activity.audioLayout2!!.hide()


                // The player is stopped while it is playing, and released whenever it exists.
                if (activity.mediaPlayer != null) {
                    if (activity.mediaPlayer!!.isPlaying) {
                        activity.mediaPlayer!!.stop()
                    }
                    activity.mediaPlayer!!.release()
                    // Setting the field to null after release means later null checks, such as the
                    // one in case 19, skip the released player instead of calling into it.
                    activity.mediaPlayer = null
                }


                // removeCallbacks needs both the handler and the runnable to exist, so the check
                // guards both. Any posts of dynamicFrameHolder that are still waiting are dropped,
                // so it does not run after the music has been removed.
                if (activity.auxHandler != null && activity.dynamicFrameHolder != null) {
                    activity.auxHandler!!.removeCallbacks(activity.dynamicFrameHolder!!)
                }


            }

            6->{

                val bmp = CustomChooseVideoFrameActivity.previewBitmap

                // The picker opens on the current borderColor, and the colour the user picks is
                // delivered to a VideoFrameIndexListener that wraps the same activity.
                ColorPickerDialog(
                    activity,
                    activity.borderColor,
                    VideoFrameIndexListener(activity)
                ).show()

            }


            7->{// bizinfo




                val bmp = CustomChooseVideoFrameActivity.previewBitmap

                // Drawables loaded from the same resource normally share one ConstantState object,
                // so this identity check tells whether bizinfo_selected is the current background.
                // When it is, the tap switches to the deselected background, hides optionsLayout
                // and sets the show_icon label. When it is not, the tap does the reverse, so
                // repeated taps toggle between the two states.
                if (activity.socialShowView!!.background.constantState === activity.getDrawable(
                        R.drawable.bizinfo_selected)!!.constantState) {
                    activity.socialShowView!!.setBackgroundResource(R.drawable.bizinfo_deselected)
                    activity.optionsLayout!!.visibility = View.GONE
                    activity.socialShowView!!.text = activity.getString(R.string.show_icon)
                } else {
                    activity.socialShowView!!.setBackgroundResource(R.drawable.bizinfo_selected)
                    activity.optionsLayout!!.visibility = View.VISIBLE
                    activity.socialShowView!!.text = activity.getString(R.string.hide_icon)
                }


            }

            8->{// bizinfo name


                val bmp = CustomChooseVideoFrameActivity.previewBitmap

                activity.isFrameChanged = true

                // This uses the same ConstantState test, this time on politicalNameText. When it
                // shows bizinfo_selected the plain business frames load; any other background
                // loads the political business frames.
                if(activity.politicalNameText!!.background.constantState===activity.getDrawable(R.drawable.bizinfo_selected)!!.constantState)
                    activity.loadBusinessFrames()
                else
                    activity.loadPoliticalBusinessFrames()


            }

            9->{// audio btn


                val bmp = CustomChooseVideoFrameActivity.previewBitmap

                // Every option panel is hidden, so only audioLayout2 is left visible once this
                // branch has run.
                activity.previewLayout!!.visibility = View.GONE

                activity.dataRecyclerView!!.visibility=View.GONE


                activity.layerLayout!!.visibility = View.GONE

                activity.bizInfoLayout!!.visibility= View.GONE
                activity.bottomPanel!!.visibility = View.GONE

                activity.alignPanel!!.visibility = View.GONE

                activity.colorPanel!!.visibility = View.GONE

                activity.colorPanel2!!.visibility = View.GONE

                activity.audioLayout2!!.visibility = View.VISIBLE

                activity.highlightSelectedView(R.id.lay_controlStkr)

                // Of the layouts passed to b_2.A below, only audioLayout gets background_selected;
                // every other section layout gets background_deselected.
                b_2.A(activity, activity.resources, R.color.background_selected, activity.audioLayout!!)
                b_2.A(activity, activity.resources, R.color.background_deselected, activity.addFrameLayout!!)

                b_2.A(activity, activity.resources, R.color.background_deselected, activity.headerLayout!!)



                b_2.A(activity, activity.resources, R.color.background_deselected, activity.addLogoLayout!!)

                b_2.A(activity, activity.resources, R.color.background_deselected, activity.firstLayout!!)

                b_2.A(activity, activity.resources, R.color.background_deselected, activity.backgroundColorLayout!!)
                b_2.A(activity, activity.resources, R.color.background_deselected, activity.actionBarLayout!!)
                b_2.A(activity, activity.resources, R.color.background_deselected, activity.backgroundPanel2!!)
                b_2.A(activity, activity.resources, R.color.background_deselected, activity.bottomLayout2!!)

                b_2.A(activity, activity.resources, R.color.background_deselected, activity.graphicsLayout!!)
                b_2.A(activity, activity.resources, R.color.background_deselected, activity.bottomBar2!!)


                // The video is paused before control passes to the song list.
                activity.videoPlayer!!.pausePlayer()
                activity.videoPlayer!!.pausePlayer()
                val intent = Intent(activity, SongListActivity::class.java)
                intent.putExtra("user_business_type", activity.userType!!)
                // permissionRequest doubles as the request code here, so the chosen song can come
                // back only to an onActivityResult branch that matches that same value.
                activity.startActivityForResult(intent, activity.permissionRequest)

            }


            10->{// click on font btn

                val bmp = CustomChooseVideoFrameActivity.previewBitmap

                // In this branch bottomPanel is the only panel made visible, and bottomBar2 is the
                // layout given the selected colour further down.
                activity.bizInfoLayout!!.visibility= View.GONE

                activity.dataRecyclerView!!.visibility=View.GONE
                activity.bottomPanel!!.visibility = View.VISIBLE
                activity.colorPanel!!.visibility = View.GONE
                activity.previewLayout!!.visibility = View.GONE

                activity.colorPanel2!!.visibility = View.GONE
                activity.layerLayout!!.visibility = View.GONE
                activity.audioLayout2!!.visibility = View.GONE
                activity.highlightSelectedView(R.id.lay_controlStkr)


                b_2.A(activity, activity.resources, R.color.background_deselected, activity.addFrameLayout!!)

                b_2.A(activity, activity.resources, R.color.background_deselected, activity.headerLayout!!)



                b_2.A(activity, activity.resources, R.color.background_deselected, activity.addLogoLayout!!)

                b_2.A(activity, activity.resources, R.color.background_deselected, activity.firstLayout!!)

                b_2.A(activity, activity.resources, R.color.background_deselected, activity.backgroundColorLayout!!)
                b_2.A(activity, activity.resources, R.color.background_deselected, activity.bottomLayout2!!)

                b_2.A(activity, activity.resources, R.color.background_deselected, activity.actionBarLayout!!)
                b_2.A(activity, activity.resources, R.color.background_deselected, activity.backgroundPanel2!!)
                b_2.A(activity, activity.resources, R.color.background_deselected, activity.graphicsLayout!!)

                b_2.A(activity, activity.resources, R.color.background_selected, activity.bottomBar2!!)

                activity.colorPanelLayout!!.visibility = View.GONE
                activity.titleTextView!!.text="set Effects"

                b_2.A(activity, activity.resources, R.color.background_deselected, activity.audioLayout!!)
                // Fonts load only once. On the first tap fileAdapter is null, so FontLoadTask
                // runs; on later taps the existing adapter is just told to redraw its rows.
                if (activity.fileAdapter==null)
                    activity.FontLoadTask().execute()
                else {

                    activity.fileAdapter!!.notifyDataSetChanged()
                }
            }

            11->{


                val bmp = CustomChooseVideoFrameActivity.previewBitmap

                // This branch shows bizInfoLayout in place of the other panels, and
                // actionBarLayout is the one layout given background_selected.
                activity.bizInfoLayout!!.visibility= View.VISIBLE

                activity.colorPanel!!.visibility = View.GONE

                activity.bottomPanel!!.visibility = View.GONE

                activity.dataRecyclerView!!.visibility=View.GONE

                activity.previewLayout!!.visibility = View.GONE

                activity.colorPanel2!!.visibility = View.GONE

                activity.layerLayout!!.visibility = View.GONE

                activity.audioLayout2!!.visibility = View.GONE


                b_2.A(activity, activity.resources, R.color.background_deselected, activity.audioLayout!!)
                activity.alignPanel!!.visibility = View.GONE
                b_2.A(activity, activity.resources, R.color.background_deselected, activity.addFrameLayout!!)

                b_2.A(activity, activity.resources, R.color.background_deselected, activity.headerLayout!!)



                b_2.A(activity, activity.resources, R.color.background_deselected, activity.addLogoLayout!!)

                b_2.A(activity, activity.resources, R.color.background_deselected, activity.firstLayout!!)

                b_2.A(activity, activity.resources, R.color.background_deselected, activity.backgroundColorLayout!!)
                b_2.A(activity, activity.resources, R.color.background_selected, activity.actionBarLayout!!)
                b_2.A(activity, activity.resources, R.color.background_deselected, activity.backgroundPanel2!!)
                b_2.A(activity, activity.resources, R.color.background_deselected, activity.bottomLayout2!!)

                b_2.A(activity, activity.resources, R.color.background_deselected, activity.graphicsLayout!!)
                b_2.A(activity, activity.resources, R.color.background_deselected, activity.bottomBar2!!)

            }

            12->{


                val bmp = CustomChooseVideoFrameActivity.previewBitmap


                // The dialog has no title bar and uses the dialog_camera_gallery layout, which
                // supplies the txt_title, linearCamera and linearGallery views that are looked up
                // below.
                val dialog = Dialog(activity, R.style.Theme_Dialog)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.dialog_camera_gallery)

                val txt_title = r0_2.e(dialog.window, 0, dialog, R.id.txt_title,
                    "null cannot be cast to non-null type android.widget.TextView") as TextView
                txt_title.typeface = BitmapUtil.loadRobotoTypeface(activity)

                val linearCamera = dialog.findViewById<View>(R.id.linearCamera) as LinearLayout
                // Both options receive the dialog and the code 1, but the camera row and the
                // gallery row get different listener classes.
                linearCamera.setOnClickListener(DialogActionClickListener(activity,dialog,1))

                val linearGallery = dialog.findViewById<View>(R.id.linearGallery) as LinearLayout
                linearGallery.setOnClickListener(DialogClickListener2(activity,dialog,1))
                // The dialog is shown before the panels are reset, and the panel changes below run
                // while it is on screen; addLogoLayout is the layout marked selected.
                dialog.show()

                activity.bizInfoLayout!!.visibility= View.GONE
                activity.dataRecyclerView!!.visibility=View.GONE
                activity.colorPanel!!.visibility = View.GONE

                activity.previewLayout!!.visibility = View.GONE
                activity.colorPanel2!!.visibility = View.GONE
                activity.bottomPanel!!.visibility = View.GONE
                activity.layerLayout!!.visibility = View.GONE
                activity.audioLayout2!!.visibility = View.GONE
                activity.alignPanel!!.visibility = View.GONE
                b_2.A(activity, activity.resources, R.color.background_deselected, activity.audioLayout!!)

                b_2.A(activity, activity.resources, R.color.background_deselected, activity.addFrameLayout!!)

                b_2.A(activity, activity.resources, R.color.background_deselected, activity.headerLayout!!)


                b_2.A(activity, activity.resources, R.color.background_selected, activity.addLogoLayout!!)

                b_2.A(activity, activity.resources, R.color.background_deselected, activity.firstLayout!!)

                b_2.A(activity, activity.resources, R.color.background_deselected, activity.backgroundColorLayout!!)
                b_2.A(activity, activity.resources, R.color.background_deselected, activity.actionBarLayout!!)
                b_2.A(activity, activity.resources, R.color.background_deselected, activity.backgroundPanel2!!)
                b_2.A(activity, activity.resources, R.color.background_deselected, activity.bottomLayout2!!)

                b_2.A(activity, activity.resources, R.color.background_deselected, activity.graphicsLayout!!)
                b_2.A(activity, activity.resources, R.color.background_deselected, activity.bottomBar2!!)

            }




            // This branch resets the panels, marks bottomLayout2 as selected, then slides in
            // alignPanel.
            13->{// align click

                val bmp = CustomChooseVideoFrameActivity.previewBitmap



                activity.bottomPanel!!.visibility = View.GONE


                activity.bizInfoLayout!!.visibility= View.GONE
                activity.dataRecyclerView!!.visibility=View.GONE
                activity.colorPanel!!.visibility = View.GONE

                activity.previewLayout!!.visibility = View.GONE
                activity.colorPanel2!!.visibility = View.GONE

                activity.layerLayout!!.visibility = View.GONE

                activity.audioLayout2!!.visibility = View.GONE



                b_2.A(activity, activity.resources, R.color.background_deselected, activity.audioLayout!!)


                b_2.A(activity, activity.resources, R.color.background_deselected, activity.addFrameLayout!!)

                b_2.A(activity, activity.resources, R.color.background_deselected, activity.headerLayout!!)


                b_2.A(activity, activity.resources, R.color.background_deselected, activity.addLogoLayout!!)

                b_2.A(activity, activity.resources, R.color.background_deselected, activity.firstLayout!!)

                b_2.A(activity, activity.resources, R.color.background_deselected, activity.backgroundColorLayout!!)

                b_2.A(activity, activity.resources, R.color.background_selected, activity.bottomLayout2!!)


                b_2.A(activity, activity.resources, R.color.background_deselected, activity.actionBarLayout!!)
                b_2.A(activity, activity.resources, R.color.background_deselected, activity.backgroundPanel2!!)
                b_2.A(activity, activity.resources, R.color.background_deselected, activity.graphicsLayout!!)

                b_2.A(activity, activity.resources, R.color.background_deselected, activity.bottomBar2!!)

                activity.colorPanelLayout!!.visibility = View.GONE
                activity.titleTextView!!.text="set Effects"

                // centerScrollView and clearSelectionBorders are called in this order; cases 14
                // and 23 make the same two calls in the same order.
                activity.centerScrollView()
                activity.clearSelectionBorders()


                activity.actionPanel!!.visibility = View.GONE

                // The slide animation starts only when alignPanel was not visible before, so
                // tapping again while it is open does not replay it.
                if (activity.alignPanel!!.visibility != View.VISIBLE) {
                    activity.alignPanel!!.visibility = View.VISIBLE
                    activity.alignPanel!!.startAnimation(activity.slideAnimation)

                }
                if (activity.layerLayout!!.visibility == View.VISIBLE) {
                    activity.layerLayout!!.startAnimation(activity.hideAnimation)
                    activity.layerLayout!!.visibility = View.GONE
                }

                if (activity.colorPanel2!!.visibility == View.VISIBLE) {
                    activity.colorPanel2!!.startAnimation(activity.hideAnimation)
                    activity.colorPanel2!!.visibility = View.GONE
                }



            }


            14->{



                val bmp = CustomChooseVideoFrameActivity.previewBitmap


                activity.bottomPanel!!.visibility = View.GONE
                // This branch marks graphicsLayout as selected, clears the panels, then asks the
                // server for graphics.
                activity.highlightSelectedView(R.id.lay_controlStkr)


                activity.bizInfoLayout!!.visibility= View.GONE
                activity.dataRecyclerView!!.visibility=View.GONE
                activity.colorPanel!!.visibility = View.GONE

                activity.previewLayout!!.visibility = View.GONE
                activity.colorPanel2!!.visibility = View.GONE

                activity.layerLayout!!.visibility = View.GONE

                activity.audioLayout2!!.visibility = View.GONE



                b_2.A(activity, activity.resources, R.color.background_deselected, activity.audioLayout!!)


                b_2.A(activity, activity.resources, R.color.background_deselected, activity.addFrameLayout!!)

                b_2.A(activity, activity.resources, R.color.background_deselected, activity.headerLayout!!)


                b_2.A(activity, activity.resources, R.color.background_deselected, activity.addLogoLayout!!)

                b_2.A(activity, activity.resources, R.color.background_deselected, activity.firstLayout!!)

                b_2.A(activity, activity.resources, R.color.background_deselected, activity.backgroundColorLayout!!)

                b_2.A(activity, activity.resources, R.color.background_deselected, activity.bottomLayout2!!)


                b_2.A(activity, activity.resources, R.color.background_deselected, activity.actionBarLayout!!)
                b_2.A(activity, activity.resources, R.color.background_deselected, activity.backgroundPanel2!!)
                b_2.A(activity, activity.resources, R.color.background_selected, activity.graphicsLayout!!)

                b_2.A(activity, activity.resources, R.color.background_deselected, activity.bottomBar2!!)

                activity.colorPanelLayout!!.visibility = View.GONE
                activity.titleTextView!!.text="set Effects"



                if(true) {



                    activity.centerScrollView()
                    activity.clearSelectionBorders()

                    activity.colorPanelLayout!!.visibility = View.GONE
                    activity.alignPanel!!.visibility = View.GONE
                    activity.actionPanel!!.visibility = View.GONE

                    activity.colorPanel2!!.visibility = View.GONE


                    if (activity.layerLayout!!.visibility == View.VISIBLE) {
                        activity.layerLayout!!.startAnimation(activity.hideAnimation)
                        activity.layerLayout!!.visibility = View.GONE
                    }





                    // The loader is shown before the request is built. userToken and userType
                    // must be non-null for the call to be created.
                    activity.setCustomDialogVisible(true)

                    val call = ApiClient.getRestApis().getGraphic(activity.userToken!!, activity.userType!!)
                    // The request runs asynchronously, so onClick returns at once. The three
                    // callback objects, each bound to the activity, are given to
                    // ApiClient.enqueue, and the loader shown above stays on screen until one of
                    // them closes it.
                    ApiClient.enqueue(call,
                        DismissAndLoadVideosTask(activity),
                        VideoResetLambda(activity),
                        HideLoaderAction(activity)
                    )
                }




            }

            15->{


                val bmp = CustomChooseVideoFrameActivity.previewBitmap

                if ("".equals("", true)) {
                    activity.fontName!!
                }
                // fontList is emptied before the new CategoryAdapter2 is built from it, so the
                // dialog opens with whatever the adapter is given from that list.
                activity.fontList.clear()
                // fontName is overwritten with a fixed value each time this branch runs.
                activity.fontName = "Example Brand"
                val view = LayoutInflater.from(activity).inflate(R.layout.layout_font_type, null)
                // The recycler and its adapter are stored on the activity, so code outside this
                // listener can reach them while the dialog is open.
                activity.fontTypeRecycler = view.findViewById<View>(R.id.rcvFontType) as RecyclerView
                val ib_cancel = view.findViewById<View>(R.id.ib_cancel) as AppCompatImageView
                activity.colorAdapter2 = CategoryAdapter2(activity, activity.fontList)
                activity.fontTypeRecycler!!.setAdapter(activity.colorAdapter2)

                val builder = AlertDialog.Builder(activity).setView(view).setCancelable(true)

                // The dialog is stored in fontDialog before it is shown. The cancel button's
                // listener receives both the button and the activity, so it can reach fontDialog
                // through the activity.
                activity.fontDialog = builder.create()
                activity.fontDialog!!.show()
                ib_cancel.setOnClickListener(DismissDialogClickListener2(ib_cancel,activity))

            }


            16->{

                val bmp = CustomChooseVideoFrameActivity.previewBitmap

                // This nudges the view in the "decX" direction, and case 18 does the same.
                activity.nudgeView("decX")

            }


            17->{

                val bmp = CustomChooseVideoFrameActivity.previewBitmap

                // This nudges the view in the "decY" direction, the opposite key to case 2's
                // "incrY".
                activity.nudgeView("decY")

            }

            18->{

                val bmp = CustomChooseVideoFrameActivity.previewBitmap

                activity.nudgeView("decX")

            }


            19->{

                val bmp = CustomChooseVideoFrameActivity.previewBitmap




                activity.audioLayout2!!.hide()

                activity.layerLayout!!.hide()

                activity.audioLayout2!!.hide()

                activity.layerLayout!!.hide()


                // Every option panel is hidden before playback is stopped and the frame task is
                // scheduled.
                activity.dataRecyclerView!!.visibility=View.GONE
                activity.layerLayout!!.visibility = View.GONE

                activity.bizInfoLayout!!.visibility= View.GONE
                activity.bottomPanel!!.visibility = View.GONE

                activity.alignPanel!!.visibility = View.GONE

                activity.colorPanel!!.visibility = View.GONE

                activity.colorPanel2!!.visibility = View.GONE

                activity.audioLayout2!!.visibility = View.GONE


                activity.videoPlayer!!.pausePlayer()

                // isAudio is read with !!, so it must have been set, which case 5 does. The
                // separate mediaPlayer is stopped only while it is playing. Unlike case 5, this
                // branch neither releases it nor clears the field.
                if (activity.isAudio!!) {
                    if (activity.mediaPlayer != null) {
                        if (activity.mediaPlayer!!.isPlaying) {
                            activity.mediaPlayer!!.stop()
                        }
                    }
                }

                // When isMerge holds, audioPlayer is released and then set to null, so a second
                // run of this branch skips it.
                if (activity.isMerge!!) {
                    if (activity.audioPlayer != null) {
                        activity.audioPlayer!!.release()
                        activity.audioPlayer = null
                    }
                }


                // The player's on-screen controls are turned off before the delayed task is
                // posted.
                activity.videoPlayer!!.setShowControllersNew(false)

                // The no-argument Handler is bound to the looper of the thread running onClick, so
                // VideoFrameTask runs on that same thread after 1500 ms.
                Handler().postDelayed(VideoFrameTask(activity,7), 1500)
            }

            20->{

                val bmp = CustomChooseVideoFrameActivity.previewBitmap


                // Like case 4, this passes a negative request code, so no result is delivered back
                // for this launch.
                val intent = Intent(activity, PremiumBgRemoverActivity::class.java)
                activity.startActivityForResult(intent, -1, null)


            }

            21->{

                val bmp = CustomChooseVideoFrameActivity.previewBitmap




                // loadingDialog is read with !!, so this throws if the dialog was never created.
                activity.loadingDialog!!.dismiss()
            }


            22->{// bgview

                val bmp = CustomChooseVideoFrameActivity.previewBitmap




                // The loading dialog is closed first. Then a system chooser is opened for
                // ACTION_PICK restricted to image MIME types.
                activity.loadingDialog!!.dismiss()

                val intent = Intent()
                intent.type = "image/*"
                intent.action = Intent.ACTION_PICK
                // The picked image comes back to onActivityResult under requestGalleryBg, so that
                // field must keep the same value until the result arrives.
                activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.select_picture)),
                    activity.requestGalleryBg)


            }


            23->{


                val bmp = CustomChooseVideoFrameActivity.previewBitmap



                // Before leaving for the image screen, this branch clears the selection borders
                // and closes the align, action, colour and layer panels.
                activity.centerScrollView()
                activity.clearSelectionBorders()

                activity.alignPanel!!.visibility = View.GONE

                activity.actionPanel!!.visibility = View.GONE
                activity.colorPanel2!!.visibility = View.GONE
                if (activity.layerLayout!!.visibility == View.VISIBLE) {
                    activity.layerLayout!!.startAnimation(activity.hideAnimation)
                    activity.layerLayout!!.visibility = View.GONE
                }

                val intent = Intent(activity, SelectImageTwoActivity::class.java)

                // Each extra must be read with exactly the same key string, including the
                // "orintation" and "prog_radious" spellings, or the receiving activity gets its
                // default value instead.
                intent.putExtra("colorsetpicker", activity. colorHex)
                intent.putExtra("typeGradient",activity. gradientType)
                intent.putExtra("colorArr", activity.gradientColors)
                intent.putExtra("orintation", activity.gradientOrientation2)
                intent.putExtra("prog_radious", activity.gradientRadius)
                intent.putExtra("ratio", activity.ratio)
                intent.putExtra("reSizeFinalWidth", activity.finalWidth)
                intent.putExtra("reSizeFinalHeight", activity.finalHeight)
                // The fixed request code 4 is how onActivityResult tells this screen's result
                // apart from the ones coming back under permissionRequest and requestGalleryBg.
                activity.startActivityForResult(intent, 4)
                // Android applies overridePendingTransition to the transition just started, so
                // this call has to follow startActivityForResult directly.
                activity.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out)
            }

            else-> {
                // Any caseIndex not matched above closes the activity, the same as cases 0 and 1.
                activity.finish()
            }
        }


    }
}
