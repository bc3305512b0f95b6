package app.listeners;

import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import app.db.BitmapUtil;
import app.picker.GridTouchListener;

public final class FrameDrawableSelector implements GridTouchListener.OnItemSelectListener {

    public final CustomChooseFramePhotoActivity activity;

    public FrameDrawableSelector(CustomChooseFramePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int position) {
        // position indexes groupW directly, so it must lie within that array. getIdentifier
        // returns 0 when no drawable carries that name.
        activity.overlayName = BitmapUtil.groupW[position];
        CustomChooseFramePhotoActivity frameActivity = activity;
        CustomChooseFramePhotoActivity.applyOverlayResource(
                activity,
                frameActivity.getResources().getIdentifier(frameActivity.overlayName, "drawable", frameActivity.getPackageName())
        );
    }
}
