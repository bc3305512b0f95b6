/*
 * Holds an image path and folder name; toString falls back to Object's form when the path is
 * empty.
 */
package app.imagedata;

import android.text.TextUtils;

public final class ImageData {
	
	public String imagePath;
	public String folderName;
	
	@Override
	public final String toString(){
		if (TextUtils.isEmpty(imagePath)) {
			return super.toString();
		}
		return "ImageData { imagePath=" + imagePath + ","+"folderName=" + folderName + ","+"imageCount=" +0+ " }";
	  }
}
