/*
 * Turns a grid selection into an overlay preview. The selected index picks a drawable name from
 * BitmapUtil.groupW, which is stored on the activity and resolved to a resource id in the app's
 * own package.
 */
package app.listeners;

import app.db.BitmapUtil;
import app.picker.GridTouchListener;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;

public final class FrameDrawableSelectListener implements GridTouchListener.OnItemSelectListener {
    public final CustomPhotoFrameEditorActivityNew activity;

    public FrameDrawableSelectListener(CustomPhotoFrameEditorActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int i) {
        // An index outside groupW throws ArrayIndexOutOfBoundsException before anything is stored.
        activity.overlayName = BitmapUtil.groupW[i];

        CustomPhotoFrameEditorActivityNew editorActivityNew1 = activity;
        // getIdentifier returns 0 when no drawable has that name, and that 0 is passed on to
        // showPreviewResource unchanged.
        CustomPhotoFrameEditorActivityNew.showPreviewResource(editorActivityNew1, editorActivityNew1.getResources().getIdentifier(activity.overlayName, "drawable", activity.getPackageName()));
    }
}
