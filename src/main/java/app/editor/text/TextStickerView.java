package app.editor.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.editor.view.ComponentView;
import app.gesture.GestureHandler;
import app.model.TextInfo;

/**
 * A text element of the editor's canvas: a TextView with its font, colour, shadow, gravity,
 * spacing and background, moved by dragging, whose state converts to and from the design's JSON
 * form (TextInfo).
 */
public final class TextStickerView extends RelativeLayout implements GestureHandler.Callback {

    /**
     * Told about the moves of a text element: the same callbacks as a component's, so one host
     * implements both.
     */
    public interface TextComponentListener extends ComponentView.ComponentViewListener {
    }

    /** The text's state with its numbers as numbers (getTextInfo). */
    public static final class TextProperties {
        public String text = "";
        public String fontName = "";
        public int textColor = Color.BLACK;
        public int textAlpha = 100;
        public int shadowColor = Color.BLACK;
        public int shadowProg;
        public String bgDrawable = "0";
        public int bgColor;
        public int bgAlpha = 255;
        public String gravity = "C";
        /** The element's index among the canvas children (its drawing order). */
        public int index;
    }

    public final TextView textView;
    public final View borderView;
    public final TextProperties textInfo = new TextProperties();
    public TextComponentListener listener;
    private boolean borderVisibility;
    public boolean unlocked = true;
    public String order = "0";
    public String customType = "";
    public float viewWidth;
    public float viewHeight;
    public float parentWidth;
    public float parentHeight;
    public float containerWidth;
    public float containerHeight;
    public float canvasWidth;
    public float canvasHeight;
    public int curveRotateProg;
    public int xRotateProg = 45;
    public int yRotateProg = 45;
    public int zRotateProg = 180;
    public float lineSpacing;
    /** The JSON form last shown; its fields that the view does not hold (ids, type) stay in it. */
    private TextInfo source;
    public float letterSpacing;

    public TextStickerView(Context context) {
        super(context);
        borderView = new View(context);
        borderView.setBackgroundResource(com.obbelio.app.R.drawable.sticker_border);
        borderView.setVisibility(GONE);
        addView(borderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The border takes the words' box (MATCH_PARENT alone grew a wrap_content text to its parent's size when shown).
        textView.setId(View.generateViewId());
        for (int edge : new int[]{ALIGN_LEFT, ALIGN_TOP, ALIGN_RIGHT, ALIGN_BOTTOM}) {
            ((LayoutParams) borderView.getLayoutParams()).addRule(edge, textView.getId());
        }
        GestureHandler gestures = new GestureHandler(this);
        setOnTouchListener((view, event) -> {
            if (!unlocked) {
                return false;
            }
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

    public void setListener(TextComponentListener listener) {
        this.listener = listener;
    }

    public void setTextListener(TextComponentListener listener) {
        this.listener = listener;
    }

    public void setTextComponentListener(TextComponentListener listener) {
        this.listener = listener;
    }

    /** Shows the text from its JSON form. */
    public void setTextInfo(TextInfo info) {
        source = info;
        textInfo.text = valueOr(info.getText(), "");
        textInfo.fontName = valueOr(info.getFont_name(), "");
        textInfo.textColor = parseInt(info.getText_color(), Color.BLACK);
        textInfo.textAlpha = parseInt(info.getText_alpha(), 100);
        textInfo.shadowColor = parseInt(info.getShadow_color(), Color.BLACK);
        textInfo.shadowProg = parseInt(info.getShadow_prog(), 0);
        textInfo.bgDrawable = valueOr(info.getBg_drawable(), "0");
        textInfo.bgColor = parseInt(info.getBg_color(), 0);
        textInfo.bgAlpha = parseInt(info.getBg_alpha(), 255);
        textInfo.gravity = valueOr(info.getField_three(), "C");
        order = valueOr(info.getOrder(), "0");
        customType = valueOr(info.getCustom_type(), "");
        curveRotateProg = parseInt(info.getCurveprog(), 0);
        xRotateProg = parseInt(info.getXrotateprog(), 45);
        yRotateProg = parseInt(info.getYrotateprog(), 45);
        zRotateProg = parseInt(info.getZrotateprog(), 180);
        int width = parseInt(info.getWidth(), LayoutParams.WRAP_CONTENT);
        int height = parseInt(info.getHeight(), LayoutParams.WRAP_CONTENT);
        setLayoutParams(new LayoutParams(width, height));
        setX(parseFloat(info.getPos_x()));
        setY(parseFloat(info.getPos_y()));
        setRotation(parseFloat(info.getRotation()));
        if (parseFloat(info.getFont_size()) > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, parseFloat(info.getFont_size())); // its letters as recorded, in its canvas's terms
        }
        refreshText();
    }

    public void applyTextInfo(TextInfo info) {
        setTextInfo(info);
    }

    /** A copy of another text (the editor's Duplicate): its own JSON form, on the canvas that text's form names. */
    public void loadTextInfoFrameList(TextInfo info) {
        setTextInfo(new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(info), TextInfo.class));
        setCanvasSize(parseFloat(info.getScreen_width()), parseFloat(info.getScreen_height()));
    }

    /** The text's state in the design's JSON form. */
    public TextInfo getTextInfoFrameList() {
        TextInfo info = source != null ? source : new TextInfo();
        info.setText(textInfo.text);
        info.setFont_name(textInfo.fontName);
        info.setText_color(String.valueOf(textInfo.textColor));
        info.setText_alpha(String.valueOf(textInfo.textAlpha));
        info.setShadow_color(String.valueOf(textInfo.shadowColor));
        info.setShadow_prog(String.valueOf(textInfo.shadowProg));
        info.setBg_drawable(textInfo.bgDrawable);
        info.setBg_color(String.valueOf(textInfo.bgColor));
        info.setBg_alpha(String.valueOf(textInfo.bgAlpha));
        info.setField_three(textInfo.gravity);
        info.setPos_x(String.valueOf(getX()));
        info.setPos_y(String.valueOf(getY()));
        info.setWidth(String.valueOf(getLayoutParams() != null ? getLayoutParams().width : getWidth()));
        info.setHeight(String.valueOf(getLayoutParams() != null ? getLayoutParams().height : getHeight()));
        info.setRotation(String.valueOf(getRotation()));
        info.setCurveprog(String.valueOf(curveRotateProg));
        info.setXrotateprog(String.valueOf(xRotateProg));
        info.setYrotateprog(String.valueOf(yRotateProg));
        info.setZrotateprog(String.valueOf(zRotateProg));
        info.setOrder(order);
        info.setCustom_type(customType);
        info.setFont_size(String.valueOf(textView.getTextSize()));
        info.setScreen_width(String.valueOf(canvasWidth));
        info.setScreen_height(String.valueOf(canvasHeight));
        return info;
    }

    public TextProperties getTextInfo() {
        return textInfo;
    }

    /** Shows the current state on the TextView. */
    public void refreshText() {
        textView.setText(textInfo.text);
        textView.setTextColor(textInfo.textColor);
        textView.setAlpha(textInfo.textAlpha / 100f);
        textView.setShadowLayer(textInfo.shadowProg / 10f, 0, 0, textInfo.shadowColor);
        textView.setLineSpacing(lineSpacing, 1f);
        textView.setLetterSpacing(letterSpacing / 10f);
        switch (textInfo.gravity) {
            case "L": textView.setGravity(Gravity.START); break;
            case "R": textView.setGravity(Gravity.END); break;
            default: textView.setGravity(Gravity.CENTER); break;
        }
        if (!textInfo.fontName.isEmpty()) {
            try {
                textView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), textInfo.fontName));
            } catch (RuntimeException e) {
                textView.setTypeface(Typeface.DEFAULT);
            }
        }
        // The words fit their box's height, as the autofit text this view stands for: a line taller than the box (a
        // frame's text, 48 px high) is drawn smaller, or its lowest pixels (the tails of j, p and commas) are cut.
        ViewGroup.LayoutParams box = getLayoutParams();
        for (Paint.FontMetricsInt line = textView.getPaint().getFontMetricsInt(); box != null && box.height > 0 && textView.getTextSize() > 1
                && line.bottom - line.top + textView.getPaddingTop() + textView.getPaddingBottom() > box.height; line = textView.getPaint().getFontMetricsInt()) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() - 1);
        }
        // A background drawable (tiled in the saved design) goes before a colour; both take bgAlpha.
        int drawable = textInfo.bgDrawable.equals("0") ? 0 : getResources().getIdentifier(textInfo.bgDrawable, "drawable", getContext().getPackageName());
        if (drawable != 0) {
            setBackgroundResource(drawable);
        } else if (textInfo.bgColor != 0) {
            setBackgroundColor(textInfo.bgColor);
        }
        if (getBackground() != null) {
            getBackground().mutate().setAlpha(textInfo.bgAlpha);
        }
    }

    public void setText(String text) {
        textInfo.text = text;
        refreshText();
    }

    public void setTextColor(int color) {
        textInfo.textColor = color;
        refreshText();
    }

    public void setTextFont(String fontName) {
        textInfo.fontName = fontName;
        refreshText();
    }

    public void setTextShadowColor(int color) {
        textInfo.shadowColor = color;
        refreshText();
    }

    public void setTextShadowProg(int progress) {
        textInfo.shadowProg = progress;
        refreshText();
    }

    /** "L", "C" or "R" (kept in the JSON form's field_three). */
    public void setTextGravity(String gravity) {
        textInfo.gravity = gravity;
        refreshText();
    }

    public void setLineSpacing(float spacing) {
        lineSpacing = spacing;
        refreshText();
    }

    public void setLetterSpacing(float spacing) {
        letterSpacing = spacing;
        refreshText();
    }

    /**
     * Tilts the text by x and y degrees and turns it by z degrees; keeps the seek bar positions and
     * the curve value.
     */
    public void setRotation3D(int x, int y, int z, int xProg, int yProg, int zProg, int curve) {
        setRotationX(x);
        setRotationY(y);
        setRotation(z);
        xRotateProg = xProg;
        yRotateProg = yProg;
        zRotateProg = zProg;
        curveRotateProg = curve;
    }

    /** The curve value (curveRotateProg) under the name the editor's Curve bar writes. */
    public int getTextCurveRotateProg() {
        return curveRotateProg;
    }

    public void setTextCurveRotateProg(int curve) {
        curveRotateProg = curve;
    }

    public void setBgAlpha(int alpha) {
        textInfo.bgAlpha = alpha;
        refreshText();
    }

    /** The colour takes the place of a background drawable, as a drawable takes the colour's (setBgDrawable). */
    public void setBgColor(int color) {
        textInfo.bgColor = color;
        textInfo.bgDrawable = "0";
        refreshText();
    }

    public void setBgDrawable(String drawable) {
        textInfo.bgDrawable = drawable;
        textInfo.bgColor = 0;
        refreshText();
    }

    public String getBgDrawable() {
        return textInfo.bgDrawable;
    }

    public int getBgAlpha() {
        return textInfo.bgAlpha;
    }

    public int getBgColor() {
        return textInfo.bgColor;
    }

    public void setTextAlpha(int alpha) {
        textInfo.textAlpha = alpha;
        refreshText();
    }

    public int getTextAlpha() {
        return textInfo.textAlpha;
    }

    public int getTextColor() {
        return textInfo.textColor;
    }

    public String getFontName() {
        return textInfo.fontName;
    }

    public String getTextGravity() {
        return textInfo.gravity;
    }

    public int getTextShadowColor() {
        return textInfo.shadowColor;
    }

    public int getTextShadowProg() {
        return textInfo.shadowProg;
    }

    public float getTextHeight() {
        return textView.getHeight();
    }

    public void setBorderVisibility(boolean visible) {
        borderVisibility = visible;
        borderView.setVisibility(visible ? VISIBLE : GONE);
    }

    public boolean getBorderVisibility() {
        return borderVisibility;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }

    public String getCustom_type() {
        return customType;
    }

    /** Locks or unlocks the text and returns the new state. */
    public boolean setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
        return unlocked;
    }

    public void setCanvasSize(float width, float height) {
        canvasWidth = width;
        canvasHeight = height;
    }

    /**
     * Laid on a canvas of that size: its place, box and words scaled from the canvas its record names, where it names one (a
     * design saved on a phone of another width), and recorded on this one.
     */
    public void layOn(float width, float height) {
        float across = parseFloat(source.getScreen_width()), down = parseFloat(source.getScreen_height());
        if (across > 0 && down > 0) {
            setX(getX() * width / across);
            setY(getY() * height / down);
            getLayoutParams().width = getLayoutParams().width > 0 ? Math.round(getLayoutParams().width * width / across) : getLayoutParams().width;
            getLayoutParams().height = getLayoutParams().height > 0 ? Math.round(getLayoutParams().height * height / down) : getLayoutParams().height;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * width / across); // as fitted to its record's box
        }
        setCanvasSize(width, height);
    }

    public void setContainerSize(float width, float height) {
        containerWidth = width;
        containerHeight = height;
    }

    public void applyContainerSize(float width, float height) {
        setContainerSize(width, height);
    }

    public void setParentSize(float width, float height) {
        parentWidth = width;
        parentHeight = height;
    }

    public void setBounds(float width, float height) {
        viewWidth = width;
        viewHeight = height;
    }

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

    private static String valueOr(String value, String fallback) {
        return value == null ? fallback : value;
    }

    private static int parseInt(String value, int fallback) {
        try {
            return (int) Float.parseFloat(value);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** A record's number, 0 where it has none. */
    public static float parseFloat(String value) {
        try {
            return Float.parseFloat(value);
        } catch (RuntimeException e) {
            return 0f;
        }
    }
}
