/*
 * Applies the font at the tapped grid index to the frame photo activity's text. It then tells the
 * font adapter to mark that index as the selected position.
 */
package app.listeners;

import android.util.Log;

import app.picker.FontRecyclerAdapter;
import app.picker.GridTouchListener;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FontClickListener implements GridTouchListener.OnItemSelectListener {
    // Fields
    private final CustomChooseFramePhotoActivity activity;
    @Override
    public final void onItemSelected(int index) {
      Log.e("posterActivity", "Font Clicked");
      FontRecyclerAdapter adapter = this.activity.fontAdapter;
      Intrinsics.checkNotNull(adapter);
      // index must lie within adapter.fonts, or the array access throws. The font is passed in its
      // toString form.
      this.activity.setTextFont(adapter.fonts[index].toString());
      FontRecyclerAdapter selectedAdapter = this.activity.fontAdapter;
      Intrinsics.checkNotNull(selectedAdapter);
      // The font adapter is read from the activity a second time, so any adapter replaced in
      // between is the one updated.
      selectedAdapter.setSelectedPosition(index);
    }

    public FontClickListener(CustomChooseFramePhotoActivity activity) {
        this.activity = activity;
    }
}
