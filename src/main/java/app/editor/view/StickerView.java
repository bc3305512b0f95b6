package app.editor.view;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import app.gesture.GestureHandler;
import app.media.StorageUtils;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Sticker layer that holds its own edit state and converts it to either ComponentInfo class.
 * Its gesture callbacks do nothing.
 */
public final class StickerView extends RelativeLayout implements GestureHandler.Callback {

    public String order;
    public String field3;
    public boolean  borderVisible;
    public int alphaProg;
    public float  yRotation;
    public String thumbPath;
    public String  resId;
    public float  scaleProg;
    public Bitmap  bitmap;
    public String field2;
    public int height;
    public int zRotateProg;
    public String colorType;

    public String isBg;
    public int hue;
    public int  xRotateProg;
    public  Uri uri;
    public int width;
    public int color;
    public int yRotateProg;
    public int screenWidth;
    public String stickerPath;
    public int screenHeight;

    @Override
    public final void onDeselected(View view) {
    }

    @Override
    public final void onDoubleTap(View view) {
    }

    @Override
    public final void onDragEnd(View view) {
    }

    @Override
    public final void onDragStart(View view) {
    }

    @Override
    public final void onLongPress(View view) {
    }

    @Override
    public final void onRemoved(View view) {
    }

    @Override
    public final void onSelected(View view) {
    }

    /**
     * When a bitmap is held, it is first written to a new PNG and stickerPath is replaced by that
     * path. Each call therefore creates a file.
     */
    public app.editor.view.ComponentInfo getComponentInfo() {
        Bitmap bitmap2 = bitmap;
        if (bitmap2 != null) {
            stickerPath = saveBitmap(bitmap2);
        }


        app.editor.view.ComponentInfo info = new app.editor.view.ComponentInfo();
        info.posX = getX();
        info.posY = getY();
        info.width = width;
        info.height = height;
        info.resId = resId;
        info.color = color;
        info.uri = uri;
        info.alphaProg = alphaProg;
        info.bitmap = bitmap;
        info.colorType = colorType;
        info.rotation = getRotation();
        info.yRotation = yRotation;
        info.xRotateProg = xRotateProg;
        info.yRotateProg = yRotateProg;
        info.zRotateProg = zRotateProg;
        info.scaleProg = scaleProg;
        info.stickerPath = stickerPath;
        info.hue = hue;
        info.field2 = field2;
        info.field3 = field3;
        return info;
    }

    /**
     * Writes the bitmap as PNG, where quality 100 has no effect, and returns the absolute path. On
     * failure it returns an empty string.
     */
    public final String saveBitmap(Bitmap bitmap2) {
        File stickerDir = new File(StorageUtils.getBaseDir(), ".LogoMaker Stickers/category1");
        // The mkdirs result is ignored. If the folder is missing, opening the stream throws and
        // the method returns an empty string.
        stickerDir.mkdirs();
        // The name uses the current millisecond, so two saves in the same millisecond target the
        // same file. The older file is deleted first.
        File mypath = new File(stickerDir, "raw1-" + System.currentTimeMillis() + ".png");
        String imagePath = mypath.getAbsolutePath();

        if (mypath.exists()) {
            mypath.delete();
        }

        try {
            FileOutputStream fos = new FileOutputStream(mypath);
            bitmap2.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return imagePath;
    }

    public void setComponentInfo(app.editor.view.ComponentInfo componentInfo2) {
        height = componentInfo2.height;
        width = componentInfo2.width;
        resId = componentInfo2.resId;
        uri = componentInfo2.uri;
        bitmap = componentInfo2.bitmap;
        color = componentInfo2.color;
        yRotation = componentInfo2.yRotation;
        alphaProg = componentInfo2.alphaProg;
        stickerPath = componentInfo2.stickerPath;
        colorType = componentInfo2.colorType;
        hue = componentInfo2.hue;
        field3 = componentInfo2.field3;
        field2 = componentInfo2.field2;
        xRotateProg = componentInfo2.xRotateProg;
        yRotateProg = componentInfo2.yRotateProg;
        zRotateProg = componentInfo2.zRotateProg;
        scaleProg = componentInfo2.scaleProg;
        throw null;
    }

    /**
     * Scales stored sizes from a 1080 base to 2048 with integer math, e.g. width 540 becomes
     * 540*2048/1080 = 1024. Widths above 1,048,575 overflow int.
     */
    public void setComponentInfo(app.model.ComponentInfo componentInfo2) {

        this.screenWidth = 2048;
        this.screenHeight = 2048;
        // parseInt throws NumberFormatException on null or non-numeric text, leaving every later
        // field unchanged.
        this.width = (Integer.parseInt(componentInfo2.getWidth()) * 2048) / 1080;
        this.height = (Integer.parseInt(componentInfo2.getHeight()) * 2048) / 1080;
        this.resId = componentInfo2.getRes_id();
        // Rotation is parsed but not kept. A null or malformed value still throws here.
        Float.parseFloat(componentInfo2.getRotation());
        this.color = Integer.parseInt(componentInfo2.getStc_color());
        // Y rotation is optional. When it is null, the current yRotation is kept.
        if (componentInfo2.getY_rotation() != null) {
            this.yRotation = Float.parseFloat(componentInfo2.getY_rotation());
        }
        this.alphaProg = Integer.parseInt(componentInfo2.getStc_opacity());
        this.stickerPath = componentInfo2.getStkr_path();
        this.colorType = componentInfo2.getColortype();
        this.hue = Integer.parseInt(componentInfo2.getStc_hue());
        this.field3 = componentInfo2.getField_three();
        this.field2 = componentInfo2.getField_two();
        this.xRotateProg = Integer.parseInt(componentInfo2.getXrotateprog());
        this.yRotateProg = Integer.parseInt(componentInfo2.getYrotateprog());
        this.zRotateProg = Integer.parseInt(componentInfo2.getZrotateprog());
        this.scaleProg = Float.parseFloat(componentInfo2.getScale_prog());
        this.thumbPath = componentInfo2.getThumb_path();
        this.order = componentInfo2.getOrder();
        // Kept as text. getComponentInfo1 turns it back with Integer.valueOf, so it must hold an
        // integer's string form.
        this.isBg = String.valueOf(componentInfo2.is_bg());
        throw null;
    }

    public int getAlphaProg() {
        return alphaProg;
    }

    public boolean getBorderVisbilty() {
        return borderVisible;
    }

    public int getColor() {
        return color;
    }

    public String getColorType() {
        return colorType;
    }

    /**
     * Builds the persisted form with every number stored as a string. Position is always the fixed
     * string 250f, not getX or getY.
     */
    public app.model.ComponentInfo getComponentInfo1() {

        if (bitmap != null) {
            stickerPath = saveBitmap(bitmap);
        }
        app.model.ComponentInfo componentInfo2 = new app.model.ComponentInfo();
        componentInfo2.setPos_x("250f");
        componentInfo2.setPos_y("250f");
        componentInfo2.setWidth(String.valueOf(width));
        componentInfo2.setHeight(String.valueOf(height));
        componentInfo2.setRes_id(resId);
        componentInfo2.setStc_color(String.valueOf(color));
        componentInfo2.setStc_opacity(String.valueOf(alphaProg));
        componentInfo2.setColortype(colorType);
        componentInfo2.setRotation(String.valueOf(getRotation()));
        componentInfo2.setY_rotation(String.valueOf(yRotation));
        componentInfo2.setXrotateprog(String.valueOf(xRotateProg));
        componentInfo2.setYrotateprog(String.valueOf(yRotateProg));
        componentInfo2.setZrotateprog(String.valueOf(zRotateProg));
        componentInfo2.setScale_prog(String.valueOf(scaleProg));
        componentInfo2.setStkr_path(stickerPath);
        componentInfo2.setStc_hue(String.valueOf(hue));
        // Field one is always 0, field four is always null, and frame type is always custom.
        componentInfo2.setField_one(String.valueOf(0));
        componentInfo2.setField_two(field2);
        componentInfo2.setField_three(field3);
        componentInfo2.setField_four(null);
        // Screen size is 2048 only after a setComponentInfo variant taking the model ComponentInfo
        // has run. Before that it is 0.
        componentInfo2.setScreen_height(String.valueOf(screenHeight));
        componentInfo2.setScreen_width(String.valueOf(screenWidth));
        // Throws NumberFormatException when isBg is null or non-numeric, for example before any
        // setComponentInfo call.
        componentInfo2.set_bg(Integer.valueOf(isBg));
        componentInfo2.setOrder(order);
        componentInfo2.setFrame_type("custom");
        componentInfo2.setThumb_path(thumbPath);
        return componentInfo2;
    }

    public int getHueProg() {
        return hue;
    }

    /**
     * Always 0, so callers get no measured size from this view.
     */
    public float getMainHeight() {
        return 0.0f;
    }

    public float getMainWidth() {
        return 0.0f;
    }

    public int getXRotateProg() {
        return xRotateProg;
    }

    public int getYRotateProg() {
        return yRotateProg;
    }

    public int getZRotateProg() {
        return zRotateProg;
    }

    public void setScaleViewProg(float f) {
    }

    public void setAlphaProg(int alphaProg2) {
        this.alphaProg = alphaProg2;
        throw null;
    }

    @SuppressLint({"WrongConstant"})
    public void setBorderVisibility(boolean z) {
        borderVisible = z;
        throw null;
    }

    public void setColor(int color) {
        try {
            throw null;
        } catch (Exception e) {
            return;
        }
    }

    public void setColorType(String color) {
        colorType = color;
    }

    /**
     * Same as setComponentInfo but keeps sizes unscaled: *1080/1080 leaves 540 as 540. Screen size
     * is still recorded as 2048.
     */
    public void setComponentInfoNew(app.model.ComponentInfo componentInfo2) {
        screenWidth = 2048;
        screenHeight = 2048;
        // The product overflows int for sizes above 1,988,410.
        width = (Integer.parseInt(componentInfo2.getWidth()) * 1080) / 1080;
        height = (Integer.parseInt(componentInfo2.getHeight()) * 1080) / 1080;
        resId = componentInfo2.getRes_id();
        Float.parseFloat(componentInfo2.getRotation());
        color = Integer.parseInt(componentInfo2.getStc_color());
        if (componentInfo2.getY_rotation() != null) {
            yRotation = Float.parseFloat(componentInfo2.getY_rotation());
        }
        alphaProg = Integer.parseInt(componentInfo2.getStc_opacity());
        stickerPath = componentInfo2.getStkr_path();
        colorType = componentInfo2.getColortype();
        hue = Integer.parseInt(componentInfo2.getStc_hue());
        field3 = componentInfo2.getField_three();
        field2 = componentInfo2.getField_two();
        xRotateProg = Integer.parseInt(componentInfo2.getXrotateprog());
        yRotateProg = Integer.parseInt(componentInfo2.getYrotateprog());
        zRotateProg = Integer.parseInt(componentInfo2.getZrotateprog());
        scaleProg = Float.parseFloat(componentInfo2.getScale_prog());
        thumbPath = componentInfo2.getThumb_path();
        order = componentInfo2.getOrder();
        isBg = String.valueOf(componentInfo2.is_bg());
        throw null;
    }

    public void setHueProg(int i) {
        hue = i;
        if (hue == 0) {
            throw null;
        } else if (hue == 360) {
            throw null;
        } else if (hue >= 1 && hue <= 5) {
            throw null;
        } else {
            StorageUtils.adjustHue(hue);
        }
        throw null;
    }

    /**
     * Passes a null Context to RelativeLayout.
     */
    protected StickerView() {
        super(null);
    }

}
