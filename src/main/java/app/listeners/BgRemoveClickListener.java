/*
 * Handles a tap on the background-removal control of the business-update screen. When the credit
 * string parses to a nonzero number, it shows a shimmer placeholder, makes the control
 * unclickable, turns the image Uri into a File and queues a multipart upload through
 * ApiClient.enqueue. Mode 0 sends the file as "source_image_file" to the remove-background API,
 * together with the activity's isDirty flag; any other mode sends it as "file" through the upload
 * API. Both paths pass the stored user token, the context and the activity to a
 * RemoveBackgroundCallback, along with two more handlers tied to the activity. With zero credits
 * only a toast appears.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obbelio.app.activity.UpdateBusinessActivity;
import com.obbelio.app.api.RestApis;
import app.network2.ApiClient;
import app.session.helpers.ViewExtensionsKt;
import app.files.FileUriHelper;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class BgRemoveClickListener implements View.OnClickListener {
    /**
     * Credit count kept as a decimal string; Integer.parseInt in onClick throws
     * NumberFormatException for text such as "12a".
     */
    public final String credit;
    public final Context context;
    public final ShimmerFrameLayout shimmerLayout;
    public final LinearLayout linearLayout;
    public final UpdateBusinessActivity activity;
    public final Uri bitmapUri;
    /**
     * Picks the upload target: 0 uses the remove-background API, any other value uses the plain
     * upload API.
     */
    public final int mode;

    public BgRemoveClickListener(String credit, Context context, ShimmerFrameLayout shimmerLayout, LinearLayout linearLayout, UpdateBusinessActivity activity, Uri bitmapUri, int mode) {
        this.mode = mode;
        this.credit = credit;
        this.context = context;
        this.shimmerLayout = shimmerLayout;
        this.linearLayout = linearLayout;
        this.activity = activity;
        this.bitmapUri = bitmapUri;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                String credit = this.credit;
                Context context = this.context;
                ShimmerFrameLayout shimmerFrameLayout = this.shimmerLayout;
                View view = this.linearLayout;
                UpdateBusinessActivity updateBusinessActivity = this.activity;
                Uri uri = this.bitmapUri;
                String defaultText = UpdateBusinessActivity.defaultText;
                // Each captured value must be non-null; the first null throws before any view or
                // network work starts.
                Intrinsics.checkNotNullParameter(credit, "$credit");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(shimmerFrameLayout, "$simmmerlayoutremove");
                Intrinsics.checkNotNullParameter(view, "$linearBgRemove");
                Intrinsics.checkNotNullParameter(updateBusinessActivity, "this$0");
                Intrinsics.checkNotNullParameter(uri, "$bitmap");
                // Only a count of exactly 0 blocks the request; for example -1 parses to a value
                // other than 0, so it proceeds.
                if (!(Integer.parseInt(credit) == 0)) {
                    // The shimmer and the unclickable state are set before the request is queued,
                    // and nothing in this method restores them.
                    ViewExtensionsKt.show(shimmerFrameLayout);
                    view.setClickable(false);
                    // The content Uri becomes a File so it can be sent as a request body; a null
                    // result fails the checkNotNull just below.
                    File file = FileUriHelper.getFile(context, uri);
                    RequestBody.Companion requestBodyFactory = RequestBody.Companion;
                    Intrinsics.checkNotNull(file);
                    RequestBody respFile = androidx.appcompat.widget.r0_2.fileBody(MediaType.Companion, "image/*", requestBodyFactory, file);
                    UpdateBusinessActivity updateBusinessActivity2 = updateBusinessActivity;
                    MultipartBody.Part body = androidx.appcompat.widget.r0_2.filePart(file, MultipartBody.Part.Companion, "source_image_file", respFile);
                    // The token comes from the session preferences in private mode (0). It is null
                    // when nothing is stored under "user_token", and it is passed on unchanged.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("com.obbelio.app.session", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                    String string3 = sharedPreferences.getString("user_token", null);
                    // isDirty is sent as its string form in a text/plain part.
                    RequestBody isDirty = RequestBody.create(String.valueOf(updateBusinessActivity2.isDirty), MediaType.parse("text/plain"));
                    // uploadWithBaseKey builds the call from the remove-background API, the file
                    // part and the flag. enqueue receives that call, the result callback and two
                    // handlers bound to the activity.
                    ApiClient.enqueue(RestApis.Defaults.uploadWithBaseKey(ApiClient.getRemoveBgApi(), body, isDirty), new RemoveBackgroundCallback(string3, context, updateBusinessActivity2), UpdateBusinessDismissCallback.secondInstance, new UpdateBusinessDismissAction(updateBusinessActivity2));
                    return;
                }
                // Toast length 0 equals Toast.LENGTH_SHORT.
                Toast.makeText(context, "You don't have enough credits to use this bg", 0).show();
                return;
            default:
                String credit2 = this.credit;
                Context context2 = this.context;
                ShimmerFrameLayout shimmerFrameLayout2 = this.shimmerLayout;
                View view2 = this.linearLayout;
                UpdateBusinessActivity updateBusinessActivity3 = this.activity;
                Uri uri2 = this.bitmapUri;
                String defaultText2 = UpdateBusinessActivity.defaultText;
                Intrinsics.checkNotNullParameter(credit2, "$credit");
                Intrinsics.checkNotNullParameter(context2, "$context");
                Intrinsics.checkNotNullParameter(shimmerFrameLayout2, "$simmmerlayoutremove");
                Intrinsics.checkNotNullParameter(view2, "$linearBgRemove");
                Intrinsics.checkNotNullParameter(updateBusinessActivity3, "this$0");
                Intrinsics.checkNotNullParameter(uri2, "$bitmap");
                if (!(Integer.parseInt(credit2) == 0)) {
                    ViewExtensionsKt.show(shimmerFrameLayout2);
                    view2.setClickable(false);
                    File file2 = FileUriHelper.getFile(context2, uri2);
                    RequestBody.Companion requestBodyFactory2 = RequestBody.Companion;
                    Intrinsics.checkNotNull(file2);
                    RequestBody respFile2 = androidx.appcompat.widget.r0_2.fileBody(MediaType.Companion, "image/*", requestBodyFactory2, file2);
                    UpdateBusinessActivity updateBusinessActivity4 = updateBusinessActivity3;
                    // The form field here is "file", not the "source_image_file" used by mode 0.
                    MultipartBody.Part body2 = androidx.appcompat.widget.r0_2.filePart(file2, MultipartBody.Part.Companion, "file", respFile2);
                    SharedPreferences sharedPreferences2 = context2.getSharedPreferences("com.obbelio.app.session", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
                    String string4 = sharedPreferences2.getString("user_token", null);
                    RequestBody isDirty2 = RequestBody.create(String.valueOf(updateBusinessActivity4.isDirty), MediaType.parse("text/plain"));
                    // uploadapi gets only the file part. Results still go to
                    // RemoveBackgroundCallback, but the two extra handlers differ from mode 0's.
                    ApiClient.enqueue(ApiClient.getUploadApi().uploadapi(body2), new RemoveBackgroundCallback(string4, context2, updateBusinessActivity4), UpdateBusinessDismisser.secondInstance, new UpdateBusinessCallback(updateBusinessActivity4));
                    return;
                }
                Toast.makeText(context2, "You don't have enough credits to use this bg", 0).show();
        }
    }
}
