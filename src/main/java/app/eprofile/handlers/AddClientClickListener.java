/*
 * One click listener class serves several views of the add-client screen, chosen by the integer
 * passed to the constructor. Kinds 0 and 1 both open the activity's add dialog, and any other kind
 * asks for camera permission first. The activity is held by reference and passed to each private
 * handler, whose this$0 check throws if it is null.
 */
package app.eprofile.handlers;

import android.view.View;

import com.obbelio.app.eprofile.AddClientActivity;
import com.karumi.dexter.Dexter;

import kotlin.jvm.internal.Intrinsics;

public final class AddClientClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Only 0 and 1 are matched, so 2, -1 or any other value goes to
     * the camera path.
     */
    public final int kind;
    public final AddClientActivity activity;

    public AddClientClickListener(AddClientActivity addClientActivity, int kind) {
        this.kind = kind;
        this.activity = addClientActivity;
    }

    private final void onImageClick(AddClientActivity addClientActivity, View view) {
        Intrinsics.checkNotNullParameter(addClientActivity, "this$0");
        addClientActivity.showAddDialog();
    }

    private final void onAddImageClick(AddClientActivity addClientActivity, View view) {
        Intrinsics.checkNotNullParameter(addClientActivity, "this$0");
        addClientActivity.showAddDialog();
    }

    private final void onCameraClick(AddClientActivity addClientActivity, View view) {
        Intrinsics.checkNotNullParameter(addClientActivity, "this$0");
        // Dexter shows the system prompt when needed, and AddClientPermissionListener receives the
        // outcome for the same activity.
        Dexter.withContext(addClientActivity).withPermissions("android.permission.CAMERA").withListener(new AddClientPermissionListener(addClientActivity)).check();
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AddClientActivity addClientActivity = this.activity;
        switch (kind) {
            case 0:
                onImageClick(addClientActivity, view);
                return;
            case 1:
                onAddImageClick(addClientActivity, view);
                return;
            default:
                onCameraClick(addClientActivity, view);
                return;
        }
    }
}
