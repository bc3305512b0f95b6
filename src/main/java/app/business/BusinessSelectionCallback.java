/*
 * Serves one HomeFragment as three callbacks, chosen by how many arguments are passed. The
 * two-argument form takes a picked business, records its premium flag and its JSON as the current
 * business, shows progress and posts it to the server. The one-argument form handles a
 * CardItemResponse by opening the e-profile list or showing its message. The zero-argument form
 * only hides progress. All three read or write the owner's preferences, so that store must be set
 * before any of them is called.
 */
package app.business;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.obbelio.app.activity.EProfileListActivity;
import com.obbelio.app.api.RestApis;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.session.helpers.SessionUtilsKt;
import app.session.helpers.ToastUtils;
import kotlin.Unit;
import app.prefs.PreferenceStore;
import app.network2.ApiClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.model.BusinessInfo;
import app.model.CardItemResponse;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BusinessSelectionCallback extends Lambda implements Function1, Function0, Function2 {
    public final HomeFragment owner;

    public BusinessSelectionCallback(HomeFragment homeFragment) {
        super(1);
        this.owner = homeFragment;
    }

    @Override // Function0
    public Object invoke() {
        this.owner.hideProgress();
        return Unit.INSTANCE;
    }

    @Override // Function1
    public Object invoke(Object obj) {
        CardItemResponse cardItemResponse = (CardItemResponse) obj;
        Intrinsics.checkNotNullParameter(cardItemResponse, "it");
        if (!cardItemResponse.getError()) {
            PreferenceStore preferenceStore = this.owner.preferences;
            Intrinsics.checkNotNull(preferenceStore);
            preferenceStore.putBoolean("is_eprofile_login", true);
            Bundle bundle = new Bundle();
            bundle.putString("eprofile_Created_User", "eprofile_Created_User_Success");
            FirebaseAnalytics firebaseAnalytics = this.owner.analytics;
            // An unset analytics field throws an uninitialized-property exception here, after the
            // login flag has already been stored as true.
            if (firebaseAnalytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            firebaseAnalytics.logEvent("eprofile_Created_User", bundle);
            ComponentActivity activity = this.owner.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            Intent intent = new Intent(activity, EProfileListActivity.class);
            // Request code -1 means the list screen sends no result back.
            activity.startActivityForResult(intent, -1, null);
        } else {
            // String.valueOf turns a null message into the text "null" instead of failing.
            ToastUtils.showToast(this.owner, String.valueOf(cardItemResponse.getMessage()));
            PreferenceStore preferenceStore = this.owner.preferences;
            Intrinsics.checkNotNull(preferenceStore);
            preferenceStore.putBoolean("is_eprofile_login", false);
        }
        this.owner.hideProgress();
        return Unit.INSTANCE;
    }

    @Override // Function2
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        BusinessInfo businessInfo = (BusinessInfo) obj;
        Intrinsics.checkNotNull(businessInfo);
        // Concatenation gives the id as text, for example 57 becomes "57", and a null id becomes
        // "null".
        String businessId = "" + businessInfo.getBusi_id();
        PreferenceStore preferenceStore;
        boolean isPremium;
        // areEqual is null-safe, so a missing plan name counts as not premium.
        if (Intrinsics.areEqual(businessInfo.getPlan_name(), "Premium")) {
            preferenceStore = this.owner.preferences;
            Intrinsics.checkNotNull(preferenceStore);
            isPremium = true;
        } else {
            preferenceStore = this.owner.preferences;
            Intrinsics.checkNotNull(preferenceStore);
            isPremium = false;
        }
        preferenceStore.putBoolean("is_premium", isPremium);
        FragmentActivity activity = this.owner.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // The JSON is written by saveJson and then read back through preferences. The non-null
        // check below fails if it is not found under current_business there.
        SessionUtilsKt.saveJson(activity, businessInfo, "current_business");
        PreferenceStore preferenceStore2 = this.owner.preferences;
        Intrinsics.checkNotNull(preferenceStore2);
        String string = preferenceStore2.sharedPreferences.getString("current_business", null);
        Intrinsics.checkNotNull(string);
        Log.d("StringValu", "" + string);
        this.owner.showProgress();
        RestApis apis = ApiClient.getRestApis();
        String userToken = this.owner.userToken;
        // userToken must be non-null. The check throws otherwise, after the business has already
        // been saved locally.
        Intrinsics.checkNotNull(userToken);
        PreferenceStore preferenceStore3 = this.owner.preferences;
        Intrinsics.checkNotNull(preferenceStore3);
        String businessJson = preferenceStore3.sharedPreferences.getString("current_business", null);
        Intrinsics.checkNotNull(businessJson);
        HomeFragment homeFragment = this.owner;
        // The server receives the id, the token and the JSON that was just stored, so what is sent
        // matches what was persisted.
        ApiClient.enqueue(apis.markascurrentbusiness(businessId, userToken, businessJson),
                new BusinessStatusHandler2(homeFragment), new RefreshCallback2(homeFragment),
                new BusinessListHandler(homeFragment));
        return Unit.INSTANCE;
    }
}
