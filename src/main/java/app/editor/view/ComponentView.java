/*
 * Shows one sticker as a layer of four children (border, image, remove button and flip button) and
 * keeps its edit values in public fields that the click listeners read and write directly. State
 * comes in through the two setComponentInfo overloads or setComponentInfoNew. Each copies the
 * fields and then calls applyState to size, place and rotate the layer and load its image. State
 * goes out through getComponentInfo as the plain holder, or through getComponentInfo1 and
 * getComponentInfoNew as the app.model form, and each of these first writes a held bitmap to a new
 * PNG. Touches reach the host listener and then the GestureHandler unless the layer is locked. In
 * this file the bare name ComponentInfo means the imported app.model type, so the same-package
 * holder is always written out in full.
 */
package app.editor.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gesture.GestureHandler;
import app.media.StorageUtils;
import app.model.ComponentInfo;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Sticker layer that holds its own edit state and converts it to ComponentInfo (the design's JSON
 * form) or the plain app.editor.view.ComponentInfo holder. Dragging it moves it (GestureHandler), and its host is
 * told through ComponentViewListener. Its own gesture callbacks do nothing.
 */
public final class ComponentView extends RelativeLayout implements GestureHandler.Callback {

    /**
     * Told about the moves of a component. Every member has an empty default, so a host implements
     * only those it uses.
     */
    public interface ComponentViewListener {
        /**
         * Called by the touch listener for ACTION_DOWN; onTouchMove and onTouchUp are called the
         * same way for MOVE and UP.
         */
        default void onTouchDown(View view) {
        }

        default void onTouchMove(View view) {
        }

        default void onTouchUp(View view) {
        }

        default void onRotateDown(View view) {
        }

        default void onRotateMove(View view) {
        }

        default void onRotateUp(View view) {
        }

        default void onScaleDown(View view) {
        }

        default void onScaleMove(View view) {
        }

        default void onScaleUp(View view) {
        }

        default void onCenterX(View view) {
        }

        default void onCenterY(View view) {
        }

        default void onCenterXY(View view) {
        }

        default void onOtherXY(View view) {
        }

        /** The component with this order was removed from the canvas. */
        default void onRemoved(String order) {
        }
    }

    /** The editor that hosts the component, under the names its callers give it. */
    public Activity activity;
    /**
     * Of these five Activity fields, only activity is assigned in this class, by the constructor
     * when its context is an Activity.
     */
    public Activity editorActivity;
    public Activity owner;
    public Activity ownerActivity;
    public Activity parentActivity;
    public Object callback;
    /**
     * The touch listener uses listener when it is set and falls back to componentListener;
     * RemoveTextClickListener reports a removal only to listener.
     */
    public ComponentViewListener listener;
    public ComponentViewListener componentListener;
    /** The component's own state in the design's JSON form, when the host set one. */
    public ComponentInfo componentInfo;
    /** The image; child 1, over the border (child 0). */
    public final ImageView contentView;
    public final View borderView;
    /**
     * Fades from opaque to transparent over 200 ms, set in the constructor. It is one shared
     * instance, so each remove click replaces its AnimationListener before starting it.
     */
    public final Animation removeAnimation = new AlphaAnimation(1f, 0f);
    public float viewWidth;
    public float viewHeight;
    public float parentWidth;
    public float parentHeight;
    public float containerWidth;
    public float containerHeight;
    public float canvasWidth;
    public float canvasHeight;
    /**
     * Last Scale bar position, starting at 10. setScaleViewProg resizes by the ratio of the new
     * position to this one, so this must be stored after every resize or the next ratio is wrong.
     */
    public float scaleViewProg = 10f;
    /**
     * When false, the touch listener returns false at once, so neither the host listener nor the
     * GestureHandler sees the event.
     */
    public boolean unlocked = true;
    public String lockFlag = "0";
    /**
     * Written by flipText and compared with "0" by TextFlipClickListener; the mirroring itself
     * follows textFlipProgress.
     */
    public String flipState = "0";
    /**
     * When it is non-empty, a flip click hands it to flipText, which copies it into flipState.
     */
    public String textFlipValue = "";
    /**
     * TextFlipClickListener switches it between 0 and 1, and updateView mirrors the image while it
     * is not 0.
     */
    public float textFlipProgress;
    public String customType = "";

    /**
     * Identifies the component to its host: it is read from and written to the JSON form and sent
     * with onRemoved.
     */
    public String order;
    public String field3;
    /**
     * Result of the last setBorderVisibility call; both getBorderVisbilty and getBorderVisibility
     * return it.
     */
    public boolean  borderVisible;
    /**
     * Opacity as a percentage, applied to the image as alphaProg / 100: 100 is opaque and 50 gives
     * alpha 0.5.
     */
    public int alphaProg;
    public float  yRotation;
    public String thumbPath;
    /**
     * A drawable's name, looked up in applyState only when no bitmap, local file, web address or
     * uri applies.
     */
    public String  resId;
    public float  scaleProg;
    /**
     * The first image source that applyState tries. The get methods write it to a new PNG and
     * point stickerPath at that file; setPath clears it.
     */
    public Bitmap  bitmap;
    public String field2;
    /**
     * Pixel size, applied as layout params by applyState and setScaleViewProg; the JSON
     * setComponentInfo rescales it from a 1080 basis to a 2048 basis.
     */
    public int height;
    public int zRotateProg;
    public String colorType;

    public String isBg = "0";
    public int hue;
    public int  xRotateProg;
    public  Uri uri;
    public int width;
    public int color;
    public int yRotateProg;
    public int screenWidth;
    /**
     * Path of the image file, or a web address. Whenever bitmap is set, each get method replaces
     * it with a new PNG path, or with "" if the write fails.
     */
    public String stickerPath;
    public int screenHeight;

    /**
     * Adds the children in a fixed order: border at 0, image at 1, remove button at 2 and flip
     * button at 3. setBorderVisibility depends on this order, hiding every child from index 2 up
     * along with the border.
     */
    public ComponentView(Context context) {
        super(context);
        // Any other kind of context leaves activity null.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        borderView = new View(context);
        borderView.setBackgroundResource(com.obbelio.app.R.drawable.sticker_border);
        addView(borderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        contentView = new ImageView(context);
        contentView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView removeButton = new ImageView(context);
        removeButton.setImageResource(com.obbelio.app.R.drawable.sticker_remove);
        removeButton.setOnClickListener(new RemoveTextClickListener(this));
        // Both buttons are 40 by 40 pixels. The remove button has no rule and sits at the top
        // start corner, while the flip button is aligned to the end edge.
        addView(removeButton, new LayoutParams(40, 40));
        ImageView flipButton = new ImageView(context);
        flipButton.setImageResource(com.obbelio.app.R.drawable.sticker_flip);
        flipButton.setOnClickListener(new TextFlipClickListener(this));
        LayoutParams flipParams = new LayoutParams(40, 40);
        flipParams.addRule(ALIGN_PARENT_END);
        addView(flipButton, flipParams);
        removeAnimation.setDuration(200);
        GestureHandler gestures = new GestureHandler(this);
        setOnTouchListener((view, event) -> {
            if (!unlocked) {
                return false;
            }
            // The host is told first, so it sees each down, move and up before the GestureHandler
            // acts on it; other actions, such as cancel, go only to the handler.
            ComponentViewListener host = listener != null ? listener : componentListener;
            if (host != null) {
                switch (event.getActionMasked()) {
                    case android.view.MotionEvent.ACTION_DOWN: host.onTouchDown(view); break;
                    case android.view.MotionEvent.ACTION_MOVE: host.onTouchMove(view); break;
                    case android.view.MotionEvent.ACTION_UP: host.onTouchUp(view); break;
                    default: break;
                }
            }
            return gestures.onTouch(view, event);
        });
        setBorderVisibility(false); // unselected, its border and handles hidden, until it is tapped (as a text is)
    }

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

    /**
     * The only Callback method here with a body: it shows the border and, through
     * setBorderVisibility, the remove and flip buttons.
     */
    @Override
    public final void onSelected(View view) {
        setBorderVisibility(true); // a tapped sticker is the selected one, as a tapped text is
    }

    /**
     * Fills the plain holder from the fields plus the view's live x, y and rotation. A held bitmap
     * is first saved to a new PNG, so every call with a bitmap creates another file and moves
     * stickerPath to it. order and thumbPath are not copied.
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
     * Saves into a sticker folder under StorageUtils.getBaseDir, creating the folder if needed,
     * and returns the file's absolute path, or "" when opening, writing or closing throws. PNG is
     * lossless, so the quality of 100 has no effect.
     */
    public final String saveBitmap(Bitmap bitmap2) {
        File stickerDir = new File(StorageUtils.getBaseDir(), ".LogoMaker Stickers/category1");
        stickerDir.mkdirs();
        // The name uses the current millisecond; a picture saved in a millisecond that already
        // named one takes the next free millisecond, so each picture keeps a file of its own.
        long time = System.currentTimeMillis();
        File mypath = new File(stickerDir, "raw1-" + time + ".png");
        while (mypath.exists()) {
            mypath = new File(stickerDir, "raw1-" + (++time) + ".png");
        }
        String imagePath = mypath.getAbsolutePath();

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

    /**
     * Copies the holder's values back and places the view at the holder's posX, posY and rotation.
     * Unlike the JSON readers, it leaves order, thumbPath, isBg, the screen size and componentInfo
     * untouched, and it sets no colour or hue filter.
     */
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
        applyState(componentInfo2.posX, componentInfo2.posY, componentInfo2.rotation);
    }

    /**
     * Reads the JSON form, whose numbers are strings, and rescales size and position from a 1080
     * basis to a 2048 basis. A null or non-numeric value throws before applyState runs, and the
     * fields read up to that point stay changed.
     */
    public void setComponentInfo(ComponentInfo componentInfo2) {

        this.screenWidth = 2048;
        this.screenHeight = 2048;
        // Multiplies before dividing in int arithmetic, so the result is truncated once: a width
        // of 100 gives 204800 / 1080 = 189.
        this.width = (Integer.parseInt(componentInfo2.getWidth()) * 2048) / 1080;
        this.height = (Integer.parseInt(componentInfo2.getHeight()) * 2048) / 1080;
        this.resId = componentInfo2.getRes_id();
        Float.parseFloat(componentInfo2.getRotation());
        this.color = Integer.parseInt(componentInfo2.getStc_color());
        // A missing y_rotation keeps the current yRotation instead of throwing.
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
        this.isBg = String.valueOf(componentInfo2.is_bg());
        this.componentInfo = componentInfo2; // a frame's logo keeps the frame's id when saved
        // Positions are rescaled in float and keep their fraction, so 540 becomes 1024.0; rotation
        // is used as stored.
        applyState(Float.parseFloat(componentInfo2.getPos_x()) * 2048 / 1080, Float.parseFloat(componentInfo2.getPos_y()) * 2048 / 1080, Float.parseFloat(componentInfo2.getRotation()));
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
     * Builds the JSON form from the fields, with each number as its string form, after the same
     * bitmap save that getComponentInfo does. The position is the fixed "250f", which
     * getComponentInfoNew overwrites. Width and height are written as held, without scaling back
     * to 1080, and frame_type is always "custom".
     */
    public ComponentInfo getComponentInfo1() {

        if (bitmap != null) {
            stickerPath = saveBitmap(bitmap);
        }
        ComponentInfo componentInfo2 = new ComponentInfo();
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
        componentInfo2.setField_one(String.valueOf(0));
        componentInfo2.setField_two(field2);
        componentInfo2.setField_three(field3);
        componentInfo2.setField_four(null);
        // Screen size is 2048 once a setComponentInfo variant taking ComponentInfo has run, or the
        // post editor's addSticker has set it. Before that it is 0.
        componentInfo2.setScreen_height(String.valueOf(screenHeight));
        componentInfo2.setScreen_width(String.valueOf(screenWidth));
        // Integer.valueOf throws NumberFormatException unless isBg holds an integer string; it
        // starts as "0".
        componentInfo2.set_bg(Integer.valueOf(isBg));
        componentInfo2.setOrder(order);
        componentInfo2.setFrame_type("custom");
        componentInfo2.setThumb_path(thumbPath);
        if (componentInfo != null) {
            componentInfo2.setFrame_id(componentInfo.getFrame_id()); // a frame's logo stays the frame's
        }
        return componentInfo2;
    }

    public int getHueProg() {
        return hue;
    }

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

    /** The Scale bar's position: the sticker is resized by its move from the last one (10 at the start). */
    public void setScaleViewProg(float f) {
        // Scales by the ratio f / scaleViewProg. At width 200, moving from 10 to 15 gives
        // round(200 * 15 / 10) = 300, and moving back to 10 gives 200. Each step rounds, so sizes
        // can drift by a pixel over many moves. An f of 0 shrinks both sizes to 0, and they stay 0
        // afterwards because 0 * f / 0 is NaN, which Math.round turns into 0.
        width = Math.round(width * f / scaleViewProg);
        height = Math.round(height * f / scaleViewProg);
        scaleViewProg = f;
        // Needs layout params that are already set, by applyState or by a parent; otherwise the
        // next line throws.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;
        params.height = height;
        setLayoutParams(params);
    }

    /**
     * Tilts the sticker by x and y degrees and turns it by z degrees, and keeps the three seek bar
     * positions that gave them.
     */
    public void setRotation3D(int x, int y, int z, int xProg, int yProg, int zProg) {
        // The angles turn the whole layer, border and buttons included. Only the seek positions go
        // into fields, and the get methods read z back through getRotation.
        setRotationX(x);
        setRotationY(y);
        setRotation(z);
        xRotateProg = xProg;
        yRotateProg = yProg;
        zRotateProg = zProg;
    }

    public void setAlphaProg(int alphaProg2) {
        this.alphaProg = alphaProg2;
        // Only the image fades; the border and buttons stay opaque.
        contentView.setAlpha(alphaProg2 / 100f);
    }

    @SuppressLint({"WrongConstant"})
    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
        borderView.setVisibility(visible ? VISIBLE : GONE);
        // Starting at 2 skips the image (child 1), so the remove and flip buttons, and any child
        // added after them, follow the border while the image stays shown.
        for (int i = 2; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * SRC_IN keeps the image's alpha and paints every visible pixel in this colour. An ImageView
     * holds one colour filter, so a later setHueProg replaces this tint, and this tint replaces a
     * hue filter.
     */
    public void setColor(int color) {
        try {
            this.color = color;
            contentView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        } catch (Exception e) {
            return;
        }
    }

    public void setColorType(String color) {
        colorType = color;
    }

    /**
     * Reads the same fields as the JSON setComponentInfo, but uses size and position as stored: a
     * width of "540" stays 540, since 540 * 1080 / 1080 = 540. The screen fields are still set to
     * 2048.
     */
    public void setComponentInfoNew(ComponentInfo componentInfo2) {
        screenWidth = 2048;
        screenHeight = 2048;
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
        componentInfo = componentInfo2; // a frame's logo keeps the frame's id when saved
        applyState(Float.parseFloat(componentInfo2.getPos_x()), Float.parseFloat(componentInfo2.getPos_y()), Float.parseFloat(componentInfo2.getRotation()));
        if (color != 0) {
            setColor(color); // its saved colour (0: none)
        }
    }

    /**
     * Hue 0, hue 360 and hues 1 to 5 all clear the filter, which also drops a tint from setColor.
     * Every other value, negatives and values above 360 included, gets the filter from
     * StorageUtils.adjustHue.
     */
    public void setHueProg(int i) {
        hue = i;
        if (hue == 0) {
            contentView.clearColorFilter();
        } else if (hue == 360) {
            contentView.clearColorFilter();
        } else if (hue >= 1 && hue <= 5) {
            contentView.clearColorFilter();
        } else {
            contentView.setColorFilter(StorageUtils.adjustHue(hue));
        }
        invalidate();
    }

    /** Shows the component's image at its size and place on the canvas. */
    private void applyState(float x, float y, float rotation) {
        // Replaces the layout params with fresh ones, which drops any rules or margins set before;
        // width and height must already hold their final values.
        setLayoutParams(new LayoutParams(width, height));
        setX(x);
        setY(y);
        setRotation(rotation);
        contentView.setAlpha(alphaProg / 100f);
        // Image sources are tried in a fixed order: bitmap, an existing local file, a web address,
        // uri, then a drawable name. Only the first that applies is used, and if none applies the
        // image view keeps what it showed before.
        if (bitmap != null) {
            contentView.setImageBitmap(bitmap);
        } else if (stickerPath != null && !stickerPath.isEmpty() && new File(stickerPath).exists()) {
            // decodeFile returns null for an unreadable image, which leaves the view empty.
            contentView.setImageBitmap(BitmapFactory.decodeFile(stickerPath));
        } else if (stickerPath != null && stickerPath.startsWith("http")) {
            // A web address (a frame's logo): the picture is held as the component's bitmap, as a picked one is.
            com.bumptech.glide.Glide.with(getContext().getApplicationContext()).asBitmap().load(stickerPath).into(
                    new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap image, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            bitmap = image;
                            contentView.setImageBitmap(image);
                        }

                        @Override
                        public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
                        }
                    });
        } else if (uri != null) {
            contentView.setImageURI(uri);
        } else if (resId != null && !resId.isEmpty()) {
            // getIdentifier finds the drawable by name in this app's package at run time; 0 means
            // there is no such name, and nothing is shown.
            int drawable = getResources().getIdentifier(resId, "drawable", getContext().getPackageName());
            if (drawable != 0) {
                contentView.setImageResource(drawable);
            }
        }
    }

    /** The persisted form with the component's place on the canvas, under the name the editors' saves read it by. */
    public ComponentInfo getComponentInfoNew() {
        ComponentInfo info = getComponentInfo1();
        // Overwrites the fixed 250f from getComponentInfo1 with the live x and y, in this view's
        // pixel basis.
        info.setPos_x(String.valueOf(getX()));
        info.setPos_y(String.valueOf(getY()));
        return info;
    }

    public boolean getBorderVisibility() {
        return borderVisible;
    }

    public float getComponentScale() {
        return scaleProg;
    }

    public float getComponentViewHeight() {
        return height;
    }

    /** Shows the component from its JSON form, in a canvas of the given size. */
    public void placeComponent(ComponentInfo info, int canvasWidth, int canvasHeight, int x, int y) {
        setCanvasSize(canvasWidth, canvasHeight);
        setComponentInfoNew(info);
    }

    public void setCanvasSize(float width, float height) {
        canvasWidth = width;
        canvasHeight = height;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setOrdeNumber(String order) {
        setOrder(order);
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }

    /** The image file of the component. */
    public void setPath(String path) {
        stickerPath = path;
        // Clearing bitmap makes applyState and the get methods use this file instead of writing
        // the old bitmap out again.
        bitmap = null;
        contentView.setImageBitmap(BitmapFactory.decodeFile(path));
    }

    /** Locks or unlocks the component and returns the new state. */
    public boolean setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
        setEnabled(unlocked);
        return unlocked;
    }

    /**
     * Nudges move the view one pixel through x and y, which getComponentInfoNew saves as pos_x and
     * pos_y.
     */
    public void incrementX() {
        setX(getX() + 1);
    }

    public void decrementX() {
        setX(getX() - 1);
    }

    public void incrementY() {
        setY(getY() + 1);
    }

    public void decrementY() {
        setY(getY() - 1);
    }

    /** Mirrors the image; flipState "1" is mirrored. */
    public void flipText(String value) {
        flipState = value;
        // updateView mirrors by textFlipProgress, so the value stored here does not by itself
        // decide the mirroring.
        updateView();
    }

    /** Mirrors the image while textFlipProgress is not 0. */
    public void updateView() {
        // Only the image is mirrored, with scaleX -1; the border and buttons keep their
        // orientation, and the layer's rotation is unchanged.
        contentView.setScaleX(textFlipProgress != 0f ? -1f : 1f);
        invalidate();
    }
}
