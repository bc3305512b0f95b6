/*
 * Handles the graphics response for the logo frame editor and hides its loading dialog whatever
 * the status is. On a true status, getData is read twice to fill the activity's fontList2 and
 * colorList, the first item of each is marked selected, and the graphics dialog opens. Any
 * exception in that work is turned into a short "No graphics available" toast instead of reaching
 * the caller.
 */
package app.listeners;

import android.widget.Toast;
import com.obbelio.app.activity.CustomLogoFrameEditorActivity;

import app.model.GraphicListItem;
import app.model.GraphicsResponse;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogoFramesLoadAction extends Lambda implements Function1 {
    public final CustomLogoFrameEditorActivity activity;

    public LogoFramesLoadAction(CustomLogoFrameEditorActivity customLogoFrameEditorActivity) {
        super(1);
        this.activity = customLogoFrameEditorActivity;
    }

    @Override
    public final Object invoke(Object value) {
        GraphicsResponse graphicsResponse = (GraphicsResponse) value;
        Intrinsics.checkNotNullParameter(graphicsResponse, "it");
        Boolean bStatus = graphicsResponse.getStatus();
        // A null status throws here, outside the try and before either branch hides the dialog, so
        // the loader stays visible.
        Intrinsics.checkNotNull(bStatus);
        if (bStatus) {
            this.activity.setCustomDialogVisible(false);
            try {
                CustomLogoFrameEditorActivity customLogoFrameEditorActivity = this.activity;
                ArrayList<GraphicListItem> arrData = graphicsResponse.getData();
                // A null data list throws inside the try, so it ends in the toast and no list is
                // replaced.
                Intrinsics.checkNotNull(arrData);
                GraphicListItem gfL = null;
                // Both lists are assigned before their first items are read. With empty data,
                // get(0) throws IndexOutOfBoundsException, which the catch reports in a short
                // message, so the lists are replaced but no graphics dialog opens.
                customLogoFrameEditorActivity.fontList2 = arrData;
                CustomLogoFrameEditorActivity customLogoFrameEditorActivity1 = this.activity;
                ArrayList<GraphicListItem> arrData1 = graphicsResponse.getData();
                Intrinsics.checkNotNullParameter(arrData1, "<set-?>");
                customLogoFrameEditorActivity1.colorList = arrData1;
                // Both first items are flagged before showGraphicsDialog runs, so the dialog finds
                // them already selected.
                Object obj = this.activity.fontList2.get(0);
                Intrinsics.checkNotNull(obj);
                gfL = (GraphicListItem) obj;
                gfL.set_selected(Boolean.TRUE);
                Object object = this.activity.colorList.get(0);
                Intrinsics.checkNotNull(object);
                gfL = (GraphicListItem) object;
                gfL.set_selected(Boolean.TRUE);
                CustomLogoFrameEditorActivity.showGraphicsDialog(this.activity);
            } catch (Exception ignored) {
                Toast.makeText(this.activity, "No graphics available", Toast.LENGTH_SHORT).show();
            }
        } else {
            // A false status only hides the loader. No message is shown and the lists keep their
            // old contents.
            this.activity.setCustomDialogVisible(false);
        }
        return Unit.INSTANCE;
    }
}
