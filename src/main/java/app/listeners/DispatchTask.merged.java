/*
 * Runs one piece of deferred work, selected by an integer, with three untyped slots that each case
 * casts to its own types. Selectors 0 to 5 save an editor's design as a template row. Each writes
 * an optional temporary background and a half-size preview, fills an OverlayStyle from the
 * activity, inserts it through a new TemplateDatabase, hands the result and helper back and
 * dismisses the ProgressDialog, with abandonSave reporting exceptions on the UI thread. Selector 3
 * applies a picked background; 6 sends a first-run install event once per application id; 7 and 8
 * pass a request and a Bundle to handler objects; 9 to 11 forward format and load data to
 * ExoPlayer listeners; 12 hands an Intent to an EnhancedIntentService; every other value reports a
 * Throwable to a FailureCallback.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import app.analytics.EventLogger;
import app.analytics.InstallPinger;
import app.anim.ImageUtils;
import app.config.AppConfig;
import app.coroutine.FailureCallback;
import app.coroutine.FailureCallbackWrapper;
import app.crash.CrashReporter;
import app.db.BitmapUtil;
import app.db.OverlayStyle;
import app.db.TemplateDatabase;
import app.errors.AuthException;
import app.errors.ErrorInfo;
import app.errors.ServiceException;
import app.model.BackgroundItem;

import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.obbelio.app.activity.CustomSaveEditorActivity;
import com.obbelio.app.activity.Custom_VidAct2_Editor;
import com.facebook.login.b_2;
import com.facebook.login.n_2;
import com.facebook.login.x_2;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.EnhancedIntentService;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Runnable that dispatches one of several deferred tasks, chosen by {@code taskType}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the case in run(): 0 to 12 each have a case, and any other value, negative ones
     * included, falls to the default and calls notifyFailure.
     */
    public final int taskType;
    /**
     * What the case acts on: an editor activity for 0 to 5, a Context for 6, a handler for 7 and
     * 8, an ExoPlayer event dispatcher for 9 to 11, an EnhancedIntentService for 12 and a
     * FailureCallbackWrapper otherwise.
     */
    public final Object target;
    /**
     * The case's input: the rendered Bitmap for the saves, a Drawable for 3, a SharedPreferences
     * file name for 6, a request for 7 and 8, a Format for 9 and 11, the listener itself for 10,
     * an Intent for 12 and the FailureCallback otherwise.
     */
    public final Object argument;
    /**
     * The third value: the ProgressDialog for the saves, a BackgroundItem for 3, the application
     * id for 6, a Bundle for 7 and 8, a DecoderReuseEvaluation for 9 and 11, MediaLoadData for 10,
     * a TaskCompletionSource for 12 and the Throwable otherwise.
     */
    public final Object extra;


    /**
     * Saves a Custom_VidAct2_Editor design as a template row in the same steps as the inline save
     * cases; the casts and null checks below run before the try, so a wrong slot type or a null
     * activity or bitmap escapes instead of reaching abandonSave.
     */
    private final void saveEditedBitmap() {
        Custom_VidAct2_Editor activity = (Custom_VidAct2_Editor) target;
        Bitmap createBitmap = (Bitmap) argument;
        Dialog pd = (ProgressDialog) extra;
        Bitmap bitmap = Custom_VidAct2_Editor.sharedBitmap;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(createBitmap, "$createBitmap");
        try {
            // Only a Temp_Path background is regenerated and written out; Intrinsics.areEqual
            // tolerates a null type, and for other types tempPath keeps its earlier value, which
            // still goes into tempImagePath.
            if (Intrinsics.areEqual(activity.backgroundType, "Temp_Path")) {
                activity.createTempBitmap();
                String saveBitmapObject1 = BitmapUtil.saveBitmapObject1(activity.tempBitmap);
                // A null path from the write throws here, inside the try, and so ends in
                // abandonSave.
                Intrinsics.checkNotNullExpressionValue(saveBitmapObject1, "saveBitmapObject1(...)");
                activity.tempPath = saveBitmapObject1;
            }
            // The preview is half the frame in each axis; the cast applies before the division, so
            // a width of 1081.7 becomes 1081 and then 540, and a 720 by 1280 frame gives 360 by
            // 640.
            String saveBitmapObject2 = BitmapUtil.saveBitmapObject(activity, ImageUtils.scaleBitmap(createBitmap, (int) activity.frameWidth / 2, (int) activity.frameHeight / 2));
            Intrinsics.checkNotNullExpressionValue(saveBitmapObject2, "saveBitmapObject(...)");

            // Fields are copied under matching names: imagePath gets the preview path,
            // tempImagePath the temporary background path, and createdBy the fixed marker USER.
            OverlayStyle overlayData = new OverlayStyle();
            overlayData.imagePath = saveBitmapObject2;
            overlayData.frameName = activity.frameName;
            overlayData.backgroundImage = activity.backgroundImage;
            overlayData.backgroundType = activity.backgroundType;
            // frameRatio is kept as text through String.valueOf, so a ratio of 0.75 is stored as
            // the text 0.75.
            overlayData.frameRatio = String.valueOf(activity.frameRatio);
            overlayData.createdBy = "USER";
            overlayData.tempImagePath = activity.tempPath;

            overlayData.textStyle = activity.textStyle;
            overlayData.textSize = activity.textSize;
            overlayData.textFont = activity.textFont;
            overlayData.textColor = activity.textColor;

            overlayData.shadowColor = activity.shadowColor;
            overlayData.shadowRadius = activity.shadowRadius;

            // A Gradient background is stored in backgroundData as JSON object text with the keys
            // Type, Orient, Color1, Color2 and Prog_radius; fewer than two gradientColors entries
            // throws, and the catch below treats that as a failed save. Other types store
            // backgroundValue as is.
            if (Intrinsics.areEqual(activity.backgroundType, "Gradient")) {
                JSONObject json = new JSONObject();
                json.put("Type", activity.gradientType);
                json.put("Orient", activity.gradientOrientation);
                json.put("Color1", activity.gradientColors[0]);
                json.put("Color2", activity.gradientColors[1]);
                json.put("Prog_radius", activity.gradientRadius);
                overlayData.backgroundData = json.toString();
            } else {
                overlayData.backgroundData = activity.backgroundValue;
            }

            // The angle and both seek bar positions are copied for every background type, the
            // progress values read from the widgets when the save runs.
            overlayData.gradientAngle = activity.gradientAngle;
            overlayData.sizeProgress = activity.sizeBar.getProgress();
            overlayData.opacityProgress = activity.opacityBar.getProgress();

            overlayData.extraData = "";
            overlayData.borderWidth = activity.borderWidth;
            overlayData.borderColor = activity.borderColor;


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
            abandonSave(activity, pd);
        }
    }

    /**
     * Ends a failed save on the UI thread: the progress dialog closes without its dismiss listener,
     * which goes on as after a save, and the user is told.
     */
    private static void abandonSave(Activity activity, Dialog pd) {
        // runOnUiThread runs the block at once on the UI thread and posts it from any other, so
        // the dialog and toast are only touched there whichever thread the task runs on; clearing
        // the listener before dismiss() keeps this dismiss from triggering it.
        activity.runOnUiThread(() -> {
            pd.setOnDismissListener(null);
            pd.dismiss();
            Toast.makeText(activity, "Could not save the design", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Sends an install event once per application id. The body is skipped when
     * CrashReporter.isCrashing returns true for InstallPinger, and any Throwable inside the try is
     * handed to CrashReporter rather than thrown on; the casts above it are outside that try.
     */
    private final void recordInstall() {
        Context context = (Context) target;
        String prefsName = (String) argument;
        String applicationId = (String) extra;
        InstallPinger installPinger = InstallPinger.INSTANCE;
        if (!CrashReporter.isCrashing(InstallPinger.class)) {
            try {
                Intrinsics.checkNotNullParameter(context, "$context");
                boolean isFirstRun = false;
                // Mode 0 is Context.MODE_PRIVATE. The key joins a fixed prefix and the id, so
                // application id 123 is tracked under pingForOnDevice123.
                SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, 0);
                String pingKey = Intrinsics.stringPlus("pingForOnDevice", applicationId);
                long lastPing = sharedPreferences.getLong(pingKey, 0L);
                // A missing key reads as the default 0, which marks the first run; a stored 0
                // would be treated the same way.
                if (lastPing == 0) {
                    isFirstRun = true;
                }
                if (isFirstRun) {
                    EventLogger eventLogger = EventLogger.INSTANCE;
                    // The event call has its own guard and catch, so a failure to log is reported
                    // under EventLogger and the timestamp below is still written; a later run then
                    // finds a non-zero value and sends nothing.
                    if (!CrashReporter.isCrashing(EventLogger.class)) {
                        try {
                            Intrinsics.checkNotNullParameter(applicationId, "applicationId");
                            EventLogger.INSTANCE.logEvent(EventLogger.EventType.MOBILE_APP_INSTALL, applicationId, AppConfig.appId);
                        } catch (Throwable throwable) {
                            CrashReporter.handleThrowable(EventLogger.class, throwable);
                        }
                    }
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so later reads in this process already see the timestamp.
                    editor.putLong(pingKey, System.currentTimeMillis());
                    editor.apply();
                }
            } catch (Throwable throwable) {
                CrashReporter.handleThrowable(InstallPinger.class, throwable);
            }
        }
    }

    /**
     * Calls i and then o on the handler with the same extras and request, and routes failures to
     * n: a ServiceException passes its error's type, message and code, an AuthException only its
     * message. If i throws, o is never called, and any other exception propagates out of run().
     */
    private final void completeLogin() {
        x_2 handler = (x_2) target;
        n_2.d_2 request = (n_2.d_2) argument;
        Bundle extras = (Bundle) extra;


        Intrinsics.checkNotNullParameter(handler, "this$0");
        Intrinsics.checkNotNullParameter(request, "$request");
        Intrinsics.checkNotNullParameter(extras, "$extras");
        try {
            handler.i(extras, request);

            handler.o(extras, request);
        }

        catch (ServiceException e) {

            ErrorInfo errorInfo = e.errorInfo;

            // The code goes through String.valueOf, so a code of 190 is passed as the text 190.
            handler.n(request, errorInfo.type, errorInfo.getMessage(), String.valueOf(errorInfo.code));
        }

        catch (AuthException e2) {
            handler.n(request, null, e2.getMessage(), null);
        }

    }


    @Override
    public final void run() {
        // Every case ends in return, so no case falls into the next; a missing return would recast
        // the same slots to another class and fail with ClassCastException.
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
                        String saveBitmapObject1 = BitmapUtil.saveBitmapObject1(customChooseVideoFrameActivity.tempBitmap);
                        Intrinsics.checkNotNullExpressionValue(saveBitmapObject1, "saveBitmapObject1(...)");
                        customChooseVideoFrameActivity.tempPath = saveBitmapObject1;
                    }
                    // Same half-size preview as in saveEditedBitmap, with the cast applied before
                    // halving.
                    String saveBitmapObject2 = BitmapUtil.saveBitmapObject(customChooseVideoFrameActivity, ImageUtils.scaleBitmap(createBitmap, (int) customChooseVideoFrameActivity.frameWidth / 2, (int) customChooseVideoFrameActivity.frameHeight / 2));
                    Intrinsics.checkNotNullExpressionValue(saveBitmapObject2, "saveBitmapObject(...)");

                    OverlayStyle overlayData = new OverlayStyle();
                    overlayData.imagePath = saveBitmapObject2;
                    overlayData.frameName = customChooseVideoFrameActivity.frameName;
                    overlayData.backgroundImage = customChooseVideoFrameActivity.backgroundImage;
                    overlayData.backgroundType = customChooseVideoFrameActivity.backgroundType;
                    overlayData.frameRatio = String.valueOf(customChooseVideoFrameActivity.frameRatio);
                    overlayData.createdBy = "USER";
                    overlayData.tempImagePath = customChooseVideoFrameActivity.tempPath;

                    // Text style, size, font and color, and the shadow color and radius, are
                    // copied by name from the activity.
                    overlayData.textStyle = customChooseVideoFrameActivity.textStyle;
                    overlayData.textSize = customChooseVideoFrameActivity.textSize;
                    overlayData.textFont = customChooseVideoFrameActivity.textFont;
                    overlayData.textColor = customChooseVideoFrameActivity.textColor;

                    overlayData.shadowColor = customChooseVideoFrameActivity.shadowColor;
                    overlayData.shadowRadius = customChooseVideoFrameActivity.shadowRadius;

                    if (Intrinsics.areEqual(customChooseVideoFrameActivity.backgroundType, "Gradient")) {
                        JSONObject json = new JSONObject();
                        json.put("Type", customChooseVideoFrameActivity.gradientType);
                        json.put("Orient", customChooseVideoFrameActivity.gradientOrientation);
                        json.put("Color1", customChooseVideoFrameActivity.gradientColors[0]);
                        json.put("Color2", customChooseVideoFrameActivity.gradientColors[1]);
                        json.put("Prog_radius", customChooseVideoFrameActivity.gradientRadius);
                        overlayData.backgroundData = json.toString();
                    } else {
                        overlayData.backgroundData = customChooseVideoFrameActivity.backgroundValue;
                    }

                    overlayData.gradientAngle = customChooseVideoFrameActivity.gradientAngle;
                    overlayData.sizeProgress = customChooseVideoFrameActivity.sizeBar.getProgress();
                    overlayData.opacityProgress = customChooseVideoFrameActivity.opacityBar.getProgress();

                    overlayData.extraData = "";
                    overlayData.borderWidth = customChooseVideoFrameActivity.borderWidth;
                    overlayData.borderColor = customChooseVideoFrameActivity.borderColor;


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
                        String saveBitmapObject12 = BitmapUtil.saveBitmapObject1(customLogoFrameEditorActivity.tempBitmap);
                        Intrinsics.checkNotNullExpressionValue(saveBitmapObject12, "saveBitmapObject1(...)");
                        customLogoFrameEditorActivity.tempPath = saveBitmapObject12;
                    }
                    String saveBitmapObject22 = BitmapUtil.saveBitmapObject(customLogoFrameEditorActivity, ImageUtils.scaleBitmap(createBitmap1, (int) customLogoFrameEditorActivity.frameWidth / 2, (int) customLogoFrameEditorActivity.frameHeight / 2));
                    Intrinsics.checkNotNullExpressionValue(saveBitmapObject22, "saveBitmapObject(...)");

                    OverlayStyle overlayData1 = new OverlayStyle();
                    overlayData1.imagePath = saveBitmapObject22;
                    overlayData1.frameName = customLogoFrameEditorActivity.frameName;
                    overlayData1.backgroundImage = customLogoFrameEditorActivity.backgroundImage;
                    overlayData1.backgroundType = customLogoFrameEditorActivity.backgroundType;
                    overlayData1.frameRatio = String.valueOf(customLogoFrameEditorActivity.frameRatio);
                    overlayData1.createdBy = "USER";
                    overlayData1.tempImagePath = customLogoFrameEditorActivity.tempPath;

                    overlayData1.textStyle = customLogoFrameEditorActivity.textStyle;
                    overlayData1.textSize = customLogoFrameEditorActivity.textSize;
                    overlayData1.textFont = customLogoFrameEditorActivity.textFont;
                    overlayData1.textColor = customLogoFrameEditorActivity.textColor;

                    overlayData1.shadowColor = customLogoFrameEditorActivity.shadowColor;
                    overlayData1.shadowRadius = customLogoFrameEditorActivity.shadowRadius;

                    if (Intrinsics.areEqual(customLogoFrameEditorActivity.backgroundType, "Gradient")) {
                        JSONObject json1 = new JSONObject();
                        json1.put("Type", customLogoFrameEditorActivity.gradientType);
                        json1.put("Orient", customLogoFrameEditorActivity.gradientOrientation);
                        json1.put("Color1", customLogoFrameEditorActivity.gradientColors[0]);
                        json1.put("Color2", customLogoFrameEditorActivity.gradientColors[1]);
                        json1.put("Prog_radius", customLogoFrameEditorActivity.gradientRadius);
                        overlayData1.backgroundData = json1.toString();
                    } else {
                        overlayData1.backgroundData = customLogoFrameEditorActivity.backgroundValue;
                    }

                    overlayData1.gradientAngle = customLogoFrameEditorActivity.gradientAngle;
                    overlayData1.sizeProgress = customLogoFrameEditorActivity.sizeBar.getProgress();
                    overlayData1.opacityProgress = customLogoFrameEditorActivity.opacityBar.getProgress();

                    overlayData1.extraData = "";
                    overlayData1.borderWidth = customLogoFrameEditorActivity.borderWidth;
                    overlayData1.borderColor = customLogoFrameEditorActivity.borderColor;


                    Context c1 = customLogoFrameEditorActivity.getApplicationContext();
                    TemplateDatabase mDbHelper1 = new TemplateDatabase(c1);
                    try {
                        customLogoFrameEditorActivity.onTemplateSaved(mDbHelper1.insertTemplate(overlayData1), mDbHelper1);
                        pd1.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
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
                Bitmap bitmap2 = CustomPhotoFrameEditorActivity.sharedBitmap;
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivity, "this$0");
                Intrinsics.checkNotNullParameter(createBitmap2, "$createBitmap");
                try {
                    // This case regenerates the temporary background through createTempBitmap
                    // before writing it, like the other save cases.
                    if (Intrinsics.areEqual(customPhotoFrameEditorActivity.backgroundType, "Temp_Path")) {
                        customPhotoFrameEditorActivity.createTempBitmap();
                        String saveBitmapObject13 = BitmapUtil.saveBitmapObject1(customPhotoFrameEditorActivity.tempBitmap);
                        Intrinsics.checkNotNullExpressionValue(saveBitmapObject13, "saveBitmapObject1(...)");
                        customPhotoFrameEditorActivity.tempPath = saveBitmapObject13;
                    }
                    String saveBitmapObject23 = BitmapUtil.saveBitmapObject(customPhotoFrameEditorActivity, ImageUtils.scaleBitmap(createBitmap2, (int) customPhotoFrameEditorActivity.frameWidth / 2, (int) customPhotoFrameEditorActivity.frameHeight / 2));
                    Intrinsics.checkNotNullExpressionValue(saveBitmapObject23, "saveBitmapObject(...)");

                    OverlayStyle overlayData2 = new OverlayStyle();
                    overlayData2.imagePath = saveBitmapObject23;
                    overlayData2.frameName = customPhotoFrameEditorActivity.frameName;
                    overlayData2.backgroundImage = customPhotoFrameEditorActivity.backgroundImage;
                    overlayData2.backgroundType = customPhotoFrameEditorActivity.backgroundType;
                    overlayData2.frameRatio = String.valueOf(customPhotoFrameEditorActivity.frameRatio);
                    overlayData2.createdBy = "USER";
                    overlayData2.tempImagePath = customPhotoFrameEditorActivity.tempPath;

                    overlayData2.textStyle = customPhotoFrameEditorActivity.textStyle;
                    overlayData2.textSize = customPhotoFrameEditorActivity.textSize;
                    overlayData2.textFont = customPhotoFrameEditorActivity.textFont;
                    overlayData2.textColor = customPhotoFrameEditorActivity.textColor;

                    overlayData2.shadowColor = customPhotoFrameEditorActivity.shadowColor;
                    overlayData2.shadowRadius = customPhotoFrameEditorActivity.shadowRadius;

                    if (Intrinsics.areEqual(customPhotoFrameEditorActivity.backgroundType, "Gradient")) {
                        JSONObject json2 = new JSONObject();
                        json2.put("Type", customPhotoFrameEditorActivity.gradientType);
                        json2.put("Orient", customPhotoFrameEditorActivity.gradientOrientation);
                        json2.put("Color1", customPhotoFrameEditorActivity.gradientColors[0]);
                        json2.put("Color2", customPhotoFrameEditorActivity.gradientColors[1]);
                        json2.put("Prog_radius", customPhotoFrameEditorActivity.gradientRadius);
                        overlayData2.backgroundData = json2.toString();
                    } else {
                        overlayData2.backgroundData = customPhotoFrameEditorActivity.backgroundValue;
                    }

                    overlayData2.gradientAngle = customPhotoFrameEditorActivity.gradientAngle;
                    overlayData2.sizeProgress = customPhotoFrameEditorActivity.sizeBar.getProgress();
                    overlayData2.opacityProgress = customPhotoFrameEditorActivity.opacityBar.getProgress();

                    overlayData2.extraData = "";
                    overlayData2.borderWidth = customPhotoFrameEditorActivity.borderWidth;
                    overlayData2.borderColor = customPhotoFrameEditorActivity.borderColor;


                    Context c2 = customPhotoFrameEditorActivity.getApplicationContext();
                    TemplateDatabase mDbHelper2 = new TemplateDatabase(c2);
                    try {
                        customPhotoFrameEditorActivity.onTemplateSaved(mDbHelper2.insertTemplate(overlayData2), mDbHelper2);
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
                // Applies a picked background without saving: shows the drawable, stores the
                // item's image as both selectedImage and backgroundImage, sets the type to Custom
                // and hides the custom dialog. It touches views directly, so it has to run on the
                // UI thread, and a null drawable, which is not checked, just clears the image
                // view.
                CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew = (CustomPhotoFrameEditorActivityNew) target;
                Drawable drawable = (Drawable) argument;
                BackgroundItem backgroundItem = (BackgroundItem) extra;
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivityNew, "this$0");
                Intrinsics.checkNotNullParameter(backgroundItem, "$backgroundItem");
                customPhotoFrameEditorActivityNew.imageviewBg.setImageDrawable(drawable);
                customPhotoFrameEditorActivityNew.selectedImage = backgroundItem.getImage();
                customPhotoFrameEditorActivityNew.backgroundImage = backgroundItem.getImage();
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
                        String bmpPath = BitmapUtil.saveBitmapObject1(customSaveEditorActivity.tempBitmap);
                        Intrinsics.checkNotNullExpressionValue(bmpPath, "saveBitmapObject1(...)");
                        customSaveEditorActivity.tempPath = bmpPath;
                    }
                    String bmpPath1 = BitmapUtil.saveBitmapObject(customSaveEditorActivity, ImageUtils.scaleBitmap(createBitmap3, (int) customSaveEditorActivity.frameWidth / 2, (int) customSaveEditorActivity.frameHeight / 2));
                    Intrinsics.checkNotNullExpressionValue(bmpPath1, "saveBitmapObject(...)");
                    OverlayStyle objOverlay = new OverlayStyle();
                    objOverlay.imagePath = bmpPath1;
                    objOverlay.frameName = customSaveEditorActivity.frameName;
                    objOverlay.backgroundImage = customSaveEditorActivity.backgroundImage;
                    objOverlay.backgroundType = customSaveEditorActivity.backgroundType;
                    objOverlay.frameRatio = String.valueOf(customSaveEditorActivity.frameRatio);
                    objOverlay.createdBy = "USER";
                    objOverlay.tempImagePath = customSaveEditorActivity.tempPath;

                    objOverlay.textStyle = customSaveEditorActivity.textStyle;
                    objOverlay.textSize = customSaveEditorActivity.textSize;
                    objOverlay.textFont = customSaveEditorActivity.textFont;
                    objOverlay.textColor = customSaveEditorActivity.textColor;

                    objOverlay.shadowColor = customSaveEditorActivity.shadowColor;
                    objOverlay.shadowRadius = customSaveEditorActivity.shadowRadius;
                    if (Intrinsics.areEqual(customSaveEditorActivity.backgroundType, "Gradient")) {
                        JSONObject json3 = new JSONObject();
                        json3.put("Type", customSaveEditorActivity.gradientType);
                        json3.put("Orient", customSaveEditorActivity.gradientOrientation);
                        json3.put("Color1", customSaveEditorActivity.gradientColors[0]);
                        json3.put("Color2", customSaveEditorActivity.gradientColors[1]);
                        json3.put("Prog_radius", customSaveEditorActivity.gradientRadius);
                        objOverlay.backgroundData = json3.toString();
                    } else {
                        objOverlay.backgroundData = customSaveEditorActivity.backgroundValue;
                    }

                    objOverlay.gradientAngle = customSaveEditorActivity.gradientAngle;
                    objOverlay.sizeProgress = customSaveEditorActivity.sizeBar.getProgress();
                    objOverlay.opacityProgress = customSaveEditorActivity.opacityBar.getProgress();
                    objOverlay.extraData = "";
                    objOverlay.borderWidth = customSaveEditorActivity.borderWidth;
                    objOverlay.borderColor = customSaveEditorActivity.borderColor;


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
                saveEditedBitmap();
                return;
            case 6:
                recordInstall();
                return;
            case 7:
                // Calls i on the handler, then n with the request and the values. An AuthException
                // from either call leads to n with the request, a null Bundle and the exception,
                // so n can be reached twice; other exceptions propagate out of run().
                b_2 handler = (b_2) target;
                n_2.d_2 request = (n_2.d_2) argument;
                Bundle values = (Bundle) extra;
                Intrinsics.checkNotNullParameter(handler, "this$0");
                Intrinsics.checkNotNullParameter(request, "$request");
                Intrinsics.checkNotNullParameter(values, "$values");
                try {
                    handler.i(values, request);
                    handler.n(request, values, null);
                    return;
                } catch (AuthException e) {
                    handler.n(request, null, e);
                    return;
                }
            case 8:
                completeLogin();
                return;
            case 9:
                // getClass() on the listener throws NullPointerException when it is null, before
                // the forwarding call; otherwise the listener gets the new audio format and the
                // decoder reuse evaluation on whatever thread runs this task.
                AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) target;
                Format format = (Format) argument;
                DecoderReuseEvaluation decoderReuseEvaluation = (DecoderReuseEvaluation) extra;
                AudioRendererEventListener audioRendererEventListener = eventDispatcher.listener;
                int i2 = Util.a;
                audioRendererEventListener.getClass();
                eventDispatcher.listener.onAudioInputFormatChanged(format, decoderReuseEvaluation);
                return;
            case 10:
                // Here the listener comes in the argument slot rather than from the dispatcher,
                // which supplies only its window index and media period id alongside the
                // MediaLoadData.
                MediaSourceEventListener.EventDispatcher eventDispatcher2 = (MediaSourceEventListener.EventDispatcher) target;
                MediaSourceEventListener mediaSourceEventListener = (MediaSourceEventListener) argument;
                MediaLoadData mediaLoadData = (MediaLoadData) extra;
                mediaSourceEventListener.p(eventDispatcher2.windowIndex, eventDispatcher2.mediaPeriodId, mediaLoadData);
                return;
            case 11:
                // Same as the audio case for video: a null listener throws at getClass(),
                // otherwise onVideoInputFormatChanged receives the format and the evaluation.
                VideoRendererEventListener.EventDispatcher eventDispatcher3 = (VideoRendererEventListener.EventDispatcher) target;
                Format format2 = (Format) argument;
                DecoderReuseEvaluation decoderReuseEvaluation2 = (DecoderReuseEvaluation) extra;
                VideoRendererEventListener videoRendererEventListener = eventDispatcher3.listener;
                int i4 = Util.a;
                videoRendererEventListener.getClass();
                eventDispatcher3.listener.onVideoInputFormatChanged(format2, decoderReuseEvaluation2);
                return;
            case 12:
                processIntent();
                return;
            // A stray selector is not ignored: it ends here, casts target to
            // FailureCallbackWrapper, and fails with ClassCastException if the slots were built
            // for another case.
            default:
                notifyFailure();
                return;
        }
    }


    /**
     * Stores the selector and slots as given without checking them; mismatches only surface when
     * run() casts.
     */
    public DispatchTask(int i, Object target, Object argument, Object extra) {
        this.taskType = i;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Passes the Intent to service.c inside a try, and the finally makes the call on the
     * TaskCompletionSource run whether c returns or throws; a throw still leaves run() after that
     * call.
     */
    private final void processIntent() {
        EnhancedIntentService service = (EnhancedIntentService) this.target;
        Intent intent = (Intent) this.argument;
        TaskCompletionSource tcs = (TaskCompletionSource) this.extra;
        int i = EnhancedIntentService.f;
        service.getClass();
        try {
            service.c(intent);
        } finally {
            tcs.b(null);
        }
    }

    /**
     * The callback comes from the argument slot and receives the wrapper's owner together with the
     * Throwable from extra; a null callback throws NullPointerException.
     */
    private final void notifyFailure() {
        FailureCallbackWrapper wrapper = (FailureCallbackWrapper) this.target;
        FailureCallback callback = (FailureCallback) this.argument;
        Throwable throwable = (Throwable) this.extra;
        callback.onFailure(wrapper.owner, throwable);
    }
}
