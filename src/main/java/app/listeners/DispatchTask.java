/*
 * Runs one piece of deferred editor work, picked by an integer selector, with three untyped slots
 * whose meaning depends on that selector and which run() casts back to concrete types. The save
 * cases share one flow. For a Temp_Path background a temporary background image is written and its
 * path stored on the activity. Then a half-size preview is written, the editor's state is copied
 * into an OverlayStyle, the row is inserted through a new TemplateDatabase and handed back to the
 * activity, and the ProgressDialog is dismissed. Exceptions raised after the initial null checks
 * go through abandonSave, which posts the dialog teardown and a toast to the UI thread; the
 * remaining case copies a picked background into CustomPhotoFrameEditorActivityNew.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.Toast;

import app.anim.BitmapUtils;
import app.db.BitmapUtil;
import app.db.OverlayStyle;
import app.db.TemplateDatabase;
import app.model.BackgroundItem;

import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.obbelio.app.activity.CustomSaveEditorActivity;
import com.obbelio.app.activity.Custom_VidAct2_Editor;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Runnable that dispatches one of several deferred tasks, chosen by {@code taskType}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(). Cases 0, 1, 2, 4 and 5 save a template from an editor screen and
     * 3 applies a picked background; any other value does nothing. (The shrinker had merged the
     * Facebook SDK's install ping and login completion, ExoPlayer's event forwarding, Firebase
     * messaging's intent processing and Retrofit's failure dispatch into this class as further
     * cases; that code stands in the served libraries themselves: DispatchTask.merged.java keeps
     * the first commit's form, out of the build.)
     */
    public final int taskType;
    /**
     * The object the chosen case acts on; in every case here it is an editor activity, cast to the
     * class that case expects, so a mismatched type ends in ClassCastException as soon as run()
     * starts.
     */
    public final Object target;
    /**
     * For the save cases the rendered design as a Bitmap, which becomes the half-size preview; for
     * case 3 the Drawable shown as the new background, which is not null-checked.
     */
    public final Object argument;
    /**
     * For the save cases the ProgressDialog shown during the save, dismissed on success or by
     * abandonSave on failure; for case 3 the BackgroundItem whose image is recorded.
     */
    public final Object extra;


    /**
     * Saves the current design of a Custom_VidAct2_Editor as a template row. It writes the temp
     * bitmap if needed, then a half-size preview, then copies the style fields and inserts the
     * row. Any Exception in these steps is printed and the save is abandoned, and the user is told.
     */
    private final void saveEditedBitmap() {
        // The casts and the two null checks below sit outside the try, so a wrong slot type or a
        // null activity or bitmap escapes this method instead of reaching abandonSave; the dialog
        // slot is not null-checked at all.
        Custom_VidAct2_Editor activity = (Custom_VidAct2_Editor) target;
        Bitmap createBitmap = (Bitmap) argument;
        Dialog pd = (ProgressDialog) extra;
        Bitmap bitmap = Custom_VidAct2_Editor.sharedBitmap;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(createBitmap, "$createBitmap");
        try {
            // Intrinsics.areEqual is a null-tolerant equals, so a null backgroundType just skips
            // this block. Only for Temp_Path is a temporary background regenerated, written, and
            // its path stored back into activity.tempPath; for any other type tempPath keeps
            // whatever value the activity already holds, and that value is what lands in
            // overlayData.text.
            if (Intrinsics.areEqual(activity.backgroundType, "Temp_Path")) {
                activity.createTempBitmap();
                String saveBitmapObject1 = BitmapUtil.saveBitmapToDefaultDir(activity.tempBitmap);
                // checkNotNullExpressionValue throws when the write returned null; being inside
                // the try, that ends in abandonSave rather than a null path being stored.
                Intrinsics.checkNotNullExpressionValue(saveBitmapObject1, "saveBitmapObject1(...)");
                activity.tempPath = saveBitmapObject1;
            }
            // The preview is half the frame in each axis. The (int) cast applies to the field
            // before the division, so the value truncates twice: a frameWidth of 1081.7 becomes
            // 1081 and then 540, and a 720 by 1280 frame gives a 360 by 640 preview.
            String saveBitmapObject2 = BitmapUtil.saveBitmapToStickers(activity, BitmapUtils.scaleBitmap(createBitmap, (int) activity.frameWidth / 2, (int) activity.frameHeight / 2));
            Intrinsics.checkNotNullExpressionValue(saveBitmapObject2, "saveBitmapObject(...)");

            // The row's fields are filled as plain slots whose names do not match the values put
            // in them: note gets the preview path, fontName the frame name, imagePath the ratio,
            // colorHex the background type and text the temp path. Anything reading these rows
            // back finds the values under these field names.
            OverlayStyle overlayData = new OverlayStyle();
            overlayData.note = saveBitmapObject2;
            overlayData.fontName = activity.frameName;
            overlayData.imagePath = activity.ratio;
            overlayData.colorHex = activity.backgroundType;
            // The frame ratio is kept as its String.valueOf text, so a ratio of 0.75 is stored as
            // the text 0.75 rather than as a number.
            overlayData.extra = String.valueOf(activity.frameRatio);
            // Every row saved through this method carries the fixed marker USER in
            // backgroundColor.
            overlayData.backgroundColor = "USER";
            overlayData.text = activity.tempPath;

            // Size values cross over: top and left get the custom width and height, while scaleY
            // takes civWidth and scaleX takes civHeight.
            overlayData.top = activity.customWidth;
            overlayData.left = activity.customHeight;
            overlayData.scaleY = activity.civWidth;
            overlayData.scaleX = activity.civHeight;

            // The custom position is stored in rotation (customX) and alpha (customY).
            overlayData.rotation = activity.customX;
            overlayData.alpha = activity.customY;

            // For a Gradient background, alignment holds JSON object text with the keys Type,
            // Orient, Color1, Color2 and Prog_radius; gradientColors needs at least two entries,
            // otherwise the index error is caught below as a failed save. Any other type stores
            // backgroundValue unchanged.
            if (Intrinsics.areEqual(activity.backgroundType, "Gradient")) {
                JSONObject json = new JSONObject();
                json.put("Type", activity.gradientType);
                json.put("Orient", activity.gradientOrientation);
                json.put("Color1", activity.gradientColors[0]);
                json.put("Color2", activity.gradientColors[1]);
                json.put("Prog_radius", activity.gradientRadius);
                overlayData.alignment = json.toString();
            } else {
                overlayData.alignment = activity.backgroundValue;
            }

            // The gradient angle is stored as text for every background type, not only for
            // gradients.
            overlayData.tag = String.valueOf(activity.gradientAngle);
            // Both values are the seek bars' current progress, read from the widgets at the moment
            // the save runs.
            overlayData.zOrder = activity.sizeBar.getProgress();
            overlayData.flipState = activity.opacityBar.getProgress();

            overlayData.shadowColor = "";
            // lockState and opacityLevel carry the border width and the border color.
            overlayData.lockState = activity.borderWidth;
            overlayData.opacityLevel = activity.borderColor;


            Context c = activity.getApplicationContext();
            TemplateDatabase mDbHelper = new TemplateDatabase(c);
            // The dialog is dismissed when both the insert and onTemplateSaved return normally; on
            // an Exception the save is abandoned as below. The helper is handed to
            // onTemplateSaved still open, and it is closed here only when a Throwable that is not
            // an Exception escapes.
            try {
                activity.onTemplateSaved(mDbHelper.insertTemplate(overlayData), mDbHelper);
                pd.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                abandonSave(activity, pd);
            } catch (Throwable e) {
                mDbHelper.close();
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
            // This outer catch covers the file writes and the field copying; since the insert is
            // the last step, an exception caught here happens before any row is inserted.
            abandonSave(activity, pd);
        }
    }

    /**
     * Ends a failed save on the UI thread: the progress dialog closes without its dismiss listener,
     * which goes on as after a save, and the user is told.
     */
    public static void abandonSave(Activity activity, Dialog pd) {
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise, so abandonSave can be called from whichever thread the task runs on while the
        // dialog and toast are only touched on the UI thread.
        activity.runOnUiThread(() -> {
            // Clearing comes before dismiss() so that this dismiss does not trigger the listener's
            // success path.
            pd.setOnDismissListener(null);
            pd.dismiss();
            Toast.makeText(activity, "Could not save the design", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public final void run() {
        // Each case reads the three slots as its own types. Case 4 copies the same activity fields
        // as saveEditedBitmap, while cases 0 and 1 take crop fields for top, left, rotation and
        // alpha.
        switch (taskType) {
            case 0:
                CustomChooseVideoFrameActivity customChooseVideoFrameActivity = (CustomChooseVideoFrameActivity) target;
                Bitmap createBitmap = (Bitmap) argument;
                Dialog pd = (ProgressDialog) extra;
                Bitmap bitmap = CustomChooseVideoFrameActivity.sharedBitmap;
                Intrinsics.checkNotNullParameter(customChooseVideoFrameActivity, "this$0");
                Intrinsics.checkNotNullParameter(createBitmap, "$createBitmap");
                try {
                    if (Intrinsics.areEqual(customChooseVideoFrameActivity.backgroundType, "Temp_Path")) {
                        customChooseVideoFrameActivity.createTempBitmap();
                        String saveBitmapObject1 = BitmapUtil.saveBitmapToDefaultDir(customChooseVideoFrameActivity.tempBitmap);
                        Intrinsics.checkNotNullExpressionValue(saveBitmapObject1, "saveBitmapObject1(...)");
                        customChooseVideoFrameActivity.tempPath = saveBitmapObject1;
                    }
                    // Same half-size preview as in saveEditedBitmap, with the cast applied before
                    // halving.
                    String saveBitmapObject2 = BitmapUtil.saveBitmapToStickers(customChooseVideoFrameActivity, BitmapUtils.scaleBitmap(createBitmap, (int) customChooseVideoFrameActivity.frameWidth / 2, (int) customChooseVideoFrameActivity.frameHeight / 2));
                    Intrinsics.checkNotNullExpressionValue(saveBitmapObject2, "saveBitmapObject(...)");

                    OverlayStyle overlayData = new OverlayStyle();
                    overlayData.note = saveBitmapObject2;
                    overlayData.fontName = customChooseVideoFrameActivity.frameName;
                    overlayData.imagePath = customChooseVideoFrameActivity.ratio;
                    overlayData.colorHex = customChooseVideoFrameActivity.backgroundType;
                    overlayData.extra = String.valueOf(customChooseVideoFrameActivity.frameRatio);
                    overlayData.backgroundColor = "USER";
                    overlayData.text = customChooseVideoFrameActivity.tempPath;

                    // Here top, left, rotation and alpha come from cropLeft, cropTopOffset,
                    // cropBottom and cropOffsetY rather than from custom size and position fields.
                    overlayData.top = customChooseVideoFrameActivity.cropLeft;
                    overlayData.left = customChooseVideoFrameActivity.cropTopOffset;
                    overlayData.scaleY = customChooseVideoFrameActivity.civWidth;
                    overlayData.scaleX = customChooseVideoFrameActivity.civHeight;

                    overlayData.rotation = customChooseVideoFrameActivity.cropBottom;
                    overlayData.alpha = customChooseVideoFrameActivity.cropOffsetY;

                    if (Intrinsics.areEqual(customChooseVideoFrameActivity.backgroundType, "Gradient")) {
                        JSONObject json = new JSONObject();
                        json.put("Type", customChooseVideoFrameActivity.gradientType);
                        json.put("Orient", customChooseVideoFrameActivity.gradientOrientation);
                        json.put("Color1", customChooseVideoFrameActivity.gradientColors[0]);
                        json.put("Color2", customChooseVideoFrameActivity.gradientColors[1]);
                        json.put("Prog_radius", customChooseVideoFrameActivity.gradientRadius);
                        overlayData.alignment = json.toString();
                    } else {
                        overlayData.alignment = customChooseVideoFrameActivity.backgroundValue;
                    }

                    overlayData.tag = String.valueOf(customChooseVideoFrameActivity.gradientAngle);
                    overlayData.zOrder = customChooseVideoFrameActivity.sizeBar.getProgress();
                    overlayData.flipState = customChooseVideoFrameActivity.opacityBar.getProgress();

                    overlayData.shadowColor = "";
                    overlayData.lockState = customChooseVideoFrameActivity.borderWidth;
                    overlayData.opacityLevel = customChooseVideoFrameActivity.borderColor;


                    Context c = customChooseVideoFrameActivity.getApplicationContext();
                    TemplateDatabase mDbHelper = new TemplateDatabase(c);
                    try {
                        customChooseVideoFrameActivity.onTemplateSaved(mDbHelper.insertTemplate(overlayData), mDbHelper);
                        pd.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        abandonSave(customChooseVideoFrameActivity, pd);
                    } catch (Throwable e) {
                        mDbHelper.close();
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                    abandonSave(customChooseVideoFrameActivity, pd);
                }
                // Each case returns; without it control would fall into the next case and recast
                // the same slots to another activity class, failing with ClassCastException.
                return;
            case 1:
                CustomLogoFrameEditorActivity customLogoFrameEditorActivity = (CustomLogoFrameEditorActivity) target;
                Bitmap createBitmap1 = (Bitmap) argument;
                Dialog pd1 = (ProgressDialog) extra;
                Bitmap bitmap1 = CustomLogoFrameEditorActivity.sharedBitmap;
                Intrinsics.checkNotNullParameter(customLogoFrameEditorActivity, "this$0");
                Intrinsics.checkNotNullParameter(createBitmap1, "$createBitmap");
                try {
                    if (Intrinsics.areEqual(customLogoFrameEditorActivity.backgroundType, "Temp_Path")) {
                        customLogoFrameEditorActivity.createTempBitmap();
                        String saveBitmapObject12 = BitmapUtil.saveBitmapToDefaultDir(customLogoFrameEditorActivity.tempBitmap);
                        Intrinsics.checkNotNullExpressionValue(saveBitmapObject12, "saveBitmapObject1(...)");
                        customLogoFrameEditorActivity.tempPath = saveBitmapObject12;
                    }
                    // Without a cast the fields are halved directly; if they are ints the division
                    // truncates, so a 1081-pixel width gives a 540-pixel preview.
                    String saveBitmapObject22 = BitmapUtil.saveBitmapToStickers(customLogoFrameEditorActivity, BitmapUtils.scaleBitmap(createBitmap1, customLogoFrameEditorActivity.frameWidth / 2, customLogoFrameEditorActivity.frameHeight / 2));
                    Intrinsics.checkNotNullExpressionValue(saveBitmapObject22, "saveBitmapObject(...)");

                    OverlayStyle overlayData1 = new OverlayStyle();
                    overlayData1.note = saveBitmapObject22;
                    overlayData1.fontName = customLogoFrameEditorActivity.frameName;
                    overlayData1.imagePath = customLogoFrameEditorActivity.ratio;
                    overlayData1.colorHex = customLogoFrameEditorActivity.backgroundType;
                    overlayData1.extra = String.valueOf(customLogoFrameEditorActivity.frameRatio);
                    overlayData1.backgroundColor = "USER";
                    overlayData1.text = customLogoFrameEditorActivity.tempPath;

                    // This editor's crop values fill the slots: cropRight and cropHeight go into
                    // top and left, cropBottom and cropScale into rotation and alpha.
                    overlayData1.top = customLogoFrameEditorActivity.cropRight;
                    overlayData1.left = customLogoFrameEditorActivity.cropHeight;
                    overlayData1.scaleY = customLogoFrameEditorActivity.civWidth;
                    overlayData1.scaleX = customLogoFrameEditorActivity.civHeight;

                    overlayData1.rotation = customLogoFrameEditorActivity.cropBottom;
                    overlayData1.alpha = customLogoFrameEditorActivity.cropScale;

                    if (Intrinsics.areEqual(customLogoFrameEditorActivity.backgroundType, "Gradient")) {
                        JSONObject json1 = new JSONObject();
                        json1.put("Type", customLogoFrameEditorActivity.gradientType);
                        json1.put("Orient", customLogoFrameEditorActivity.gradientOrientation);
                        json1.put("Color1", customLogoFrameEditorActivity.gradientColors[0]);
                        json1.put("Color2", customLogoFrameEditorActivity.gradientColors[1]);
                        json1.put("Prog_radius", customLogoFrameEditorActivity.gradientRadius);
                        overlayData1.alignment = json1.toString();
                    } else {
                        overlayData1.alignment = customLogoFrameEditorActivity.backgroundValue;
                    }

                    overlayData1.tag = String.valueOf(customLogoFrameEditorActivity.gradientAngle);
                    overlayData1.zOrder = customLogoFrameEditorActivity.sizeBar.getProgress();
                    overlayData1.flipState = customLogoFrameEditorActivity.opacityBar.getProgress();

                    overlayData1.shadowColor = "";
                    overlayData1.lockState = customLogoFrameEditorActivity.borderWidth;
                    overlayData1.opacityLevel = customLogoFrameEditorActivity.borderColor;


                    Context c1 = customLogoFrameEditorActivity.getApplicationContext();
                    TemplateDatabase mDbHelper1 = new TemplateDatabase(c1);
                    try {
                        customLogoFrameEditorActivity.onTemplateSaved(mDbHelper1.insertTemplate(overlayData1), mDbHelper1);
                        pd1.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Besides the stack trace, the failure is logged under the tag
                        // Exceptionshow before the save is abandoned.
                        Log.e("Exceptionshow", "" + e);
                        abandonSave(customLogoFrameEditorActivity, pd1);
                    } catch (Throwable e) {
                        mDbHelper1.close();
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    // Failures before the insert are logged with only the message text, which is
                    // null for exceptions created without one.
                    Log.e("testingaaa", "Exception " + e.getMessage());
                    e.printStackTrace();
                    abandonSave(customLogoFrameEditorActivity, pd1);
                }
                return;
            case 2:
                CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity = (CustomPhotoFrameEditorActivity) target;
                Bitmap createBitmap2 = (Bitmap) argument;
                Dialog pd2 = (ProgressDialog) extra;
                Bitmap bitmap2 = CustomPhotoFrameEditorActivity.frameBitmap;
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivity, "this$0");
                Intrinsics.checkNotNullParameter(createBitmap2, "$createBitmap");
                // The old editor is Kotlin: its state is read through its properties' getters,
                // under its own names (profileType is the background type, bitmapSize the seek
                // value, overlayName the overlay, the opacity and blur bars, the resize size).
                try {
                    // For Temp_Path this editor has no regeneration step: the bitmap captureView
                    // returns for canvasLayout2 is written, and its path stored through
                    // setTempPath.
                    if (Intrinsics.areEqual(customPhotoFrameEditorActivity.getProfileType(), "Temp_Path")) {
                        String saveBitmapObject13 = BitmapUtil.saveBitmapToDefaultDir(customPhotoFrameEditorActivity.captureView(customPhotoFrameEditorActivity.getCanvasLayout2()));
                        Intrinsics.checkNotNullExpressionValue(saveBitmapObject13, "saveBitmapObject1(...)");
                        customPhotoFrameEditorActivity.setTempPath(saveBitmapObject13);
                    }
                    String saveBitmapObject23 = BitmapUtil.saveBitmapToStickers(customPhotoFrameEditorActivity, BitmapUtils.scaleBitmap(createBitmap2, customPhotoFrameEditorActivity.getFrameWidth() / 2, customPhotoFrameEditorActivity.getFrameHeight() / 2));
                    Intrinsics.checkNotNullExpressionValue(saveBitmapObject23, "saveBitmapObject(...)");

                    OverlayStyle overlayData2 = new OverlayStyle();
                    overlayData2.note = saveBitmapObject23;
                    overlayData2.fontName = customPhotoFrameEditorActivity.getFrameName();
                    overlayData2.imagePath = customPhotoFrameEditorActivity.getRatio();
                    overlayData2.colorHex = customPhotoFrameEditorActivity.getProfileType();
                    // The extra field holds bitmapSize as text here instead of a frame ratio.
                    overlayData2.extra = String.valueOf(customPhotoFrameEditorActivity.getBitmapSize());
                    overlayData2.backgroundColor = "USER";
                    overlayData2.text = customPhotoFrameEditorActivity.getTempPath();

                    overlayData2.top = customPhotoFrameEditorActivity.getCustomWidth();
                    overlayData2.left = customPhotoFrameEditorActivity.getCustomHeight();
                    overlayData2.scaleY = customPhotoFrameEditorActivity.getCivWidth();
                    overlayData2.scaleX = customPhotoFrameEditorActivity.getCivHeight();

                    overlayData2.rotation = customPhotoFrameEditorActivity.getCustomX();
                    overlayData2.alpha = customPhotoFrameEditorActivity.getCustomY();

                    // gradientType is read as a field while the other gradient values come through
                    // getters; the JSON keys are the same as in the other save cases.
                    if (Intrinsics.areEqual(customPhotoFrameEditorActivity.getProfileType(), "Gradient")) {
                        JSONObject json2 = new JSONObject();
                        json2.put("Type", customPhotoFrameEditorActivity.gradientType);
                        json2.put("Orient", customPhotoFrameEditorActivity.getGradientOrientation());
                        json2.put("Color1", customPhotoFrameEditorActivity.getGradientColors()[0]);
                        json2.put("Color2", customPhotoFrameEditorActivity.getGradientColors()[1]);
                        json2.put("Prog_radius", customPhotoFrameEditorActivity.getProgressRadius());
                        overlayData2.alignment = json2.toString();
                    } else {
                        // The non-gradient value comes from getColorHex rather than from a
                        // backgroundValue field.
                        overlayData2.alignment = customPhotoFrameEditorActivity.getColorHex();
                    }

                    // tag, zOrder and flipState take the overlay name as text, then the progress
                    // of the opacity bar and of the second blur bar.
                    overlayData2.tag = String.valueOf(customPhotoFrameEditorActivity.overlayName);
                    overlayData2.zOrder = customPhotoFrameEditorActivity.getOpacitySeekBar().getProgress();
                    overlayData2.flipState = customPhotoFrameEditorActivity.getBlurSeekBar2().getProgress();

                    overlayData2.shadowColor = "";
                    // lockState and opacityLevel take the final resize width and height.
                    overlayData2.lockState = customPhotoFrameEditorActivity.getResizeFinalWidth();
                    overlayData2.opacityLevel = customPhotoFrameEditorActivity.getResizeFinalHeight();


                    Context c2 = customPhotoFrameEditorActivity.getApplicationContext();
                    TemplateDatabase mDbHelper2 = new TemplateDatabase(c2);
                    try {
                        // The insert result and the open helper go to refreshLayerIndices in place
                        // of onTemplateSaved; the dialog is dismissed only after it returns
                        // normally.
                        customPhotoFrameEditorActivity.refreshLayerIndices(mDbHelper2.insertTemplate(overlayData2), mDbHelper2);
                        pd2.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Exceptionshow", "" + e);
                        abandonSave(customPhotoFrameEditorActivity, pd2);
                    } catch (Throwable e) {
                        mDbHelper2.close();
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    Log.e("testingaaa", "Exception " + e.getMessage());
                    e.printStackTrace();
                    abandonSave(customPhotoFrameEditorActivity, pd2);
                }
                return;
            case 3:
                // Applies a picked background without saving anything: shows the drawable, records
                // the item's image in both selectedImage and backgroundImageUrl, sets the type to
                // Custom and hides the custom dialog.
                CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew = (CustomPhotoFrameEditorActivityNew) target;
                Drawable drawable = (Drawable) argument;
                BackgroundItem backgroundItem = (BackgroundItem) extra;
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivityNew, "this$0");
                Intrinsics.checkNotNullParameter(backgroundItem, "$backgroundItem");
                // Views are touched directly, so this case has to run on the UI thread; a null
                // drawable, which is not checked, just clears the image view.
                customPhotoFrameEditorActivityNew.imageviewBg.setImageDrawable(drawable);
                customPhotoFrameEditorActivityNew.selectedImage = backgroundItem.getImage();
                customPhotoFrameEditorActivityNew.backgroundImageUrl = backgroundItem.getImage();
                customPhotoFrameEditorActivityNew.backgroundType = "Custom";
                customPhotoFrameEditorActivityNew.setCustomDialogVisible(false);
                return;
            case 4:
                // Copies the same activity fields into the same row fields as saveEditedBitmap,
                // for CustomSaveEditorActivity.
                CustomSaveEditorActivity customSaveEditorActivity = (CustomSaveEditorActivity) target;
                Bitmap createBitmap3 = (Bitmap) argument;
                Dialog pd3 = (ProgressDialog) extra;
                Bitmap bitmap3 = CustomSaveEditorActivity.sharedBitmap;
                Intrinsics.checkNotNullParameter(customSaveEditorActivity, "this$0");
                Intrinsics.checkNotNullParameter(createBitmap3, "$createBitmap");
                try {
                    if (Intrinsics.areEqual(customSaveEditorActivity.backgroundType, "Temp_Path")) {
                        customSaveEditorActivity.createTempBitmap();
                        String bmpPath = BitmapUtil.saveBitmapToDefaultDir(customSaveEditorActivity.tempBitmap);
                        Intrinsics.checkNotNullExpressionValue(bmpPath, "saveBitmapObject1(...)");
                        customSaveEditorActivity.tempPath = bmpPath;
                    }
                    String bmpPath1 = BitmapUtil.saveBitmapToStickers(customSaveEditorActivity, BitmapUtils.scaleBitmap(createBitmap3, customSaveEditorActivity.frameWidth / 2, customSaveEditorActivity.frameHeight / 2));
                    Intrinsics.checkNotNullExpressionValue(bmpPath1, "saveBitmapObject(...)");
                    OverlayStyle objOverlay = new OverlayStyle();
                    objOverlay.note = bmpPath1;
                    objOverlay.fontName = customSaveEditorActivity.frameName;
                    objOverlay.imagePath = customSaveEditorActivity.ratio;
                    objOverlay.colorHex = customSaveEditorActivity.backgroundType;
                    objOverlay.extra = String.valueOf(customSaveEditorActivity.frameRatio);
                    objOverlay.backgroundColor = "USER";
                    objOverlay.text = customSaveEditorActivity.tempPath;

                    objOverlay.top = customSaveEditorActivity.customWidth;
                    objOverlay.left = customSaveEditorActivity.customHeight;
                    objOverlay.scaleY = customSaveEditorActivity.civWidth;
                    objOverlay.scaleX = customSaveEditorActivity.civHeight;

                    objOverlay.rotation = customSaveEditorActivity.customX;
                    objOverlay.alpha = customSaveEditorActivity.customY;
                    if (Intrinsics.areEqual(customSaveEditorActivity.backgroundType, "Gradient")) {
                        JSONObject json3 = new JSONObject();
                        json3.put("Type", customSaveEditorActivity.gradientType);
                        json3.put("Orient", customSaveEditorActivity.gradientOrientation);
                        json3.put("Color1", customSaveEditorActivity.gradientColors[0]);
                        json3.put("Color2", customSaveEditorActivity.gradientColors[1]);
                        json3.put("Prog_radius", customSaveEditorActivity.gradientRadius);
                        objOverlay.alignment = json3.toString();
                    } else {
                        objOverlay.alignment = customSaveEditorActivity.backgroundValue;
                    }

                    objOverlay.tag = String.valueOf(customSaveEditorActivity.gradientAngle);
                    objOverlay.zOrder = customSaveEditorActivity.sizeBar.getProgress();
                    objOverlay.flipState = customSaveEditorActivity.opacityBar.getProgress();
                    objOverlay.shadowColor = "";
                    objOverlay.lockState = customSaveEditorActivity.borderWidth;
                    objOverlay.opacityLevel = customSaveEditorActivity.borderColor;


                    Context c3 = customSaveEditorActivity.getApplicationContext();
                    TemplateDatabase mDbHelper3 = new TemplateDatabase(c3);
                    try {
                        customSaveEditorActivity.onTemplateSaved(mDbHelper3.insertTemplate(objOverlay), mDbHelper3);
                        pd3.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        abandonSave(customSaveEditorActivity, pd3);
                    } catch (Throwable e) {
                        mDbHelper3.close();
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                    abandonSave(customSaveEditorActivity, pd3);
                }
                return;
            case 5:
                // Case 5 runs the same flow through saveEditedBitmap for a Custom_VidAct2_Editor.
                saveEditedBitmap();
                return;
        }
    }


    /**
     * Stores the selector and slots as given; nothing checks that taskType names a case or that
     * the slots fit it, so a mismatch only shows when run() casts them.
     */
    public DispatchTask(int i, Object target, Object argument, Object extra) {
        this.taskType = i;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }
}
