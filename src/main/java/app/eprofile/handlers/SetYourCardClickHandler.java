/*
 * Click listener for SetYourCardActivity whose kind picks the action. Kind 0 validates the card
 * form and sends it to the server, kind 1 starts a CAMERA permission check, and any other value
 * goes back. The save path reads the activity's fields and input views, shows the custom dialog,
 * and then enqueues one of two REST calls through ApiClient with three callback objects bound to
 * the same activity. Which call is used depends only on whether either image path is set.
 */
package app.eprofile.handlers;

import android.view.View;
import android.widget.Toast;

import com.obbelio.app.api.RestApis;
import com.obbelio.app.eprofile.SetYourCardActivity;
import app.listeners.MiscUtils;
import app.network2.ApiClient;
import app.session.helpers.ToastUtils;
import com.karumi.dexter.Dexter;

import java.io.File;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

public final class SetYourCardClickHandler implements View.OnClickListener {
    public final SetYourCardActivity activity;
    /**
     * Set at construction and fixed afterwards; every value other than 0 and 1 falls to the back
     * action.
     */
    public final int kind;

    @Override
    public final void onClick(View view) {
        Call savecard;
        Function1 function1;
        MultipartBody.Part multipartPartCreateFilePart;
        String text;
        switch (this.kind) {
            case 0:
                SetYourCardActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The checks run in this order and the first failure wins, so only one toast
                // shows. profilePhotoPath holds the business name chosen in the spinner (set by
                // SetYourCardSpinnerListener), which is why an empty value asks for a business
                // name. The text checks only test for length 0, so whitespace passes.
                if (Intrinsics.areEqual(activity.profilePhotoPath, "")) {
                    text = "Please enter business name";
                } else if (activity.titleInput.getText().toString().length() == 0) {
                    text = "Please enter title";
                } else if (activity.subTitleInput.getText().toString().length() == 0) {
                    text = "Please enter sub title";
                } else if (activity.shortDescriptionInput.getText().toString().length() == 0) {
                    text = "Please enter short description";
                } else {
                    // The dialog is shown only once every field has passed, and before either
                    // request is built.
                    activity.setCustomDialogVisible(true);
                    // When neither a profile image nor a logo is chosen, the plain-field call is
                    // used; if either path is non-empty, the multipart call below is used instead.
                    // For example, profileImagePath "" with logoImagePath "a.jpg" skips this
                    // branch and builds only the business_image part.
                    if (Intrinsics.areEqual(activity.profileImagePath, "") && Intrinsics.areEqual(activity.logoImagePath, "")) {
                        RestApis api = ApiClient.getRestApis();
                        String userToken = activity.userToken;
                        // userToken, businessId, profilePhotoPath and both pending values must be
                        // non-null here, or checkNotNull throws after the custom dialog is already
                        // shown.
                        Intrinsics.checkNotNull(userToken);
                        String businessId = activity.businessId;
                        Intrinsics.checkNotNull(businessId);
                        String title = android.support.v4.media.b_2.textOf(activity.titleInput);
                        String subTitle = android.support.v4.media.b_2.textOf(activity.subTitleInput);
                        String shortDescription = android.support.v4.media.b_2.textOf(activity.shortDescriptionInput);
                        String profilePhotoPath = activity.profilePhotoPath;
                        Intrinsics.checkNotNull(profilePhotoPath);
                        String pendingTitle = activity.pendingTitle;
                        Intrinsics.checkNotNull(pendingTitle);
                        String pendingSubTitle = activity.pendingSubTitle;
                        Intrinsics.checkNotNull(pendingSubTitle);
                        // The third field is sent as an empty string in both request shapes.
                        savecard = api.savecard(userToken, businessId, "", title, subTitle, shortDescription, profilePhotoPath, pendingTitle, pendingSubTitle);
                        function1 = new SaveCardResultCallback(activity);
                        // Returns after enqueueing, so the toast below is reached only by a failed
                        // check.
                        ApiClient.enqueue(savecard, function1, new SetYourCardResultHandler(activity), new SetYourCardActionHandler(activity));
                        return;
                    }
                    // Each image becomes an optional multipart part: the profile image is tagged
                    // "profile" and the logo "business_image". An empty path leaves that part
                    // null.
                    if (!Intrinsics.areEqual(activity.profileImagePath, "")) {
                        String profileImagePath = activity.profileImagePath;
                        Intrinsics.checkNotNull(profileImagePath);
                        File file = new File(profileImagePath);
                        RequestBody.Companion requestBodyFactory = RequestBody.Companion;
                        RequestBody fileRequestBodyCreateFileRequestBody = androidx.appcompat.widget.r0_2.fileBody(MediaType.Companion, "image/*", requestBodyFactory, file);
                        multipartPartCreateFilePart = androidx.appcompat.widget.r0_2.filePart(file, MultipartBody.Part.Companion, "profile", fileRequestBodyCreateFileRequestBody);
                    } else {
                        multipartPartCreateFilePart = null;
                    }
                    MultipartBody.Part businessImagePart = null;
                    if (!Intrinsics.areEqual(activity.logoImagePath, "")) {
                        String logoImagePath = activity.logoImagePath;
                        Intrinsics.checkNotNull(logoImagePath);
                        File file2 = new File(logoImagePath);
                        RequestBody.Companion requestBodyFactory2 = RequestBody.Companion;
                        RequestBody fileRequestBodyCreateFileRequestBody2 = androidx.appcompat.widget.r0_2.fileBody(MediaType.Companion, "image/*", requestBodyFactory2, file2);
                        businessImagePart = androidx.appcompat.widget.r0_2.filePart(file2, MultipartBody.Part.Companion, "business_image", fileRequestBodyCreateFileRequestBody2);
                    }
                    // The text fields follow the same order as the plain call: token, business id,
                    // the empty field, title, sub title, short description, profilePhotoPath,
                    // pending title and pending sub title. The two optional image parts come after
                    // them.
                    RequestBody.Companion requestBodyFactory3 = RequestBody.Companion;
                    String userToken2 = activity.userToken;
                    Intrinsics.checkNotNull(userToken2);
                    MediaType.Companion.getClass();
                    MediaType mediaTypeParse = MediaType.parse("text/plain");
                    requestBodyFactory3.getClass();
                    RequestBody textRequestBodyCreateTextBody = RequestBody.create(userToken2, mediaTypeParse);
                    String businessId2 = activity.businessId;
                    RequestBody textRequestBody_createRoute = MiscUtils.createRoute(businessId2, "text/plain", businessId2);
                    RequestBody textRequestBodyCreateTextBody2 = RequestBody.create("", MediaType.parse("text/plain"));
                    RequestBody textRequestBodyCreateTextBody3 = RequestBody.create(android.support.v4.media.b_2.textOf(activity.titleInput), MediaType.parse("text/plain"));
                    RequestBody textRequestBodyCreateTextBody4 = RequestBody.create(android.support.v4.media.b_2.textOf(activity.subTitleInput), MediaType.parse("text/plain"));
                    RequestBody textRequestBodyCreateTextBody5 = RequestBody.create(android.support.v4.media.b_2.textOf(activity.shortDescriptionInput), MediaType.parse("text/plain"));
                    String pendingTitle = activity.pendingTitle;
                    RequestBody textRequestBody_createRoute2 = MiscUtils.createRoute(pendingTitle, "text/plain", pendingTitle);
                    String pendingSubTitle = activity.pendingSubTitle;
                    RequestBody textRequestBody_createRoute3 = MiscUtils.createRoute(pendingSubTitle, "text/plain", pendingSubTitle);
                    String profilePhotoPath = activity.profilePhotoPath;
                    savecard = ApiClient.getRestApis().savecardwithImage(textRequestBodyCreateTextBody, textRequestBody_createRoute, textRequestBodyCreateTextBody2, textRequestBodyCreateTextBody3, textRequestBodyCreateTextBody4, textRequestBodyCreateTextBody5, MiscUtils.createRoute(profilePhotoPath, "text/plain", profilePhotoPath), textRequestBody_createRoute2, textRequestBody_createRoute3, multipartPartCreateFilePart, businessImagePart);
                    function1 = new SetCardResultCallback(activity);
                    ApiClient.enqueue(savecard, function1, new SetCardCallback(activity), new SetYourCardHideProgress(activity));
                    return;
                }
                // Reached only when a validation check failed; text holds that check's message.
                ToastUtils.showToast(activity, Toast.LENGTH_SHORT, text);
                return;
            case 1:
                SetYourCardActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Recorded before the CAMERA check so the value is already in place when
                // CardPermissionListener runs; SetYourCardLinkClickHandler sets 1 for its own
                // button.
                activity2.imageRequestType = 0;
                // Dexter asks for CAMERA only and reports the result to a new
                // CardPermissionListener for this activity.
                Dexter.withContext(activity2).withPermissions("android.permission.CAMERA").withListener(new CardPermissionListener(activity2)).check();
                return;
            default:
                SetYourCardActivity activity3 = this.activity;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                // This default kind acts the same as pressing the system back button.
                activity3.onBackPressed();
                return;
        }
    }

    public SetYourCardClickHandler(SetYourCardActivity setYourCardActivity, int kind) {
        this.kind = kind;
        this.activity = setYourCardActivity;
    }
}
