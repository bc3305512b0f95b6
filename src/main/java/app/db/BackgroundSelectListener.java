/*
 * Applies a background drawable picked from a grid to each selected text sticker in the poster
 * editor. For every TextStickerView whose border is visible, it sets the drawable and alpha on the
 * view and stores the drawable in the sticker's text info. It then copies the drawable and alpha
 * into the activity's current background state and clears its background color.
 */
package app.db;

import android.view.View;

import com.obbelio.app.customeditor.thumbnailmaker.main.PosterActivity;

import app.picker.GridTouchListener;
import app.editor.text.TextStickerView;
public final class BackgroundSelectListener implements GridTouchListener.OnItemSelectListener {

	public final PosterActivity activity;

	public BackgroundSelectListener(PosterActivity posterActivityNew) {
		activity = posterActivityNew;
	}

	@Override
	public final void onItemSelected(int position) {
		// position indexes backgroundDrawables directly, so it must lie within that array's
		// bounds.
		String drawable = activity.backgroundDrawables[position];
		for (int i = 0, j = activity.stickerContainer.getChildCount(); i < j; i++) {
			View child = activity.stickerContainer.getChildAt(i);
			if (child instanceof TextStickerView) {
				final TextStickerView textStickerView = (TextStickerView) child;
				if (textStickerView.getBorderVisibility()) {
					// an empty alpha would make the new background invisible
					if (activity.bgAlphaSeekBar.getProgress() == 0) {
						// 127 is written to the seek bar so that the following lines read back a
						// nonzero alpha.
						activity.bgAlphaSeekBar.setProgress(127);

					}
					textStickerView.setBgDrawable(drawable);
					textStickerView.setBgAlpha(activity.bgAlphaSeekBar.getProgress());
					// bgColor is reset to 0 whenever a drawable is applied, so the activity's
					// state holds a drawable and not a color.
					activity.bgColor = 0;
					((TextStickerView) activity.stickerContainer.getChildAt(i)).getTextInfo().bgDrawable = drawable;
					activity.bgDrawable = textStickerView.getBgDrawable();
					activity.bgAlpha = activity.bgAlphaSeekBar.getProgress();


				}

			}
		}
	}

}
