/*
 * Recycler item-click handler for CustomChooseVideoFrameActivity whose type picks the action. Type
 * 0 applies the font at the clicked position of the activity's fontAdapter and marks that row
 * selected. Any other type takes the shape name at that position from BitmapUtil.groupW, stores it
 * as lastShapeId and shows the drawable resource of that name as the preview.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.util.Log;

import com.obbelio.app.activity.CustomChooseVideoFrameActivity;

import app.db.BitmapUtil;
import app.picker.FontRecyclerAdapter;
import app.recycler.touch.RecyclerTouchListener;
import kotlin.jvm.internal.Intrinsics;

public final class VideoFrameSelectionHandler implements RecyclerTouchListener.OnItemClickListener {

    public final int type;
    public final CustomChooseVideoFrameActivity activity;

    public VideoFrameSelectionHandler(CustomChooseVideoFrameActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        switch (this.type) {
            case 0: {
                CustomChooseVideoFrameActivity fontActivity = this.activity;
                Bitmap bitmap = CustomChooseVideoFrameActivity.previewBitmap;
                Intrinsics.checkNotNullParameter(fontActivity, "this$0");
                Log.e("posterActivity", "Font Clicked");
                FontRecyclerAdapter fontAdapter = fontActivity.fontAdapter;
                Intrinsics.checkNotNull(fontAdapter);
                // position must be within fontAdapter.fonts, or the array access throws before
                // anything changes.
                String font = fontAdapter.fonts[position].toString();
                fontActivity.applyTextFont(font);
                FontRecyclerAdapter selectedAdapter = fontActivity.fontAdapter;
                Intrinsics.checkNotNull(selectedAdapter);
                // The selected row is updated only after the font has been applied.
                selectedAdapter.setSelectedPosition(position);
                return;
            }
        }
        CustomChooseVideoFrameActivity shapeActivity = this.activity;
        Bitmap bitmap = CustomChooseVideoFrameActivity.previewBitmap;
        Intrinsics.checkNotNullParameter(shapeActivity, "this$0");
        // An out-of-range position throws here, before lastShapeId changes.
        String shapeName = BitmapUtil.groupW[position];
        shapeActivity.lastShapeId = shapeName;
        // getIdentifier returns 0 when no drawable has that name, and that 0 is passed to
        // setPreviewResource unchanged.
        shapeActivity.setPreviewResource(shapeActivity.getResources().getIdentifier(shapeActivity.lastShapeId, "drawable", shapeActivity.getPackageName()));
    }
}
