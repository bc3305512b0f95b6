/*
 * Handles a background-list response for the photo frame editor. The progress dialog is hidden for
 * both true and false status. Only a true status goes on to store the returned list in
 * backgroundItems and backgrounds, mark the first entry of each as selected, and open the
 * background dialog through the activity's static helper.
 */
package app.listeners;

import app.model.BackgroundListItem;
import app.model.BackgroundResponse;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FrameDataResultHandler extends Lambda implements Function1 {
    // Fields
    private final CustomPhotoFrameEditorActivityNew activity;

    public Object invoke(Object p1) {
        return this.invoke((BackgroundResponse)p1);
    }
    public final Unit invoke(BackgroundResponse response) {
        Intrinsics.checkNotNullParameter(response, "it");
        Boolean temp = response.getStatus();
        // A null status throws here, before the dialog is hidden.
        Intrinsics.checkNotNull(temp);
        boolean isResponse = temp;
        // Both branches hide the dialog. Only a false status returns early, skipping the data
        // handling.
        if (isResponse == true) {
            activity.setCustomDialogVisible(false);
        } else {
            activity.setCustomDialogVisible(false);
            return Unit.INSTANCE;
        }
        // Null data makes this block throw, and the catch swallows it, so the background dialog
        // does not open. An empty list marks nothing, and the dialog still opens.
        try {
            CustomPhotoFrameEditorActivityNew target = activity;
            ArrayList data = response.getData();
            Intrinsics.checkNotNull(data);
            // backgroundItems is set first and null-checked. backgrounds then gets the result of a
            // second getData() call.
            target.backgroundItems = data;

            ArrayList backgroundData = response.getData();
            activity.backgrounds = backgroundData;

            // Both lists must be non-empty before index 0 is touched. This guards get(0) against
            // an empty response.
            if (!activity.backgroundItems.isEmpty() && !activity.backgrounds.isEmpty()) {
                Object element = activity.backgroundItems.get(0);
                ((BackgroundListItem)element).set_selected(true);

                element = activity.backgrounds.get(0);
                ((BackgroundListItem)element).set_selected(true);
            }
            CustomPhotoFrameEditorActivityNew.showBackgroundDialog(activity);
        } catch (Exception e) {
        }

        return Unit.INSTANCE;
    }

    public FrameDataResultHandler(CustomPhotoFrameEditorActivityNew activity) {
        super(1);
        this.activity = activity;
    }
}
