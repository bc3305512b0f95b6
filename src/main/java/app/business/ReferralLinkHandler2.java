/*
 * Receives a generated short dynamic link for AccountFragment and saves it in preferences with the
 * is_referral flag set. It then sends the link to the server through generateReferralLink with the
 * user token. The request's callbacks are bound to the same fragment, which shows its progress
 * indicator just before the call.
 */
package app.business;

import android.net.Uri;

import com.obbelio.app.api.RestApis;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import app.network2.ApiClient;
import app.prefs.PreferenceStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReferralLinkHandler2 extends Lambda<Unit> implements Function1<ShortDynamicLink, Unit> {
    public final AccountFragment fragment;

    public ReferralLinkHandler2(AccountFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(ShortDynamicLink shortDynamicLink) {
        Intrinsics.checkNotNull(shortDynamicLink);
        Uri link = shortDynamicLink.getShortLink();
        Intrinsics.checkNotNull(link);
        // Both links must be non-null. A missing preview link stops the handler before anything is
        // saved.
        Uri uri = shortDynamicLink.getPreviewLink();
        Intrinsics.checkNotNull(uri);

        PreferenceStore store = fragment.prefs;
        Intrinsics.checkNotNull(store);
        String referral_link = link.toString();
        Intrinsics.checkNotNullExpressionValue(referral_link, "toString(...)");
        store.putString("referral_link", referral_link);

        PreferenceStore store2 = fragment.prefs;
        Intrinsics.checkNotNull(store2);
        store2.putBoolean("is_referral", true);

        AccountFragment fragment = this.fragment;
        String uri1 = link.toString();

        fragment.showProgress();
        RestApis api = ApiClient.getRestApis();

        // userToken must be set. A null token throws after progress is shown and after both
        // preferences have already been written.
        String str = fragment.userToken;
        Intrinsics.checkNotNull(str);
        Intrinsics.checkNotNull(uri1);

        ApiClient.enqueue(api.generateReferralLink(str, uri1), new RefreshOnResultCallback(fragment), new RefreshOnStringCallback(fragment), new LogoutCallback(fragment));
        return Unit.INSTANCE;
    }
}
