/*
 * When a grid item is chosen, stores the name at that index of BitmapUtil.groupW as the activity's
 * activeTag. It then shows the drawable resource with that name from the app's package.
 */
package app.listeners;

import app.db.BitmapUtil;
import app.picker.GridTouchListener;
import com.obbelio.app.activity.CustomLogoFrameEditorActivity;

public final class LogoFrameSelectListener implements GridTouchListener.OnItemSelectListener {
    public final CustomLogoFrameEditorActivity activity;

    public LogoFrameSelectListener(CustomLogoFrameEditorActivity customLogoFrameEditorActivity) {
        this.activity = customLogoFrameEditorActivity;
    }

    @Override
    public final void onItemSelected(int i) {
        CustomLogoFrameEditorActivity customLogoFrameEditorActivity = this.activity;
        // i must lie inside groupW, or this throws ArrayIndexOutOfBoundsException.
        customLogoFrameEditorActivity.activeTag = BitmapUtil.groupW[i];
        // getIdentifier returns 0 when no drawable has that name, and that 0 is passed on
        // unchanged.
        CustomLogoFrameEditorActivity.showResourceImage(customLogoFrameEditorActivity, customLogoFrameEditorActivity.getResources().getIdentifier(this.activity.activeTag, "drawable", this.activity.getPackageName()));
    }
}
