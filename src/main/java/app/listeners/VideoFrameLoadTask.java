/*
 * Callback pair for loading video-frame backgrounds into CustomChooseVideoFrameActivity:
 * invoke(Object) handles a BackgroundResponse and invoke() handles the no-argument path. On a true
 * status it hides the custom dialog, stores the response data as both stickerItems and
 * categoryList, marks the first entry of each and calls bindFrameLists. On a false status it only
 * hides the dialog. The no-argument form shows the no-internet dialog, then hides the custom
 * dialog.
 */
package app.listeners;

import com.obbelio.app.activity.CustomChooseVideoFrameActivity;

import app.model.BackgroundListItem;
import app.model.BackgroundResponse;
import app.session.helpers.SessionUtilsKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoFrameLoadTask extends Lambda implements Function1, Function0 {

    public final CustomChooseVideoFrameActivity activity;

    public VideoFrameLoadTask(CustomChooseVideoFrameActivity activity) {
        // super(1) reports arity 1 to Kotlin even though the class also serves as a Function0.
        super(1);
        this.activity = activity;
    }


    @Override
    public Object invoke(Object o) {
        BackgroundResponse response = (BackgroundResponse) o;
        Intrinsics.checkNotNullParameter(response, "it");
        Boolean status = response.getStatus();
        // A null status throws here, outside the try, before the dialog is touched.
        Intrinsics.checkNotNull(status);
        if (status) {
            // The dialog is hidden before the data is read, so it is gone even if the try block
            // fails.
            activity.setCustomDialogVisible(false);
            // A null data list throws inside the try and is caught, so bindFrameLists is skipped
            // and the lists keep their previous contents.
            try {
                CustomChooseVideoFrameActivity customChooseVideoFrameActivity = activity;
                ArrayList<BackgroundListItem> data = response.getData();
                Intrinsics.checkNotNull(data);
                // Both lists come from response.getData(), and the first item of each is marked
                // selected. An empty list marks nothing, and bindFrameLists still runs.
                customChooseVideoFrameActivity.stickerItems = data;
                CustomChooseVideoFrameActivity customChooseVideoFrameActivity2 = activity;
                ArrayList<BackgroundListItem> data2 = response.getData();
                Intrinsics.checkNotNull(data2);
                customChooseVideoFrameActivity2.categoryList = data2;
                // Both lists must be non-empty for either first entry to be marked.
                if (!activity.stickerItems.isEmpty() && !activity.categoryList.isEmpty()) {
                    activity.stickerItems.get(0).set_selected(Boolean.TRUE);
                    activity.categoryList.get(0).set_selected(Boolean.TRUE);
                }
                CustomChooseVideoFrameActivity.bindFrameLists(activity);
            } catch (Exception th) {
            }
        } else {
            // A false status changes no lists; it only hides the dialog.
            activity.setCustomDialogVisible(false);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        // The no-internet dialog is shown before the custom dialog is hidden.
        SessionUtilsKt.showNoInternetDialog(activity, ProfileIdMapper3.INSTANCE);
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
