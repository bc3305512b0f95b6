package app.eprofile.handlers;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.obbelio.app.api.RestApis;
import com.obbelio.app.eprofile.AddServicesActivity;
import com.obbelio.app.listeners.RequestBodyHelper;
import app.network2.ApiClient;

import java.io.File;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * AddServicesActivity buttons: 0 picks an image, 1 goes back, and any other value saves the
 * service.
 */
public final class AddServicesSaveClickListener implements View.OnClickListener {
    public final int action;
    public final AddServicesActivity activity;

    public AddServicesSaveClickListener(AddServicesActivity addServicesActivity, int i) {
        this.action = i;
        this.activity = addServicesActivity;
    }

    @Override
    public final void onClick(View view) {
        // Every code other than 0 and 1 reaches the save branch, so new actions need their own
        // case.
        switch (this.action) {
            case 0: {
                AddServicesActivity activity = this.activity;
                int i = AddServicesActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectImage();
                return;
            }
            case 1: {
                ComponentActivity activity = this.activity;
                int i = AddServicesActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            default: {
                AddServicesActivity activity = this.activity;
                int i = AddServicesActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The loading dialog is shown before the request starts. Hiding it is left to the
                // handlers passed to ApiClient.enqueue.
                activity.setCustomDialogVisible(true);
                be.b_2 call;
                Function1 onSuccess;
                Function1 onError;
                Function0 onFailure;
                // Upload as multipart when an image was chosen, else as plain fields
                if (!Intrinsics.areEqual(activity.imagePath, "")) {
                    String path = activity.imagePath;
                    Intrinsics.checkNotNull(path);
                    File file = new File(path);
                    jd.c0_2.a_2 bodyFactory = jd.c0_2.a;
                    jd.z_2 fileBody = androidx.appcompat.widget.r0_2.q(jd.t.f, "image/*", bodyFactory, file);
                    // The file is sent under the form field name "image".
                    jd.u_2.c_2 imagePart = androidx.appcompat.widget.r0_2.p(file, jd.u_2.c_2.c, "image", fileBody);
                    String userId = activity.userId;
                    jd.b0_2 userIdBody = RequestBodyHelper.textBody(userId, "text/plain", userId);
                    String cardId = activity.cardId;
                    jd.b0_2 cardIdBody = RequestBodyHelper.textBody(cardId, "text/plain", cardId);
                    String itemId = activity.itemId;
                    jd.b0_2 itemIdBody = RequestBodyHelper.textBody(itemId, "text/plain", itemId);
                    // Title and description are read at click time, through the same helper the
                    // plain branch uses.
                    jd.b0_2 titleBody = jd.c0_2.a_2.b(android.support.v4.media.b_2.o(activity.titleInput), jd.t.a_2.b("text/plain"));
                    jd.b0_2 descriptionBody = jd.c0_2.a_2.b(android.support.v4.media.b_2.o(activity.descriptionInput), jd.t.a_2.b("text/plain"));
                    String itemType = activity.itemType;
                    jd.b0_2 itemTypeBody = RequestBodyHelper.textBody(itemType, "text/plain", itemType);
                    // One empty text/plain body is reused for all three trailing fields, which are
                    // always sent blank.
                    jd.b0_2 emptyBody = jd.c0_2.a_2.b("", jd.t.a_2.b("text/plain"));
                    // The argument order must match saveServiceWithImage's declaration. The three
                    // blanks sit between itemType and the image part.
                    call = ApiClient.getRestApis().saveServiceWithImage(userIdBody, cardIdBody, itemIdBody, titleBody, descriptionBody, itemTypeBody, emptyBody, emptyBody, emptyBody, imagePart);
                    onSuccess = new AddServicesImageSaveHandler(activity);
                    onError = new AddServicesImageErrorHandler(activity);
                    onFailure = new AddServicesImageFailureAction(activity);
                } else {
                    RestApis apis = ApiClient.getRestApis();
                    String userId = activity.userId;
                    Intrinsics.checkNotNull(userId);
                    String cardId = activity.cardId;
                    Intrinsics.checkNotNull(cardId);
                    String itemId = activity.itemId;
                    Intrinsics.checkNotNull(itemId);
                    String title = android.support.v4.media.b_2.o(activity.titleInput);
                    String description = android.support.v4.media.b_2.o(activity.descriptionInput);
                    String itemType = activity.itemType;
                    Intrinsics.checkNotNull(itemType);
                    // The plain save also sends the three trailing fields as empty strings, so
                    // both branches post the same fields.
                    call = apis.saveService(userId, cardId, itemId, title, description, itemType, "", "", "");
                    onSuccess = new AddServicesSaveHandler(activity);
                    onError = new AddServicesErrorHandler(activity);
                    onFailure = new AddServicesFailureAction(activity);
                }
                // Single call site for both branches, with whichever handler trio was chosen.
                ApiClient.enqueue(call, onSuccess, onError, onFailure);
                return;
            }
        }
    }
}
