/*
 * Handles a graphics response for the video editor: the loading dialog is hidden in every case,
 * and on a true status the returned list is stored in the activity's fontItems and colorItems, the
 * first entry of each is marked selected and the graphics dialog is opened.
 */
package app.listeners;

import android.widget.Toast;
import com.obbelio.app.activity.Custom_VidAct2_Editor;
import app.model.GraphicListItem;
import app.model.GraphicsResponse;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoLoadCallback extends Lambda implements Function1 {
    public final Custom_VidAct2_Editor activity;

    public VideoLoadCallback(Custom_VidAct2_Editor custom_VidAct2_Editor) {
        super(1);
        this.activity = custom_VidAct2_Editor;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((GraphicsResponse) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(GraphicsResponse graphicsResponse) {
        Intrinsics.checkNotNullParameter(graphicsResponse, "it");
        Boolean status = graphicsResponse.getStatus();
        // A null status throws here, before the dialog is hidden.
        Intrinsics.checkNotNull(status);
        if (status.booleanValue()) {
            this.activity.setCustomDialogVisible(false);
            // Any exception here skips showGraphicsDialog, and a short message is shown
            // instead.
            try {
                Custom_VidAct2_Editor custom_VidAct2_Editor = this.activity;
                ArrayList<GraphicListItem> data = graphicsResponse.getData();
                Intrinsics.checkNotNull(data);
                // Both fields are filled from getData(); an empty list makes the get(0) calls
                // below throw, which the catch turns into the short message.
                custom_VidAct2_Editor.fontItems = data;
                Custom_VidAct2_Editor custom_VidAct2_Editor2 = this.activity;
                ArrayList<GraphicListItem> data2 = graphicsResponse.getData();
                Intrinsics.checkNotNullParameter(data2, "<set-?>");
                custom_VidAct2_Editor2.colorItems = data2;
                // Marking index 0 selected gives each list a default choice before the dialog
                // opens.
                GraphicListItem graphicListItem = this.activity.fontItems.get(0);
                Intrinsics.checkNotNull(graphicListItem);
                graphicListItem.set_selected(true);
                GraphicListItem graphicListItem2 = this.activity.colorItems.get(0);
                Intrinsics.checkNotNull(graphicListItem2);
                graphicListItem2.set_selected(true);
                // The dialog is opened through a static method taking the activity, only after
                // both lists have their first item selected.
                Custom_VidAct2_Editor.showGraphicsDialog(this.activity);
            } catch (Exception unused) {
                Toast.makeText(this.activity, "No graphics available", Toast.LENGTH_SHORT).show();
            }
        } else {
            // A false status only hides the dialog and shows no message.
            this.activity.setCustomDialogVisible(false);
        }
    }
}
