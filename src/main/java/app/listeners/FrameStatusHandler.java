/*
 * Reacts to a BackgroundResponse for CustomChooseFramePhotoActivity: it hides the activity's
 * custom dialog, and on a true status stores the response data as both the colour and the
 * background item lists, marks the first entry of each as selected, and asks the activity to show
 * the lists. The separate no-argument invoke dismisses the activity's preview dialog.
 */
package app.listeners;

import com.obbelio.app.activity.CustomChooseFramePhotoActivity;

import java.util.ArrayList;

import app.model.BackgroundListItem;
import app.model.BackgroundResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FrameStatusHandler extends Lambda implements Function1, Function0 {
    public final CustomChooseFramePhotoActivity activity;

    @Override
    public Object invoke(Object o) {
        BackgroundResponse it = (BackgroundResponse) o;
        Intrinsics.checkNotNullParameter(it, "it");
        Boolean status = it.getStatus();
        // A null status throws here, before the dialog is hidden.
        Intrinsics.checkNotNull(status);
        if (status) {
            activity.setCustomDialogVisible(false);

            // Any exception in this block is dropped: a null data list stops it, possibly after
            // colorItems has already been replaced, and showBackgroundLists is then skipped.
            try {
                CustomChooseFramePhotoActivity host = activity;
                ArrayList<BackgroundListItem> colorData = it.getData();
                Intrinsics.checkNotNull(colorData);
                host.getClass();

                host.colorItems = colorData;
                CustomChooseFramePhotoActivity host2 = activity;
                ArrayList<BackgroundListItem> backgroundData = it.getData();
                host2.getClass();

                Intrinsics.checkNotNullParameter(backgroundData, "<set-?>");
                host2.backgroundItems = backgroundData;
                // An empty list has no first item to mark; the lists are still shown.
                if (!activity.colorItems.isEmpty() && !activity.backgroundItems.isEmpty()) {
                    Object firstColor = activity.colorItems.get(0);
                    Intrinsics.checkNotNull(firstColor);
                    BackgroundListItem item = (BackgroundListItem) firstColor;
                    Boolean selected = Boolean.TRUE;
                    item.set_selected(selected);
                    Object firstBackground = activity.backgroundItems.get(0);
                    Intrinsics.checkNotNull(firstBackground);
                    ((BackgroundListItem) firstBackground).set_selected(selected);
                }
                CustomChooseFramePhotoActivity.showBackgroundLists(activity);
            } catch (Exception ignored) {
            }
        } else {
            activity.setCustomDialogVisible(false);

        }

        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        // previewDialog must be non-null, or the check throws before dismiss is called.
        Intrinsics.checkNotNull(activity.previewDialog);
        activity.previewDialog.dismiss();
        return Unit.INSTANCE;
    }

    /**
     * Arity 1 is passed to Lambda although the class also serves as a no-argument function.
     */
    public FrameStatusHandler(CustomChooseFramePhotoActivity activity) {
        super(1);
        this.activity = activity;
    }
}
