/*
 * Uploads an image when a view is clicked, on behalf of one of five editor activities chosen by
 * the action code. Every branch runs the same steps. It checks the caller's credit count, shows a
 * shimmer placeholder and locks the trigger layout, turns the Uri into a File, and wraps that File
 * as a multipart image part. It then reads the stored user token and enqueues the upload through
 * ApiClient with three handler objects tied to that activity. The constructor captures everything
 * onClick needs, so these values are fixed once the listener is created.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obbelio.app.BaseActivity;
import com.obbelio.app.R;
import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import com.obbelio.app.activity.CustomSaveEditorActivity;
import com.obbelio.app.activity.Custom_VidAct2_Editor;
import android.app.Dialog;
import app.network2.ApiClient;
import app.session.helpers.ViewExtensionsKt;
import app.files.FileUriHelper;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class UploadClickListener implements View.OnClickListener {
    /**
     * Chooses the target activity class: 0 is ChooseEditorFrameActivityNew, 1
     * CustomChooseVideoFrameActivity, 2 CustomLogoFrameEditorActivity, 3 CustomSaveEditorActivity,
     * and any other value Custom_VidAct2_Editor. The activity field must really be of that class,
     * or the cast in onClick throws ClassCastException.
     */
    public final int action;

    /**
     * Kept as the common base type and cast in each branch. Its own dialog is dismissed when
     * credits are zero, and it is handed to the handlers given to ApiClient.
     */
    public final BaseActivity activity;

    /**
     * Used for the toast, for turning the Uri into a File, and for opening the session
     * preferences.
     */
    public final Context context;

    /**
     * Made visible when an upload starts; this listener never hides it again.
     */
    public final ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Made unclickable before the upload is enqueued, so a click on it cannot start a second
     * upload; this listener never makes it clickable again.
     */
    public final LinearLayout linearLayout;

    /**
     * The image to upload. The check in onClick rejects null, and FileUriHelper must map it to a
     * non-null File or the check that follows throws.
     */
    public final Uri uri;

    /**
     * Only null-checked here, then passed on to the first handler of each branch.
     */
    public final String type;

    /**
     * The remaining credit count as decimal text, parsed on every click; text that is not a number
     * throws NumberFormatException before anything is shown.
     */
    public final String credit;

    @Override
    public final void onClick(View view) {
        // Every branch repeats the same null checks and steps, so a change to the upload flow
        // usually has to be made in all five.
        switch (this.action) {
            case 0: {
                String credit = this.credit;
                ChooseEditorFrameActivityNew activity = (ChooseEditorFrameActivityNew) this.activity;
                Context context = this.context;
                ShimmerFrameLayout shimmerFrameLayout = this.shimmerFrameLayout;
                LinearLayout linearLayout = this.linearLayout;
                Uri uri = this.uri;
                String type = this.type;
                Bitmap bitmap = ChooseEditorFrameActivityNew.colorPickBitmap;
                Intrinsics.checkNotNullParameter(credit, "$credit");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(shimmerFrameLayout, "$simmmerlayoutremove");
                Intrinsics.checkNotNullParameter(linearLayout, "$linearBgRemove");
                Intrinsics.checkNotNullParameter(uri, "$bitmap");
                Intrinsics.checkNotNullParameter(type, "$type");
                // Only an exact zero blocks the upload. "0" dismisses the dialog and shows the
                // short toast, while "3", or even "-1", goes on to upload.
                if (Integer.parseInt(credit) == 0) {
                    // The activity's dialog must already exist at this point; if it is null this
                    // throws and the toast is never shown.
                    Dialog loadingDialog = activity.dialog;
                    Intrinsics.checkNotNull(loadingDialog);
                    loadingDialog.dismiss();
                    Toast.makeText(context, "You don't have enough credits to use this bg", 0).show();
                    return;
                }
                ViewExtensionsKt.show(shimmerFrameLayout);
                linearLayout.setClickable(false);
                // Resolves the Uri to a local File, because the request body below is built from a
                // File.
                File file = FileUriHelper.getFile(context, uri);
                Intrinsics.checkNotNull(file);
                MultipartBody.Part create = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(file, MediaType.parse("image/*")));
                // Reads user_token from the private com.obbelio.app.session preferences. If no
                // token was ever stored, the value is null and is passed on as null.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.obbelio.app.session", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                String token = sharedPreferences.getString("user_token", (String) null);
                MediaType parse = MediaType.parse("text/plain");
                RequestBody.create("false", parse);
                // ApiClient.enqueue gets the upload call and three handlers: the first is built
                // with the token, activity, context and type, the other two with the activity
                // alone.
                ApiClient.enqueue(ApiClient.getUploadApi().uploadapi(create), new RemoveBackgroundCallback2(token, activity, context, type), new ChooseEditorFrameCallback2(activity), new ChooseEditorFrameResponseHandler(activity));
                return;
            }
            // The same flow for CustomChooseVideoFrameActivity. Its zero-credit path dismisses
            // dialog2 and takes the toast text from the lbl_dont_have_credits string resource
            // rather than a fixed English message.
            case 1: {
                String credit = this.credit;
                CustomChooseVideoFrameActivity activity = (CustomChooseVideoFrameActivity) this.activity;
                Context context = this.context;
                ShimmerFrameLayout shimmerFrameLayout = this.shimmerFrameLayout;
                LinearLayout linearLayout = this.linearLayout;
                Uri uri = this.uri;
                String type = this.type;
                Bitmap bitmap = CustomChooseVideoFrameActivity.previewBitmap;
                Intrinsics.checkNotNullParameter(credit, "$credit");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(shimmerFrameLayout, "$simmmerlayoutremove");
                Intrinsics.checkNotNullParameter(linearLayout, "$linearBgRemove");
                Intrinsics.checkNotNullParameter(uri, "$bitmap");
                Intrinsics.checkNotNullParameter(type, "$type");
                if (Integer.parseInt(credit) == 0) {
                    Dialog loadingDialog = activity.dialog2;
                    Intrinsics.checkNotNull(loadingDialog);
                    loadingDialog.dismiss();
                    Toast.makeText(context, activity.getString(R.string.lbl_dont_have_credits), 0).show();
                    return;
                }
                ViewExtensionsKt.show(shimmerFrameLayout);
                linearLayout.setClickable(false);
                File file = FileUriHelper.getFile(context, uri);
                Intrinsics.checkNotNull(file);
                MultipartBody.Part create = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(file, MediaType.parse("image/*")));
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.obbelio.app.session", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                String token = sharedPreferences.getString("user_token", (String) null);
                MediaType parse = MediaType.parse("text/plain");
                RequestBody.create("false", parse);
                // The second and third handlers are two separate VideoFrameResultCallback
                // instances bound to the same activity.
                ApiClient.enqueue(ApiClient.getUploadApi().uploadapi(create), new VideoUploadSuccessHandler(token, activity, context, type), new VideoFrameResultCallback(activity), new VideoFrameResultCallback(activity));
                return;
            }
            // The same flow for CustomLogoFrameEditorActivity, whose zero-credit path dismisses
            // loadingDialog.
            case 2: {
                String credit = this.credit;
                CustomLogoFrameEditorActivity activity = (CustomLogoFrameEditorActivity) this.activity;
                Context context = this.context;
                ShimmerFrameLayout shimmerFrameLayout = this.shimmerFrameLayout;
                LinearLayout linearLayout = this.linearLayout;
                Uri uri = this.uri;
                String type = this.type;
                Bitmap bitmap = CustomLogoFrameEditorActivity.cachedBitmap1;
                Intrinsics.checkNotNullParameter(credit, "$credit");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(shimmerFrameLayout, "$simmmerlayoutremove");
                Intrinsics.checkNotNullParameter(linearLayout, "$linearBgRemove");
                Intrinsics.checkNotNullParameter(uri, "$bitmap");
                Intrinsics.checkNotNullParameter(type, "$type");
                if (Integer.parseInt(credit) == 0) {
                    Dialog loadingDialog = activity.loadingDialog;
                    Intrinsics.checkNotNull(loadingDialog);
                    loadingDialog.dismiss();
                    Toast.makeText(context, "You don't have enough credits to use this bg", 0).show();
                    return;
                }
                ViewExtensionsKt.show(shimmerFrameLayout);
                linearLayout.setClickable(false);
                File file = FileUriHelper.getFile(context, uri);
                Intrinsics.checkNotNull(file);
                MultipartBody.Part create = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(file, MediaType.parse("image/*")));
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.obbelio.app.session", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                String token = sharedPreferences.getString("user_token", (String) null);
                MediaType parse = MediaType.parse("text/plain");
                RequestBody.create("false", parse);
                // The first handler is RemoveBackgroundHandler2; the other two are separate
                // LogoEditorCallback instances.
                ApiClient.enqueue(ApiClient.getUploadApi().uploadapi(create), new RemoveBackgroundHandler2(token, activity, context, type), new LogoEditorCallback(activity), new LogoEditorCallback(activity));
                return;
            }
            // The same flow for CustomSaveEditorActivity, whose zero-credit path dismisses
            // backgroundRemoveDialog.
            case 3: {
                String credit = this.credit;
                CustomSaveEditorActivity activity = (CustomSaveEditorActivity) this.activity;
                Context context = this.context;
                ShimmerFrameLayout shimmerFrameLayout = this.shimmerFrameLayout;
                LinearLayout linearLayout = this.linearLayout;
                Uri uri = this.uri;
                String type = this.type;
                Bitmap bitmap = CustomSaveEditorActivity.sharedBitmap;
                Intrinsics.checkNotNullParameter(credit, "$credit");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(shimmerFrameLayout, "$simmmerlayoutremove");
                Intrinsics.checkNotNullParameter(linearLayout, "$linearBgRemove");
                Intrinsics.checkNotNullParameter(uri, "$bitmap");
                Intrinsics.checkNotNullParameter(type, "$type");
                if (Integer.parseInt(credit) == 0) {
                    Dialog loadingDialog = activity.backgroundRemoveDialog;
                    Intrinsics.checkNotNull(loadingDialog);
                    loadingDialog.dismiss();
                    Toast.makeText(context, "You don't have enough credits to use this bg", 0).show();
                    return;
                }
                ViewExtensionsKt.show(shimmerFrameLayout);
                linearLayout.setClickable(false);
                File file = FileUriHelper.getFile(context, uri);
                Intrinsics.checkNotNull(file);
                MultipartBody.Part create = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(file, MediaType.parse("image/*")));
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.obbelio.app.session", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                String token = sharedPreferences.getString("user_token", (String) null);
                MediaType parse = MediaType.parse("text/plain");
                RequestBody.create("false", parse);
                // The handlers are RemoveBackgroundHandler3 and two separate SaveEditorCallback2
                // instances, each bound to this activity.
                ApiClient.enqueue(ApiClient.getUploadApi().uploadapi(create), new RemoveBackgroundHandler3(token, activity, context, type), new SaveEditorCallback2(activity), new SaveEditorCallback2(activity));
                return;
            }
            // Any action outside 0 to 3 lands here and is cast to Custom_VidAct2_Editor, whose
            // zero-credit path dismisses builtDialog.
            default: {
                String credit = this.credit;
                Custom_VidAct2_Editor activity = (Custom_VidAct2_Editor) this.activity;
                Context context = this.context;
                ShimmerFrameLayout shimmerFrameLayout = this.shimmerFrameLayout;
                LinearLayout linearLayout = this.linearLayout;
                Uri uri = this.uri;
                String type = this.type;
                Bitmap bitmap = Custom_VidAct2_Editor.previewBitmap;
                Intrinsics.checkNotNullParameter(credit, "$credit");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(shimmerFrameLayout, "$simmmerlayoutremove");
                Intrinsics.checkNotNullParameter(linearLayout, "$linearBgRemove");
                Intrinsics.checkNotNullParameter(uri, "$bitmap");
                Intrinsics.checkNotNullParameter(type, "$type");
                if (Integer.parseInt(credit) == 0) {
                    Dialog loadingDialog = activity.builtDialog;
                    Intrinsics.checkNotNull(loadingDialog);
                    loadingDialog.dismiss();
                    Toast.makeText(context, "You don't have enough credits to use this bg", 0).show();
                    return;
                }
                ViewExtensionsKt.show(shimmerFrameLayout);
                linearLayout.setClickable(false);
                File file = FileUriHelper.getFile(context, uri);
                Intrinsics.checkNotNull(file);
                MultipartBody.Part create = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(file, MediaType.parse("image/*")));
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.obbelio.app.session", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                String token = sharedPreferences.getString("user_token", (String) null);
                MediaType parse = MediaType.parse("text/plain");
                RequestBody.create("false", parse);
                // As in branch 0, the second and third handlers here belong to two different
                // classes, EditorDismissCallback2 and VideoEditorDismissTask.
                ApiClient.enqueue(ApiClient.getUploadApi().uploadapi(create), new VideoBackgroundRemovalHandler(token, activity, context, type), new EditorDismissCallback2(activity), new VideoEditorDismissTask(activity));
                return;
            }
        }
    }

    /**
     * Stores the arguments unchanged and checks nothing. A wrong activity class, a null value or
     * non-numeric credit text only fails later, inside onClick.
     */
    public UploadClickListener(String credit, BaseActivity baseActivity, Context context, ShimmerFrameLayout shimmerFrameLayout, LinearLayout linearLayout, Uri uri, String type, int action) {
        this.action = action;
        this.credit = credit;
        this.activity = baseActivity;
        this.context = context;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.linearLayout = linearLayout;
        this.uri = uri;
        this.type = type;
    }
}
