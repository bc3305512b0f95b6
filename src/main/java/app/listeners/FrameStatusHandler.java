package app.listeners;

import com.obbelio.app.activity.CustomChooseFramePhotoActivity;

import java.util.ArrayList;

import app.model.BackgroundListItem;
import app.model.BackgroundResponse;

public final class FrameStatusHandler extends wc.i_2 implements vc.l_2, vc.a_2 {
    public final CustomChooseFramePhotoActivity activity;

    @Override
    public Object c(Object o) {
        BackgroundResponse it = (BackgroundResponse) o;
        wc.h_2.f(it, "it");
        Boolean status = it.getStatus();
        wc.h_2.c(status);
        // The dialog is hidden in both branches, whatever the status.
        if (status) {
            activity.setCustomDialogVisible(false);

            try {
                CustomChooseFramePhotoActivity host = activity;
                ArrayList<BackgroundListItem> colorData = it.getData();
                wc.h_2.c(colorData);
                host.getClass();

                // Both fields receive the same list from getData(), so marking item 0 of each
                // marks one shared object.
                host.colorItems = colorData;
                CustomChooseFramePhotoActivity host2 = activity;
                ArrayList<BackgroundListItem> backgroundData = it.getData();
                host2.getClass();

                wc.h_2.f(backgroundData, "<set-?>");
                host2.backgroundItems = backgroundData;
                // An empty list makes get(0) throw IndexOutOfBoundsException. The catch below
                // drops it: the lists stay assigned, but showBackgroundLists is not called.
                Object firstColor = activity.colorItems.get(0);
                wc.h_2.c(firstColor);
                BackgroundListItem item = (BackgroundListItem) firstColor;
                Boolean selected = Boolean.TRUE;
                item.set_selected(selected);
                Object firstBackground = activity.backgroundItems.get(0);
                wc.h_2.c(firstBackground);
                ((BackgroundListItem) firstBackground).set_selected(selected);
                CustomChooseFramePhotoActivity.showBackgroundLists(activity);
            } catch (Exception ignored) {
            }
        } else {
            activity.setCustomDialogVisible(false);

        }

        return kc.i_2.a;
    }

    /**
     * Dismisses the preview dialog, which must already exist on the activity.
     */
    @Override
    public Object a() {
        g.j_2 dialog = activity.previewDialog;
        wc.h_2.c(dialog);
        dialog.dismiss();
        return kc.i_2.a;
    }

    public FrameStatusHandler(CustomChooseFramePhotoActivity activity) {
        super();
        this.activity = activity;
    }
}
