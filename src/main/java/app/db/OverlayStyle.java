/*
 * Mutable holder of one layer's display settings: text, colour strings, position, rotation, scale,
 * flip, font, image path, z-order, alpha and lock and opacity levels.
 */
package app.db;

public final class OverlayStyle {
    public String text;
    public String colorHex;
    public float left;
    public float top;
    public float rotation;
    public float scaleY;
    public int flipState;
    public float scaleX;
    public int layerType;
    public String fontName;
    public String imagePath;
    /** The thumbnail image that app.picker.ThumbnailAdapter shows. */
    public String uri;
    public String tag;
    public int zOrder;
    public String extra;
    public float alpha;
    public String note;
    public int opacityLevel;
    public int lockState;
    public String shadowColor;
    public String backgroundColor;
    public String alignment;

    /**
     * Only tag, extra and note start as empty strings; every other String field, such as text,
     * colorHex and fontName, stays null until assigned.
     */
    public OverlayStyle() {
        flipState = 0;
        tag = "";
        zOrder = 0;
        extra = "";
        note = "";
        opacityLevel = 0;
        lockState = 0;
    }
}
