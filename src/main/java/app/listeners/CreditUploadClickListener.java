/*
 * Handles a tap on a background-removal control. It checks the credit count captured at
 * construction and, if it is not zero, uploads the chosen image as a multipart part and hands the
 * result to callbacks built for one specific editor activity. mode decides which of three
 * activities the stored BaseActivity is cast to, which dialog is closed when credits run out, and
 * which callback trio goes to ApiClient.enqueue. Every branch runs the same order: null checks,
 * credit check, show shimmer and disable the button, build the file part, read the session token,
 * then enqueue the upload.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.r0_2;

import com.obbelio.app.BaseActivity;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.obbelio.app.activity.HideDialogCallback;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.network2.ApiClient;
import app.session.helpers.ViewExtensionsKt;
import app.files.FileUriHelper;
import android.app.Dialog;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * All inputs are final and captured when the listener is built, so the credit text checked on each
 * click is the value from construction time, not a live balance.
 */
public final class CreditUploadClickListener implements View.OnClickListener {
    // Selects which editor activity this listener serves.
    public final int mode;
    /**
     * Credit balance as text, parsed on every click. A null value fails the not-null check before
     * parsing, and non-numeric text makes Integer.parseInt throw NumberFormatException.
     */
    public final String credit;
    public final BaseActivity activity;
    public final Context context;
    /**
     * Loading placeholder that is made visible once an upload starts; this class only shows it and
     * never hides it.
     */
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * Made unclickable before the upload starts, so further taps on it do not enqueue more
     * requests; this class does not re-enable it.
     */
    public final LinearLayout linearBgRemove;
    /**
     * Resolved to a File through FileUriHelper.getFile; a null result fails checkNotNull before
     * any request body is built.
     */
    public final Uri uri;
    /**
     * Passed unchanged to the first callback of each branch; the upload part itself does not use
     * it.
     */
    public final String type;

    public CreditUploadClickListener(String credit, BaseActivity activity, Context context, ShimmerFrameLayout shimmerLayout, LinearLayout linearBgRemove, Uri uri, String type, int mode) {
        this.mode = mode;
        this.credit = credit;
        this.activity = activity;
        this.context = context;
        this.shimmerLayout = shimmerLayout;
        this.linearBgRemove = linearBgRemove;
        this.uri = uri;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // 0 targets CustomChooseFramePhotoActivity and 1 targets CustomPhotoFrameEditorActivity;
        // any other value falls to CustomPhotoFrameEditorActivityNew. In each branch the cast
        // throws ClassCastException if activity is of another type.
        switch (this.mode) {
            case 0: {
                String credit = this.credit;
                CustomChooseFramePhotoActivity customChooseFramePhotoActivity = (CustomChooseFramePhotoActivity) this.activity;
                Context context = this.context;
                ShimmerFrameLayout shimmerFrameLayout = this.shimmerLayout;
                LinearLayout linearLayout = this.linearBgRemove;
                Uri uri = this.uri;
                String type = this.type;
                Bitmap bitmap = CustomChooseFramePhotoActivity.selectedBitmap;
                // Any null captured value throws here, before the credit check, so a badly built
                // listener changes no UI state.
                Intrinsics.checkNotNullParameter(credit, "$credit");
                Intrinsics.checkNotNullParameter(customChooseFramePhotoActivity, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(shimmerFrameLayout, "$simmmerlayoutremove");
                Intrinsics.checkNotNullParameter(linearLayout, "$linearBgRemove");
                Intrinsics.checkNotNullParameter(uri, "$bitmap");
                Intrinsics.checkNotNullParameter(type, "$type");
                // Only an exact zero stops the upload: "0" closes the background dialog and shows
                // a toast. Any other integer, negative values included, goes on to the upload.
                if (Integer.parseInt(credit) == 0) {
                    Dialog dialog = customChooseFramePhotoActivity.backgroundDialog;
                    // The activity's dialog field must already be set whenever credits are zero;
                    // checkNotNull throws otherwise and no toast is shown.
                    Intrinsics.checkNotNull(dialog);
                    dialog.dismiss();
                    Toast.makeText(context, "You don't have enough credits to use this bg", 0).show();
                    return;
                }
                // Visual feedback is applied first, before the file is resolved or any request is
                // built.
                ViewExtensionsKt.show(shimmerFrameLayout);
                linearLayout.setClickable(false);
                File file = FileUriHelper.getFile(context, uri);
                RequestBody.Companion requestBodyCompanion = RequestBody.Companion;
                Intrinsics.checkNotNull(file);
                RequestBody requestBody = r0_2.fileBody(MediaType.Companion, "image/*", requestBodyCompanion, file);
                MultipartBody.Part filePart = r0_2.filePart(file, MultipartBody.Part.Companion, "file", requestBody);
                // Reads the same session preferences file that the frame-editor listener uses.
                // getString returns null when user_token was never stored, and that null is passed
                // on to the first callback.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.obbelio.app.session", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                String token = sharedPreferences.getString("user_token", (String) null);
                RequestBody.create("false", MediaType.parse("text/plain"));
                // The three branches differ only in the activity cast, the dialog they dismiss and
                // these three callback classes, so any change to the upload steps has to be
                // repeated in all three branches.
                ApiClient.enqueue(ApiClient.getUploadApi().uploadapi(filePart), new RemoveBackgroundAction(token, customChooseFramePhotoActivity, context, type), new CustomChooseFrameCallback(customChooseFramePhotoActivity, true), new HideDialogCallback(customChooseFramePhotoActivity));
                return;
            }
            case 1: {
                String credit = this.credit;
                CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity = (CustomPhotoFrameEditorActivity) this.activity;
                Context context = this.context;
                ShimmerFrameLayout shimmerFrameLayout = this.shimmerLayout;
                LinearLayout linearLayout = this.linearBgRemove;
                Uri uri = this.uri;
                String type = this.type;
                Bitmap bitmap = CustomPhotoFrameEditorActivity.selectedBitmap;
                Intrinsics.checkNotNullParameter(credit, "$credit");
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivity, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(shimmerFrameLayout, "$simmmerlayoutremove");
                Intrinsics.checkNotNullParameter(linearLayout, "$linearBgRemove");
                Intrinsics.checkNotNullParameter(uri, "$bitmap");
                Intrinsics.checkNotNullParameter(type, "$type");
                if (Integer.parseInt(credit) == 0) {
                    // This branch gets its dialog through getBackgroundRemoveDialog(), while the
                    // other two branches read a backgroundDialog field.
                    Dialog dialog = customPhotoFrameEditorActivity.getBackgroundRemoveDialog();
                    Intrinsics.checkNotNull(dialog);
                    dialog.dismiss();
                    Toast.makeText(context, "You don't have enough credits to use this bg", 0).show();
                    return;
                }
                ViewExtensionsKt.show(shimmerFrameLayout);
                linearLayout.setClickable(false);
                File file = FileUriHelper.getFile(context, uri);
                RequestBody.Companion requestBodyCompanion = RequestBody.Companion;
                Intrinsics.checkNotNull(file);
                RequestBody requestBody = r0_2.fileBody(MediaType.Companion, "image/*", requestBodyCompanion, file);
                MultipartBody.Part filePart = r0_2.filePart(file, MultipartBody.Part.Companion, "file", requestBody);
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.obbelio.app.session", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                String token = sharedPreferences.getString("user_token", (String) null);
                RequestBody.create("false", MediaType.parse("text/plain"));
                // Callback trio for CustomPhotoFrameEditorActivity: PhotoBackgroundRemovalHandler
                // receives the token and type, and the other two receive only the activity.
                ApiClient.enqueue(ApiClient.getUploadApi().uploadapi(filePart), new PhotoBackgroundRemovalHandler(token, customPhotoFrameEditorActivity, context, type), new PhotoFrameProgressCallback(customPhotoFrameEditorActivity), new PhotoFrameEditorCallbacks(customPhotoFrameEditorActivity));
                return;
            }
            // Also reached by any mode value other than 0 or 1, negatives included.
            default: {
                String credit = this.credit;
                CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew = (CustomPhotoFrameEditorActivityNew) this.activity;
                Context context = this.context;
                ShimmerFrameLayout shimmerFrameLayout = this.shimmerLayout;
                LinearLayout linearLayout = this.linearBgRemove;
                Uri uri = this.uri;
                String type = this.type;
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.selectedBitmap;
                Intrinsics.checkNotNullParameter(credit, "$credit");
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivityNew, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(shimmerFrameLayout, "$simmmerlayoutremove");
                Intrinsics.checkNotNullParameter(linearLayout, "$linearBgRemove");
                Intrinsics.checkNotNullParameter(uri, "$bitmap");
                Intrinsics.checkNotNullParameter(type, "$type");
                if (Integer.parseInt(credit) == 0) {
                    Dialog dialog = customPhotoFrameEditorActivityNew.backgroundDialog;
                    Intrinsics.checkNotNull(dialog);
                    dialog.dismiss();
                    Toast.makeText(context, "You don't have enough credits to use this bg", 0).show();
                    return;
                }
                ViewExtensionsKt.show(shimmerFrameLayout);
                linearLayout.setClickable(false);
                File file = FileUriHelper.getFile(context, uri);
                RequestBody.Companion requestBodyCompanion = RequestBody.Companion;
                Intrinsics.checkNotNull(file);
                RequestBody requestBody = r0_2.fileBody(MediaType.Companion, "image/*", requestBodyCompanion, file);
                MultipartBody.Part filePart = r0_2.filePart(file, MultipartBody.Part.Companion, "file", requestBody);
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.obbelio.app.session", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                String token = sharedPreferences.getString("user_token", (String) null);
                RequestBody.create("false", MediaType.parse("text/plain"));
                // Callback trio for CustomPhotoFrameEditorActivityNew: RemoveBackgroundTask
                // receives the token and type, and the other two receive only the activity.
                ApiClient.enqueue(ApiClient.getUploadApi().uploadapi(filePart), new RemoveBackgroundTask(token, customPhotoFrameEditorActivityNew, context, type), new DismissDialogAction(customPhotoFrameEditorActivityNew), new CustomFrameDismissHandler(customPhotoFrameEditorActivityNew));
                return;
            }
        }
    }
}
