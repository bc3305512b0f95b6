/*
 * Handles a grid selection in the save editor by storing the drawable name at that position as the
 * overlay and then previewing it.
 */
package app.listeners;

import android.content.res.Resources;

import com.obbelio.app.activity.CustomSaveEditorActivity;

import app.picker.GridTouchListener.OnItemSelectListener;
import app.db.BitmapUtil;

public final class DrawableSelectListener implements OnItemSelectListener {

    public final CustomSaveEditorActivity activity;

    public DrawableSelectListener(CustomSaveEditorActivity activity) {

        this.activity = activity;
    }

    @Override 
    public final void onItemSelected(int position) {
    
        activity.overlayName = BitmapUtil.groupW[position];

        Resources resources = activity.getResources();
        CustomSaveEditorActivity editor = activity;

        // Looks the name up as a drawable in the app's own package; a name with no matching
        // resource yields 0, which is passed to the preview unchanged. A position outside groupW
        // throws before this point.
        int resId = resources.getIdentifier(
            editor.overlayName, 
            "drawable", 
            editor.getPackageName()
        );

        CustomSaveEditorActivity.showPreviewImage(activity, resId);
    }


}
