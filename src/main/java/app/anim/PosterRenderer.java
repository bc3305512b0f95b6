/*
 * Renders a poster into a bitmap of design size. renderLayer paints one background kind chosen by
 * OverlayStyle.text, may blend a GPUImage Gaussian-blur copy and a cropped overlay drawable over
 * it, then hands the same canvas to drawItems, which draws image stickers and text boxes in
 * ascending key order. Item positions and sizes arrive in output pixels and are divided by scale
 * (widthPx / designWidth) into design units. drawItems writes the divided position, size and
 * field_two back into each ComponentInfo, and the divided field_two into each TextInfo. Text boxes
 * are sized with fitTextSize and textSize, warped along rows built by curvePath, tilted with a
 * Camera and then rotated. The bitmap and canvas fields are replaced on every renderLayer call,
 * and saveBitmap writes PNG snapshots to one fixed file in private app storage.
 */
package app.anim;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.ZenneZo.thumbnailmaker.main.JniUtils;
import com.obbelio.app.R;
import com.obbelio.app.customeditor.thumbnailmaker.main.PosterActivity;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import app.db.OverlayStyle;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.TextInfo;
import app.model.ComponentInfo;
import app.media.StorageUtils;
import androidx.core.graphics.ColorUtils;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
public final class PosterRenderer {

    /**
     * Used for resources, assets, raw reads through JniUtils, the GPUImage editor and error
     * toasts; the constructor stores the PosterActivity it is given here.
     */
    public Context context;


    /**
     * Output size in pixels: widthPx fixes scale, both values cap component sizes in drawItems,
     * and both feed the gradient size computation in renderLayer.
     */
    public float widthPx;
    public float heightPx;

    /**
     * Size of the rendered poster in design units; renderLayer creates its bitmap at (int)
     * designWidth by (int) designHeight, so every item is drawn in this smaller space.
     */
    public float designWidth;
    public float designHeight;

    /**
     * Pixels per design unit. For example, 2160 px over a 1080 design width gives 2, so a pos_x of
     * 400 is drawn at 200.
     */
    public float scale;
    /**
     * Holds the result of the latest renderLayer call. The blur step filters it, and renderLayer
     * returns it when drawItems succeeds.
     */
    public Bitmap bitmap = null;
    /**
     * Wraps bitmap; renderLayer draws the background into it and passes it to drawItems.
     */
    public Canvas canvas;

    public PosterRenderer(PosterActivity context, float widthPx, float heightPx,
                          float designWidth, float designHeight) {
        this.context = context;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.designWidth = designWidth;
        this.designHeight = designHeight;
        // Only the width ratio is used, so both axes share one factor and heightPx is never
        // compared with designHeight.
        this.scale = widthPx / designWidth;
    }

    /**
     * Converts dp to px with the system display density, truncating the product: 25 at density
     * 2.75 gives 68 (from 68.75). The result depends only on Resources.getSystem(), not on the
     * context passed in.
     */
    public static int dp(Context context, int value) {
        context.getResources();
        return (int) ((float) value * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Binary search over sizes 10 to 999 for the largest text size at which a StaticLayout at
     * outerRect's width keeps its widest line and its height inside outerRect and breaks no line
     * inside a word. The paint's text size is left at the last size tried, so callers must set the
     * size they want afterwards.
     */
    public static int fitTextSize(String text, RectF outerRect, TextPaint mTextPaint) {
        final int maxTextSize = 999;
        final int minTextSize = 10;
        final RectF textRect = new RectF();
        int lastBest = minTextSize, lowerBound = minTextSize, upperBound = maxTextSize;
        // Each probe either raises lowerBound past a size that fits or lowers upperBound below one
        // that doesn't. If 50 is the largest fitting size, the search ends either on a fit at 50
        // (lastBest = lowerBound = 50) or on a miss at 51 (lastBest = upperBound = 50).
        while (lowerBound <= upperBound) {
            // Averaging prevents overflow.
            int fitSize = (lowerBound + upperBound) >>> 1;

            mTextPaint.setTextSize(fitSize);
            textRect.setEmpty();
            // The layout wraps at the box width, so only the height and the line ends can reject a
            // size; the width check below uses the measured line extents.
            StaticLayout tempLayout = new StaticLayout(text, mTextPaint,
                    (int) outerRect.width(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
            textRect.bottom = tempLayout.getHeight();

            final int lineCount = tempLayout.getLineCount();
            int maxWidth = -1;
            boolean wordBroken = false;

            // Every line but the last must end with a space or a hyphen. A break after any other
            // character means StaticLayout split a word, and that marks the size as too large.
            for (int lineIndex = 0; lineIndex < lineCount; ++lineIndex) {
                final int lineEnd = tempLayout.getLineEnd(lineIndex);
                // The last line is exempt because its end is the end of the text, and lineEnd > 0
                // keeps charAt(lineEnd - 1) inside the string.
                if (lineIndex < (lineCount - 1) && lineEnd > 0) {
                    char lastLetter = text.charAt(lineEnd - 1);
                    char shouldBeSpace = text.charAt(lineEnd);
                    // a line that ends inside a word means this size is too large
                    if (lastLetter != ' ' && lastLetter != '-') {
                        wordBroken = true;
                        break;
                    }
                }

                // The widest line is measured as right minus left of each line, so centred or
                // indented lines still count by their inked span.
                if (maxWidth < tempLayout.getLineRight(lineIndex) - tempLayout.getLineLeft(lineIndex))
                    maxWidth = (int) tempLayout.getLineRight(lineIndex) - (int) tempLayout.getLineLeft(lineIndex);

            }

            // Starts as too large, so a broken word skips the containment test and shrinks the
            // upper bound.
            int comparisonResult = 1;
            if (!wordBroken) {
                textRect.right = maxWidth;

                // textRect now spans (0,0) to (widest line, layout height). It counts as fitting
                // only when outerRect covers that area from its own origin, which holds for the
                // rects at 0,0 that the callers in this class pass.
                textRect.offsetTo(0, 0);

                if (outerRect.contains(textRect))
                    comparisonResult = -1;
            }
            // On a fit, lastBest takes the old lowerBound before lowerBound moves past fitSize. On
            // a miss, lastBest becomes the new upperBound, one below the rejected size.
            if (comparisonResult < 0) {
                lastBest = lowerBound;
                lowerBound = fitSize + 1;
            } else if (comparisonResult > 0) {
                upperBound = fitSize - 1;
                lastBest = upperBound;
            } else {
                return fitSize;
            }
        }
        // Failed, return best fit size.
        return lastBest;
    }

    /**
     * The size a text is drawn at in a box of width x height (design units): the fitted size less a
     * margin that grows with it (10 up to 80, 30 to 120, 40 to 150, else 60, each over scale),
     * truncated. A fit of 78 at scale 1 gives 68. PosterActivity shows its texts at this size.
     */
    public static int textSize(String text, float width, float height, TextPaint paint, float scale) {
        float fitTextSize = fitTextSize(text, new RectF(0, 0, width, height), paint);
        float preSize;
        // A fit exactly equal to 120/scale or 150/scale matches neither open range and takes a
        // margin of 60. At scale 2, a fit of 70 lies between 60 and 75, so 40/2 = 20 comes off and
        // 50 is returned.
        if (fitTextSize <= 80.0f / scale)
            preSize = 10.0f;
        else if (fitTextSize > 80.0f / scale && fitTextSize < 120.0f / scale)
            preSize = 30.0f;
        else if (fitTextSize > 120.0f / scale && fitTextSize < 150.0f / scale)
            preSize = 40.0f;
        else
            preSize = 60.0f;
        return (int) (fitTextSize - preSize / scale);
    }

    /**
     * Builds a cubic from (0, start_y) to (max_x, end_y). The first control point sits on the
     * start point, and the second is the midpoint pushed gap_y along the direction 90 degrees
     * counter to the start-to-midpoint line. With start_y equal to end_y, as drawItems calls it,
     * the bend is straight up by gap_y.
     */
    public static Path curvePath(int start_y, int max_x, int end_y, int gap_y) {
        final Path path = new Path();
        Point fixedPoint = new Point(0, start_y);
        Point controlPoint = new Point(max_x / 2, (end_y - start_y) / 2 + start_y);
        Point movingPoint = new Point(max_x, end_y);


        // For a flat row the midpoint has the same y as the start, so this angle is 0 degrees
        // whenever max_x / 2 is positive, and the orthogonal is -90.
        double tangentAtMidpoint = Math.toDegrees(Math.atan2(controlPoint.y - fixedPoint.y, controlPoint.x - fixedPoint.x));
        double orthogonalAtMidpoint = tangentAtMidpoint - 90;
        double initialGuessRadians = Math.toRadians(orthogonalAtMidpoint);

        // With -90 degrees, cos is 0 and sin is -1, so for max_x 400 and gap 30 the control point
        // moves from (200, y) to (200, y - 30).
        float controlPointNew_x = (float) (controlPoint.x + gap_y * Math.cos(initialGuessRadians));
        float controlPointNew_y = (float) (controlPoint.y + gap_y * Math.sin(initialGuessRadians));

        path.moveTo(fixedPoint.x, fixedPoint.y);
        // Repeating the start point as the first control keeps the curve leaving the start along
        // the line toward the shifted second control.
        path.cubicTo(fixedPoint.x, fixedPoint.y, controlPointNew_x, controlPointNew_y, movingPoint.x, movingPoint.y);

        return path;
    }

    /**
     * Draws every ComponentInfo and TextInfo in animationInfoMap onto canvas in ascending key
     * order. Other value types are skipped. The input must hold pixel values on entry, because
     * each component's stored position and size, and each item's field_two, are divided by scale
     * and written back, so a second call on the same map would shrink them again. Parse failures
     * are thrown to the caller.
     */
    public final void drawItems(Canvas canvas, HashMap<Integer, Object> animationInfoMap) {
        if (animationInfoMap.size() != 0) {
            float componentWidth = 0.0f;
            float componentHeight = 0.0f;
            float componentPaddingWidth = 0.0f;
            float componentPaddingHeight = 0.0f;
            int padDx = 0;
            int padDy = 0;
            float posy = 0.0f;
            String stkrPath = "";
            String resResName = "";

            // Sorting the keys makes lower keys draw first, so items with higher keys are painted
            // over them.
            Set zOrderSet = animationInfoMap.keySet();
            ArrayList keysOfZOrderSet = new ArrayList(zOrderSet);
            Collections.sort(keysOfZOrderSet);
            int zIndex = keysOfZOrderSet.size();
            for (int i = 0; i < zIndex; i++) {
                Object object = animationInfoMap.get(keysOfZOrderSet.get(i));
                if (object instanceof ComponentInfo) {
                    ComponentInfo componentInfo = (ComponentInfo) object;
                    // Width and height are in output pixels here; they are capped and then divided
                    // into design units below.
                    componentWidth = Float.parseFloat(componentInfo.getWidth());
                    componentHeight = Float.parseFloat(componentInfo.getHeight());

                    // field_two holds "dx,dy" as integers, and an empty string means no offset.
                    if ("".equals(componentInfo.getField_two())) {
                        padDx = 0;
                        padDy = 0;
                    } else {
                        String[] padArr = componentInfo.getField_two().split(",");
                        padDx = Integer.parseInt(padArr[0]);
                        padDy = Integer.parseInt(padArr[1]);
                    }

                    // The cap is the output size, widened by the offset when it is negative. For
                    // example, widthPx 1080 with dx -100 lets a component be up to 1180 wide.
                    componentPaddingWidth = widthPx;
                    componentPaddingHeight = heightPx;

                    if (padDx < 0) {
                        componentPaddingWidth = componentPaddingWidth - padDx;
                    }
                    if (padDy < 0) {
                        componentPaddingHeight = componentPaddingHeight - padDy;
                    }
                    if (componentWidth > componentPaddingWidth) {
                        componentWidth = componentPaddingWidth;
                    }
                    if (componentHeight > componentPaddingHeight) {
                        componentHeight = componentPaddingHeight;
                    }
                    posy = Float.parseFloat(componentInfo.getPos_y());

                    // Converts to design units; the stored width and height are truncated to int
                    // by the setters' String.valueOf((int) …) calls.
                    float invertedWidth = (componentWidth / scale);
                    float invertedHeight = (componentHeight / scale);

                    float ScaleRatio = scale;


                    // Writes scaled values back into the shared ComponentInfo; the lines that
                    // follow reread them as strings, so the truncated width and height are what
                    // get drawn.
                    componentInfo.setPos_x(String.valueOf(Float.parseFloat(componentInfo.getPos_x()) / scale));
                    componentInfo.setPos_y(String.valueOf(posy / scale));

                    componentInfo.setWidth(String.valueOf((int) invertedWidth));
                    componentInfo.setHeight(String.valueOf((int) invertedHeight));

                    if (!componentInfo.getField_two().equals("")) {
                        componentInfo.setField_two(scalePosition(componentInfo.getField_two()));
                    }
                    resResName = componentInfo.getRes_id();
                    stkrPath = componentInfo.getStkr_path();

                    float compPosX = Float.parseFloat(componentInfo.getPos_x());
                    float compPosY = Float.parseFloat(componentInfo.getPos_y());
                    float compWidth = Float.parseFloat(componentInfo.getWidth());
                    float compHeight = Float.parseFloat(componentInfo.getHeight());

                    Bitmap componentSourceBitmap = null;
                    // An empty stkr_path means the image bytes come from JniUtils.readRawResource using res_id.
                    // Otherwise the file at stkr_path is decoded.
                    if (stkrPath.equals("")) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inTargetDensity = 160;
                        byte[] resImageByte = JniUtils.readRawResource(context, resResName);
                        componentSourceBitmap = BitmapFactory.decodeByteArray(resImageByte, 0, resImageByte.length, options);
                    } else {
                        // If the base directory cannot be created, the user gets a toast and this
                        // item is skipped with continue, while the remaining items still draw.
                        File EditorCameraPath = StorageUtils.getBaseDir();
                        if (!EditorCameraPath.exists()) {
                            if (!EditorCameraPath.mkdirs()) {
                                Log.d("", "Can't create directory to save image.");
                                Toast.makeText(context, context.getResources().getString(R.string.create_dir_err), Toast.LENGTH_LONG).show();
                                continue;
                            }
                        }

                        // A missing file, or a decode that throws, leaves componentSourceBitmap
                        // null, and the sticker is skipped without a message.
                        if (StorageUtils.getBaseDir().exists()) {
                            File checkfile = new File(stkrPath);
                            if (checkfile.exists()) {
                                try {
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inTargetDensity = 160;
                                    componentSourceBitmap = BitmapFactory.decodeFile(checkfile.getAbsolutePath(), options);
                                } catch (Error e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    if (componentSourceBitmap != null) {
                        // Width over height of the decoded image, used below to fit it inside the
                        // scaled box without stretching.
                        float aspectRatio = componentSourceBitmap.getWidth() / (float) componentSourceBitmap.getHeight();
                        // Insets the box by 25dp (in design units) on every side. At density 2 and
                        // scale 2, 50 px becomes 25 units, so a 300-unit box shrinks to 250.
                        int padPx = dp(context, 25);
                        float paddingSpaceDp = padPx / scale;
                        compPosX += paddingSpaceDp;
                        compPosY += paddingSpaceDp;
                        compWidth -= paddingSpaceDp * 2.0f;
                        compHeight -= paddingSpaceDp * 2.0f;

                        // scale_prog is read as tenths of the inset box: 10 keeps the size, and 5
                        // halves both sides.
                        float posXReductionFactor = Float.parseFloat(componentInfo.getScale_prog());
                        float posYReductionFactor = Float.parseFloat(componentInfo.getScale_prog());

                        float versionPlacementCompWidth = compWidth;
                        float versionPlacementCompHeight = compHeight;


                        compWidth = ((posXReductionFactor * compWidth) / 10.0f);
                        compHeight = ((posYReductionFactor * compHeight) / 10.0f);

                        float adjResizeCompPosX = compPosX;
                        float adjResizeCompPosY = compPosY;
                        // Recentres the shrunken box. A 250-wide box at scale_prog 5 becomes 125
                        // wide, and its x moves right by 62.5.
                        adjResizeCompPosX = adjResizeCompPosX + ((versionPlacementCompWidth - compWidth) / 2.0f);
                        adjResizeCompPosY = adjResizeCompPosY + ((versionPlacementCompHeight - compHeight) / 2.0f);
                        // keep the bitmap's aspect ratio inside the scaled box
                        float rsmcompHeight = compWidth / aspectRatio;
                        float rsmcompWidth = aspectRatio * compHeight;
                        // Fits the image's aspect into the box. For a 2:1 image in a 200 by 200
                        // box, the width-derived height 100 fits, so the height becomes 100 and y
                        // moves down 50. Otherwise the width is shrunk and centred horizontally.
                        if (rsmcompHeight <= compHeight) {
                            adjResizeCompPosY = adjResizeCompPosY + ((compHeight - rsmcompHeight) / 2.0f);
                            compHeight = rsmcompHeight;
                        } else if (rsmcompWidth <= compWidth) {
                            adjResizeCompPosX = adjResizeCompPosX + ((compWidth - rsmcompWidth) / 2.0f);
                            compWidth = rsmcompWidth;
                        }
                        compPosX = adjResizeCompPosX;
                        compPosY = adjResizeCompPosY;

                        // A non-positive size, reachable when the 25dp inset exceeds half the box
                        // or scale_prog is 0, logs and skips drawing, since createScaledBitmap
                        // needs positive dimensions.
                        if (compWidth <= 0 || compHeight <= 0) {
                            Log.e("Less then 0", compWidth + " " + compHeight);
                        } else {
                            Bitmap scaledComponentSourceBitmap = Bitmap.createScaledBitmap(componentSourceBitmap, (int) compWidth,
                                    (int) compHeight, true);
                            Camera camera = new Camera();
                            int flxhalfwidth = (int) (compWidth / 2);
                            int flxhalfheight = (int) (compHeight / 2);
                            camera.save();
                            float yRotate = Float.parseFloat(componentInfo.getYrotateprog());
                            float zRotate = Float.parseFloat(componentInfo.getZrotateprog());
                            // The X and Y progress values tilt by 45 minus the value, so a
                            // progress of 45 means no tilt on that axis. Z always gets an extra
                            // 180 degrees.
                            camera.rotateX(45.0f - Float.parseFloat(componentInfo.getXrotateprog()));
                            camera.rotateY(45.0f - yRotate);
                            camera.rotateZ(zRotate + 180);
                            // The camera distance shrinks as scale grows, keeping the perspective
                            // strength tied to the design-to-pixel ratio.
                            camera.setLocation(0, 0, -8.0f / ScaleRatio);
                            Matrix matrix = new Matrix();
                            camera.getMatrix(matrix);
                            // Moves the bitmap's centre to the origin before the camera transform,
                            // so the tilt and the later rotation turn about the centre.
                            matrix.preTranslate(-flxhalfwidth, -flxhalfheight);

                            // The plain rotation is applied after the 3D transform, still around
                            // the origin, which is the bitmap centre at this point.
                            matrix.postRotate(Float.parseFloat(componentInfo.getRotation()));

                            camera.restore();

                            Paint stickerPaint = new Paint();
                            // stc_opacity is a percent: 50 gives round(127.5) = 128 alpha.
                            stickerPaint.setAlpha(Math.round(((Float.parseFloat(componentInfo.getStc_opacity()) / 100.0f) * 255.0f)));

                            ColorFilter colorFilter = null;
                            // For "white" stickers, a non-zero stc_color replaces every pixel's
                            // RGB through a zero multiply plus an added colour, keeping the alpha.
                            // Otherwise, hue 0 and 360 map to two fixed fill colours, hues 1 to 5
                            // get no filter, and any other hue uses StorageUtils.adjustHue.
                            if (componentInfo.getColortype().equals("white")) {
                                if (Integer.parseInt(componentInfo.getStc_color()) != 0) {
                                    colorFilter = new LightingColorFilter(0, Integer.parseInt(componentInfo.getStc_color()));
                                }
                            } else if (Integer.parseInt(componentInfo.getStc_hue()) == 0) {
                                colorFilter = new LightingColorFilter(0, Color.WHITE);
                            } else if (Integer.parseInt(componentInfo.getStc_hue()) == 360) {
                                colorFilter = new LightingColorFilter(0, Color.BLACK);
                            } else if (Integer.parseInt(componentInfo.getStc_hue()) < 1 || Integer.parseInt(componentInfo.getStc_hue()) > 5) {
                                colorFilter = StorageUtils.adjustHue(Integer.parseInt(componentInfo.getStc_hue()));
                            }

                            stickerPaint.setColorFilter(colorFilter);
                            stickerPaint.setAntiAlias(true);
                            stickerPaint.setFilterBitmap(true);
                            // Any non-zero Y_rotation mirrors the sticker horizontally about its
                            // own centre. The scale is pre-applied, so it acts on bitmap
                            // coordinates before centring.
                            if (Float.parseFloat(componentInfo.getY_rotation()) != 0.0f) {
                                matrix.preScale(-1.0f, 1.0f, (float) flxhalfwidth, (float) flxhalfheight);
                            }
                            // Moves the centre from the origin to the box centre, so the top-left
                            // of the unrotated sticker lands at (compPosX, compPosY).
                            matrix.postTranslate(compPosX + (float) flxhalfwidth, compPosY + (float) flxhalfheight); //re-position

                            canvas.drawBitmap(scaledComponentSourceBitmap, matrix, stickerPaint);
                            // Only the scaled copy is recycled after drawing; the decoded source
                            // is not reused.
                            scaledComponentSourceBitmap.recycle();
                        }
                    }
                } else if (object instanceof TextInfo) {

                    TextInfo textInfo = (TextInfo) object;

                    // Only field_two is written back for text; its position and size stay in
                    // pixels and are divided locally below.
                    if (!textInfo.getField_two().equals("")) {
                        textInfo.setField_two(scalePosition(textInfo.getField_two()));
                    }

                    // set x and y (textBox info)
                    float textX = 0.0f;
                    float textY = 0.0f;
                    Rect rect = null;

                    // Text values go through Integer.parseInt, so a decimal string here throws,
                    // and renderLayer returns null.
                    textX = Integer.parseInt(textInfo.getPos_x());
                    textY = Integer.parseInt(textInfo.getPos_y());
                    textX = textX / scale;
                    textY = textY / scale;
                    // set width and height (textBox info)
                    float textWidth = 0.0f;
                    float textHeight = 0.0f;
                    textWidth = Integer.parseInt(textInfo.getWidth());
                    textHeight = Integer.parseInt(textInfo.getHeight());

                    textWidth = textWidth / scale;
                    textHeight = textHeight / scale;
                    // All four paddings are the same 5dp, so the layout box and the inner box
                    // below work out to the same size.
                    int padLeft = dp(context, 5);

                    int padTop = dp(context, 5);


                    int padRight = dp(context, 5);

                    int padBottom = dp(context, 5);

                    float paddingLeftDp = padLeft / scale;
                    float paddingTopDp = padTop / scale;
                    float paddingRightDp = padRight / scale;
                    float paddingBottomDp = padBottom / scale;

                    // Layout box: the text box less the padding on both sides. At scale 2, a
                    // 400-unit box loses 2 × 5 = 10 at density 2.
                    float layoutWidth = textWidth - paddingLeftDp * 2.0f;
                    float layoutHeight = textHeight - paddingTopDp * 2.0f;

                    if (layoutWidth <= 0) // keep the bitmap size positive
                        layoutWidth = 1;
                    if (layoutHeight <= 0) // keep the bitmap size positive
                        layoutHeight = 1;

                    // set the rect - inner and outer
                    rect = new Rect(0, 0, (int) layoutWidth, (int) layoutHeight);
                    // set string and options to draw the string
                    StaticLayout mTextLayout = null;
                    int mTextSize = 0;

                    String text = textInfo.getText();
                    TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    // Matches the paint's density to the display so StaticLayout measures
                    // consistently with the device.
                    mTextPaint.density = context.getResources().getDisplayMetrics().density;
                    Bitmap b1;
                    try {
                        // "default" selects the system default face, an empty name leaves the
                        // paint's initial face, and any other value is an asset path. A failure in
                        // createFromAsset falls into the catch below.
                        if (textInfo.getFont_name().equals("default"))
                            mTextPaint.setTypeface(Typeface.DEFAULT);
                        else if (!textInfo.getFont_name().equals(""))
                            mTextPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), textInfo.getFont_name()));

                        float mWidth = rect.width();
                        float mHeight = rect.height();
                        // Uses the margin-reduced size from textSize, so text sits slightly inside
                        // the tightest fit.
                        mTextSize = textSize(text, mWidth, mHeight, mTextPaint, scale);
                        mTextPaint.setTextSize(mTextSize);
                        mTextPaint.setColor(Integer.parseInt(textInfo.getText_color()));
                        mTextPaint.setAntiAlias(true);
                        mTextPaint.setFilterBitmap(true);
                        // text_alpha is a percent and is applied to both the text and its shadow
                        // colour: 80 gives round(204.0) = 204.
                        int mTextAlpha = Integer.parseInt(textInfo.getText_alpha());
                        int mAlpha = Math.round(((float) mTextAlpha / 100.0f) * 255.0f);
                        mTextPaint.setAlpha(mAlpha);

                        // The shadow blur radius is shadow_prog in pixels converted to design
                        // units, with no offset, so it forms a halo.
                        mTextPaint.setShadowLayer((float) Integer.parseInt(textInfo.getShadow_prog()) / scale, 0, 0, ColorUtils.setAlphaComponent(Integer.parseInt(textInfo.getShadow_color()), mAlpha));

                        // Alignment comes from field_three: "L" is left, "R" is right, and null or
                        // any other value is centred.
                        if (textInfo.getField_three() == null)
                            mTextLayout = new StaticLayout(text, mTextPaint, rect.width(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);
                        else if (textInfo.getField_three().equals("L"))
                            mTextLayout = new StaticLayout(text, mTextPaint, rect.width(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
                        else if (textInfo.getField_three().equals("R"))
                            mTextLayout = new StaticLayout(text, mTextPaint, rect.width(), Layout.Alignment.ALIGN_OPPOSITE, 1.0F, 0.0F, true);
                        else
                            mTextLayout = new StaticLayout(text, mTextPaint, rect.width(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);
                        b1 = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);

                        Canvas c1 = new Canvas(b1);
                        c1.setDensity(DisplayMetrics.DENSITY_DEFAULT);
                        c1.save();
                        Rect bounds = new Rect();
                        mTextPaint.setAntiAlias(true);
                        mTextPaint.setFilterBitmap(true);
                        mTextPaint.getTextBounds(text, 0, text.length(), bounds);
                        float tempdiffheight;

                        // The int subtraction is halved in integer arithmetic: a 100-high box with
                        // a 61-high layout starts at 19. A taller layout gives a negative offset
                        // and clips both edges.
                        tempdiffheight = (rect.height() - mTextLayout.getHeight()) / 2;
                        c1.translate((float) ((rect.left)), tempdiffheight);
                        mTextLayout.draw(c1);
                        c1.restore();
                    } catch (Exception e) {
                        e.printStackTrace();

                        float mWidth = rect.width();
                        float mHeight = rect.height();
                        // The rect starts at 0,0 because rect was built at the origin, which
                        // fitTextSize's containment test requires.
                        mTextSize = fitTextSize(text, new RectF(rect.left, rect.top, mWidth, mHeight), mTextPaint);

                        mTextPaint.setTextSize(mTextSize);
                        mTextPaint.setColor(Integer.parseInt(textInfo.getText_color()));
                        mTextPaint.setAntiAlias(true);
                        mTextPaint.setFilterBitmap(true);
                        int mTextAlpha = Integer.parseInt(textInfo.getText_alpha());
                        int mAlpha = Math.round(((float) mTextAlpha / 100.0f) * 255.0f);
                        mTextPaint.setAlpha(mAlpha);
                        mTextPaint.setShadowLayer((float) Integer.parseInt(textInfo.getShadow_prog()) / scale, 0, 0, ColorUtils.setAlphaComponent(Integer.parseInt(textInfo.getShadow_color()), mAlpha));
                        mTextLayout = new StaticLayout(text, mTextPaint, rect.width(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);

                        b1 = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                        Canvas c1 = new Canvas(b1);
                        c1.setDensity(DisplayMetrics.DENSITY_DEFAULT);

                        c1.save();

                        Rect bounds = new Rect();
                        mTextPaint.setAntiAlias(true);
                        mTextPaint.setFilterBitmap(true);
                        mTextPaint.getTextBounds(text, 0, text.length(), bounds);
                        float tempdiffheight;

                        tempdiffheight = (rect.height() - mTextLayout.getHeight()) / 2;
                        c1.translate((float) ((rect.left)), tempdiffheight);

                        mTextLayout.draw(c1);
                        c1.restore();
                    }

                    Bitmap b2 = null;

                    // Equal to the layout size unless the layout was clamped to 1. When both are
                    // equal, the offsets below are 0 and b1 is copied unchanged.
                    float innerWidth = textWidth - paddingRightDp * 2.0f;
                    float innerHeight = textHeight - paddingBottomDp * 2.0f;
                    // A box no larger than its padding leaves b2 null, and only the background is
                    // drawn below.
                    if (innerWidth <= 0 || innerHeight <= 0) {
                        // too small to draw, skip the warped text
                    } else {

                        Bitmap mFinalDraw = Bitmap.createBitmap((int) innerWidth, (int) innerHeight, Bitmap.Config.ARGB_8888);

                        Canvas mFinalCanvas = new Canvas(mFinalDraw);
                        mFinalCanvas.setDensity(DisplayMetrics.DENSITY_DEFAULT);

                        float finalTempWidth = (innerWidth - b1.getWidth()) / 2.0f;
                        float finalTempHeight = (innerHeight - b1.getHeight()) / 2.0f;
                        Paint mFinalPaint = new Paint();
                        mFinalPaint.setAntiAlias(true);
                        mFinalPaint.setFilterBitmap(true);
                        mFinalCanvas.drawBitmap(b1, finalTempWidth, finalTempHeight, mFinalPaint);
                        b1 = mFinalDraw;

                        // A curve progress of exactly 200 counts as flat. Every other value is
                        // used directly as the bend in pixels before dividing by scale, so 40 at
                        // scale 2 bends each row up by 20.
                        float tempCurve = Integer.parseInt(textInfo.getCurveprog()) == 200 ? 0 : Integer.parseInt(textInfo.getCurveprog());

                        final Bitmap lOriginalImg = b1;
                        final Bitmap lWarpBmp = Bitmap.createBitmap(lOriginalImg.getWidth(),
                                lOriginalImg.getHeight(), Bitmap.Config.ARGB_8888);
                        final Canvas renderer = new Canvas(lWarpBmp);
                        renderer.setDensity(DisplayMetrics.DENSITY_DEFAULT);

                        final int lGridWidth = 8;
                        final int lGridHeight = 8;

                        // Truncated toward zero, so a value under one design unit of bend gives a
                        // flat warp.
                        int curvestrength = (int) (((tempCurve) / scale));
                        int imgh = lOriginalImg.getHeight();
                        int imgw = lOriginalImg.getWidth();

                        // one curved row per eighth of the height
                        int y0 = 0;
                        // Nine rows at multiples of imgh / 8 in integer division, with the last
                        // pinned to imgh: for imgh 100 the rows are 0, 12, 24, …, 84 and 100, so
                        // the last band is taller.
                        int y1 = y0 + (imgh / 8);
                        int y2 = y0 + (imgh / 8) * 2;
                        int y3 = y0 + (imgh / 8) * 3;
                        int y4 = y0 + (imgh / 8) * 4;
                        int y5 = y0 + (imgh / 8) * 5;
                        int y6 = y0 + (imgh / 8) * 6;
                        int y7 = y0 + (imgh / 8) * 7;
                        int y8 = y0 + imgh;

                        Path p1 = curvePath(y0, imgw, y0, curvestrength);
                        Path p2 = curvePath(y1, imgw, y1, curvestrength);
                        Path p3 = curvePath(y2, imgw, y2, curvestrength);
                        Path p4 = curvePath(y3, imgw, y3, curvestrength);
                        Path p5 = curvePath(y4, imgw, y4, curvestrength);
                        Path p6 = curvePath(y5, imgw, y5, curvestrength);
                        Path p7 = curvePath(y6, imgw, y6, curvestrength);
                        Path p8 = curvePath(y7, imgw, y7, curvestrength);
                        Path p9 = curvePath(y8, imgw, y8, curvestrength);

                        Path[] curve = {p1, p2, p3, p4, p5, p6, p7, p8, p9};

                        ArrayList<Float> paint_array = new ArrayList<>();
                        // Each path is sampled at d = 0, 1/8, …, 1 along its length. An eighth is
                        // exact in binary, so d reaches 1.0 and yields 9 points. 9 rows × 9 points
                        // × 2 coordinates = 162 floats, exactly the (8+1) × (8+1) × 2 that
                        // drawBitmapMesh needs for an 8 by 8 grid.
                        for (final Path path : curve) {
                            final PathMeasure pm = new PathMeasure(path, false);
                            float vector[] = {0, 0};
                            for (float d = 0.0f; d <= 1.0f; d += 1.0f / 8.0f) {
                                pm.getPosTan(pm.getLength() * d, vector, null);
                                paint_array.add(vector[0]);
                                paint_array.add(vector[1]);
                            }
                        }

                        float lVerts_array[] = new float[paint_array.size()];
                        for (int k = 0; k < lVerts_array.length; k++) {
                            lVerts_array[k] = paint_array.get(k);

                        }

                        renderer.translate(0f, 0f);

                        // Each source grid cell is stretched onto the curved quad from the sampled
                        // points, bending the text rows along the arcs.
                        renderer.drawBitmapMesh(lOriginalImg, lGridWidth, lGridHeight, lVerts_array, 0, null, 0, mFinalPaint);
                        // lOriginalImg is the padded copy; b1 now points to it too, so neither is
                        // used after this.
                        lOriginalImg.recycle();
                        b2 = Bitmap.createBitmap(lWarpBmp.getWidth(), lWarpBmp.getHeight(), Bitmap.Config.ARGB_8888);

                        Canvas c2 = new Canvas(b2);
                        c2.setDensity(DisplayMetrics.DENSITY_DEFAULT);
                        // Applies the same tilt mapping as stickers: 45 minus the X and Y values,
                        // and Z plus 180, with no extra plain rotation.
                        Camera camera = new Camera();
                        int flxhalfwidth = b2.getWidth() / 2;
                        int flxhalfheight = b2.getHeight() / 2;

                        camera.save();
                        float yRotate = Integer.parseInt(textInfo.getYrotateprog());
                        float zRotate = Integer.parseInt(textInfo.getZrotateprog());
                        camera.rotateX(45.0f - Integer.parseInt(textInfo.getXrotateprog()));
                        camera.rotateY(45.0f - yRotate);
                        camera.rotateZ((zRotate + 180));
                        camera.setLocation(0, 0, -8.0f / scale);
                        Matrix matrix = new Matrix();
                        camera.getMatrix(matrix);
                        matrix.preTranslate(-flxhalfwidth, -flxhalfheight);
                        camera.restore();
                        // Recentres in a bitmap the same size as the warp, so any part the tilt
                        // pushes outside those bounds is cut off.
                        matrix.postTranslate(flxhalfwidth, flxhalfheight);
                        c2.drawBitmap(lWarpBmp, matrix, mFinalPaint);
                        lWarpBmp.recycle();
                        System.gc();
                        Runtime.getRuntime().gc();
                    }
                    // Composites the background and the warped text into a box-sized bitmap, then
                    // places it with rotation on the poster canvas.
                    if (textWidth > 0 && textHeight > 0) {
                        float templeft = textX;
                        float temptop = textY;

                        int tempWidth = (int) textWidth;
                        int tempHeight = (int) textHeight;

                        Bitmap zoombmp = Bitmap.createBitmap(tempWidth, tempHeight, Bitmap.Config.ARGB_8888);
                        Canvas zoommainCanvas = new Canvas(zoombmp);
                        zoommainCanvas.setDensity(DisplayMetrics.DENSITY_DEFAULT);

                        zoommainCanvas.translate(0, 0);
                        Paint zoomnbPaint = new Paint();
                        if (Integer.parseInt(textInfo.getBg_color()) != 0)
                            zoomnbPaint.setColor(Integer.parseInt(textInfo.getBg_color()));
                        else
                            zoomnbPaint.setColor(Color.TRANSPARENT);
                        // Unlike text_alpha, bg_alpha is applied raw as 0 to 255.
                        zoomnbPaint.setAlpha(Integer.parseInt(textInfo.getBg_alpha()));
                        zoomnbPaint.setAntiAlias(true);
                        zoomnbPaint.setFilterBitmap(true);
                        zoomnbPaint.setSubpixelText(true);

                        // "0" means a plain fill. Any other value names a drawable that is tiled
                        // with REPEAT across the box.
                        // A bg_color of 0 leaves the box clear (setAlpha above made TRANSPARENT opaque
                        // black), as TextStickerView shows it.
                        if (textInfo.getBg_drawable().equals("0")) {
                            if (Integer.parseInt(textInfo.getBg_color()) != 0)
                                zoommainCanvas.drawPaint(zoomnbPaint);
                        } else {
                            Bitmap shape_bmp;

                            // bg_drawable is a drawable resource name looked up in this package.
                            int resId = context.getResources().getIdentifier(textInfo.getBg_drawable(), "drawable", context.getPackageName());

                            // The tiled area equals the box size in design units, so the pattern
                            // fills the box from its top-left corner.
                            int pad = (int) (Integer.parseInt(textInfo.getWidth()) / scale);
                            int pad2 = (int) (Integer.parseInt(textInfo.getHeight()) / scale);


                            Rect zoomrect = new Rect(0, 0, pad, pad2);
                            Paint zoompant = new Paint();
                            zoompant.setAntiAlias(true);
                            zoompant.setFilterBitmap(true);
                            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId, new BitmapFactory.Options());

                            Shader zoomshader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                            zoompant.setShader(zoomshader);

                            shape_bmp = Bitmap.createBitmap(pad, pad2, Bitmap.Config.ARGB_8888);
                            Canvas shapecanvas = new Canvas(shape_bmp);
                            shapecanvas.setDensity(DisplayMetrics.DENSITY_DEFAULT);

                            shapecanvas.drawRect(zoomrect, zoompant);

                            // Drawing the tile through zoomnbPaint applies bg_alpha to the pattern
                            // as well.
                            zoommainCanvas.drawBitmap(shape_bmp, 0, 0, zoomnbPaint);
                        }


                        // Centres the warped text in the box; with equal paddings it sits 5dp in
                        // from each edge.
                        if (b2 != null)
                            zoommainCanvas.drawBitmap(b2, (textWidth - b2.getWidth()) / 2.0f, (textHeight - b2.getHeight()) / 2.0f, null);
                        // Rotates the box about its centre by the text rotation in degrees, then
                        // moves the centre so the unrotated top-left would sit at (textX, textY).
                        Matrix zoommatrix = new Matrix();
                        int zoomblwdth = tempWidth / 2;
                        int zoomblheight = tempHeight / 2;
                        zoommatrix.preTranslate(-zoomblwdth, -zoomblheight);
                        zoommatrix.postRotate(Integer.parseInt(textInfo.getRotation()));
                        zoommatrix.postTranslate(templeft + zoomblwdth, temptop + zoomblheight);


                        Paint zoompaint_final = new Paint();
                        zoompaint_final.setAntiAlias(true);
                        zoompaint_final.setFilterBitmap(true);
                        zoompaint_final.setSubpixelText(true);
                        canvas.drawBitmap(zoombmp, zoommatrix, zoompaint_final);

                        // Both the composite and the warped text are recycled once they are on the
                        // poster canvas.
                        zoombmp.recycle();
                        if (b2 != null) {
                            b2.recycle();
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes "x,y" as two comma-separated integers, divides each by scale and truncates toward
     * zero: "300,-45" at scale 2 gives "150,-22". Any other shape throws.
     */
    public final String scalePosition(String pos) {

        String[] pos1 = pos.split(",");

        int temp1 = Integer.parseInt(pos1[0]);
        int temp2 = Integer.parseInt(pos1[1]);

        temp1 = (int) (temp1 / scale);
        temp2 = (int) (temp2 / scale);

        return (String.valueOf(temp1) + "," + String.valueOf(temp2));
    }


    /**
     * Builds a fresh design-size poster: a background chosen by layer.text ("Texture", "Color",
     * "Gradient", "Temp_Path" or "Custom"; any other value leaves it transparent), then an
     * optional blur blend and an overlay drawable, then the items. Returns the bitmap, or null if
     * drawItems throws.
     */
    public final Bitmap renderLayer(OverlayStyle layer, HashMap<Integer, Object> animationInfoMap) {
        // colorHex is read as an integer size in pixels and converted to design units. If it does
        // not parse, the default 90 is used unscaled.
        int mColor = 90;
        try {
            mColor = (int) (Integer.parseInt(layer.colorHex) / scale);

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        bitmap = Bitmap.createBitmap((int) designWidth, (int) designHeight,
                Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        canvas.setDensity(DisplayMetrics.DENSITY_DEFAULT);
        // Writes the still-empty bitmap to the snapshot file.
        saveBitmap(bitmap);

        Log.d("AbStractType", "Custom");
        if (layer.text.equals("Texture")) {
            Bitmap src = null;
            Rect Dst = new Rect(0, 0, this.canvas.getWidth(), this.canvas.getHeight());
            Paint mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setFilterBitmap(true);
            String nameN = layer.fontName;
            // Only 10 is divided by scale, so mColor 90 at scale 2 gives a 95-pixel tile.
            int mProgress = (int) (mColor + 10 / scale);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inTargetDensity = 160;
            byte[] bp_img = JniUtils.readRawResource(context, nameN);
            Bitmap textureBitmap = BitmapFactory.decodeByteArray(bp_img, 0, bp_img.length, options);
            // The texture is squashed into a square tile and repeated in both directions across
            // the whole canvas.
            src = Bitmap.createScaledBitmap(textureBitmap, mProgress, mProgress, true);

            src.setDensity(DisplayMetrics.DENSITY_DEFAULT);
            BitmapShader shader = new BitmapShader(src, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            mPaint.setShader(shader);
            canvas.drawRect(Dst, mPaint);
            src.recycle();
        } else if (layer.text.equals("Color")) {
            // extra holds a colour written without the leading '#'. White stays when the parse
            // throws NumberFormatException.
            String strColor = layer.extra;
            int color = Color.WHITE;
            try {
                color = Color.parseColor("#" + strColor);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            canvas.drawColor(color);
        } else if (layer.text.equals("Gradient")) {
            int color1, color2;
            String orentation, type;
            try {
                // extra is a JSON object. Orient must name a GradientDrawable.Orientation
                // constant, Color1 and Color2 are ARGB ints, Type "LINEAR" selects linear and
                // anything else selects radial with Prog_radius. A missing key throws
                // JSONException, which is caught and leaves the background empty.
                JSONObject jsonObjectChange = new JSONObject(layer.extra);
                orentation = jsonObjectChange.getString("Orient");
                color1 = jsonObjectChange.getInt("Color1");
                color2 = jsonObjectChange.getInt("Color2");
                int[] dimensions = BitmapUtils.computeScaledSize(
                        2, 1, this.widthPx, this.heightPx);
                GradientDrawable gradientDrawable = new GradientDrawable(
                        GradientDrawable.Orientation.valueOf(orentation), new int[]{color1, color2});
                gradientDrawable = (GradientDrawable) gradientDrawable.mutate();
                type = jsonObjectChange.getString("Type");
                if (type.equals("LINEAR"))
                    gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                else {
                    gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                    int prog = 0;
                    if (dimensions[0] > dimensions[1])
                        prog = dimensions[1];
                    else
                        prog = dimensions[0];
                    // The radius is a percent of the smaller side: 1000 by 500 with Prog_radius 50
                    // gives 250.
                    prog = (prog * jsonObjectChange.getInt("Prog_radius")) / 100;
                    gradientDrawable.setGradientRadius(prog);
                }
                Bitmap bit =
                        Bitmap.createBitmap(dimensions[0], dimensions[1], Bitmap.Config.ARGB_8888);
                Canvas tempCanvas = new Canvas(bit);
                gradientDrawable.setBounds(0, 0, dimensions[0], dimensions[1]);
                gradientDrawable.draw(tempCanvas);
                int centreWidth = bit.getWidth();
                int centreHeight = bit.getHeight();
                // rotation and alpha set the crop origin, and top and left set its size, each as a
                // fraction of the gradient bitmap, with width terms divided by scaleY and height
                // terms by scaleX. For example, width 1000, scaleY 1, rotation 0.25 and top 0.5
                // crop from x 250 for 500. The crop must lie inside the bitmap.
                bit = Bitmap.createBitmap(bit, (int) (centreWidth / layer.scaleY * layer.rotation),
                        (int) (centreHeight / layer.scaleX * layer.alpha),
                        (int) (centreWidth / layer.scaleY * layer.top),
                        (int) (centreHeight / layer.scaleX * layer.left));
                // The crop is stretched to the full design size, so its aspect is not kept.
                this.canvas.drawBitmap(bit, null,
                        new Rect(0, 0, (int) designWidth, (int) designHeight),
                        null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (layer.text.equals("Temp_Path")) {
            // The picture at layer.note is drawn only when the base directory exists or can be
            // made and the file exists. Decode failures are printed and leave the background
            // empty.
            File EditorCameraPath = StorageUtils.getBaseDir();
            if (!EditorCameraPath.exists() && !EditorCameraPath.mkdirs()) {
                Log.d("", "Can't create directory to save image.");
                Toast.makeText(context, context.getResources().getString(R.string.create_dir_err), Toast.LENGTH_LONG).show();
            } else if (StorageUtils.getBaseDir().exists()) {
                File checkfile = new File(layer.note);
                if (checkfile.exists()) {
                    try {

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inTargetDensity = 160;
                        // This local bitmap hides the field only inside this block; the blur step
                        // below still reads the poster field.
                        Bitmap bitmap = BitmapFactory.decodeFile(checkfile.getAbsolutePath(), options);
                        bitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
                        // The picture covers the whole poster, as the editor shows it (fitXY).
                        Bitmap resizebmp = Bitmap.createScaledBitmap(bitmap, (int) designWidth, (int) designHeight, true);
                        saveBitmap(resizebmp);

                        Paint imgpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        imgpaint.setAntiAlias(true);
                        imgpaint.setFilterBitmap(true);
                        canvas.drawBitmap(resizebmp, 0, 0, imgpaint);

                    } catch (Error e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (layer.text.equals("Custom")) {
            File EditorCameraPath = StorageUtils.getBaseDir();
            if (!EditorCameraPath.exists() && !EditorCameraPath.mkdirs()) {
                Log.d("", "Can't create directory to save image.");
                Toast.makeText(context, context.getResources().getString(R.string.create_dir_err), Toast.LENGTH_LONG).show();
            } else if (StorageUtils.getBaseDir().exists()) {
                File checkfile = new File(layer.note);
                Log.d("asdasdadRTEmo", "" + checkfile.getAbsolutePath());
                if (checkfile.exists()) {
                    try {

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inTargetDensity = 160;
                        Bitmap bitmap = BitmapFactory.decodeFile(checkfile.getAbsolutePath(), options);
                        bitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
                        // Scaled with BitmapUtils.scaleBitmap rather than stretched, then written
                        // to the snapshot file before drawing.
                        Bitmap resizebmp = BitmapUtils.scaleBitmap(bitmap, (int) designWidth, (int) designHeight);
                        saveBitmap(resizebmp);

                        Paint imgpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        imgpaint.setAntiAlias(true);
                        imgpaint.setFilterBitmap(true);
                        canvas.drawBitmap(resizebmp, 0, 0, imgpaint);

                    } catch (Error e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // flipState doubles as the alpha of a Gaussian-blur copy of everything drawn so far,
        // blended back over the poster.
        if (layer.flipState > 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setAlpha(layer.flipState);
            Bitmap bmp2 = null;
            try {
                GPUImage mBitmapEditor = new GPUImage(context);
                GPUImageGaussianBlurFilter effectSource = new GPUImageGaussianBlurFilter();
                mBitmapEditor.setFilter(effectSource);
                PropertyUpdater lPropertyUpdater = null;

                // The updater class is picked by the filter's runtime type, and unmatched types
                // get ShadowUpdater.
                if ((Object) effectSource instanceof GPUImageSharpenFilter) {
                    lPropertyUpdater = new TiltUpdater();
                } else if ((Object) effectSource instanceof GPUImageSepiaToneFilter) {
                    lPropertyUpdater = new HeightUpdater();
                } else if ((Object) effectSource instanceof GPUImageContrastFilter) {
                    lPropertyUpdater = new ScaleUpdater();
                } else if ((Object) effectSource instanceof GPUImageGammaFilter) {
                    lPropertyUpdater = new ElevationUpdater();
                } else if ((Object) effectSource instanceof GPUImageBrightnessFilter) {
                    lPropertyUpdater = new OffsetUpdater();
                } else if ((Object) effectSource instanceof GPUImageSobelEdgeDetectionFilter) {
                    lPropertyUpdater = new ChildUpdater();
                } else if ((Object) effectSource instanceof GPUImageEmbossFilter) {
                    lPropertyUpdater = new RotationUpdater();
                } else if ((Object) effectSource instanceof GPUImage3x3TextureSamplingFilter) {
                    lPropertyUpdater = new BlurUpdater();
                } else if ((Object) effectSource instanceof GPUImageHueFilter) {
                    lPropertyUpdater = new AngleUpdater();
                } else if ((Object) effectSource instanceof GPUImagePosterizeFilter) {
                    lPropertyUpdater = new CenterUpdater();
                } else if ((Object) effectSource instanceof GPUImagePixelationFilter) {
                    lPropertyUpdater = new ContrastUpdater();
                } else if ((Object) effectSource instanceof GPUImageSaturationFilter) {
                    lPropertyUpdater = new DelayUpdater();
                } else if ((Object) effectSource instanceof GPUImageExposureFilter) {
                    lPropertyUpdater = new SkewUpdater();
                } else if ((Object) effectSource instanceof GPUImageHighlightShadowFilter) {
                    lPropertyUpdater = new PaddingUpdater();
                } else if ((Object) effectSource instanceof GPUImageMonochromeFilter) {
                    lPropertyUpdater = new FadeUpdater();
                } else if ((Object) effectSource instanceof GPUImageOpacityFilter) {
                    lPropertyUpdater = new ZoomUpdater();
                } else if ((Object) effectSource instanceof GPUImageRGBFilter) {
                    lPropertyUpdater = new SaturationUpdater();
                } else if ((Object) effectSource instanceof GPUImageWhiteBalanceFilter) {
                    lPropertyUpdater = new DelayUpdater();
                } else if ((Object) effectSource instanceof GPUImageVignetteFilter) {
                    lPropertyUpdater = new CornerUpdater();
                } else if ((Object) effectSource instanceof GPUImageDissolveBlendFilter) {
                    lPropertyUpdater = new AlphaUpdater();
                } else {
                    lPropertyUpdater = new ShadowUpdater();
                }

                // The filter must be attached before apply(), so the updater configures the same
                // instance the editor uses.
                lPropertyUpdater.target = effectSource;
                lPropertyUpdater.apply();

                // Filters the poster field itself, so the copy holds only the background layers
                // drawn before this point.
                bmp2 = mBitmapEditor.getBitmapWithFilterApplied(bitmap);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                // Out-of-memory is logged and rethrown, so it escapes renderLayer instead of
                // becoming a null result.
                throw e;
            }
            bmp2.setDensity(DisplayMetrics.DENSITY_DEFAULT);
            canvas.drawBitmap(bmp2, 0, 0, paint);
        }

        // A non-empty tag names a drawable overlay that is centre-cropped to the poster's aspect,
        // scaled to design size and drawn with layer.zOrder as its alpha.
        if (!layer.tag.equals("")) {
            int resId = context.getResources().getIdentifier(layer.tag, "drawable", context.getPackageName());

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inTargetDensity = 160;


            Bitmap shape_bmp = BitmapFactory.decodeResource(context.getResources(), resId, options);

            //Scalling
            int tWidth = (int) (designWidth);
            int tHeight = (int) (designHeight);
            float bWidth = shape_bmp.getWidth();
            float bHeight = shape_bmp.getHeight();
            // Crop sizes that match the design aspect. For a 1080 by 1920 design and a 1000 by
            // 1000 drawable, cropHSize is about 1777.8 and cropWSize is 562.5.
            float cropHSize = (1.0f * tHeight * bWidth) / tWidth;
            float cropWSize = (1.0f * tWidth * bHeight) / tHeight;

            // both crops are taken from the decoded bitmap
            Bitmap widthCropped = null;
            // At most one crop runs, because cropHSize < bHeight holds exactly when cropWSize >
            // bWidth. In the example only the width crop runs: 562 wide, offset 218.
            if (cropWSize <= bWidth && cropWSize < bWidth) {
                int offWSize = (int) ((1.0f * (bWidth - cropWSize)) / 2.0f);
                widthCropped = Bitmap.createBitmap(shape_bmp, offWSize, 0, (int) cropWSize, (int) bHeight);
            }
            Bitmap cropped = widthCropped;
            if (cropHSize <= bHeight && cropHSize < bHeight) {
                int offHSize = (int) ((1.0f * (bHeight - cropHSize)) / 2.0f);
                cropped = Bitmap.createBitmap(shape_bmp, 0, offHSize, (int) bWidth, (int) cropHSize);
            }


            // When the drawable already has the design aspect, both crop sizes equal its
            // dimensions and the uncropped bitmap is scaled directly.
            Bitmap shape = BitmapUtils.scaleBitmap(cropWSize != bWidth || cropHSize != bHeight ? cropped : shape_bmp, tWidth, tHeight);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setAlpha(layer.zOrder);
            canvas.drawBitmap(shape, 0, 0, paint);
            shape.recycle();
        }
        // Any Error or Exception from the items, including a parse failure, discards the whole
        // poster and returns null.
        try {
            drawItems(canvas, animationInfoMap);
        } catch (Error e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    /**
     * Compresses the bitmap as lossless PNG into imageDir in private app storage under one fixed
     * name, so each call overwrites the last snapshot.
     */
    public final void saveBitmap(Bitmap bitmap) {
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir(
                "imageDir", Context.MODE_PRIVATE);
        File mypath = new File(directory, "newbbb.png");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing runs in finally so the stream is released after a failed compress too.
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        mypath.getAbsolutePath();
    }


}
