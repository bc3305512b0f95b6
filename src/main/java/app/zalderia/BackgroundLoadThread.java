/*
 * Thread whose run recursively deletes the directory that StorageUtils.getOrCreateDir returns for
 * the given context and path, keeping that work off the thread that starts it.
 */
package app.zalderia;

import android.content.Context;

import com.obbelio.app.photo.ZaldeRiaActivity;

import app.media.StorageUtils;

public final class BackgroundLoadThread extends Thread {

	public final Context context;
	public final String path;

	public BackgroundLoadThread(ZaldeRiaActivity zaldeRiaActivity, String zaldeRiaActivity2String) {
		this.context = zaldeRiaActivity;
		this.path = zaldeRiaActivity2String;
	}

	@Override
	public final void run() {
		StorageUtils.deleteRecursive(StorageUtils.getOrCreateDir(context, path));
	}
}
