/*
 * Closes its CustomChooseFramePhotoActivityNewLogo on click. Both switch branches run the same
 * null check and finish, so type doesn't affect the outcome.
 */
package app.listeners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.obbelio.app.activity.CustomChooseFramePhotoActivityNewLogo;
import kotlin.jvm.internal.Intrinsics;

public final class FinishActivityClickListener implements View.OnClickListener {
    public final int type;
    public final CustomChooseFramePhotoActivityNewLogo activity;

    @Override
    public final void onClick(View view) {
        int i = type;
        Activity owner = activity;
        switch (i) {
            case 0:
                Bitmap pendingBitmap = CustomChooseFramePhotoActivityNewLogo.pendingBitmap;
                // Throws if the activity passed in was null; otherwise finish() closes the screen
                // and returns to the one below it on the back stack.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.finish();
                break;
            default:
                Bitmap pendingBitmap2 = CustomChooseFramePhotoActivityNewLogo.pendingBitmap;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.finish();
                break;
        }
    }

    public FinishActivityClickListener(CustomChooseFramePhotoActivityNewLogo activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
