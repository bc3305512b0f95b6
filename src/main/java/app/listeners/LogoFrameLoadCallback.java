/*
 * Callback for a backgrounds request in CustomLogoFrameEditorActivity that works as both a
 * no-argument and a one-argument function. The no-argument form dismisses the activity's
 * loadingDialog. The one-argument form takes a BackgroundResponse. When its status is true, it
 * stores the data in backgroundItems2 and backgroundGroups, marks the first entry of each as
 * selected and opens the backgrounds dialog. When the status is false, it only hides the custom
 * dialog.
 */
package app.listeners;

import app.model.BackgroundListItem;
import app.model.BackgroundResponse;
import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import android.app.Dialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class LogoFrameLoadCallback extends Lambda implements Function1, Function0 {
    public final CustomLogoFrameEditorActivity activity;

    @Override
    public Object invoke() {
        Dialog loadingDialog = activity.loadingDialog;
        // loadingDialog must exist when this form is called, or it throws.
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object it) {
        BackgroundResponse response = (BackgroundResponse) it;
        Intrinsics.checkNotNullParameter(response, "it");
        Boolean status2 = response.getStatus();
        // A null status throws here, outside the try below, so that failure reaches the caller.
        Intrinsics.checkNotNull(status2);
        if (status2.booleanValue()) {
            this.activity.setCustomDialogVisible(false);
            // Any exception here is swallowed. An empty data list marks nothing, and the
            // backgrounds dialog is still shown.
            try {
                CustomLogoFrameEditorActivity customLogoFrameEditorActivity = this.activity;
                ArrayList<BackgroundListItem> data = response.getData();
                // A null data list throws inside the try and is swallowed, so neither field is
                // updated and the backgrounds dialog is not shown.
                Intrinsics.checkNotNull(data);
                customLogoFrameEditorActivity.backgroundItems2 = data;
                CustomLogoFrameEditorActivity customLogoFrameEditorActivity2 = this.activity;
                ArrayList<BackgroundListItem> data2 = response.getData();
                Intrinsics.checkNotNullParameter(data2, "<set-?>");
                customLogoFrameEditorActivity2.backgroundGroups = data2;
                if (!this.activity.backgroundItems2.isEmpty() && !this.activity.backgroundGroups.isEmpty()) {
                    BackgroundListItem backgroundListItem = this.activity.backgroundItems2.get(0);
                    Intrinsics.checkNotNull(backgroundListItem);
                    backgroundListItem.set_selected(Boolean.TRUE);
                    BackgroundListItem backgroundListItem2 = this.activity.backgroundGroups.get(0);
                    Intrinsics.checkNotNull(backgroundListItem2);
                    backgroundListItem2.set_selected(Boolean.TRUE);
                }
                CustomLogoFrameEditorActivity.showBackgroundsDialog(this.activity);
            } catch (Exception ignored) {
            }
        } else {
            this.activity.setCustomDialogVisible(false);
        }
        return Unit.INSTANCE;
    }

    public LogoFrameLoadCallback(CustomLogoFrameEditorActivity activity) {
        // Arity 1 matches the one-argument invoke.
        super(1);
        this.activity = activity;
    }
}
