/*
 * Handles the background list response for the video editor. On a true status it hides the loading
 * dialog, stores the returned data in both backgroundList and backgroundGroups, marks the first
 * entry of each as selected and opens the background dialog. On a false status it only hides the
 * loading dialog.
 */
package app.listeners;

import com.obbelio.app.activity.Custom_VidAct2_Editor;

import app.model.BackgroundListItem;
import app.model.BackgroundResponse;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.ArrayList;

public final class EditorDataCallback extends Lambda implements Function1 {

    public final Custom_VidAct2_Editor activity;

    public EditorDataCallback(Custom_VidAct2_Editor custom_VidAct2_Editor) {
        super(1);
        this.activity = custom_VidAct2_Editor;
    }

    @Override
    public final Object invoke(Object object) {
        BackgroundResponse res = (BackgroundResponse) object;
        Intrinsics.checkNotNullParameter(res, "it");
        Boolean status = res.getStatus();
        // A null status throws here, before the loading dialog is hidden.
        Intrinsics.checkNotNull(status);
        if (status){
            activity.setCustomDialogVisible(false);
            // Any exception inside, such as null data failing checkNotNull, is swallowed; the
            // loading dialog is already hidden, and the background dialog is then not shown.
            try {
                ArrayList<BackgroundListItem> data = res.getData();
                Intrinsics.checkNotNull(data);
                activity.backgroundList = data;
                ArrayList<BackgroundListItem> groups = res.getData();
                Intrinsics.checkNotNullParameter(groups, "<set-?>");
                // The second getData call is assigned to backgroundGroups, so both fields are
                // filled from the same response.
                activity.backgroundGroups = groups;

                // An empty list has no first item to mark; the background dialog is still shown.
                if (!activity.backgroundList.isEmpty() && !activity.backgroundGroups.isEmpty()) {
                    BackgroundListItem firstItem = activity.backgroundList.get(0);
                    Intrinsics.checkNotNull(firstItem);
                    Boolean selected = Boolean.TRUE;
                    firstItem.set_selected(selected);
                    BackgroundListItem firstGroup = activity.backgroundGroups.get(0);
                    Intrinsics.checkNotNull(firstGroup);
                    firstGroup.set_selected(selected);
                }
                Custom_VidAct2_Editor.showBackgroundDialog(activity);
            } catch (Exception unused) {

            }
        }
        else{
            activity.setCustomDialogVisible(false);
        }
        return Unit.INSTANCE;
    }
}
