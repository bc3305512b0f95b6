/*
 * Plain holder for one sticker component's edit state: place, size, rotation, opacity, colour, hue
 * and image source. ComponentView fills it in getComponentInfo and reads it back through its
 * setComponentInfo overload.
 */
package app.editor.view;

import android.graphics.Bitmap;
import android.net.Uri;

public final class ComponentInfo {
    public Bitmap bitmap;
    public String colorType;
    public String type;
    public float posX;
    public float posY;
    public float scaleProg;
    public int width;
    public String field2 = "";
    public String field3 = "";
    public String stickerPath = "";
    public String order = "";
    public int height;
    public String resId;
    public int color;
    public Uri uri;
    public float rotation;
    public float yRotation;
    public int xRotateProg;
    public int yRotateProg;
    public int zRotateProg;
    public int hue;
    public int thumbPath;
    public int alphaProg;
}
