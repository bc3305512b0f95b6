/*
 * Handles a graphics list response for the photo frame editor. On a true status it hides the
 * loading dialog and stores the returned list in both frameInfoList and stickerList2. It then
 * marks the first entry of each as selected and opens the graphics dialog. On a false status it
 * only hides the dialog.
 */
package app.listeners;

import android.widget.Toast;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.GraphicListItem;
import app.model.GraphicsResponse;

import java.util.ArrayList;

public final class PhotoFrameStatusCallback extends Lambda implements Function1 {
    public final CustomPhotoFrameEditorActivity activity;

    public PhotoFrameStatusCallback(CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity) {
        super(1);
        this.activity = customPhotoFrameEditorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        GraphicsResponse graphicsResponse = (GraphicsResponse) obj;
        Intrinsics.checkNotNullParameter(graphicsResponse, "it");
        Boolean status = graphicsResponse.getStatus();
        // A null status throws here, before either branch, so the dialog stays visible.
        Intrinsics.checkNotNull(status);
        if (status.booleanValue()) {
            this.activity.setCustomDialogVisible(false);
            try {
                CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity = this.activity;
                ArrayList<GraphicListItem> data = graphicsResponse.getData();
                // A null list throws inside the try, so the user sees the short message instead.
                Intrinsics.checkNotNull(data);
                customPhotoFrameEditorActivity.getClass();
                customPhotoFrameEditorActivity.frameInfoList = data;
                CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity2 = this.activity;
                ArrayList<GraphicListItem> data2 = graphicsResponse.getData();
                customPhotoFrameEditorActivity2.getClass();
                Intrinsics.checkNotNullParameter(data2, "<set-?>");
                // stickerList2 is filled from a second getData() call, checked through the
                // setter's parameter check.
                customPhotoFrameEditorActivity2.stickerList2 = data2;
                // An empty list throws here. The catch shows a short message, and
                // showGraphicsDialog is not called.
                GraphicListItem graphicListItem = this.activity.frameInfoList.get(0);
                Intrinsics.checkNotNull(graphicListItem);
                graphicListItem.set_selected(Boolean.TRUE);
                GraphicListItem graphicListItem2 = this.activity.stickerList2.get(0);
                Intrinsics.checkNotNull(graphicListItem2);
                graphicListItem2.set_selected(Boolean.TRUE);
                CustomPhotoFrameEditorActivity.showGraphicsDialog(this.activity);
            } catch (Exception unused) {
                Toast.makeText(this.activity, "No graphics available", Toast.LENGTH_SHORT).show();
            }
        } else {
            // A false status only closes the dialog and shows no message.
            this.activity.setCustomDialogVisible(false);
        }
        return Unit.INSTANCE;
    }
}
