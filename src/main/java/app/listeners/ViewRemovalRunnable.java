/*
 * A Runnable that removes one view from an editor activity's container. The type picks the
 * activity class: 0 and 1 cast to ChooseEditorFrameActivityNew, and any other value casts to
 * CustomLogoFrameEditorActivity. In each case it looks up viewItems at the stored index and
 * removes that item's view from viewContainer.
 */
package app.listeners;

import android.view.ViewGroup;

import com.obbelio.app.BaseActivity;
import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import com.obbelio.app.activity.CustomLogoFrameEditorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ViewRemovalRunnable implements Runnable {
    public final int type;
    public final BaseActivity activity;
    public final int index;

    /**
     * The activity must match the type, or the cast in run throws; the index must be a valid
     * viewItems position.
     */
    public ViewRemovalRunnable(BaseActivity baseActivity, int index, int type) {
        this.type = type;
        this.activity = baseActivity;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                {
                    ChooseEditorFrameActivityNew editorActivity = (ChooseEditorFrameActivityNew) this.activity;
                    int position = this.index;
                    Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                    ViewGroup group = editorActivity.viewContainer;
                    // A null container throws before any removal.
                    Intrinsics.checkNotNull(group);
                    // Only the view is detached and the entry stays in viewItems, so the indexes
                    // of other items do not shift.
                    group.removeView(editorActivity.viewItems.get(position).getView());
                    return;
                }
            case 1:
                {
                    ChooseEditorFrameActivityNew editorActivity = (ChooseEditorFrameActivityNew) this.activity;
                    int position = this.index;
                    // Reading Constants.value initializes that nested class if needed; otherwise
                    // code 1 matches code 0.
                    int value = ChooseEditorFrameActivityNew.Constants.value;
                    Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                    ViewGroup group = editorActivity.viewContainer;
                    Intrinsics.checkNotNull(group);
                    group.removeView(editorActivity.viewItems.get(position).getView());
                    return;
                }
            // Any type other than 0 or 1, such as 2, takes this branch.
            default:
                {
                    CustomLogoFrameEditorActivity logoActivity = (CustomLogoFrameEditorActivity) this.activity;
                    int position = this.index;
                    int value = CustomLogoFrameEditorActivity.Constants.value;
                    Intrinsics.checkNotNullParameter(logoActivity, "this$0");
                    ViewGroup group = logoActivity.viewContainer;
                    Intrinsics.checkNotNull(group);
                    group.removeView(logoActivity.viewItems.get(position).getView());
                    return;
                }
        }
    }
}
