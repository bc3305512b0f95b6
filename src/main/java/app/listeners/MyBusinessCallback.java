/*
 * Reacts to the server's reply after a business is made current. On success it records the switch
 * in session preferences, stores the returned business as JSON, clears both cached frame lists,
 * marks the given business as current, hides the loader, refreshes the business list and may open
 * the frame chooser. It then shows the loader again and queues a frame request for the current
 * business, handing the three follow-up callbacks to ApiClient. A false status changes nothing and
 * leaves the dialog as it was.
 */
package app.listeners;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.obbelio.app.activity.ChooseFrameListActivity;
import com.obbelio.app.activity.MyBusinessActivity;
import com.obbelio.app.api.RestApis;
import com.obbelio.app.api.RestApis.Defaults;

import app.model.BusinessInfo;
import app.model.BusinessItemResponse;
import app.network2.ApiClient;
import app.prefs.PreferenceStore;
import app.session.helpers.SessionUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MyBusinessCallback extends Lambda implements Function1 {
    
    public final MyBusinessActivity activity;
    public final BusinessInfo business;

    public MyBusinessCallback(MyBusinessActivity activity, BusinessInfo business) {
        super(1);

        this.activity = activity;
        this.business = business;
    }

    @Override
    public final Object invoke(Object p0) {
        BusinessItemResponse response = (BusinessItemResponse) p0;
        Intrinsics.checkNotNullParameter(response, "it");

        Boolean isOk = response.getStatus();
        Intrinsics.checkNotNull(isOk);

        if (isOk) {
            PreferenceStore preferences = this.activity.sessionPreferences;
            Intrinsics.checkNotNull(preferences);
            // The preferences are written first, so they already reflect the switch even if a
            // later step throws.
            preferences.putBoolean("is_change_frame", false);

            PreferenceStore preferences2 = this.activity.sessionPreferences;
            Intrinsics.checkNotNull(preferences2);
            preferences2.putBoolean("isChangeBusiness", true);

            BusinessInfo currentBusiness = response.getCurrent_business();
            SessionUtilsKt.saveJson(this.activity, currentBusiness, "current_business");

            PreferenceStore preferences4 = this.activity.sessionPreferences;
            Intrinsics.checkNotNull(preferences4);
            preferences4.putString("dynamic_frame_list_light", "");

            PreferenceStore preferences5 = this.activity.sessionPreferences;
            Intrinsics.checkNotNull(preferences5);
            preferences5.putString("dynamic_frame_list_dark", "");

            Boolean isOk2 = response.getStatus();
            Intrinsics.checkNotNull(isOk2);
            // Status is read again here, but inside this branch it is already true, so the
            // business is always marked current with "1".
            if (isOk2) {
                business.set_current_business("1");
            }

            activity.setCustomDialogVisible(false);
            activity.fetchMyBusinesses();

            // The returned current business must be non-null. Only an empty string opens the
            // chooser; a null favourite_frames value compares unequal to "" and skips it.
            String favFrame = response.getCurrent_business().getFavourite_frames();
            boolean isEmpty = Intrinsics.areEqual(favFrame, "");

            if (isEmpty) {
                final ComponentActivity componentActivity = activity;
                final Intent intent = new Intent(componentActivity, ChooseFrameListActivity.class);

                intent.putExtra("business_type", "Business");
                Unit unit = Unit.INSTANCE;

                // A negative request code means no result is delivered back to this activity, so
                // this acts like a plain start.
                componentActivity.startActivityForResult(intent, -1, null);
            }

            // The loader was hidden a few steps earlier and is shown again for the frame request
            // queued next.
            activity.setCustomDialogVisible(true);
            RestApis apis = ApiClient.getRestApis();
            String token = activity.userToken;
            Intrinsics.checkNotNull(token);

            // Both preference values must already be stored; a missing one throws before the
            // request is queued.
            String currentBusinessId = activity.sessionPreferences.prefs.getString("current_business", null);
            Intrinsics.checkNotNull(currentBusinessId);

            String imageId = activity.sessionPreferences.prefs.getString("default_image_size_id", null);
            Intrinsics.checkNotNull(imageId);

            ApiClient.enqueue(
                Defaults.getFramesWithDefaults(apis, token, null, currentBusinessId, imageId, 6),
                new BusinessFrameListContinuation(activity),
                new MyBusinessErrorHandler(activity),
                new MyBusinessCallback4(activity)
            );
        }

        return Unit.INSTANCE;
    }

}
