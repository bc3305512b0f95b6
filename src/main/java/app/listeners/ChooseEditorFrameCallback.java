/*
 * Handles a background request for the frame editor screen with two entry points. The no-argument
 * invoke shows the no-internet dialog and then hides the custom progress dialog. The one-argument
 * invoke takes a BackgroundResponse and always hides the progress dialog, unless a null status
 * throws first. On a true status it stores the returned list in two activity fields, marks the
 * first entry of each as selected and opens the activity's background dialog.
 */
package app.listeners;

import app.model.BackgroundListItem;
import app.model.BackgroundResponse;
import app.session.helpers.SessionUtilsKt;
import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import com.obbelio.app.activity.NoOpAction;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChooseEditorFrameCallback extends Lambda implements Function1, Function0 {

    public final ChooseEditorFrameActivityNew activity;

    public ChooseEditorFrameCallback(ChooseEditorFrameActivityNew activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        SessionUtilsKt.showNoInternetDialog(this.activity, NoOpAction.INSTANCE);
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p) {
        BackgroundResponse response = (BackgroundResponse) p;
        Boolean status = response.getStatus();
        // A null status throws here, outside the try, so the exception reaches the caller before
        // any dialog visibility is changed.
        Objects.requireNonNull(status);

        if (status.booleanValue()) {
            this.activity.setCustomDialogVisible(false);

            try {
                ArrayList<BackgroundListItem> data = response.getData();
                // A null list throws here inside the try and is caught below, so the background
                // dialog is not opened in that case.
                Objects.requireNonNull(data);

                this.activity.borderItems = data;
                // Both fields are filled from the same response, and the marks below set the first
                // entry of each to selected.
                this.activity.backgroundGroups = response.getData();

                // An empty list has no first item to mark; the background dialog is still shown.
                if (!this.activity.borderItems.isEmpty() && !this.activity.backgroundGroups.isEmpty()) {
                    Object firstBorder = this.activity.borderItems.get(0);
                    Objects.requireNonNull(firstBorder);
                    ((BackgroundListItem) firstBorder).set_selected(true);

                    Object firstGroup = this.activity.backgroundGroups.get(0);
                    Objects.requireNonNull(firstGroup);
                    ((BackgroundListItem) firstGroup).set_selected(true);
                }

                ChooseEditorFrameActivityNew.showBackgroundDialog(this.activity);
            } catch (Exception e) {
                // Missing or empty data is ignored
            }
        } else {
            this.activity.setCustomDialogVisible(false);
        }

        return Unit.INSTANCE;
    }
}
