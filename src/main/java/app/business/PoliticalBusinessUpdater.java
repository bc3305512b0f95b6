/*
 * Serves a HomeFragment as three callbacks, chosen by how many arguments are passed. The
 * two-argument form takes a chosen political business, stores a flag and its JSON as the current
 * political business, shows progress and posts it to the server. The one-argument form takes app
 * update info and starts an immediate in-app update when one is available. The zero-argument form
 * just hides progress.
 */
package app.business;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.obbelio.app.api.RestApis;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import app.session.helpers.SessionUtilsKt;
import kotlin.Unit;
import app.prefs.PreferenceStore;
import app.network2.ApiClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.model.PoliticalBusinessItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PoliticalBusinessUpdater extends Lambda implements Function1, Function0, Function2 {
    public final HomeFragment owner;

    public PoliticalBusinessUpdater(HomeFragment homeFragment) {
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
        try {
            AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
            // These are Play Core constants: availability 2 is UPDATE_AVAILABLE and update type 1
            // is IMMEDIATE. The flow therefore starts only when an immediate update is both
            // available and allowed.
            if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(1).build())) {
                AppUpdateManager appUpdateManager = this.owner.appUpdateManager;
                // appUpdateManager must be set on the owner, or this check throws.
                Intrinsics.checkNotNull(appUpdateManager);
                appUpdateManager.startUpdateFlow(appUpdateInfo, this.owner.requireActivity(), AppUpdateOptions.newBuilder(1).build());
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // Function2
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        PoliticalBusinessItem politicalBusinessItem = (PoliticalBusinessItem) obj;
        Intrinsics.checkNotNull(politicalBusinessItem);
        // Concatenation gives the id as text; for example, an id of 12 gives "12".
        String businessId = "" + politicalBusinessItem.getPb_id();
        PreferenceStore preferenceStore;
        boolean isPremium;
        // areEqual is null-safe, so a missing plan name gives false.
        if (Intrinsics.areEqual(politicalBusinessItem.getPlan_name(), "Premium")) {
            preferenceStore = this.owner.preferences;
            Intrinsics.checkNotNull(preferenceStore);
            isPremium = true;
        } else {
            preferenceStore = this.owner.preferences;
            Intrinsics.checkNotNull(preferenceStore);
            isPremium = false;
        }
        // The value stored under is_political is true only when the plan name is exactly
        // "Premium".
        preferenceStore.putBoolean("is_political", isPremium);
        FragmentActivity activity = this.owner.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // The JSON is saved with saveJson and then read back through preferences. The check fails
        // if the key is not found there.
        SessionUtilsKt.saveJson(activity, politicalBusinessItem, "current_political_business");
        PreferenceStore preferenceStore2 = this.owner.preferences;
        Intrinsics.checkNotNull(preferenceStore2);
        String string = preferenceStore2.sharedPreferences.getString("current_political_business", null);
        Intrinsics.checkNotNull(string);
        Log.d("StringVal", "" + string);
        this.owner.showProgress();
        RestApis apis = ApiClient.getRestApis();
        String userToken = this.owner.userToken;
        Intrinsics.checkNotNull(userToken);
        PreferenceStore preferenceStore3 = this.owner.preferences;
        Intrinsics.checkNotNull(preferenceStore3);
        String businessJson = preferenceStore3.sharedPreferences.getString("current_political_business", null);
        Intrinsics.checkNotNull(businessJson);
        HomeFragment homeFragment = this.owner;
        // The id, the user token and the freshly stored JSON go to the server, with three handlers
        // built on the same fragment.
        ApiClient.enqueue(apis.markCurrentBusinessForPolitic(businessId, userToken, businessJson),
                new BusinessStatusHandler(homeFragment), new RefreshSheetAction(homeFragment),
                new BusinessRetryCallback(homeFragment));
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
