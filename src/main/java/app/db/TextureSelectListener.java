/*
 * Applies a texture picked from a grid. The name at that position in BitmapUtil.groupW is stored
 * on the activity, resolved by name to a drawable resource id, and passed to
 * PosterActivity.applyTexture.
 */
package app.db;

import android.content.res.Resources;

import com.obbelio.app.customeditor.thumbnailmaker.main.PosterActivity;

import app.picker.GridTouchListener;

	public final class TextureSelectListener implements GridTouchListener.OnItemSelectListener {

		public final PosterActivity activity;

		public TextureSelectListener(PosterActivity posterActivityNew) {
			activity = posterActivityNew;
		}
		@Override
		public final void onItemSelected(int position) {
			activity.textureName = BitmapUtil.groupW[position];
			Resources rs = activity.getResources();
			// getIdentifier returns 0 when no drawable has that name.
			int texture_id = rs.getIdentifier(activity.textureName, "drawable", activity.getPackageName());
			PosterActivity.applyTexture(activity, texture_id);
		}
	}
