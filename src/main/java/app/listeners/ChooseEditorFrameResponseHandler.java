/*
 * Callback pair for the graphics request of ChooseEditorFrameActivityNew. The no-argument invoke
 * closes the activity's dialog. The one-argument invoke takes a GraphicsResponse. On a true status
 * it hides the custom dialog, stores the data in graphicList and graphicsGroups, marks the first
 * item selected and opens the graphics dialog. On a false status it only hides the custom dialog.
 */
package app.listeners;

import android.widget.Toast;
import java.util.ArrayList;

import app.model.GraphicListItem;
import app.model.GraphicsResponse;
import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Lambda arity 1 matches the one-argument invoke; the same object also serves as a Function0
 * through invoke().
 */
public final class ChooseEditorFrameResponseHandler extends Lambda implements Function1, Function0 {
    public final ChooseEditorFrameActivityNew activity;

    public ChooseEditorFrameResponseHandler(ChooseEditorFrameActivityNew chooseEditorFrameActivityNew) {
        super(1);
        this.activity = chooseEditorFrameActivityNew;
    }

    @Override
    public Object invoke() {
        android.app.Dialog dialog = this.activity.dialog;
        // Throws NullPointerException when the activity's dialog has not been set.
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        GraphicsResponse graphicsResponse = (GraphicsResponse) obj;
        Intrinsics.checkNotNullParameter(graphicsResponse, "it");
        Boolean status = graphicsResponse.getStatus();
        // A null status throws here, outside the try, so the exception reaches the caller rather
        // than the toast.
        Intrinsics.checkNotNull(status);
        if (status.booleanValue()) {
            this.activity.setCustomDialogVisible(false);
            try {
                ChooseEditorFrameActivityNew chooseEditorFrameActivityNew = this.activity;
                ArrayList<GraphicListItem> data = graphicsResponse.getData();
                Intrinsics.checkNotNull(data);
                chooseEditorFrameActivityNew.getClass();
                // Both fields are filled from getData(). A null data list fails the first check
                // and lands in the catch.
                chooseEditorFrameActivityNew.graphicList = data;
                ChooseEditorFrameActivityNew chooseEditorFrameActivityNew2 = this.activity;
                ArrayList<GraphicListItem> data2 = graphicsResponse.getData();
                chooseEditorFrameActivityNew2.getClass();
                Intrinsics.checkNotNullParameter(data2, "<set-?>");
                chooseEditorFrameActivityNew2.graphicsGroups = data2;
                // If the list is empty this throws IndexOutOfBoundsException. The catch shows
                // a short message, and the graphics dialog is not shown.
                GraphicListItem graphicListItem = this.activity.graphicList.get(0);
                Intrinsics.checkNotNull(graphicListItem);
                graphicListItem.set_selected(Boolean.TRUE);
                GraphicListItem graphicListItem2 = this.activity.graphicsGroups.get(0);
                Intrinsics.checkNotNull(graphicListItem2);
                graphicListItem2.set_selected(Boolean.TRUE);
                ChooseEditorFrameActivityNew.showGraphicsDialog(this.activity);
            } catch (Exception unused) {
                // Any exception in the block ends in this toast, not only an empty list.
                Toast.makeText(this.activity, "No graphics available", Toast.LENGTH_SHORT).show();
            }
        } else {
            this.activity.setCustomDialogVisible(false);
        }
        return Unit.INSTANCE;
    }
}
