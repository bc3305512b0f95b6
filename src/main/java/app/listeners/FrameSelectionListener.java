/*
 * Forwards each int reported through ValueListener to the logo frame editor. The kind chosen at
 * construction decides the target: kind 0 calls applyColorToSelected, and every other kind calls
 * applyBackgroundColor, with the same value unchanged.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.obbelio.app.activity.CustomLogoFrameEditorActivity;

import app.listener.ValueListener;

import kotlin.jvm.internal.Intrinsics;

public final class FrameSelectionListener implements ValueListener {
    /**
     * Only 0 is matched; any other value, negative ones included, takes the default branch.
     */
    public final int kind;
    public final CustomLogoFrameEditorActivity activity;

    public FrameSelectionListener(CustomLogoFrameEditorActivity activity, int kind) {

        this.kind=kind;
        this.activity = activity;
    }

    @Override
    public final void onValueChanged(int i) {
        switch (kind) {
            case 0: {
                CustomLogoFrameEditorActivity b = this.activity;
                Bitmap b2 = CustomLogoFrameEditorActivity.cachedBitmap1;
                // The activity passed in must be non-null, or this check throws before any colour
                // is applied.
                Intrinsics.checkNotNullParameter(b, "this$0");
                b.applyColorToSelected(i);
                return;
            }
            default: {
                CustomLogoFrameEditorActivity b = this.activity;
                Bitmap b2 = CustomLogoFrameEditorActivity.cachedBitmap1;
                Intrinsics.checkNotNullParameter(b, "this$0");
                b.applyBackgroundColor(i);
                return;
            }
        }
    }
}
