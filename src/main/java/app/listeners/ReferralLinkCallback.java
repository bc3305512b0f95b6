/*
 * Handles a freshly built short dynamic link for the referral screen. It shows the link, saves it
 * in PreferenceStore under "referral_link" with "is_referral" set to true, and logs it. It then
 * turns on the loader and sends the user token and the link to generateReferralLink. Both links,
 * the text view, prefs and the user token must be non-null, or a not-null check throws part way
 * through.
 */
package app.listeners;

import android.net.Uri;
import android.util.Log;
import android.widget.TextView;

import com.obbelio.app.activity.ReferralActivity;
import com.obbelio.app.api.RestApis;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import app.network2.ApiClient;
import app.prefs.PreferenceStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReferralLinkCallback extends Lambda implements Function1 {
    public final ReferralActivity activity;

    public ReferralLinkCallback(ReferralActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        ShortDynamicLink links = (ShortDynamicLink)value;
        // A null result throws here, before the screen or the preferences change.
        Intrinsics.checkNotNull(links);
        // The short link is displayed, saved and sent. The preview link is only logged.
        Uri shortLink = links.getShortLink();
        Intrinsics.checkNotNull(shortLink);
        // The preview link must be non-null as well, so a link without one stops the whole flow.
        Uri flowchartLink = links.getPreviewLink();
        Intrinsics.checkNotNull(flowchartLink);
        TextView linkText = this.activity.referralLinkText;
        Intrinsics.checkNotNull(linkText);
        linkText.setText(String.valueOf(shortLink));
        // The same string is kept in the activity's referralLink field, so later code on that
        // screen can read it without touching the preferences.
        this.activity.referralLink = String.valueOf(shortLink);
        PreferenceStore prefs = this.activity.prefs;

        Intrinsics.checkNotNull(prefs);

        String link = String.valueOf(shortLink);
        Intrinsics.checkNotNullExpressionValue(link, "toString(...)");
        prefs.putString("referral_link", link);
        PreferenceStore referralPrefs = this.activity.prefs;

        Intrinsics.checkNotNull(referralPrefs);
        referralPrefs.putBoolean("is_referral", true);
        Log.d("ShortLink", String.valueOf(shortLink));
        Log.d("ShortLinkNew", String.valueOf(flowchartLink));

        // GENERATE REFERRAL LINK
        ReferralActivity referralActivity = this.activity;
        String referralUrl = String.valueOf(shortLink);
        // This method turns the loader on and never turns it off again.
        referralActivity.setCustomDialogVisible(true);
        RestApis apis = ApiClient.getRestApis();

        String userToken = referralActivity.userToken;

        Intrinsics.checkNotNull(userToken);
        Intrinsics.checkNotNull(referralUrl);

        // The callbacks are a ReferralResponseHandler, a ReferralCallback and a second
        // ReferralResponseHandler, each bound to the activity.
        ApiClient.enqueue(apis.generateReferralLink(userToken, referralUrl), new ReferralResponseHandler(referralActivity), new ReferralCallback(referralActivity), new ReferralResponseHandler(referralActivity));

        return Unit.INSTANCE;
    }
}
