/*
 * Deletes one saved image picked from the history grid, then reloads the gallery and closes the
 * options dialog. The path at the given position is parsed as a Uri and removed through the
 * fallbacks below, and a media-scan broadcast is sent for the file. Only when deletion reports
 * success are the activity's four lists cleared and loadGallery called to refill them. Any
 * exception shows an error toast.
 */
package app.db;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.obbelio.app.R;

import java.io.File;
import java.io.IOException;

public final class DeleteImageListener implements View.OnClickListener {

	public final SavedHistoryActivity activity;
	public final int position;
	public final Dialog dialog;

	@Override
	public void onClick(View v) {
		boolean res2;
		File file;
		boolean res = false;
		// paths is kept in the same reversed order as the grid's thumbnails, so position names the
		// cell that was long-pressed.
		Uri uri = Uri.parse(activity.paths.get(position));
		try {
			String fileDelete = uri.getPath();
			file = new File(fileDelete);

			res2 = file.delete();
			try {
				// If the plain delete leaves the file, the canonical path is tried next. After
				// that, only for a file in the app's private files directory, comes
				// Context.deleteFile by name.
				if (file.exists()) {
					try {
						File file3 = file.getCanonicalFile();
						res2 = file3.delete();
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (file.exists() && activity.getApplicationContext().getFilesDir().equals(file.getParentFile()))
						res2 = activity.getApplicationContext().deleteFile(file.getName());
				}
				// The scan broadcast asks the media scanner to recheck this file's Uri, so media
				// listings can drop the removed image.
				activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
				res = res2;
			} catch (Exception e2) {
				res = res2;
				Toast.makeText(activity, activity.getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();

			}

		} catch (Exception e3) {
			Toast.makeText(activity, activity.getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
		}
		// The lists are cleared first because loadThumbnails only appends to them, so reloading
		// without clearing would list every image twice.
		if (res) {
			activity.paths.clear();
			activity.filePaths.clear();
			activity.thumbnails.clear();
			activity.bitmaps.clear();
			activity.loadGallery();
		}
		// The dialog is closed whether the delete succeeded, failed or threw.
		dialog.dismiss();
	}

	public DeleteImageListener(SavedHistoryActivity savedHistoryActivity, int i, Dialog dialog2) {
		activity = savedHistoryActivity;
		position = i;
		dialog = dialog2;
	}

}
