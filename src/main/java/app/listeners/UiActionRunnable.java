/*
 * Runnable that performs one of ten actions picked by kind, casting target, arg and extra to the
 * types that kind expects. Kinds 0, 2, 3, 4 and 6 show a loaded Drawable in an editor activity,
 * store the BackgroundItem image path there and close its custom dialog. Kinds 1 and 5 halve and
 * save a rendered bitmap, fill an OverlayStyle from the activity's settings and insert it through
 * a new TemplateDatabase. They then dismiss a ProgressDialog, or pass it to
 * DispatchTask.abandonSave on failure. Kind 7 only logs, kind 8 forwards a DRM error to a listener
 * and any other kind delivers a Retrofit result.
 */
package app.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.anim.BitmapUtils;
import app.db.BitmapUtil;
import app.db.OverlayStyle;
import app.db.TemplateDatabase;
import app.model.BackgroundItem;
import app.session.helpers.ViewExtensionsKt;

import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.obbelio.app.activity.CustomSaveEditorActivity;
import com.obbelio.app.activity.SongListActivity;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;

import java.io.IOException;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UiActionRunnable implements Runnable {

    /**
     * Values 0 to 8 each have their own case; every other value, negative ones included, runs the
     * Retrofit branch.
     */
    public final int kind;
    /**
     * Cast in run to a type that depends on kind; a mismatch throws ClassCastException when the
     * Runnable runs, not when it is built.
     */
    public final Object target;
    public final Object arg;
    public final Object extra;

    public UiActionRunnable(int kind, Object target, Object arg, Object extra) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // The fields are copied to locals once, before the switch, and each branch casts them
        // itself.
        Object arg = this.arg;
        Object target = this.target;
        Object extra = this.extra;
        switch (this.kind) {
            case 0:
                // Kind 0: target is a ChooseEditorFrameActivityNew, arg the Drawable to show and
                // extra the BackgroundItem it was loaded for.
                ChooseEditorFrameActivityNew editorActivity = (ChooseEditorFrameActivityNew) target;
                Drawable newDrawable = (Drawable) arg;
                BackgroundItem backgroundItem = (BackgroundItem) extra;
                Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                Intrinsics.checkNotNullParameter(backgroundItem, "$backgroundItem");
                LinearLayout linearLayout = editorActivity.loadingLayout;
                // loadingLayout and previewImage must both be set, or checkNotNull throws before
                // the drawable is shown.
                Intrinsics.checkNotNull(linearLayout);
                ViewExtensionsKt.hide(linearLayout);
                Intrinsics.checkNotNull(editorActivity.previewImage);
                editorActivity.previewImage.setImageDrawable(newDrawable);
                // The item's image path goes into userId and profileKey becomes "Custom";
                // sourceBitmap is cleared after the new drawable is in place.
                editorActivity.userId = backgroundItem.getImage();
                editorActivity.profileKey = "Custom";
                editorActivity.sourceBitmap = null;
                // Closing the dialog comes last, after the new background state is stored.
                editorActivity.setCustomDialogVisible(false);
                return;
            case 1:
                // Kind 1: target is a CustomChooseFramePhotoActivity, arg the rendered Bitmap and
                // extra a ProgressDialog that stays open until the save completes or is abandoned.
                CustomChooseFramePhotoActivity chooseActivity = (CustomChooseFramePhotoActivity) target;
                Bitmap original_480_HD_bmp = (Bitmap) arg;
                Dialog custom_progressBox2 = (ProgressDialog) extra;
                Bitmap pendingBitmap = CustomChooseFramePhotoActivity.pendingBitmap;
                Intrinsics.checkNotNullParameter(chooseActivity, "this$0");
                Intrinsics.checkNotNullParameter(original_480_HD_bmp, "$createBitmap");
                try {
                    // Only for the "Temp_Path" profile: child borders are hidden and sourceBitmap
                    // is written to the default directory. The returned path goes to
                    // selectedColor, which later becomes the style's note.
                    if (Intrinsics.areEqual(chooseActivity.profileType, "Temp_Path")) {
                        chooseActivity.hideChildBorders();
                        String bg_img_path = BitmapUtil.saveBitmapToDefaultDir(chooseActivity.sourceBitmap);
                        Intrinsics.checkNotNullExpressionValue(bg_img_path, "saveBitmapObject1(...)");
                        chooseActivity.selectedColor = bg_img_path;
                    }

                    // Each value is converted to int before halving with integer division, so a
                    // baseWidth of 1081 gives 540.
                    int width = ((int) chooseActivity.baseWidth) / 2;
                    int height = ((int) chooseActivity.imageMaxHeight) / 2;
                    Bitmap scaleBitmap = BitmapUtils.scaleBitmap(original_480_HD_bmp, width, height);
                    // The half-size bitmap is saved, and the returned path is what the style
                    // stores in shadowColor.
                    String data = BitmapUtil.saveBitmapToStickers(chooseActivity, scaleBitmap);

                    // If saveBitmapToStickers returns null, this check throws and the outer catch
                    // abandons the save.
                    Intrinsics.checkNotNullExpressionValue(data, "saveBitmapObject(...)");

                    // Fields receive activity values under different names, and this mapping is
                    // what the saved row holds: frameName to fontName, ratio to imagePath,
                    // profileType to text.
                    OverlayStyle overlayStyle = new OverlayStyle();
                    overlayStyle.shadowColor = data;
                    overlayStyle.fontName = chooseActivity.frameName;
                    overlayStyle.imagePath = chooseActivity.ratio;
                    overlayStyle.text = chooseActivity.profileType;

                    // seekValue is stored as its decimal string, so 35 becomes "35".
                    String seekText = String.valueOf(chooseActivity.seekValue);
                    overlayStyle.colorHex = seekText;

                    // Every style saved by this branch has backgroundColor set to the literal
                    // "USER".
                    overlayStyle.backgroundColor = "USER";

                    String notePath = chooseActivity.selectedColor;
                    overlayStyle.note = notePath;

                    // Stored as written: customWidth into top, customHeight into left, civWidth
                    // into scaleY, civHeight into scaleX, customX into rotation and customY into
                    // alpha.
                    overlayStyle.top = chooseActivity.customWidth;
                    overlayStyle.left = chooseActivity.customHeight;
                    overlayStyle.scaleY = chooseActivity.civWidth;
                    overlayStyle.scaleX = chooseActivity.civHeight;
                    overlayStyle.rotation = chooseActivity.customX;
                    overlayStyle.alpha = chooseActivity.customY;

                    // alignment stays the empty string and is assigned to the style further down.
                    String alignment = "";
                    // For the "Gradient" profile, extra holds a JSON object with keys Type,
                    // Orient, Color1, Color2 and Prog_radius; any other profile stores colorValue
                    // as it is.
                    if (Intrinsics.areEqual(chooseActivity.profileType, "Gradient")) {
                        JSONObject gradientJson = new JSONObject();
                        gradientJson.put("Type", chooseActivity.gradientType);
                        gradientJson.put("Orient", chooseActivity.gradientOrientation2);
                        // gradientColors must be non-null with at least two entries; otherwise the
                        // check or the index throws and the outer catch abandons the save.
                        int[] colors = chooseActivity.gradientColors;
                        Intrinsics.checkNotNull(colors);
                        gradientJson.put("Color1", colors[0]);
                        int[] colors2 = chooseActivity.gradientColors;
                        Intrinsics.checkNotNull(colors2);
                        gradientJson.put("Color2", colors2[1]);
                        gradientJson.put("Prog_radius", chooseActivity.backgroundRadius);

                        String textExtra = gradientJson.toString();
                        overlayStyle.extra = textExtra;
                    } else {
                        String colorValue = chooseActivity.colorValue;
                        overlayStyle.extra = colorValue;
                    }
                    String overlayName = chooseActivity.overlayName;
                    overlayStyle.tag = overlayName;

                    // zOrder and flipState take the current progress of the alpha and blur bars,
                    // read at the moment the Runnable runs.
                    ProgressBar alphaBar = chooseActivity.alphaSeekBar2;
                    Intrinsics.checkNotNull(alphaBar);
                    overlayStyle.zOrder = alphaBar.getProgress();

                    ProgressBar blurBar = chooseActivity.blurSeekBar;
                    Intrinsics.checkNotNull(blurBar);
                    overlayStyle.flipState = blurBar.getProgress();
                    overlayStyle.alignment = alignment;
                    // saveImageWidth and saveImageHeight are stored in lockState and opacityLevel.
                    overlayStyle.lockState = chooseActivity.saveImageWidth;
                    overlayStyle.opacityLevel = chooseActivity.saveImageHeight;
                    // The application context is passed to the helper rather than the activity
                    // itself.
                    Context applicationContext = chooseActivity.getApplicationContext();
                    // A new helper is created for each save. The progress dialog is dismissed only
                    // when insertTemplate and collectComponentInfo both return. On an Exception
                    // the save is abandoned.
                    TemplateDatabase databaseHelper = new TemplateDatabase(applicationContext);
                    try {
                        long insertTemplate = databaseHelper.insertTemplate(overlayStyle);
                        // collectComponentInfo gets the row id returned by insertTemplate together
                        // with the same helper instance.
                        chooseActivity.collectComponentInfo(insertTemplate, databaseHelper);
                        custom_progressBox2.dismiss();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        DispatchTask.abandonSave(chooseActivity, custom_progressBox2);
                    } catch (Throwable t) {
                        databaseHelper.close();
                        t.printStackTrace();
                    }
                    return;
                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                    DispatchTask.abandonSave(chooseActivity, custom_progressBox2);
                    return;
                }
            case 2:
                // Kind 2: same inputs as kind 0, for a CustomChooseFramePhotoActivity. The
                // drawable goes to backgroundImage and the path to frameId, with no loading layout
                // to hide.
                CustomChooseFramePhotoActivity framePhotoActivity = (CustomChooseFramePhotoActivity) target;
                Drawable newDrawable2 = (Drawable) arg;
                BackgroundItem backgroundItem2 = (BackgroundItem) extra;
                Intrinsics.checkNotNullParameter(framePhotoActivity, "this$0");
                Intrinsics.checkNotNullParameter(backgroundItem2, "$backgroundItem");
                Intrinsics.checkNotNull(framePhotoActivity.backgroundImage);
                framePhotoActivity.backgroundImage.setImageDrawable(newDrawable2);
                framePhotoActivity.frameId = backgroundItem2.getImage();
                framePhotoActivity.profileKey = "Custom";
                framePhotoActivity.setCustomDialogVisible(false);
                return;
            case 3:
                // Kind 3: CustomLogoFrameEditorActivity stores the path in both currentPath and
                // thumbnailPath and marks backgroundSet true; no profile key is set here.
                CustomLogoFrameEditorActivity logoActivity = (CustomLogoFrameEditorActivity) target;
                Drawable newDrawable3 = (Drawable) arg;
                BackgroundItem backgroundItem3 = (BackgroundItem) extra;
                Intrinsics.checkNotNullParameter(logoActivity, "this$0");
                Intrinsics.checkNotNullParameter(backgroundItem3, "$backgroundItem");
                Intrinsics.checkNotNull(logoActivity.backgroundImage);
                logoActivity.backgroundImage.setImageDrawable(newDrawable3);
                logoActivity.currentPath = backgroundItem3.getImage();
                logoActivity.backgroundSet = true;
                logoActivity.thumbnailPath = backgroundItem3.getImage();
                logoActivity.setCustomDialogVisible(false);
                return;
            case 4:
                // Kind 4: CustomPhotoFrameEditorActivity shows the drawable in arrowImage, stores
                // the path in currentTextValue and backgroundPath, and sets cacheTag to "Custom".
                CustomPhotoFrameEditorActivity photoActivity = (CustomPhotoFrameEditorActivity) target;
                Drawable newDrawable4 = (Drawable) arg;
                BackgroundItem backgroundItem4 = (BackgroundItem) extra;
                Intrinsics.checkNotNullParameter(photoActivity, "this$0");
                Intrinsics.checkNotNullParameter(backgroundItem4, "$backgroundItem");
                Intrinsics.checkNotNull(photoActivity.arrowImage);
                photoActivity.arrowImage.setImageDrawable(newDrawable4);
                photoActivity.currentTextValue = backgroundItem4.getImage();
                photoActivity.backgroundPath = backgroundItem4.getImage();
                photoActivity.cacheTag = "Custom";
                photoActivity.setCustomDialogVisible(false);
                return;
            case 5:
                // Kind 5 repeats the kind 1 save for CustomPhotoFrameEditorActivityNew with its
                // own fields. It uses hideAllBorders, currentBitmap and tempPath for the Temp_Path
                // copy, gradientColors2 and cornerRadius for the gradient, and opacitySeekBar for
                // zOrder.
                CustomPhotoFrameEditorActivityNew photoActivityNew = (CustomPhotoFrameEditorActivityNew) target;
                Bitmap original_480_HD_bp = (Bitmap) arg;
                Dialog custom_progressBox3 = (ProgressDialog) extra;
                Bitmap backgroundBitmap = CustomPhotoFrameEditorActivityNew.backgroundBitmap;
                Intrinsics.checkNotNullParameter(photoActivityNew, "this$0");
                Intrinsics.checkNotNullParameter(original_480_HD_bp, "$createBitmap");
                try {
                    if (Intrinsics.areEqual(photoActivityNew.profileType, "Temp_Path")) {
                        photoActivityNew.hideAllBorders();
                        String bg_img_path2 = BitmapUtil.saveBitmapToDefaultDir(photoActivityNew.currentBitmap);
                        Intrinsics.checkNotNullExpressionValue(bg_img_path2, "saveBitmapObject1(...)");
                        photoActivityNew.tempPath = bg_img_path2;
                    }

                    // canvasHeight is cast to int before halving, so 1921 gives 960; baseDimension
                    // is halved with no cast.
                    Bitmap scaleBitmap2 = BitmapUtils.scaleBitmap(original_480_HD_bp, photoActivityNew.baseDimension / 2, (int) photoActivityNew.canvasHeight / 2);

                    // As in kind 1, the path of the saved half-size bitmap becomes shadowColor.
                    String saveBitmapObject = BitmapUtil.saveBitmapToStickers(photoActivityNew, scaleBitmap2);
                    Intrinsics.checkNotNullExpressionValue(saveBitmapObject, "saveBitmapObject(...)");

                    OverlayStyle overlayStyle2 = new OverlayStyle();
                    overlayStyle2.shadowColor = saveBitmapObject;
                    overlayStyle2.fontName = photoActivityNew.frameName;

                    overlayStyle2.imagePath = photoActivityNew.ratio;
                    overlayStyle2.text = photoActivityNew.profileType;

                    String seekText2 = String.valueOf(photoActivityNew.seekValue);
                    overlayStyle2.colorHex = seekText2;

                    overlayStyle2.backgroundColor = "USER";
                    // Unlike kind 1, note takes tempPath directly and alpha comes from
                    // scaleFactor.
                    overlayStyle2.note = photoActivityNew.tempPath;
                    overlayStyle2.top = photoActivityNew.customWidth;
                    overlayStyle2.left = photoActivityNew.customHeight;
                    overlayStyle2.scaleY = photoActivityNew.civWidth;
                    overlayStyle2.scaleX = photoActivityNew.civHeight;
                    overlayStyle2.rotation = photoActivityNew.customX;
                    overlayStyle2.alpha = photoActivityNew.scaleFactor;

                    String alignment2 = "";
                    if (Intrinsics.areEqual(photoActivityNew.profileType, "Gradient")) {
                        JSONObject gradientJson2 = new JSONObject();
                        gradientJson2.put("Type", photoActivityNew.gradientType);
                        gradientJson2.put("Orient", photoActivityNew.gradientOrientation2);

                        int[] colors3 = photoActivityNew.gradientColors2;
                        Intrinsics.checkNotNull(colors3);
                        gradientJson2.put("Color1", colors3[0]);

                        int[] colors4 = photoActivityNew.gradientColors2;
                        Intrinsics.checkNotNull(colors4);
                        gradientJson2.put("Color2", colors4[1]);
                        gradientJson2.put("Prog_radius", photoActivityNew.cornerRadius);

                        String textExtra2 = gradientJson2.toString();
                        overlayStyle2.extra = textExtra2;
                    } else {
                        // Non-gradient profiles store colorValue unchanged in extra.
                        String colorValue2 = photoActivityNew.colorValue;
                        overlayStyle2.extra = colorValue2;
                    }
                    String overlayName2 = photoActivityNew.overlayName;
                    overlayStyle2.tag = overlayName2;

                    ProgressBar opacityBar = photoActivityNew.opacitySeekBar;
                    Intrinsics.checkNotNull(opacityBar);
                    overlayStyle2.zOrder = opacityBar.getProgress();
                    ProgressBar blurBar2 = photoActivityNew.blurSeekBar;
                    Intrinsics.checkNotNull(blurBar2);
                    overlayStyle2.flipState = blurBar2.getProgress();
                    overlayStyle2.alignment = alignment2;
                    // finalWidth and finalHeight fill lockState and opacityLevel.
                    overlayStyle2.lockState = photoActivityNew.finalWidth;
                    overlayStyle2.opacityLevel = photoActivityNew.finalHeight;
                    Context applicationContext2 = photoActivityNew.getApplicationContext();
                    TemplateDatabase databaseHelper2 = new TemplateDatabase(applicationContext2);
                    // Same outcomes as kind 1: success dismisses the dialog, an Exception is
                    // logged under the tag Exceptionshow and abandons the save, and any other
                    // Throwable closes the helper.
                    try {
                        long insertTemplate2 = databaseHelper2.insertTemplate(overlayStyle2);
                        // updateLayerIndices receives the new row id and the same helper.
                        photoActivityNew.updateLayerIndices(insertTemplate2, databaseHelper2);
                        custom_progressBox3.dismiss();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Exceptionshow", "" + e);
                        DispatchTask.abandonSave(photoActivityNew, custom_progressBox3);
                        return;
                    } catch (Throwable t) {
                        databaseHelper2.close();
                        t.printStackTrace();
                        return;
                    }
                } catch (Exception e) {
                    Log.e("testingaaa", "Exception " + e.getMessage());
                    e.printStackTrace();
                    DispatchTask.abandonSave(photoActivityNew, custom_progressBox3);
                    return;
                }
            case 6:
                // Kind 6: CustomSaveEditorActivity shows the drawable in backgroundImage, keeps
                // the item's image in defaultFrameImage and sets profileKey to "Custom" before
                // closing the dialog.
                CustomSaveEditorActivity saveActivity = (CustomSaveEditorActivity) target;
                Drawable newDrawable5 = (Drawable) arg;
                BackgroundItem backgroundItem5 = (BackgroundItem) extra;
                Intrinsics.checkNotNullParameter(saveActivity, "this$0");
                Intrinsics.checkNotNullParameter(backgroundItem5, "$backgroundItem");
                Intrinsics.checkNotNull(saveActivity.backgroundImage);
                saveActivity.backgroundImage.setImageDrawable(newDrawable5);

                String frameImage = backgroundItem5.getImage();
                saveActivity.defaultFrameImage = frameImage;
                saveActivity.profileKey = "Custom";
                saveActivity.setCustomDialogVisible(false);
                return;
            case 7:
                // Kind 7: target must be a SongListActivity and arg a non-null CharSequence; both
                // are checked before the log call.
                SongListActivity songListActivity = (SongListActivity) target;
                CharSequence error_message = (CharSequence) arg;
                int state = AudioWriteThread.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(songListActivity, "this$0");
                Intrinsics.checkNotNullParameter(error_message, "$errorMessage");
                // Only logs; the error message itself is not shown
                Log.i("Ringdroid", "handleFatalError");
                return;
            case 8:
                // target is the dispatcher, arg the listener and extra the Exception. The listener
                // receives the dispatcher's own windowIndex and mediaPeriodId along with the error.
                DrmSessionEventListener.EventDispatcher eventDispatcher = (DrmSessionEventListener.EventDispatcher) target;
                DrmSessionEventListener drmListener = (DrmSessionEventListener) arg;
                Exception error = (Exception) extra;
                // The listener runs on whatever thread executes this Runnable.
                drmListener.onDrmSessionManagerError(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, error);
                return;
            default:
                // target is the call, arg is the callback and extra the response.
                // When the call is canceled, the callback gets onFailure with IOException "Canceled"
                // and the response is dropped. Otherwise onResponse receives the response. Exactly
                // one callback method runs.
                Call call = (Call) target;
                Callback callback = (Callback) arg;
                Response response = (Response) extra;
                // isCanceled is read when the Runnable runs. A cancel that comes after the
                // response arrived but before this point turns it into a failure.
                if (call.isCanceled()) {
                    callback.onFailure(call, new IOException("Canceled"));
                    return;
                } else {
                    callback.onResponse(call, response);
                    return;
                }
        }
    }
}
