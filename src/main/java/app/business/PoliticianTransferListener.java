/*
 * Listens to an S3 upload for PoliticalBusinessFragment and sends the politician registration once
 * the uploads are done. Only state changes matter. On COMPLETED it updates the fragment's
 * logoUploadFlag; when that equals uploadsPending, it reads the current political business id,
 * gathers the form fields, static codes and uploaded URLs, and enqueues the request.
 * PoliticianRegistrationHandler, RegistrationErrorHandler and RegistrationFailureAction serve as
 * the success, error and network-failure callbacks. On FAILED it only hides the progress dialog.
 * The counter lives on the fragment, so every listener bound to that fragment shares it.
 */
package app.business;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.widget.AppCompatImageView;

import app.listeners.MiscUtils;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.obbelio.app.api.RestApis;

import androidx.activity.result.d_2;
import androidx.appcompat.widget.r0_2;
import app.model.PoliticalBusinessItem;
import app.network2.ApiClient;
import kotlin.jvm.internal.Intrinsics;

public final class PoliticianTransferListener implements TransferListener {
   public final PoliticalBusinessFragment fragment;

   public PoliticianTransferListener(PoliticalBusinessFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onError(int id, Exception exception) {
   }

   @Override
   public final void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
   }

   @Override
   public final void onStateChanged(int id, TransferState state) {
      if(state == TransferState.COMPLETED) {
         PoliticalBusinessFragment owner = this.fragment;
         // The new flag value comes from r0_2.i applied to the old value and 1, and the comparison
         // below depends on it.
         owner.logoUploadFlag = r0_2.i(owner.logoUploadFlag, 1);
         Context context = this.fragment.requireActivity();
         Intrinsics.checkNotNullExpressionValue(context, "requireActivity(...)");
         // The current political business is read from this file as a
         // serialized string.
         SharedPreferences sharedPreferences = context.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
         Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
         PoliticalBusinessItem business = d_2.fromJson(PoliticalBusinessItem.class, sharedPreferences.getString("current_political_business", null));
         String businessId;
         if(business != null) {
            businessId = String.valueOf(business.getPb_id());
         } else {
            // If nothing decodes to a business, the id is sent as an empty string.
            businessId = "";
         }

         // Register once every pending upload has completed.
         if(Intrinsics.areEqual(this.fragment.logoUploadFlag, this.fragment.uploadsPending)) {
            RestApis apis = ApiClient.getRestApis();
            owner = this.fragment;
            String name = d_2.textOf(owner.nameField);
            String designation = d_2.textOf(this.fragment.designationField);
            String mobile = d_2.textOf(this.fragment.mobileField);
            String mobile2 = d_2.textOf(this.fragment.mobile2Field);
            AppCompatImageView previewImage = PoliticalBusinessFragment.previewImageView;
            String categoryId = PoliticalBusinessFragment.categoryId;
            // categoryId is a static field of the fragment class; a null value throws here, and no
            // request is sent.
            Intrinsics.checkNotNull(categoryId);
            String facebook = d_2.textOf(this.fragment.facebookField);
            String twitter = d_2.textOf(this.fragment.twitterField);
            String linkedin = d_2.textOf(this.fragment.linkedinField);
            String youtube = d_2.textOf(this.fragment.youtubeField);
            String instagram = d_2.textOf(this.fragment.instagramField);
            String userToken = this.fragment.userToken;
            Intrinsics.checkNotNull(userToken);
            String logoCode = MiscUtils.integerToString(PoliticalBusinessFragment.logoCode);
            String watermarkCode = MiscUtils.integerToString(PoliticalBusinessFragment.watermarkCode);
            String uploadCount = MiscUtils.integerToString(PoliticalBusinessFragment.uploadCount);
            String logoDarkCode = MiscUtils.integerToString(PoliticalBusinessFragment.logoDarkCode);
            String leftImageCode = MiscUtils.integerToString(PoliticalBusinessFragment.leftImageCode);
            String rightImageCode = MiscUtils.integerToString(PoliticalBusinessFragment.rightImageCode);
            String logoUrl = this.fragment.logoUrl;
            // Every uploaded URL must be set before the request; any null among them throws, and
            // the request is not enqueued.
            Intrinsics.checkNotNull(logoUrl);
            String logoDarkUrl = this.fragment.logoDarkUrl;
            Intrinsics.checkNotNull(logoDarkUrl);
            String watermarkUrl = this.fragment.watermarkUrl;
            Intrinsics.checkNotNull(watermarkUrl);
            String watermarkDarkUrl = this.fragment.watermarkDarkUrl;
            Intrinsics.checkNotNull(watermarkDarkUrl);
            String leftImageUrl = this.fragment.leftImageUrl;
            Intrinsics.checkNotNull(leftImageUrl);
            String rightImageUrl = this.fragment.rightImageUrl;
            Intrinsics.checkNotNull(rightImageUrl);
            // All values are positional strings, so their order must match the parameters of
            // addPoliticalBusinessWatermarkString; instagram is passed before linkedin.
            ApiClient.enqueue(apis.addPoliticalBusinessWatermarkString(businessId, name, designation, mobile, mobile2, categoryId, facebook, twitter, instagram, linkedin, youtube, userToken, logoCode, watermarkCode, uploadCount, logoDarkCode, leftImageCode, rightImageCode, logoUrl, logoDarkUrl, watermarkUrl, watermarkDarkUrl, leftImageUrl, rightImageUrl), new PoliticianRegistrationHandler(owner), new RegistrationErrorHandler(owner), new RegistrationFailureAction(owner));
         }
      } else if(state == TransferState.FAILED) {
         // On failure the counter is left unchanged, so this transfer never triggers the
         // registration.
         Dialog dialog = this.fragment.progressDialogField;
         Intrinsics.checkNotNull(dialog);
         dialog.hide();
      }

   }
}
