/*
 * Handles the graphics list response for CustomChooseFramePhotoActivity as a one-argument Kotlin
 * function returning Unit. When the status is true it stores the response data in the activity's
 * stickerList and graphicsGroups, marks the first entry of each as selected and calls
 * updateGraphicsList. Either way the activity's custom dialog is hidden.
 */
package app.listeners;

import android.widget.Toast;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import app.model.GraphicListItem;
import app.model.GraphicsResponse;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhotoListCallback extends Lambda implements Function1 {
    public final CustomChooseFramePhotoActivity activity;

    public PhotoListCallback(CustomChooseFramePhotoActivity customChooseFramePhotoActivity) {
        // Arity 1 matches invoke(Object) taking the response.
        super(1);
        this.activity = customChooseFramePhotoActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        GraphicsResponse graphicsResponse = (GraphicsResponse) obj;
        Boolean status = graphicsResponse.getStatus();
        // A null status throws NullPointerException, so the dialog stays visible on that path.
        Intrinsics.checkNotNull(status);
        if (status.booleanValue()) {
            this.activity.setCustomDialogVisible(false);
            try {
                CustomChooseFramePhotoActivity customChooseFramePhotoActivity = this.activity;
                ArrayList<GraphicListItem> data = graphicsResponse.getData();
                Intrinsics.checkNotNull(data);
                // A null data list throws here. The catch below shows the toast, and stickerList
                // keeps its previous value.
                customChooseFramePhotoActivity.stickerList = data;
                CustomChooseFramePhotoActivity customChooseFramePhotoActivity2 = this.activity;
                ArrayList<GraphicListItem> data2 = graphicsResponse.getData();
                customChooseFramePhotoActivity2.getClass();
                customChooseFramePhotoActivity2.graphicsGroups = data2;
                // An empty or null list throws inside the try. A short message is shown; nothing is
                // selected and the list is not refreshed, but the dialog is already hidden.
                GraphicListItem graphicListItem = this.activity.stickerList.get(0);
                Intrinsics.checkNotNull(graphicListItem);
                graphicListItem.set_selected(Boolean.TRUE);
                GraphicListItem graphicListItem2 = this.activity.graphicsGroups.get(0);
                Intrinsics.checkNotNull(graphicListItem2);
                graphicListItem2.set_selected(Boolean.TRUE);
                // Runs only once both first items have been marked selected, so the refreshed list
                // shows a selection.
                CustomChooseFramePhotoActivity.updateGraphicsList(this.activity);
            } catch (Exception unused) {
                // Any failure in the block, including an empty list, ends with this toast and no
                // refresh.
                Toast.makeText(this.activity, "No graphics available", Toast.LENGTH_SHORT).show();
            }
        } else {
            // A false status only hides the dialog and leaves both lists unchanged.
            this.activity.setCustomDialogVisible(false);
        }
        return Unit.INSTANCE;
    }
}
