package app.listeners;

import app.db.BitmapUtil;
import app.picker.GridTouchListener;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;

/**
 * Applies the overlay image named at the chosen grid position.
 */
public final class FrameSelectListener implements GridTouchListener.OnItemSelectListener {

    public final CustomPhotoFrameEditorActivity activity;
    public FrameSelectListener(CustomPhotoFrameEditorActivity activity){
        this.activity = activity;

    }
    /**
     * Callback invoked when an item is selected.
     *
     * @param position Position of the selected item.
     */
    @Override
    public final void onItemSelected(int position) {
        CustomPhotoFrameEditorActivity context = activity;
            // position must be a valid index into groupW, or this throws.
            activity.overlayName = BitmapUtil.groupW[position];
            // A frame without an overlay leaves the Opacity bar at 0: the overlay picked starts at the editor's 80.
            if (activity.getOpacitySeekBar().getProgress() == 0) {
                activity.getOpacitySeekBar().setProgress(80);
                activity.setOverlayOpacity(80);
                activity.getBackgroundImageView().setImageAlpha(80);
            }
            // The name is looked up as a drawable in this app's package; an unknown name gives id
            // 0.
            CustomPhotoFrameEditorActivity.showResourceImage(context, context.getResources().getIdentifier(activity.overlayName, "drawable", activity.getPackageName()));

    }
}
