/*
 * Click listener whose mode picks one of three jobs. In modes 0 and 1 it checks the credit count,
 * shows the shimmer, locks the layout, turns the picked uri into a file and uploads it as
 * multipart, handing the stored user token to the handler. In mode 2 it reads the business name
 * typed in AudioListActivity, derives an audio type and business id, turns on the activity's
 * custom dialog and posts a name-audio request. Both paths send through ApiClient.enqueue with
 * three callbacks built here.
 */
package app.business;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.d_2;
import androidx.appcompat.widget.r0_2;

import app.files.FileUriHelper;
import app.listeners.AudioListCallback;
import app.listeners.AudioListRefreshLambda;
import app.listeners.AudioUpdateCallback;
import app.model.BusinessInfo;
import app.model.PoliticalBusinessItem;
import app.network2.ApiClient;
import app.prefs.PreferenceStore;
import app.session.helpers.ToastUtils;
import app.session.helpers.ViewExtensionsKt;

import com.obbelio.app.activity.AudioListActivity;
import com.obbelio.app.api.RestApis;
import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Modes 0 and 1 upload the picked image for background removal, mode 2 requests
 * an audio clip of the entered business name.
 */
public final class CreditUploadClickListener implements View.OnClickListener {
    /**
     * The mode: 0 and 1 pick the two upload cases, and any other value runs the audio case, which
     * casts the stored objects to AudioListActivity and String, so only the second constructor
     * fits it.
     */
    public final int SuppressLint;
    public final Context context;
    /**
     * Modes 0 and 1 parse this as a decimal credit count; mode 2 uses it as the language name
     * shown in the empty-name toast.
     */
    public final String credit;
    /**
     * A ShimmerFrameLayout in modes 0 and 1, the type string in mode 2; the fields are typed
     * Object so both constructors can share them.
     */
    public final Object simmmerlayoutremove;
    /**
     * A LinearLayout in modes 0 and 1, the language id in mode 2.
     */
    public final Object linearBgRemove;
    /**
     * A Uri in modes 0 and 1, the voice id in mode 2; Comparable is a supertype of both.
     */
    public final Comparable bitmap;

    public CreditUploadClickListener(String str, Context context, ShimmerFrameLayout shimmerFrameLayout, LinearLayout linearLayout, Uri uri, int i10) {
        this.SuppressLint = i10;
        this.credit = str;
        this.context = context;
        this.simmmerlayoutremove = shimmerFrameLayout;
        this.linearBgRemove = linearLayout;
        this.bitmap = uri;
    }

    @Override
    public final void onClick(View view) {
        switch (this.SuppressLint) {
            case 0: {
                String credit = this.credit;
                Context context = this.context;
                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) this.simmmerlayoutremove;
                View linearBgRemove = (LinearLayout) this.linearBgRemove;
                Uri bitmap = (Uri) this.bitmap;
                Intrinsics.checkNotNullParameter(credit, "$credit");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(shimmerLayout, "$simmmerlayoutremove");
                Intrinsics.checkNotNullParameter(linearBgRemove, "$linearBgRemove");
                Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
                // parseInt throws NumberFormatException on text that is not a whole number. Only
                // the value 0 stops the upload; any other number, negatives included, goes on.
                // Example: "0" closes the dialog and shows the toast, "3" uploads.
                if (Integer.parseInt(credit) == 0) {
                    android.app.Dialog loadingDialog = PoliticalBusinessFragment.backgroundRemoveDialog;
                    Intrinsics.checkNotNull(loadingDialog);
                    loadingDialog.dismiss();
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, "You don't have enough credits to use this bg", 0).show();
                } else {
                    ViewExtensionsKt.show(shimmerLayout);
                    linearBgRemove.setClickable(false);
                    // The uri is turned into a File; a null file throws at the check below, after
                    // the shimmer is already shown and the layout locked.
                    File file = FileUriHelper.getFile(context, bitmap);
                    RequestBody.Companion requestBodyFactory = RequestBody.Companion;
                    Intrinsics.checkNotNull(file);
                    RequestBody fileBody = r0_2.fileBody(MediaType.Companion, "image/*", requestBodyFactory, file);
                    // Case 0 names the part file; case 1 uses source_image_file.
                    MultipartBody.Part filePart = r0_2.filePart(file, MultipartBody.Part.Companion, "file", fileBody);
                    SharedPreferences sharedPreferences = context.getSharedPreferences("com.obbelio.app.session", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                    // The token is null if none is stored, and it is passed to the handler as it
                    // is.
                    String userToken = sharedPreferences.getString("user_token", null);
                    RequestBody.create("false", MediaType.parse("text/plain"));
                    ApiClient.enqueue(ApiClient.getUploadApi().uploadapi(filePart), new PoliticalRemoveBackgroundHandler(context, userToken), DismissWaitDialogAction.INSTANCE, new ClearDialogAction(context));
                }
                return;
            }
            case 1: {
                String credit = this.credit;
                Context context = this.context;
                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) this.simmmerlayoutremove;
                View linearBgRemove = (LinearLayout) this.linearBgRemove;
                Uri bitmap = (Uri) this.bitmap;
                Intrinsics.checkNotNullParameter(credit, "$credit");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(shimmerLayout, "$simmmerlayoutremove");
                Intrinsics.checkNotNullParameter(linearBgRemove, "$linearBgRemove");
                Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
                if (Integer.parseInt(credit) == 0) {
                    android.app.Dialog loadingDialog2 = PoliticalBusinessFragment.backgroundRemoveDialog;
                    Intrinsics.checkNotNull(loadingDialog2);
                    loadingDialog2.dismiss();
                    Toast.makeText(context, "You don't have enough credits to use this bg", 0).show();
                } else {
                    ViewExtensionsKt.show(shimmerLayout);
                    linearBgRemove.setClickable(false);
                    File file = FileUriHelper.getFile(context, bitmap);
                    RequestBody.Companion requestBodyFactory2 = RequestBody.Companion;
                    Intrinsics.checkNotNull(file);
                    RequestBody fileBody = r0_2.fileBody(MediaType.Companion, "image/*", requestBodyFactory2, file);
                    // Besides the part name, case 1 adds a text part "false" and posts through
                    // uploadWithBaseKey on the remove-background API with its own handlers.
                    MultipartBody.Part filePart = r0_2.filePart(file, MultipartBody.Part.Companion, "source_image_file", fileBody);
                    SharedPreferences sharedPreferences = context.getSharedPreferences("com.obbelio.app.session", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                    String userToken = sharedPreferences.getString("user_token", null);
                    RequestBody textBody = RequestBody.create("false", MediaType.parse("text/plain"));
                    ApiClient.enqueue(RestApis.Defaults.uploadWithBaseKey(ApiClient.getRemoveBgApi(), filePart, textBody), new RemoveBackgroundRequest(context, userToken), DismissDialogCallback.INSTANCE, new DismissAndNavigateAction(context));
                }
                return;
            }
            default: {
                // A ClassCastException is thrown here if the context is not an AudioListActivity
                // or the stored objects are not strings.
                AudioListActivity activity = (AudioListActivity) this.context;
                String languageName = this.credit;
                String type = (String) this.simmmerlayoutremove;
                String languageId = (String) this.linearBgRemove;
                String voiceId = (String) this.bitmap;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(languageName, "$languageName");
                Intrinsics.checkNotNullParameter(type, "$type");
                Intrinsics.checkNotNullParameter(languageId, "$languageId");
                Intrinsics.checkNotNullParameter(voiceId, "$voiceId");
                TextView businessNameInput = activity.businessNameInput;
                Intrinsics.checkNotNull(businessNameInput);
                // An empty name shows a toast naming the language and returns before any dialog or
                // request; a name made only of spaces is not empty and goes on.
                if (businessNameInput.getEditableText().toString().length() == 0) {
                    ToastUtils.showToast(activity, 0, "Enter name must be in - " + languageName + " Language");
                    return;
                }
                String audioType;
                // Only the exact string 1 gives audio type 1; every other type, for example 2 or
                // 0, gives 2.
                if (Intrinsics.areEqual(type, "1")) {
                    audioType = "1";
                } else {
                    audioType = "2";
                }
                PreferenceStore preferenceStore = activity.sessionPrefs;
                Intrinsics.checkNotNull(preferenceStore);
                preferenceStore.preferences.getString("user_id", null);
                String format = new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH).format(new Date());
                // The dialog is turned on before the business id is looked up and the request is
                // sent.
                activity.setCustomDialogVisible(true);
                // Stays empty when no business is saved or the saved JSON parses to null, and is
                // sent empty in that case.
                String businessId = "";
                // Type 1 reads the business saved under current_business and uses its busi_id;
                // type 2 reads current_political_business and uses its pb_id.
                if (Intrinsics.areEqual(audioType, "1")) {
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("com.obbelio.app.session", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                    BusinessInfo businessInfo = (BusinessInfo) d_2.fromJson(BusinessInfo.class, sharedPreferences.getString("current_business", null));
                    if (businessInfo != null) {
                        businessId = String.valueOf(businessInfo.getBusi_id());
                    }
                } else {
                    SharedPreferences sharedPreferences2 = activity.getSharedPreferences("com.obbelio.app.session", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
                    PoliticalBusinessItem politicalBusinessItem = (PoliticalBusinessItem) d_2.fromJson(PoliticalBusinessItem.class, sharedPreferences2.getString("current_political_business", null));
                    if (politicalBusinessItem != null) {
                        businessId = String.valueOf(politicalBusinessItem.getPb_id());
                    }
                }
                RestApis api = ApiClient.getRestApis();
                String userToken = activity.userToken;
                // A null activity token throws here, with the dialog already turned on.
                Intrinsics.checkNotNull(userToken);
                TextView businessNameInput2 = activity.businessNameInput;
                Intrinsics.checkNotNull(businessNameInput2);
                // The name is read again from the input, untrimmed, so the text sent is what the
                // field holds at this moment.
                ApiClient.enqueue(api.generateBusinessNameAudio(userToken, languageId, audioType, businessNameInput2.getEditableText().toString(), businessId), new AudioUpdateCallback(activity, audioType), new AudioListCallback(activity), new AudioListRefreshLambda(activity));
                return;
            }
        }
    }

    /**
     * Always mode 2; the strings are the language name, type, language id and voice id, stored in
     * the fields in that order.
     */
    public CreditUploadClickListener(AudioListActivity audioListActivity, String str, String str2, String str3, String str4) {
        this.SuppressLint = 2;
        this.context = audioListActivity;
        this.credit = str;
        this.simmmerlayoutremove = str2;
        this.linearBgRemove = str3;
        this.bitmap = str4;
    }
}
