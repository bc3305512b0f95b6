/*
 * Click handler for SetProfileActivity whose kind picks the action: 0 saves the profile, 1 sets
 * imageRequestType to 0 and asks for camera permission, and any other value acts as back. Saving
 * first sets the custom dialog flag, then checks four image paths. When all four are empty
 * strings, the text fields go as plain arguments to updateprofileWithoutImage. Otherwise every
 * text field becomes a text/plain request body and each non-empty path becomes its own multipart
 * part, with empty ones left as null parts. Each branch hands its call to ApiClient.enqueue with
 * its own three handlers.
 */
package app.eprofile.handlers;

import android.support.v4.media.b_2;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.r0_2;

import app.listeners.MiscUtils;
import app.network2.ApiClient;

import com.obbelio.app.api.RestApis;
import com.obbelio.app.eprofile.SetProfileActivity;
import com.karumi.dexter.Dexter;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

public final class SetProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final SetProfileActivity activity;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SetProfileActivity saveActivity = activity;
                int i = SetProfileActivity.DEFAULT_REQUEST_MODE;
                Intrinsics.checkNotNullParameter(saveActivity, "this$0");
                saveActivity.setCustomDialogVisible(true);
                // Without any selected image the profile is sent as plain fields
                if (Intrinsics.areEqual(saveActivity.profilePhotoPath, "") && Intrinsics.areEqual(saveActivity.documentPath, "") && Intrinsics.areEqual(saveActivity.logoPath, "") && Intrinsics.areEqual(saveActivity.filePath, "")) {
                    RestApis api = ApiClient.getRestApis();
                    String userToken = saveActivity.userToken;
                    Intrinsics.checkNotNull(userToken);
                    String cardId = saveActivity.cardId;
                    Intrinsics.checkNotNull(cardId);
                    // Title, subtitle and short description are read from the input views through
                    // b_2.textOf, while the pending fields come straight from the activity.
                    String title = b_2.textOf(saveActivity.titleInput);
                    String subTitle = b_2.textOf(saveActivity.subTitleInput);
                    String shortDescription = b_2.textOf(saveActivity.shortDescriptionInput);
                    String address = saveActivity.pendingAddress;
                    // Every pending field must be non-null here; a null one throws before the call
                    // is built.
                    Intrinsics.checkNotNull(address);
                    String pendingTitle = saveActivity.pendingTitle;
                    Intrinsics.checkNotNull(pendingTitle);
                    String pendingSubTitle = saveActivity.pendingSubTitle;
                    Intrinsics.checkNotNull(pendingSubTitle);
                    String description = saveActivity.pendingDescription;
                    Intrinsics.checkNotNull(description);
                    String businessName = saveActivity.pendingBusinessName;
                    Intrinsics.checkNotNull(businessName);
                    // The third argument is always an empty string in this call.
                    Call updateprofileWithoutImage = api.updateprofileWithoutImage(userToken, cardId, "", title, subTitle, shortDescription, address, pendingTitle, pendingSubTitle, description, businessName);
                    ApiClient.enqueue(updateprofileWithoutImage, new SetProfileSaveResultHandler(saveActivity), new SetProfileFailureHandler(saveActivity), new SetProfileHideLoadingAction(saveActivity));
                    return;
                }
                // Example: with profilePhotoPath set and the other three paths empty, only
                // profilePart is built, while bannerPart, businessImagePart and businessBannerPart
                // stay null.
                MultipartBody.Part profilePart = null;
                if (!Intrinsics.areEqual(saveActivity.profilePhotoPath, "")) {
                    String path = saveActivity.profilePhotoPath;
                    Intrinsics.checkNotNull(path);
                    File file = new File(path);
                    profilePart = r0_2.filePart(file, MultipartBody.Part.Companion, "profile", r0_2.fileBody(MediaType.Companion, "image/*", RequestBody.Companion, file));
                }
                MultipartBody.Part bannerPart = null;
                // documentPath feeds the "banner" part and filePath feeds "business_banner", so
                // the path names do not match the field names.
                if (!Intrinsics.areEqual(saveActivity.documentPath, "")) {
                    String path = saveActivity.documentPath;
                    Intrinsics.checkNotNull(path);
                    File file = new File(path);
                    bannerPart = r0_2.filePart(file, MultipartBody.Part.Companion, "banner", r0_2.fileBody(MediaType.Companion, "image/*", RequestBody.Companion, file));
                }
                MultipartBody.Part businessImagePart = null;
                if (!Intrinsics.areEqual(saveActivity.logoPath, "")) {
                    String path = saveActivity.logoPath;
                    Intrinsics.checkNotNull(path);
                    File file = new File(path);
                    businessImagePart = r0_2.filePart(file, MultipartBody.Part.Companion, "business_image", r0_2.fileBody(MediaType.Companion, "image/*", RequestBody.Companion, file));
                }
                MultipartBody.Part businessBannerPart = null;
                if (!Intrinsics.areEqual(saveActivity.filePath, "")) {
                    String path = saveActivity.filePath;
                    Intrinsics.checkNotNull(path);
                    File file = new File(path);
                    businessBannerPart = r0_2.filePart(file, MultipartBody.Part.Companion, "business_banner", r0_2.fileBody(MediaType.Companion, "image/*", RequestBody.Companion, file));
                }
                RestApis api = ApiClient.getRestApis();
                String token = saveActivity.userToken;
                Intrinsics.checkNotNull(token);
                // The order of bodies and parts must match the updateprofile declaration; cardId
                // and the pending fields go through MiscUtils.createRoute rather than a null
                // check, and the third body is the same empty string the plain call sends.
                Call updateprofile = api.updateprofile(RequestBody.create(token, MediaType.parse("text/plain")), MiscUtils.createRoute(saveActivity.cardId, "text/plain", saveActivity.cardId), RequestBody.create("", MediaType.parse("text/plain")), RequestBody.create(b_2.textOf(saveActivity.titleInput), MediaType.parse("text/plain")), RequestBody.create(b_2.textOf(saveActivity.subTitleInput), MediaType.parse("text/plain")), RequestBody.create(b_2.textOf(saveActivity.shortDescriptionInput), MediaType.parse("text/plain")), MiscUtils.createRoute(saveActivity.pendingAddress, "text/plain", saveActivity.pendingAddress), MiscUtils.createRoute(saveActivity.pendingTitle, "text/plain", saveActivity.pendingTitle), MiscUtils.createRoute(saveActivity.pendingSubTitle, "text/plain", saveActivity.pendingSubTitle), MiscUtils.createRoute(saveActivity.pendingDescription, "text/plain", saveActivity.pendingDescription), MiscUtils.createRoute(saveActivity.pendingBusinessName, "text/plain", saveActivity.pendingBusinessName), profilePart, bannerPart, businessImagePart, businessBannerPart);
                // These three handlers are separate from the ones the plain branch uses.
                ApiClient.enqueue(updateprofile, new SetProfileSaveHandler(saveActivity), new SetProfileCallback(saveActivity), new SetProfileLoadHandler(saveActivity));
                return;
            case 1:
                SetProfileActivity setProfileActivity = this.activity;
                int j = SetProfileActivity.DEFAULT_REQUEST_MODE;
                Intrinsics.checkNotNullParameter(setProfileActivity, "this$0");
                // imageRequestType is set to 0 before the permission check starts;
                // SetProfileUrlClickListener sets 2 on the same field before the same check, so
                // the value tells the two requests apart.
                setProfileActivity.imageRequestType = 0;
                Dexter.withContext(setProfileActivity).withPermissions("android.permission.CAMERA").withListener(new SetProfilePermissionListener(setProfileActivity)).check();
                return;
            default:
                ComponentActivity componentActivity = this.activity;
                int k = SetProfileActivity.DEFAULT_REQUEST_MODE;
                Intrinsics.checkNotNullParameter(componentActivity, "this$0");
                componentActivity.onBackPressed();
                return;
        }
    }

    public SetProfileClickListener(SetProfileActivity setProfileActivity, int kind) {
        this.kind = kind;
        this.activity = setProfileActivity;
    }
}
