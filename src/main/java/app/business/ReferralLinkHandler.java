/*
 * Handles the referral-data response for AccountFragment, and also acts as a no-argument callback
 * that only hides progress. On a true status with referral data, it saves the link and sets
 * is_referral. On a false status, it clears the stored link and saves the response's referral
 * code. If the fragment is visible and a user id and code are stored, it then asks Firebase
 * Dynamic Links for a short link built from them, which ReferralLinkHandler2 receives.
 */
package app.business;

import android.net.Uri;
import android.os.Bundle;

import app.listeners.OnSuccessHandler;
import app.model.ReferralAllData;
import app.model.ReferralModel;
import app.model.ReferralResponse;
import app.prefs.PreferenceStore;

import com.obbelio.app.utils.Constants;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReferralLinkHandler extends Lambda implements Function0, Function1 {
   public final AccountFragment referralFragment;

   public ReferralLinkHandler(AccountFragment referralFragment) {
      super(1);
      this.referralFragment = referralFragment;
   }

   @Override
   public Object invoke() {
      this.referralFragment.hideProgress();
      return Unit.INSTANCE;
   }

   @Override
   public Object invoke(Object value) {
      ReferralResponse response = (ReferralResponse) value;
      Intrinsics.checkNotNullParameter(response, "it");
      this.referralFragment.hideProgress();
      Boolean status = response.getStatus();
      Intrinsics.checkNotNull(status);
      if (status) {
         ReferralAllData data = response.getData();
         Intrinsics.checkNotNull(data);
         // A true status without referral data leaves the stored referral values unchanged.
         if (data.getReferralData() != null) {
            PreferenceStore prefs = this.referralFragment.prefs;
            Intrinsics.checkNotNull(prefs);
            ReferralModel referralData = response.getData().getReferralData();
            Intrinsics.checkNotNull(referralData);
            // String.valueOf stores a null link as the text "null".
            prefs.putString("referral_link", String.valueOf(referralData.getReferral_link()));
            PreferenceStore prefs1 = this.referralFragment.prefs;
            Intrinsics.checkNotNull(prefs1);
            prefs1.putBoolean("is_referral", true);
         }
      } else {
         PreferenceStore prefs = this.referralFragment.prefs;
         Intrinsics.checkNotNull(prefs);
         prefs.putString("referral_link", "");
         PreferenceStore prefs1 = this.referralFragment.prefs;
         Intrinsics.checkNotNull(prefs1);
         String referralLink = prefs1.prefs.getString("referral_link", null);
         PreferenceStore prefs2 = this.referralFragment.prefs;
         Intrinsics.checkNotNull(prefs2);
         String referralCode = response.getReferral_code();
         // A null referral code throws here, after the link has already been cleared.
         Intrinsics.checkNotNull(referralCode);
         // Saved before it is read back as storedReferralCode below; reversing the order would
         // build the link from an older code.
         prefs2.putString("referral_code", referralCode);
         // No stored referral link yet: build a dynamic link for it
         if (referralLink == null || Intrinsics.areEqual(referralLink, "")) {
            AccountFragment fragment = this.referralFragment;
            PreferenceStore fragmentPrefs = fragment.prefs;
            Intrinsics.checkNotNull(fragmentPrefs);
            String userId = fragmentPrefs.prefs.getString("user_id", null);
            PreferenceStore fragmentPrefs1 = fragment.prefs;
            Intrinsics.checkNotNull(fragmentPrefs1);
            String storedReferralCode = fragmentPrefs1.prefs.getString("referral_code", null);
            // isVisible implies the fragment is attached, so requireActivity below does not throw
            // on this path.
            if (fragment.isVisible() && userId != null && storedReferralCode != null) {
               // The user id and code are appended to the base link. For user id "42" and code
               // "AB1", it ends in "42&referral_code=AB1".
               String link = Constants.generateReferralFullLinkFromJNI() + userId + "&referral_code=" + storedReferralCode;
               DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink();
               Uri uri = Uri.parse(link);
               builder.setLink(uri);
               builder.setDomainUriPrefix(Constants.generateReferralLinkFromJNI());
               DynamicLink.AndroidParameters.Builder androidBuilder = new DynamicLink.AndroidParameters.Builder(fragment.requireActivity().getPackageName());
               // Passed as the minimum app version in the link's Android parameters.
               androidBuilder.setMinimumVersion(125);
               DynamicLink.AndroidParameters androidParameters = androidBuilder.build();
               builder.setAndroidParameters(androidParameters);
               // The short link is built asynchronously. Only a success listener is attached,
               // which hands the result to ReferralLinkHandler2 through OnSuccessHandler.
               Task task = builder.buildShortDynamicLink();
               ReferralLinkHandler2 onLinkCreated = new ReferralLinkHandler2(fragment);
               task.addOnSuccessListener(new OnSuccessHandler(onLinkCreated, 4));
            }
         }
      }

      return Unit.INSTANCE;
   }
}
