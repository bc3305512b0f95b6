/*
 * An editor layer whose state lives in a ComponentInfo that it reads and writes back. It builds
 * its children in a fixed order: border (0), image (1), remove button (2) and flip button (3).
 * While unlocked, each touch goes first to the host listener, for down, move and up only, and then
 * to a GestureHandler whose selection callbacks show or hide the border and buttons.
 * setComponentInfo reads the JSON form with lenient number parsing, and getComponentInfo1 writes
 * position, size, rotation and colour back into that same held object.
 */
package app.editor.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;

import app.gesture.GestureHandler;
import app.model.ComponentInfo;

/**
 * A shape or background layer of the editor's canvas (a component whose is_bg is 1): an image that
 * is tinted, flipped, moved by dragging and removed with an animation; its state converts to and
 * from the design's JSON form (ComponentInfo).
 */
public final class ResizableStickerViewNew extends RelativeLayout implements GestureHandler.Callback {
    public final ImageView contentView;
    public final View borderView;
    public final Animation removeAnimation = new AlphaAnimation(1f, 0f);
    public ComponentView.ComponentViewListener listener;
    /** The layer's state in the design's JSON form, when the host set one. */
    public ComponentInfo componentInfo = new ComponentInfo();
    public boolean borderVisibility;
    public boolean unlocked = true;
    public String lockFlag = "0";
    public String flipState = "0";
    public String shapeFlipValue = "";
    public float shapeFlipProgress;
    public float viewWidth;
    public float viewHeight;
    public float containerWidth;
    public float containerHeight;
    public float canvasWidth;
    public float canvasHeight;
    public int color;

    /**
     * The child order matters: setBorderVisibility hides children from index 2 up, so the image
     * must stay at index 1 and the buttons after it.
     */
    public ResizableStickerViewNew(Context context) {
        super(context);
        borderView = new View(context);
        borderView.setBackgroundResource(com.obbelio.app.R.drawable.sticker_border);
        addView(borderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        contentView = new ImageView(context);
        contentView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView removeButton = new ImageView(context);
        removeButton.setImageResource(com.obbelio.app.R.drawable.sticker_remove);
        removeButton.setOnClickListener(new RemoveShapeClickListener(this));
        addView(removeButton, new LayoutParams(40, 40));
        ImageView flipButton = new ImageView(context);
        flipButton.setImageResource(com.obbelio.app.R.drawable.sticker_flip);
        flipButton.setOnClickListener(new ShapeFlipClickListener(this));
        LayoutParams flipParams = new LayoutParams(40, 40);
        flipParams.addRule(ALIGN_PARENT_END);
        addView(flipButton, flipParams);
        removeAnimation.setDuration(200);
        GestureHandler gestures = new GestureHandler(this);
        setOnTouchListener((view, event) -> {
            // Returning false leaves the event unconsumed, so neither the listener nor the
            // GestureHandler sees it.
            if (!unlocked) {
                return false;
            }
            // ACTION_CANCEL and pointer actions reach only the GestureHandler, never the listener.
            if (listener != null) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: listener.onTouchDown(view); break;
                    case MotionEvent.ACTION_MOVE: listener.onTouchMove(view); break;
                    case MotionEvent.ACTION_UP: listener.onTouchUp(view); break;
                    default: break;
                }
            }
            return gestures.onTouch(view, event);
        });
    }

    @Override
    public void onSelected(View view) {
        setBorderVisibility(true);
    }

    @Override
    public void onDeselected(View view) {
        setBorderVisibility(false);
    }

    @Override
    public void onDragStart(View view) {
    }

    @Override
    public void onDragEnd(View view) {
    }

    @Override
    public void onDoubleTap(View view) {
    }

    @Override
    public void onLongPress(View view) {
    }

    @Override
    public void onRemoved(View view) {
    }

    /** Shows the layer from its JSON form. */
    public void setComponentInfo(ComponentInfo info) {
        // The object is kept, not copied, so later getComponentInfo1 calls write into the caller's
        // instance.
        componentInfo = info;
        // An unparseable or missing size falls back to MATCH_PARENT, so the layer then fills its
        // parent.
        setLayoutParams(new LayoutParams(parseInt(info.getWidth(), LayoutParams.MATCH_PARENT), parseInt(info.getHeight(), LayoutParams.MATCH_PARENT)));
        setX(parseFloat(info.getPos_x()));
        setY(parseFloat(info.getPos_y()));
        setRotation(parseFloat(info.getRotation()));
        // Opacity is a percentage: "40" gives alpha 0.4, and a bad value gives 100, fully opaque.
        contentView.setAlpha(parseInt(info.getStc_opacity(), 100) / 100f);
        String path = info.getStkr_path();
        // A stored file path wins over the resource name. The name is looked up as a drawable, and
        // id 0 (not found) leaves the image unchanged.
        if (path != null && new File(path).exists()) {
            contentView.setImageBitmap(BitmapFactory.decodeFile(path));
        } else if (info.getRes_id() != null) {
            int drawable = getResources().getIdentifier(info.getRes_id(), "drawable", getContext().getPackageName());
            if (drawable != 0) {
                contentView.setImageResource(drawable);
            }
        }
        // A colour of "0" applies no tint and leaves the color field as it was, and
        // getComponentInfo1 writes that value back.
        if (info.getStc_color() != null && !info.getStc_color().isEmpty() && !"0".equals(info.getStc_color())) {
            setColor(parseInt(info.getStc_color(), 0));
        }
    }

    /** The layer's state in the design's JSON form. */
    public ComponentInfo getComponentInfo1() {
        componentInfo.setPos_x(String.valueOf(getX()));
        componentInfo.setPos_y(String.valueOf(getY()));
        // Layout params are used when present, so a MATCH_PARENT layer stores "-1" rather than a
        // pixel size.
        componentInfo.setWidth(String.valueOf(getLayoutParams() != null ? getLayoutParams().width : getWidth()));
        componentInfo.setHeight(String.valueOf(getLayoutParams() != null ? getLayoutParams().height : getHeight()));
        componentInfo.setRotation(String.valueOf(getRotation()));
        componentInfo.setStc_color(String.valueOf(color));
        // Every save marks the component as a background layer, whatever it held before.
        componentInfo.set_bg(1);
        return componentInfo;
    }

    public ComponentInfo getComponentInfoNew() {
        return getComponentInfo1();
    }

    public float getComponentHeight() {
        // This is the measured height, so it is 0 until the view has been laid out.
        return getHeight();
    }

    public float getImageViewHeight() {
        return contentView.getHeight();
    }

    public void setColor(int color) {
        this.color = color;
        contentView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public String getOrder() {
        return componentInfo.getOrder();
    }

    public void setOrder(String order) {
        componentInfo.setOrder(order);
    }

    public void setBorderVisibility(boolean visible) {
        borderVisibility = visible;
        borderView.setVisibility(visible ? VISIBLE : GONE);
        // Border and buttons share one visibility; the image at index 1 is never hidden here.
        for (int i = 2; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public boolean getBorderVisibility() {
        return borderVisibility;
    }

    /** Locks or unlocks the layer and returns the new state. */
    public boolean setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
        return unlocked;
    }

    public void setCanvasSize(float width, float height) {
        canvasWidth = width;
        canvasHeight = height;
    }

    /** Mirrors the shape by the named flip. */
    public void flipShape(String value) {
        flipState = value;
        updateView();
    }

    /** Mirrors the image while shapeFlipProgress is not 0. */
    public void updateView() {
        // Only shapeFlipProgress decides this; any non-zero value, such as 0.5 or -1, mirrors the
        // image.
        contentView.setScaleX(shapeFlipProgress != 0f ? -1f : 1f);
        invalidate();
    }

    private static int parseInt(String value, int fallback) {
        try {
            // Parsing through float accepts decimals, truncating toward zero: "540.7" gives 540
            // and "-2.9" gives -2. An out-of-range value saturates, so "1e10" gives
            // Integer.MAX_VALUE.
            return (int) Float.parseFloat(value);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static float parseFloat(String value) {
        try {
            return Float.parseFloat(value);
        } catch (RuntimeException e) {
            // A missing or malformed position or rotation becomes 0, the canvas origin or no turn.
            return 0f;
        }
    }
}
