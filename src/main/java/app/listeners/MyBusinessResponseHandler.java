/*
 * Handles a PoliticalBusinessResponse for MyBusinessActivity and does work only when its status is
 * true. In that case it resets "is_change_frame", saves the current business as JSON and clears
 * two cached frame-list keys. It then hides the dialog, refetches businesses, refreshes the static
 * adapter in BusinessListFragment2 and marks the captured business as default. If the current
 * business has an empty favourite_frames, it also opens ChooseFrameListActivity. Finally it shows
 * the dialog again and enqueues a getFramesWithDefaults request with three callbacks. A false
 * status returns Unit with no effect.
 */
package app.listeners;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.business.BusinessListFragment2;
import app.model.PoliticalBusinessItem;
import app.model.PoliticalBusinessResponse;
import app.network2.ApiClient;
import app.prefs.PreferenceStore;
import app.session.helpers.SessionUtilsKt;
import com.obbelio.app.activity.ChooseFrameListActivity;
import com.obbelio.app.activity.MyBusinessActivity;
import com.obbelio.app.api.RestApis;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MyBusinessResponseHandler extends Lambda implements Function1 {
    public final MyBusinessActivity activity;
    public final PoliticalBusinessItem business;

    @Override
    public final Object invoke(Object o1) {
        PoliticalBusinessResponse response = (PoliticalBusinessResponse) o1;
        Intrinsics.checkNotNullParameter(response, "it");
        Boolean status = response.getStatus();
        // A null status throws NullPointerException here. A false status skips the whole block.
        Intrinsics.checkNotNull(status);
        if (status) {
            PreferenceStore preferences = this.activity.sessionPreferences;
            Intrinsics.checkNotNull(preferences);
            preferences.putBoolean("is_change_frame", false);
            PoliticalBusinessItem currentBusiness = response.getCurrent_business();
            // The frames request below reads the key of the same name from sessionPreferences and
            // requires it to be non-null.
            SessionUtilsKt.saveJson(this.activity, currentBusiness, "current_political_business");
            PreferenceStore preferences1 = this.activity.sessionPreferences;
            Intrinsics.checkNotNull(preferences1);
            // Both frame-list keys are set to empty strings rather than removed.
            preferences1.putString("dynamic_political_frame_list_light", "");
            PreferenceStore preferences2 = this.activity.sessionPreferences;
            Intrinsics.checkNotNull(preferences2);
            preferences2.putString("dynamic_political_frame_dark", "");
            this.activity.setCustomDialogVisible(false);
            this.activity.fetchMyBusinesses();
            // The adapter is a static field of BusinessListFragment2 and must be set. If it is
            // null this throws after the preference writes above have already taken effect.
            Intrinsics.checkNotNull(BusinessListFragment2.adapter);
            BusinessListFragment2.adapter.notifyDataSetChanged();
            Boolean status1 = response.getStatus();
            Intrinsics.checkNotNull(status1);
            if (status1) {
                // Marks the captured list item, not the response's business, as default.
                business.set_Default("yes");
            }
            // Only an exact empty string opens the frame chooser; a null favourite_frames does
            // not. A null current business throws NullPointerException here.
            if (Intrinsics.areEqual(response.getCurrent_business().getFavourite_frames(), "")) {
                ComponentActivity host = this.activity;
                Intent intent = new Intent(host, ChooseFrameListActivity.class);
                intent.putExtra("business_type", "Photo");
                Unit unit = Unit.INSTANCE;
                // A request code of -1 means no result is returned. The activity is not finished,
                // so the flow goes on to the request below.
                host.startActivityForResult(intent, -1, null);
            }
            MyBusinessActivity myBusiness = this.activity;
            // The dialog is shown again, after being hidden above, for the duration of the frames
            // request.
            myBusiness.setCustomDialogVisible(true);
            RestApis apis = ApiClient.getRestApis();
            String userToken = myBusiness.userToken;
            Intrinsics.checkNotNull(userToken);
            PreferenceStore store = myBusiness.sessionPreferences;
            Intrinsics.checkNotNull(store);
            String string = store.preferences.getString("current_political_business", null);
            Intrinsics.checkNotNull(string);
            PreferenceStore store1 = myBusiness.sessionPreferences;
            Intrinsics.checkNotNull(store1);
            String defaultImageSizeId = store1.preferences.getString("default_image_size_id", null);
            Intrinsics.checkNotNull(defaultImageSizeId);
            // The user token, the stored current business and the default image size id must all
            // be present. Any missing one throws before the request is queued.
            ApiClient.enqueue(RestApis.Defaults.getFramesWithDefaults(apis, userToken, "Photo", string, defaultImageSizeId, 2), new MyBusinessFrameListCallback(myBusiness), new MyBusinessCallback4(myBusiness), new BusinessFrameListContinuation(myBusiness));
        }
        return Unit.INSTANCE;
    }

    /**
     * Activity first, then the list item that is marked as default on success.
     */
    public MyBusinessResponseHandler(MyBusinessActivity activity, PoliticalBusinessItem business) {
        super(1);
        this.activity = activity;
        this.business = business;
    }
}
