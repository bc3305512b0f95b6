/*
 * Handles a tap in the font list. It stores the chosen font name on the activity and applies it
 * from the fonts/ asset folder to each text sticker whose border is visible. It then refits that
 * sticker's text and marks the tapped row as selected in the font adapter.
 */
package app.db;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.obbelio.app.customeditor.thumbnailmaker.main.PosterActivity;

import app.editor.text.TextStickerView;
public final class FontItemClickListener implements AdapterView.OnItemClickListener {

	public final PosterActivity activity;

	public FontItemClickListener(PosterActivity posterActivityNew) {
		activity = posterActivityNew;
	}

	@Override
	public final void onItemClick(AdapterView<?> _av, View _v, int position, long arg3) {
		Log.e("posterActivity", "Font Clicked");
		// The chained assignment updates selectedFont on the activity and keeps the same name in a
		// local variable for the loop.
		String titleFont = activity.selectedFont = activity.fontAdapter.fonts[position];
		for (int i = 0, j = activity.stickerContainer.getChildCount(); i < j; i++) {
			if (activity.stickerContainer.getChildAt(i) instanceof TextStickerView) {
				final TextStickerView textStickerView = (TextStickerView) activity.stickerContainer.getChildAt(i);
				if (textStickerView.getBorderVisibility()) {
					textStickerView.setTextFont("fonts/" + titleFont);
					activity.fitText(textStickerView);
				}

			}
		}

		activity.fontAdapter.setSelectedPosition(position);
	}
}
