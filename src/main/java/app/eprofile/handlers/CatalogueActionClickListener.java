/*
 * Handles clicks on the catalogue screen, choosing behaviour by the integer type given at
 * construction. Types 0 and 1 open the activity's add dialog, 2 asks for camera permission before
 * picking a thumbnail image, and any other value submits the catalogue form. Submission reads all
 * its inputs from fields on the shared AddCatelogsActivity and shows the progress overlay first.
 * With neither image path set it sends a plain form through savecatalogue; otherwise it builds a
 * multipart request containing whichever image files are set. Both routes then hand the call and
 * three activity-bound callbacks to ApiClient.enqueue.
 */
package app.eprofile.handlers;

import android.view.View;

import app.listeners.MiscUtils;
import app.network2.ApiClient;

import com.obbelio.app.api.RestApis;
import com.obbelio.app.eprofile.AddCatelogsActivity;
import com.karumi.dexter.Dexter;

import java.io.File;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

public final class CatalogueActionClickListener implements View.OnClickListener {
    /**
     * Fixed for the life of the listener; every value other than 0, 1 and 2 takes the submit
     * branch.
     */
    public final int type;
    public final AddCatelogsActivity activity;

    public CatalogueActionClickListener(AddCatelogsActivity addCatelogsActivity, int i) {
        type = i;
        activity = addCatelogsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                activity.showAddDialog();
                return;
            case 1:
                activity.showAddDialog();
                return;
            case 2:
                // 0 picks the thumbnail image, 1 the document image
                activity.pickTarget = 0;
                // Dexter requests the camera permission and reports the outcome to
                // AddCatalogsPermissionsListener; pickTarget is assigned before this check so it
                // is already in place when that result arrives.
                Dexter.withContext(activity).withPermissions("android.permission.CAMERA").withListener(new AddCatalogsPermissionsListener(activity)).check();
                return;
            default: {
                // The overlay goes up before the request is built, and hiding it is left to the
                // callbacks passed to enqueue; CatalogueDismissCallback, for one, hides it in both
                // of its forms.
                activity.setCustomDialogVisible(true);
                Call call;
                Function1 onResult;
                Function1 onError;
                Function0 onDismiss;
                // Intrinsics.areEqual is null-safe, so a null path does not equal "" and sends the
                // submit down the multipart branch, where checkNotNull on that path then throws.
                if (Intrinsics.areEqual(activity.thumbnailPath, "") && Intrinsics.areEqual(activity.documentPath, "")) {
                    // No image picked: send the plain form
                    RestApis apis = ApiClient.getRestApis();
                    String userId = activity.userToken;
                    // Each checkNotNull in this branch throws NullPointerException if its activity
                    // field is still null, so the token, card id, selectedId, thumbImageUrl and
                    // documentUrl must all be set before submitting.
                    Intrinsics.checkNotNull(userId);
                    String cardId = activity.cardId;
                    Intrinsics.checkNotNull(cardId);
                    String title = activity.selectedId;
                    Intrinsics.checkNotNull(title);
                    String description = android.support.v4.media.b_2.textOf(activity.nameInput);
                    String url = activity.thumbImageUrl;
                    Intrinsics.checkNotNull(url);
                    String catalogueId = activity.documentUrl;
                    Intrinsics.checkNotNull(catalogueId);
                    call = apis.savecatalogue(userId, cardId, title, description, url, catalogueId);
                    onResult = new AddCatelogsSaveResultCallback(activity);
                    onError = new AddCatelogsDismissCallback(activity);
                    onDismiss = new AddCatalogsDismissHandler(activity);
                } else {
                    // Each image part stays null when its path is empty, so the multipart request
                    // can carry only the thumbnail, only the document image, or both.
                    MultipartBody.Part documentPart = null;
                    MultipartBody.Part thumbPart;
                    if (!Intrinsics.areEqual(activity.thumbnailPath, "")) {
                        String path = activity.thumbnailPath;
                        Intrinsics.checkNotNull(path);
                        File file = new File(path);
                        RequestBody body = androidx.appcompat.widget.r0_2.fileBody(MediaType.Companion, "image/*", RequestBody.Companion, file);
                        thumbPart = androidx.appcompat.widget.r0_2.filePart(file, MultipartBody.Part.Companion, "thumb_image", body);
                    } else {
                        thumbPart = null;
                    }
                    if (!Intrinsics.areEqual(activity.documentPath, "")) {
                        String path = activity.documentPath;
                        Intrinsics.checkNotNull(path);
                        File file = new File(path);
                        RequestBody body = androidx.appcompat.widget.r0_2.fileBody(MediaType.Companion, "image/*", RequestBody.Companion, file);
                        documentPart = androidx.appcompat.widget.r0_2.filePart(file, MultipartBody.Part.Companion, "document", body);
                    }
                    String userId = activity.userToken;
                    Intrinsics.checkNotNull(userId);
                    // Text fields are wrapped as text/plain bodies so they can travel as form
                    // parts beside the images; only userId is null-checked here, while the other
                    // values go to MiscUtils.createRoute as they are.
                    MediaType textType = MediaType.parse("text/plain");
                    RequestBody userIdBody = RequestBody.create(userId, textType);
                    String cardId = activity.cardId;
                    RequestBody cardIdBody = MiscUtils.createRoute(cardId, "text/plain", cardId);
                    String title = activity.selectedId;
                    RequestBody titleBody = MiscUtils.createRoute(title, "text/plain", title);
                    RequestBody descriptionBody = RequestBody.create(android.support.v4.media.b_2.textOf(activity.nameInput), MediaType.parse("text/plain"));
                    String catalogueId = activity.documentUrl;
                    RequestBody catalogueIdBody = MiscUtils.createRoute(catalogueId, "text/plain", catalogueId);
                    String url = activity.thumbImageUrl;
                    RequestBody urlBody = MiscUtils.createRoute(url, "text/plain", url);
                    // Field bodies follow the same order as the plain savecatalogue call (token,
                    // card id, selectedId, name text, thumbImageUrl, documentUrl), with the two
                    // possibly null image parts added at the end.
                    call = ApiClient.getRestApis().saveCatalogueWithImage(userIdBody, cardIdBody, titleBody, descriptionBody, urlBody, catalogueIdBody, thumbPart, documentPart);
                    onResult = new AddCatelogsSaveCallback(activity);
                    onError = new AddCatelogsDismissCallback(activity);
                    // Unlike the plain branch, this one passes CatalogueDismissCallback as the
                    // last callback; its no-argument invoke also closes activity.dialog.
                    onDismiss = new CatalogueDismissCallback(activity);
                }
                ApiClient.enqueue(call, onResult, onError, onDismiss);
                return;
            }
        }
    }
}
