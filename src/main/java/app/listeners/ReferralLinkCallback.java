package app.listeners;

import android.net.Uri;
import android.util.Log;
import android.widget.TextView;

import com.obbelio.app.activity.ReferralActivity;
import com.obbelio.app.api.RestApis;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import app.network2.ApiClient;
import app.prefs.PreferenceStore;

/**
 * Receives the generated dynamic link, shows and stores it, then registers it with the server.
 */
public final class ReferralLinkCallback extends wc.i_2 implements vc.l_2 {
    public final ReferralActivity activity;

    public ReferralLinkCallback(ReferralActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object c(Object value) {
        ShortDynamicLink links = (ShortDynamicLink)value;
        wc.h_2.c(links);
        // The link from v0() is displayed, saved and sent. The one from S() is only logged.
        Uri shortLink = links.v0();
        wc.h_2.c(shortLink);
        Uri flowchartLink = links.S();
        wc.h_2.c(flowchartLink);
        TextView linkText = this.activity.referralLinkText;
        wc.h_2.c(linkText);
        linkText.setText(String.valueOf(shortLink));
        this.activity.referralLink = String.valueOf(shortLink);
        PreferenceStore prefs = this.activity.prefs;

        wc.h_2.c(prefs);

        String link = String.valueOf(shortLink);
        wc.h_2.e(link, "toString(...)");
        // Both preference values are written before the API call, so they are kept even when that
        // call fails.
        prefs.putString("referral_link", link);
        PreferenceStore referralPrefs = this.activity.prefs;

        wc.h_2.c(referralPrefs);
        referralPrefs.putBoolean("is_referral", true);
        Log.d("ShortLink", String.valueOf(shortLink));
        Log.d("ShortLinkNew", String.valueOf(flowchartLink));

        // GENERATE REFERRAL LINK
        ReferralActivity referralActivity = this.activity;
        String referralUrl = String.valueOf(shortLink);
        // The progress dialog opens here, just before the request is subscribed.
        referralActivity.setCustomDialogVisible(true);
        RestApis apis = ApiClient.getApi();

        String userToken = referralActivity.userToken;

        wc.h_2.c(userToken);
        wc.h_2.c(referralUrl);

        ApiClient.subscribe(apis.generateReferralLink(userToken, referralUrl), new ReferralResponseHandler(referralActivity), new ReferralCallback(referralActivity), new ReferralResponseHandler(referralActivity));

        return kc.i_2.a;
    }
}
