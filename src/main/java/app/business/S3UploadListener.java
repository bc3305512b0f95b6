/*
 * Watches S3 transfers for AddBusinessFragment and submits the business form once they are done.
 * On each COMPLETED state it updates the fragment's uploadIndex and compares it with uploadCount.
 * When the two are equal, it reads the current business from session preferences, gathers the form
 * fields, share flags and uploaded image keys, and enqueues the add-business request with
 * BusinessSubmitCallback, BusinessSubmitErrorCallback and UploadFailureDismissCallback as
 * handlers. A FAILED state only hides the progress dialog. Errors are logged, and progress updates
 * are ignored.
 */
package app.business;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import androidx.activity.result.d_2;
import androidx.appcompat.widget.r0_2;

import app.listeners.MiscUtils;
import app.listeners.MiscUtils2;
import app.model.BusinessInfo;
import app.network2.ApiClient;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class S3UploadListener implements TransferListener {

    /**
     * The fragment owns the upload counters, the form views and the progress dialog that this
     * listener reads and updates.
     */
    private final AddBusinessFragment fragment;

    public S3UploadListener(AddBusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(int id, Exception ex) {
        // Errors are only logged here; the progress dialog is hidden only if onStateChanged also
        // reports FAILED.
        Log.e("S3 Upload", String.valueOf(ex));
    }

    @Override
    public final void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
    }

    @Override
    public final void onStateChanged(int id, TransferState state) {
        // Any other state falls through with no action.
        if (state == TransferState.COMPLETED) {
            // The updated uploadIndex is then compared with uploadCount through
            // Intrinsics.areEqual, which uses equals and accepts nulls on either side.
            fragment.uploadIndex = r0_2.i(fragment.uploadIndex, 1);
            // Submit the business once every pending upload has completed
            if (Intrinsics.areEqual(fragment.uploadIndex, fragment.uploadCount)) {
                // The business record is read from the session preferences under current_business;
                // when the parsed business is null, an empty string is sent as the id.
                Context owner = fragment.requireActivity();
                String current_business = owner.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE)
                        .getString("current_business", null);
                BusinessInfo business = d_2.fromJson(BusinessInfo.class, current_business);
                String businessId = business != null ? String.valueOf(business.getBusi_id()) : "";
                // If categoryId, userToken or any of the four remote image keys is null,
                // requireNonNull throws before the request is enqueued.
                ApiClient.enqueue(
                        ApiClient.getRestApis().addBusinesswithString(
                                businessId,
                                MiscUtils2.getTextString(fragment.businessNameEdit),
                                MiscUtils2.getTextString(fragment.emailEdit),
                                MiscUtils2.getTextString(fragment.numberOneEdit),
                                MiscUtils2.getTextString(fragment.numberTwoEdit),
                                MiscUtils2.getTextString(fragment.websiteEdit),
                                MiscUtils2.getTextString(fragment.addressEdit),
                                Objects.requireNonNull(AddBusinessFragment.categoryId),
                                d_2.textOf(fragment.facebookEdit),
                                d_2.textOf(fragment.twitterEdit),
                                d_2.textOf(fragment.instagramEdit),
                                d_2.textOf(fragment.linkedinEdit),
                                d_2.textOf(fragment.youtubeEdit),
                                Objects.requireNonNull(fragment.userToken),
                                MiscUtils.integerToString(AddBusinessFragment.shareFacebook),
                                MiscUtils.integerToString(AddBusinessFragment.shareTwitter),
                                MiscUtils.integerToString(AddBusinessFragment.shareLinkedin),
                                MiscUtils.integerToString(AddBusinessFragment.shareYoutube),
                                Objects.requireNonNull(AddBusinessFragment.logoRemoteKey),
                                Objects.requireNonNull(AddBusinessFragment.logoDarkRemoteKey),
                                Objects.requireNonNull(AddBusinessFragment.watermarkRemoteKey),
                                Objects.requireNonNull(AddBusinessFragment.watermarkDarkRemoteKey)
                        ),
                        new BusinessSubmitCallback(fragment),
                        new BusinessSubmitErrorCallback(fragment),
                        new UploadFailureDismissCallback(fragment)
                );
            }
        } else if (state == TransferState.FAILED) {
            // The counter is left unchanged on failure, and no request is made.
            Dialog dialog = fragment.progressDialog;
            Intrinsics.checkNotNull(dialog);
            dialog.hide();
        }
    }
}
