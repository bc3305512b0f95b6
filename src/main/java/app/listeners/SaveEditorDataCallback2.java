/*
 * Handles the graphics list reply for the save editor. A true status hides the progress dialog,
 * stores the reply's list as both layerList and categoryList, marks the first entry of each as
 * selected and opens the graphics dialog. A false status only hides the progress dialog.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveEditorDataCallback2 extends Lambda implements Function1 {
    public final com.obbelio.app.activity.CustomSaveEditorActivity activity;

    public SaveEditorDataCallback2(com.obbelio.app.activity.CustomSaveEditorActivity customSaveEditorActivity) {
        super(1);
        this.activity = customSaveEditorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        app.model.GraphicsResponse graphicsResponse = (app.model.GraphicsResponse) obj;
        Intrinsics.checkNotNullParameter(graphicsResponse, "it");
        Boolean status = graphicsResponse.getStatus();
        Intrinsics.checkNotNull(status);
        if (status) {
            // The dialog is hidden before the try block, so it closes even when the list cannot be
            // used.
            this.activity.setCustomDialogVisible(false);
            try {
                com.obbelio.app.activity.CustomSaveEditorActivity customSaveEditorActivity = this.activity;
                java.util.ArrayList<app.model.GraphicListItem> data = graphicsResponse.getData();
                Intrinsics.checkNotNull(data);
                customSaveEditorActivity.layerList = data;
                com.obbelio.app.activity.CustomSaveEditorActivity customSaveEditorActivity2 = this.activity;
                java.util.ArrayList<app.model.GraphicListItem> data2 = graphicsResponse.getData();
                Intrinsics.checkNotNullParameter(data2, "<set-?>");
                customSaveEditorActivity2.categoryList = data2;
                // Selecting index 0 needs a non-empty list; an empty or null list throws inside
                // the try, and the catch shows the "No graphics available" toast instead of the
                // dialog.
                Object obj1 = this.activity.layerList.get(0);
                Intrinsics.checkNotNull(obj1);
                ((app.model.GraphicListItem) obj1).set_selected(Boolean.valueOf(true));
                Object obj2 = this.activity.categoryList.get(0);
                Intrinsics.checkNotNull(obj2);
                ((app.model.GraphicListItem) obj2).set_selected(Boolean.valueOf(true));
                // The graphics dialog opens only after both lists hold a selected first entry.
                com.obbelio.app.activity.CustomSaveEditorActivity.showGraphicsDialog(this.activity);
            } catch (java.lang.Exception unused) {
                android.widget.Toast.makeText(this.activity, "No graphics available", android.widget.Toast.LENGTH_SHORT).show();
            }
        } else {
            this.activity.setCustomDialogVisible(false);
        }
        return Unit.INSTANCE;
    }
}
