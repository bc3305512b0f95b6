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

/**
 * One click listener shared by the catalogue screen's buttons, chosen by type. 0 and 1 close the
 * add dialog, 2 picks a thumbnail image, and any other value saves the catalogue.
 */
public final class CatalogueActionClickListener implements View.OnClickListener {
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
                activity.closeAddDialog();
                return;
            case 1:
                activity.closeAddDialog();
                return;
            case 2:
                // 0 picks the thumbnail image, 1 the document image
                activity.selectedImageType = 0;
                // selectedImageType is set before the permission check, so by the time the pick
                // runs it already says which slot the image is for.
                Dexter.withContext(activity).withPermissions("android.permission.CAMERA").withListener(new CataloguePermissionListener(activity)).check();
                return;
            default: {
                // Turned on before the request is built. Only the handlers passed to enqueue below
                // turn it off again.
                activity.setCustomDialogVisible(true);
                be.b_2 call;
                Function1 onResult;
                Function1 onError;
                Function0 onDismiss;
                // The plain form is used only when both paths are empty. If either is set, the
                // multipart request is sent and any part left unset goes as null.
                if (Intrinsics.areEqual(activity.thumbImagePath, "") && Intrinsics.areEqual(activity.documentPath, "")) {
                    // No image picked: send the plain form
                    RestApis apis = ApiClient.getRestApis();
                    String userId = activity.userId;
                    Intrinsics.checkNotNull(userId);
                    String cardId = activity.cardId;
                    Intrinsics.checkNotNull(cardId);
                    String title = activity.catalogueTitle;
                    Intrinsics.checkNotNull(title);
                    String description = android.support.v4.media.b_2.o(activity.catalogueDescription);
                    String url = activity.catalogueUrl;
                    Intrinsics.checkNotNull(url);
                    String catalogueId = activity.catalogueId;
                    Intrinsics.checkNotNull(catalogueId);
                    call = apis.savecatalogue(userId, cardId, title, description, url, catalogueId);
                    onResult = new SaveCatalogueResultHandler(activity);
                    onError = new SaveCatalogueErrorHandler(activity);
                    onDismiss = new SaveCatalogueDismissAction(activity);
                } else {
                    // documentPart stays null when no document was picked. thumbPart is assigned
                    // on both branches.
                    jd.u_2.c_2 documentPart = null;
                    jd.u_2.c_2 thumbPart;
                    if (!Intrinsics.areEqual(activity.thumbImagePath, "")) {
                        String path = activity.thumbImagePath;
                        Intrinsics.checkNotNull(path);
                        File file = new File(path);
                        jd.z_2 body = androidx.appcompat.widget.r0_2.q(jd.t.f, "image/*", jd.c0_2.a, file);
                        thumbPart = androidx.appcompat.widget.r0_2.p(file, jd.u_2.c_2.c, "thumb_image", body);
                    } else {
                        thumbPart = null;
                    }
                    if (!Intrinsics.areEqual(activity.documentPath, "")) {
                        String path = activity.documentPath;
                        Intrinsics.checkNotNull(path);
                        File file = new File(path);
                        jd.z_2 body = androidx.appcompat.widget.r0_2.q(jd.t.f, "image/*", jd.c0_2.a, file);
                        documentPart = androidx.appcompat.widget.r0_2.p(file, jd.u_2.c_2.c, "document", body);
                    }
                    String userId = activity.userId;
                    Intrinsics.checkNotNull(userId);
                    // Each text field becomes its own text/plain part so it can travel in the same
                    // multipart request as the file parts.
                    jd.t textType = jd.t.a_2.b("text/plain");
                    jd.b0_2 userIdBody = jd.c0_2.a_2.b(userId, textType);
                    String cardId = activity.cardId;
                    jd.b0_2 cardIdBody = MiscUtils.toRequestBody(cardId, "text/plain", cardId);
                    String title = activity.catalogueTitle;
                    jd.b0_2 titleBody = MiscUtils.toRequestBody(title, "text/plain", title);
                    jd.b0_2 descriptionBody = jd.c0_2.a_2.b(android.support.v4.media.b_2.o(activity.catalogueDescription), jd.t.a_2.b("text/plain"));
                    String catalogueId = activity.catalogueId;
                    jd.b0_2 catalogueIdBody = MiscUtils.toRequestBody(catalogueId, "text/plain", catalogueId);
                    String url = activity.catalogueUrl;
                    jd.b0_2 urlBody = MiscUtils.toRequestBody(url, "text/plain", url);
                    call = ApiClient.getRestApis().saveCatalogueWithImage(userIdBody, cardIdBody, titleBody, descriptionBody, urlBody, catalogueIdBody, thumbPart, documentPart);
                    onResult = new SaveCatalogueWithImageResultHandler(activity);
                    onError = new SaveCatalogueWithImageErrorHandler(activity);
                    // Unlike the plain branch's dismiss handler, CatalogueDismissCallback also
                    // closes thumbnailFrame.
                    onDismiss = new CatalogueDismissCallback(activity);
                }
                ApiClient.enqueue(call, onResult, onError, onDismiss);
                return;
            }
        }
    }
}
