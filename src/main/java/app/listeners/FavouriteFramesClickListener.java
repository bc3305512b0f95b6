/*
 * Saves the user's favourite frames when the bound text view is clicked. It collects the adapter
 * items currently marked selected and joins their strings, produced by IdToStringMapper, with
 * commas. It then shows the activity's progress dialog and enqueues an API call through ApiClient.
 * A businessType of "Business" uses setFavouriteFrames; any other value uses setFavouriteFramesP.
 * Each call is given its own set of result, error and dismiss handlers.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import app.adapter.FrameDragAdapter;
import app.model.AllFrameListItem;
import app.network2.ApiClient;
import com.obbelio.app.activity.ChooseFrameDragListActivity;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import retrofit2.Call;

public final class FavouriteFramesClickListener implements View.OnClickListener {
    // Fields
    private final View view;
    private final ChooseFrameDragListActivity activity;

    @Override
    public final void onClick(View view) {
        TextView text = (TextView) this.view;
        FrameDragAdapter adapter = activity.frameAdapter;
        Intrinsics.checkNotNull(adapter);
        ArrayList selected = new ArrayList();
        int temp = adapter.items.size(); // Getting size
        // Selection is read at click time from adapter.items. If nothing is selected, the joined
        // string is empty.
        for(int i = 0; i < temp; i++) {
            // Checking the selected items.
            if (Intrinsics.areEqual(adapter.items.get(i).is_selected(), true)) {
                selected.add(adapter.items.get(i));
            }
        }
        // Joining the selected items into a comma-separated string.
        String selectedids = CollectionsKt.joinToString(selected, ",", "", "", -1, "...", IdToStringMapper.idMapperInstance);
        // The type is sent as a string: "1" for "Business", "2" for anything else, including null.
        Integer type = Intrinsics.areEqual(activity.businessType, "Business") ? 1 : 2;
        activity.setCustomDialogVisible(true);

        if (Intrinsics.areEqual(activity.businessType, "Business")) {
            // A null token or business id throws here. The dialog has already been shown by this
            // point, but no request has been sent.
            Intrinsics.checkNotNull(activity.userToken);
            Intrinsics.checkNotNull(activity.businessId);
            Call call = ApiClient.getRestApis().setFavouriteFrames(activity.userToken, type.toString(), selectedids, activity.businessId);
            ApiClient.enqueue(call, new ChooseFrameDragListCallback(activity), new ChooseFrameDismissHandler(activity), new ChooseFrameDragListCallback(activity));
        } else {
            Intrinsics.checkNotNull(activity.userToken);
            Intrinsics.checkNotNull(activity.businessId);
            Call call = ApiClient.getRestApis().setFavouriteFramesP(activity.userToken, type.toString(), selectedids, activity.businessId);
            ApiClient.enqueue(call, new FrameListResponseHandler(activity), new FrameDragErrorHandler(activity), new ChooseFrameDismissHandler(activity));
        }
    }
    public FavouriteFramesClickListener(TextView view, ChooseFrameDragListActivity activity) {
        this.view = view;
        this.activity = activity;
    }
}
