/*
 * Handles the graphics list response in the photo frame editor. On success it stores the returned
 * items as both the category list and the border list of the activity, flags the first item of
 * each as selected and opens the graphics dialog. Either way the activity's loading dialog is
 * hidden.
 */
package app.listeners;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import app.model.GraphicListItem;
import app.model.GraphicsResponse;

import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FrameListResultAction extends Lambda implements Function1 {

    public final CustomPhotoFrameEditorActivityNew activity;

    public FrameListResultAction(CustomPhotoFrameEditorActivityNew cpfean) {
        super(1);
        this.activity = cpfean;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        GraphicsResponse graphicsResponse = (GraphicsResponse) obj;
        Intrinsics.checkNotNullParameter(graphicsResponse, "it");
        // This null check sits outside the try, so a response without a status throws to the
        // caller instead of showing the toast.
        Boolean status = graphicsResponse.getStatus();
        Intrinsics.checkNotNull(status);
        if (status) {
            // The loading dialog is hidden before the lists are touched, so it is gone even if the
            // steps below fail.
            this.activity.setCustomDialogVisible(false);
            try {
                CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew = this.activity;
                ArrayList<GraphicListItem> data = graphicsResponse.getData();
                Intrinsics.checkNotNull(data);
                customPhotoFrameEditorActivityNew.categoryList = data;
                CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew2 = this.activity;
                ArrayList<GraphicListItem> data2 = graphicsResponse.getData();
                Intrinsics.checkNotNullParameter(data2, "<set-?>");
                customPhotoFrameEditorActivityNew2.borderList = data2;
                // An empty or null data list throws here. The catch then logs the error and tells
                // the user, since the graphics dialog is not shown and the loading dialog is hidden.
                GraphicListItem graphicListItem = this.activity.categoryList.get(0);
                Intrinsics.checkNotNull(graphicListItem);
                // Only index 0 is flagged here; other items keep whatever selection flag they
                // arrived with.
                graphicListItem.set_selected(Boolean.TRUE);
                GraphicListItem graphicListItem2 = this.activity.borderList.get(0);
                Intrinsics.checkNotNull(graphicListItem2);
                graphicListItem2.set_selected(Boolean.TRUE);

                // The dialog opens only after both lists are set and their first items flagged.
                CustomPhotoFrameEditorActivityNew.showGraphicsDialog(this.activity);
            } catch (Exception e) {
                Log.e("FrameListResultAction", "Could not show graphics list", e);
                Toast.makeText(this.activity, "No graphics available", Toast.LENGTH_SHORT).show();
            }
        } else {
            // A false status only hides the loading dialog; the lists stay unchanged and nothing
            // else is shown.
            this.activity.setCustomDialogVisible(false);
        }
        return Unit.INSTANCE;
    }
}
