/*
 * Click handler that closes a CustomChooseFramePhotoActivityNew by calling finish(). Mode 0 and
 * every other mode value run the same steps, so mode does not change the outcome.
 */
package app.listeners;

import android.view.View;

import com.obbelio.app.activity.CustomChooseFramePhotoActivityNew;

import kotlin.jvm.internal.Intrinsics;

public final class FinishActivityClickListener2 implements View.OnClickListener {
    public final int mode;
    public final CustomChooseFramePhotoActivityNew activity;

    public FinishActivityClickListener2(CustomChooseFramePhotoActivityNew activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                CustomChooseFramePhotoActivityNew customChooseFramePhotoActivityNew = this.activity;
                int requestCode = CustomChooseFramePhotoActivityNew.requestCode;
                // The activity reference is checked on the click rather than at construction, so a
                // listener built with null fails only when it is tapped.
                Intrinsics.checkNotNullParameter(customChooseFramePhotoActivityNew, "this$0");
                customChooseFramePhotoActivityNew.finish();
                return;
            }
            default: {
                CustomChooseFramePhotoActivityNew customChooseFramePhotoActivityNew = this.activity;
                int requestCode = CustomChooseFramePhotoActivityNew.requestCode;
                Intrinsics.checkNotNullParameter(customChooseFramePhotoActivityNew, "this$0");
                customChooseFramePhotoActivityNew.finish();
                return;
            }
        }
    }
}
