/*
 * Completes a business edit once its image uploads finish. Each S3 transfer that reports COMPLETED
 * updates a counter kept on UpdateBusinessActivity. When that counter equals the activity's
 * uploadCount, the listener builds an update request from the activity's inputs, its uploaded
 * image URLs and the static status flags on UpdateBusinessActivity, then enqueues it through
 * ApiClient. The activity's entryType picks the political endpoint or the plain business endpoint.
 * A successful reply replaces the edited entry in the matching list fragment's static businesses
 * list, saves a change flag in session prefs and shows a result dialog; every reply path hides the
 * activity's loading dialog.
 */
package app.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.d_2
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.r0_2
import app.business.BusinessListFragment
import app.business.BusinessListFragment2
import app.model.PoliticalBusinessUpdateResponse
import app.model.UpdateBusinessResponse
import app.network2.ApiClient
import app.session.helpers.ToastUtils
import app.session.helpers.showNoInternetDialog
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.obbelio.app.R
import com.obbelio.app.activity.UpdateBusinessActivity

/**
 * Receives S3 transfer callbacks for the images of one UpdateBusinessActivity and sends the update
 * request once the uploads are done. Progress is ignored, and an error or cancellation hides the
 * loading dialog and shows a toast. A transfer that fails therefore never counts toward the total.
 */
class BusinessUpdateListener(val activity: UpdateBusinessActivity) :
TransferListener {

    /**
     * A null exception, or one whose message is null, falls back to the fixed text "Upload
     * failed".
     */
    override fun onError(id: Int, ex: Exception?) {
        onUploadFailed(ex?.message ?: "Upload failed")
    }

    /**
     * Error and cancellation both end here. The safe call skips a null loadingDialog, but the
     * toast still shows. The upload counter is not touched, so no update request is sent from this
     * path.
     */
    private fun onUploadFailed(message: String) {
        activity.loadingDialog?.hide()
        ToastUtils.showToast(activity, 0, message)
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
    }

    override fun onStateChanged(id: Int, newState: TransferState?) {
        // Only CANCELED and COMPLETED are acted on. A null state compares unequal and is ignored.
        if (newState == TransferState.CANCELED) {
            onUploadFailed("Upload cancelled")
        }
        if (newState == TransferState.COMPLETED) {
            // The counter is kept on the activity, not in this listener. The value returned by
            // r0_2.i replaces it before the comparison below.
            activity.tempCount = r0_2.i(activity.tempCount, 1)

            // The request is built on a completion whose updated count equals uploadCount exactly;
            // earlier completions only update the counter. Every activity value below is read at
            // this moment, so input edits made while uploads ran are included.
            if (activity.tempCount == activity.uploadCount) {
                // A null entryType, or any value other than 0, takes the political endpoint; 0
                // takes the plain business endpoint. For example, entryType 2 runs this branch and
                // entryType 0 runs the else branch. Each !! argument must already be set,
                // including the category id, the token, every image URL and the current_business
                // pref. Otherwise a NullPointerException is thrown inside this transfer callback
                // before any request is made.
                if (activity.entryType == null || activity.entryType!! != 0) {
                    //Media upload complete here
                    val call = ApiClient.getRestApis().updatePoliticalBusinessWatermarkString(
                        "${activity.politicalBusiness!!.pb_id}",
                        d_2.textOf(activity.politicalNameInput),
                        d_2.textOf(activity.politicalDesignationInput),
                        d_2.textOf(activity.politicalMobileInput),
                        d_2.textOf(activity.politicalMobileSecondInput),
                        UpdateBusinessActivity.politicalCategoryId!!,
                        d_2.textOf(activity.politicalFacebookInput),
                        d_2.textOf(activity.politicalTwitterInput),
                        d_2.textOf(activity.politicalInstagramInput),
                        d_2.textOf(activity.politicalLinkedinInput),
                        d_2.textOf(activity.politicalYoutubeInput),
                        activity.userToken!!,
                        MiscUtils.integerToString(UpdateBusinessActivity.politicalLogoStatus),
                        MiscUtils.integerToString(UpdateBusinessActivity.politicalWatermarkStatus),
                        MiscUtils.integerToString(UpdateBusinessActivity.politicalLogoDarkStatus),
                        MiscUtils.integerToString(UpdateBusinessActivity.politicalWatermarkDarkStatus),
                        MiscUtils.integerToString(UpdateBusinessActivity.politicalLeftStatus),
                        MiscUtils.integerToString(UpdateBusinessActivity.politicalRightStatus),
                        activity.partyLogoUrl!!,
                        activity.partyLogoDarkUrl!!,
                        activity.politicalWatermarkUrl!!,
                        activity.politicalWatermarkDarkUrl!!,
                        activity.leftImageUrl!!,
                        activity.rightImageUrl!!,
                        activity.sessionPrefs!!.getString("current_business")!!,
                        ""
                    )

                    // Three callbacks follow: one for the parsed response, one for an error string
                    // and one for no internet. Each hides the loading dialog with !!, so the
                    // dialog must exist when a reply arrives.
                    ApiClient.enqueue(
                        call,
                        { response: PoliticalBusinessUpdateResponse ->
                            activity.loadingDialog!!.hide()

                            // A reply with status false only hides the loading dialog: no list
                            // update, no flag and no dialog. A null status throws.
                            if (response.status!!) {
                                // The shared list is changed only when the reply carries a
                                // business and the fragment's static adapter is set. The adapter
                                // itself is not notified here.
                                if (response.business != null && BusinessListFragment2.adapter != null) {
                                    val index = BusinessListFragment2.businesses.indexOf(activity.politicalBusiness)
                                    // Writing by index keeps the edited business at its old
                                    // position. The index comes from equality with
                                    // activity.politicalBusiness, the object the edit started
                                    // from.
                                    BusinessListFragment2.businesses[index] = response.business
                                }
                                // Set on every reply with a true status, even when the list above
                                // was left unchanged.
                                activity.sessionPrefs!!.putBoolean("isChangeBusiness", true)

                                val builder = AlertDialog.Builder(activity)
                                val inflater =
                                    activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                                // Inflated with a null parent because the dialog, not a view
                                // group, will host the view.
                                val dialogView: View =
                                    inflater.inflate(R.layout.custom_error_dialog, null)

                                val mTitle: TextView = dialogView.findViewById(R.id.tvTitle)
                                val mMsg: TextView = dialogView.findViewById(R.id.tvMessage)
                                val mBtn: Button = dialogView.findViewById(R.id.btnOk)
                                mBtn.setBackgroundColor(
                                    activity.resources.getColor(
                                        R.color.colorPrimary,
                                        activity.theme
                                    )
                                )
                                mBtn.setTextColor(
                                    activity.resources.getColor(
                                        R.color.black,
                                        activity.theme
                                    )
                                )

                                // Only the exact message "Business Information Update" gets the
                                // title "Approval Done"; any other message gets the under_approval
                                // string as title. Both cases show the server's message as the
                                // body.
                                if (response.message == "Business Information Update") {
                                    mTitle.setText("Approval Done")
                                    mTitle.setTextColor(
                                        activity.resources.getColor(
                                            R.color.black,
                                            activity.theme
                                        )
                                    )
                                    mMsg.setText(response.message)

                                } else {
                                    mTitle.setText(activity.resources.getString(R.string.under_approval))
                                    mMsg.setText(response.message)
                                    mTitle.setTextColor(
                                        activity.resources.getColor(
                                            R.color.black,
                                            activity.theme
                                        )
                                    )
                                }
                                mTitle.setTextColor(
                                    activity.resources.getColor(
                                        R.color.black,
                                        activity.theme
                                    )
                                )

                                // Cancelable, so the back key closes the dialog without running
                                // the button's listener.
                                builder.setView(dialogView).setCancelable(true)
                                var dialog = builder.create()

                                // The listener is attached after create() because it is handed the
                                // dialog instance.
                                mBtn.setOnClickListener(ActionClickListener4(6, activity, dialog))
                                dialog.show()
                            }
                        },
                        { error: String ->
                            ToastUtils.showToast(activity, 0, error)
                            activity.loadingDialog!!.hide()
                        },
                        {
                            // No Internet
                            activity.loadingDialog!!.hide()
                            // Shows the no-internet dialog with NoOpCallback2's invoke as its
                            // callback; the request is not re-sent from here.
                            showNoInternetDialog(activity) { NoOpCallback2().invoke() }
                        }
                    )
                } else {
                    //Media upload complete here
                    val call = ApiClient.getRestApis().updateBusinessString(
                        "${activity.businessInfo!!.busi_id}",
                        d_2.textOf(activity.businessNameInput),
                        d_2.textOf(activity.businessEmailInput),
                        d_2.textOf(activity.businessMobileInput),
                        d_2.textOf(activity.businessMobileSecondInput),
                        d_2.textOf(activity.businessWebsiteInput),
                        d_2.textOf(activity.businessAddressInput),
                        UpdateBusinessActivity.businessCategoryId!!,
                        d_2.textOf(activity.businessFacebookInput),
                        d_2.textOf(activity.businessTwitterInput),
                        d_2.textOf(activity.businessInstagramInput),
                        d_2.textOf(activity.businessLinkedinInput),
                        d_2.textOf(activity.businessYoutubeInput),
                        activity.userToken!!,
                        MiscUtils.integerToString(UpdateBusinessActivity.watermarkStatus),
                        MiscUtils.integerToString(UpdateBusinessActivity.logoStatus),
                        MiscUtils.integerToString(UpdateBusinessActivity.watermarkDarkStatus),
                        MiscUtils.integerToString(UpdateBusinessActivity.logoDarkStatus),
                        activity.logoUrl!!,
                        activity.logoDarkUrl!!,
                        activity.watermarkUrl!!,
                        activity.watermarkDarkUrl!!,
                        activity.sessionPrefs!!.getString("current_business")!!,
                        "",
                        ""
                    )

                    // Reply handling matches the political branch, but uses UpdateBusinessResponse
                    // and BusinessListFragment. The status arguments are passed in a different
                    // order from the political call: watermark before logo here, logo before
                    // watermark there. Each order must match its own endpoint's parameters.
                    ApiClient.enqueue(
                        call,
                        { response: UpdateBusinessResponse ->
                            activity.loadingDialog!!.hide()

                            if (response.status!!) {
                                if (response.business != null && BusinessListFragment.adapter != null) {
                                    val index = BusinessListFragment.businesses.indexOf(activity.businessInfo)
                                    // Replaces the entry equal to activity.businessInfo, keeping
                                    // its position in the list.
                                    BusinessListFragment.businesses[index] = response.business
                                }
                                activity.sessionPrefs!!.putBoolean("isChangeBusiness", true)

                                val builder = AlertDialog.Builder(activity)
                                val inflater =
                                    activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                                val dialogView: View =
                                    inflater.inflate(R.layout.custom_error_dialog, null)

                                val mTitle: TextView = dialogView.findViewById(R.id.tvTitle)
                                val mMsg: TextView = dialogView.findViewById(R.id.tvMessage)
                                val mBtn: Button = dialogView.findViewById(R.id.btnOk)
                                mBtn.setBackgroundColor(
                                    activity.resources.getColor(
                                        R.color.colorPrimary,
                                        activity.theme
                                    )
                                )
                                mBtn.setTextColor(
                                    activity.resources.getColor(
                                        R.color.black,
                                        activity.theme
                                    )
                                )

                                // The same exact-message test as the political branch selects the
                                // title.
                                if (response.message == "Business Information Update") {
                                    mTitle.setText("Approval Done")
                                    mTitle.setTextColor(
                                        activity.resources.getColor(
                                            R.color.black,
                                            activity.theme
                                        )
                                    )
                                    mMsg.setText(response.message)
                                } else {
                                    mTitle.setText(activity.resources.getString(R.string.under_approval))
                                    mMsg.setText(response.message)
                                    mTitle.setTextColor(
                                        activity.resources.getColor(
                                            R.color.black,
                                            activity.theme
                                        )
                                    )
                                }
                                mTitle.setTextColor(
                                    activity.resources.getColor(
                                        R.color.black,
                                        activity.theme
                                    )
                                )

                                builder.setView(dialogView).setCancelable(true)
                                var dialog = builder.create()
                                // Here the OK button gets FrameChoiceClickListener with the
                                // dialog, where the political branch uses ActionClickListener4.
                                mBtn.setOnClickListener(FrameChoiceClickListener(activity, dialog,1))
                                dialog.show()
                            }
                        },
                        { error: String ->
                            activity.loadingDialog!!.hide()
                            ToastUtils.showToast(activity, 0, error)
                        },
                        {
                            // No Internet
                            activity.loadingDialog!!.hide()
                            // This branch passes NoOpCallback, not NoOpCallback2, to the
                            // no-internet dialog.
                            showNoInternetDialog(activity) { NoOpCallback().invoke() }
                        }
                    )
                }
            }
        }
    }
}
