/*
 * Click handler that sends a chosen image for background removal. It first checks the credit count
 * passed in as text: zero shows a toast and dismisses the fragment's preview dialog. Otherwise it
 * shows the shimmer, disables the background-remove layout, turns the Uri into a File, wraps it as
 * a multipart image part and reads the user token from private preferences. Index 0 posts the part
 * as "file" through the upload API, while any other index posts it as "source_image_file" along
 * with a "true" text part through the remove-background API.
 */
package app.business;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.api.RestApis.Defaults;
import com.facebook.shimmer.ShimmerFrameLayout;

import android.app.Dialog;
import app.files.FileUriHelper;
import app.session.helpers.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.network2.ApiClient;

import java.io.File;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class ImageUploadClickListener implements View.OnClickListener {
    public final int index;
    public final String credit;
    public final Context context;
    public final ShimmerFrameLayout shimmerLayout;
    public final LinearLayout bgRemoveLayout;
    public final Uri bitmap;

    /**
     * Context, shimmer, layout and Uri are kept until the click, and credit holds the count as a
     * decimal string.
     */
    public ImageUploadClickListener(String str, Context context, ShimmerFrameLayout shimmerFrameLayout, LinearLayout linearLayout, Uri uri, int i2) {
        this.index = i2;
        this.credit = str;
        this.context = context;
        this.shimmerLayout = shimmerFrameLayout;
        this.bgRemoveLayout = linearLayout;
        this.bitmap = uri;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                String credit = this.credit;
                Context context = this.context;
                ShimmerFrameLayout simmmerlayoutremove = this.shimmerLayout;
                LinearLayout valueofLinearBgremoveDark = this.bgRemoveLayout;
                Uri bitmap = this.bitmap;
                Intrinsics.checkNotNullParameter(credit, "$credit");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(simmmerlayoutremove, "$simmmerlayoutremove");
                Intrinsics.checkNotNullParameter(valueofLinearBgremoveDark, "$linearBgRemove");
                Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
                // parseInt throws NumberFormatException on text that is not a whole number; any
                // nonzero value, negative included, goes on to the upload.
                if (Integer.parseInt(credit) == 0) {
                    Toast.makeText(context, "You don't have enough credits to use this bg", Toast.LENGTH_SHORT).show();
                    Dialog previewDialog = AddBusinessFragment.previewDialog;
                    Intrinsics.checkNotNull(previewDialog);
                    previewDialog.dismiss();
                } else {
                    ViewExtensionsKt.show(simmmerlayoutremove);
                    // Making the layout unclickable stops a second tap from sending another
                    // request while this one runs; nothing in this handler makes it clickable
                    // again.
                    valueofLinearBgremoveDark.setClickable(false);
                    AppCompatImageView appCompatImageView = AddBusinessFragment.logoImage;
                    File imageFile = FileUriHelper.getFile(context, bitmap);
                    /* requestbody */
                    RequestBody.Companion instance = RequestBody.Companion;
                    // A null File from FileUriHelper throws here, before any request is built.
                    Intrinsics.checkNotNull(imageFile);
                    RequestBody imageBody = androidx.appcompat.widget.r0_2.fileBody(MediaType.Companion, "image/*", instance, imageFile);
                    MultipartBody.Part imageBodyPart = androidx.appcompat.widget.r0_2.filePart(imageFile, MultipartBody.Part.Companion, "file", imageBody);
                    // Mode 0 is Context.MODE_PRIVATE, and a missing user_token yields null, which
                    // is passed on to the handler unchanged.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("com.obbelio.app.session", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                    String auth_token = sharedPreferences.getString("user_token", null);
                    RequestBody.create("true", MediaType.parse("text/plain"));
                    // RemoveBackgroundHandler receives the context and token, while
                    // DismissProgressAction and DismissDialogAction2 fill the other two callback
                    // slots that enqueue takes.
                    ApiClient.enqueue(ApiClient.getUploadApi().uploadapi(imageBodyPart), new RemoveBackgroundHandler(context, auth_token), DismissProgressAction.INSTANCE, new DismissDialogAction2(context));
                }

                break;
            default:
                String credit2 = this.credit;
                Context context2 = this.context;
                ShimmerFrameLayout simmmerlayoutremove2 = this.shimmerLayout;
                LinearLayout valueofLinearBgremoveDark2 = this.bgRemoveLayout;
                Uri bitmap2 = this.bitmap;
                Intrinsics.checkNotNullParameter(credit2, "$credit");
                Intrinsics.checkNotNullParameter(context2, "$context");
                Intrinsics.checkNotNullParameter(simmmerlayoutremove2, "$simmmerlayoutremove");
                Intrinsics.checkNotNullParameter(valueofLinearBgremoveDark2, "$linearBgRemove");
                Intrinsics.checkNotNullParameter(bitmap2, "$bitmap");
                if (Integer.parseInt(credit2) == 0) {
                    String main = "You don't have enough credits to use this bg";
                    Toast.makeText(context2, main, Toast.LENGTH_SHORT).show();
                    Dialog previewDialog2 = AddBusinessFragment.previewDialog;
                    Intrinsics.checkNotNull(previewDialog2);
                    previewDialog2.dismiss();
                } else {
                    ViewExtensionsKt.show(simmmerlayoutremove2);
                    valueofLinearBgremoveDark2.setClickable(false);
                    AppCompatImageView appCompatImageView2 = AddBusinessFragment.logoImage;
                    File imageFile2 = FileUriHelper.getFile(context2, bitmap2);
                    /* requestbody */
                    RequestBody.Companion instance2 = RequestBody.Companion;
                    Intrinsics.checkNotNull(imageFile2);


                    RequestBody imageBody2 = androidx.appcompat.widget.r0_2.fileBody(MediaType.Companion, "image/*", instance2, imageFile2);
                    // This path names the part "source_image_file", unlike the "file" name used by
                    // index 0.
                    MultipartBody.Part imageBodyPart2 = androidx.appcompat.widget.r0_2.filePart(imageFile2, MultipartBody.Part.Companion, "source_image_file", imageBody2);
                    SharedPreferences sharedPreferences2 = context2.getSharedPreferences("com.obbelio.app.session", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
                    String main1 = "user_token";
                    String auth_token2 = sharedPreferences2.getString(main1, null);
                    String true1 = "true";
                    // The text/plain "true" part travels with the image as the second request
                    // argument.
                    RequestBody trimMask2 = RequestBody.create(true1, MediaType.parse("text/plain"));
                    // This path uses the remove-background API and RemoveBackgroundCallback
                    // instead of the upload API and RemoveBackgroundHandler.
                    ApiClient.enqueue(Defaults.uploadWithBaseKey(ApiClient.getRemoveBgApi(), imageBodyPart2, trimMask2), new RemoveBackgroundCallback(context2, auth_token2), DismissProgressCallback.INSTANCE, new DismissDialogAction2(context2));
                }
                break;

        }
    }
}
