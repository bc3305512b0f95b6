/*
 * Routes a click to one of several actions chosen by Type, casting the three untyped objects to
 * whatever that action needs. Type 0 copies a dialog's text into a photo-frame editor, 1 moves
 * from updating a business to choosing frames, 2 opens a video preview dialog, 3 deletes a
 * business over the network, and 4 or any other value submits a report. The casts happen only
 * inside onClick, so a wrong or missing object fails when the view is clicked, not when the
 * listener is built.
 */
package app.listeners

import app.adapter.PostAdapter2
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.obbelio.app.R
import com.obbelio.app.activity.ChooseFrameListActivity
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity
import com.obbelio.app.activity.UpdateBusinessActivity
import com.obbelio.app.api.RestApis
import com.obbelio.app.videopost.activities.TemplateActivity
import com.obbelio.app.videopost.activities.TemplateActivityMulti
import com.google.android.material.textfield.TextInputEditText
import com.potyvideo.library.AndExoPlayerView
import com.google.android.material.bottomsheet.BottomSheetDialog as ReportDialog
import app.session.helpers.showNoInternetDialog
import app.business.BusinessDeleteCallback
import app.business.BusinessListFragment
import app.business.IdleAction2
import kotlin.jvm.internal.Ref
import app.model.FileListItem
import app.utils.NetworkUtils
import app.network2.ApiClient

/**
 * obj1, obj2 and obj3 must be passed in exactly the order and types the chosen branch casts them
 * to; the constructor accepts nulls, but every branch casts to a non-null type.
 */
class ActionClickListener2(val Type : Int, val obj1 : Any?, val obj2 : Any?, val obj3 : Any?) : View.OnClickListener {

    override fun onClick(v: View?) {
        if(Type == 0){
            val editText = obj1 as EditText
            val customPhotoFrameEditorActivity = obj2 as CustomPhotoFrameEditorActivity
            val performImageSave = obj3 as Dialog

            // An empty entry leaves the editor as it was, but the dialog is dismissed either way.
            if (editText.getText().toString().equals("")) {
            } else {
                // Shows the text and reveals the background image and rounded border; each !!
                // throws if that editor view is still null.
                customPhotoFrameEditorActivity.messageText!!.text = editText.getText().toString()
                (customPhotoFrameEditorActivity.backgroundImage3) !!.visibility = View.VISIBLE
                customPhotoFrameEditorActivity.borderFrame!!.setBackgroundResource(R.drawable.rounded_border_tv)
            }

            performImageSave.dismiss()

        } else if(Type == 1){
            val updateBusinessActivity = obj1 as UpdateBusinessActivity
            val alertDialog = obj2 as AlertDialog
            val businessSaveTask = obj3 as UpdateBusinessActivity.BusinessSaveTask
            // Stores false under latest_frames before the dialog closes and the frame chooser
            // opens.
            updateBusinessActivity.prefManager!!.putBoolean("latest_frames", false)
            alertDialog.dismiss()
            val intent = Intent(
                updateBusinessActivity,
                ChooseFrameListActivity::class.java
            )
            intent.putExtra("business_type", "Business")
            // The business id is sent as text, so id 42 arrives as "42".
            intent.putExtra("userBusinessId", businessSaveTask.businessId.toString())
            // A negative request code means no result comes back, which fits finishing this
            // activity right after the launch.
            updateBusinessActivity.startActivityForResult(intent, -1, null)
            updateBusinessActivity.finish()
        }
        else if(Type == 2){
            val postAdapter2 = obj1 as PostAdapter2
            val pathRef = obj2 as Ref.ObjectRef<*>
            val festivalItem = obj3 as FileListItem
            // Joins the base held in pathRef and the item's path with a slash, so base /media and
            // path a.mp4 give /media/a.mp4.
            val path = (pathRef.element as String?) + "/" + festivalItem.path
            val builder = Dialog(postAdapter2.context, R.style.DialogAnimation)
            // With no title and a transparent window, only the custom layout's own background
            // shows.
            builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
            builder.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            builder.setContentView(R.layout.custom_video_dialog)
            builder.setCancelable(true)
            builder.setCanceledOnTouchOutside(true)
            val videoPlayer = builder.findViewById<View>(R.id.ivvideo) as AndExoPlayerView
            videoPlayer.setSource(path)
            val buttonToShare = builder.findViewById<Button>(R.id.btnshare)
            // Share and Done reuse shared dispatcher listeners: kind 13 gets the video path and
            // adapter, kind 25 gets this dialog.
            buttonToShare.setOnClickListener(
                ClickDispatcher(
                    13,
                    path,
                    postAdapter2
                )
            )
            val buttonToDone = builder.findViewById<View>(R.id.btndone) as TextView
            buttonToDone.setOnClickListener(
                DialogDismissListener(
                    builder,
                    25
                )
            )

            builder.show()
        }
        else if(Type == 3){
            val businessListFragment = obj1 as BusinessListFragment
            val currentBusinessId = obj2 as String
            val alertDialog = obj3 as AlertDialog
            // Progress is shown before the connectivity check, so both branches start with it
            // visible.
            businessListFragment.showProgress()
            val activity = businessListFragment.requireActivity()
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                // When offline, no request is sent and the dialog is given an IdleAction2
                // callback.
                showNoInternetDialog(businessListFragment.requireActivity()) { IdleAction2().invoke() }
            } else {
                val apis: RestApis = ApiClient.getRestApis()
                // Sends the stored user token, the business id and an empty third argument;
                // userToken!! throws if no token is stored, and BusinessDeleteCallback gets the
                // fragment and alert dialog to handle the reply.
                apis.removemybusiness(
                    BusinessListFragment.userToken!!,
                    currentBusinessId,
                    ""
                )
                    .enqueue(
                        BusinessDeleteCallback(
                            businessListFragment,
                            alertDialog
                        )
                    )
            }
        }
        else if (Type == 4){
            // Type 4 goes to TemplateActivity and any other unlisted Type to
            // TemplateActivityMulti, each getting the activity, text field, bottom sheet and
            // clicked view.
            TemplateActivity.submitReport(obj1 as TemplateActivity, obj2 as TextInputEditText, obj3 as ReportDialog, v)
        }
        else {
            TemplateActivityMulti.onReportSubmitClicked(obj1 as TemplateActivityMulti, obj2 as TextInputEditText, obj3 as ReportDialog, v)
        }
    }
}
