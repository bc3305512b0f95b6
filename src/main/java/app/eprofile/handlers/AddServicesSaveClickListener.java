/*
 * Click listener for AddServicesActivity chosen by an action code: 0 opens the add-service dialog,
 * 1 goes back, and any other value saves the service form. Saving reads the activity's ids and
 * text inputs and builds one of two requests: multipart with the picked image, or plain fields. It
 * then hands the call and three callbacks to ApiClient.enqueue. The activity's filePath decides
 * which request is built.
 */
package app.eprofile.handlers;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.obbelio.app.api.RestApis;
import com.obbelio.app.eprofile.AddServicesActivity;
import app.listeners.MiscUtils;
import app.network2.ApiClient;

import java.io.File;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

public final class AddServicesSaveClickListener implements View.OnClickListener {
    /**
     * Read on every click, and the constructor does not check it, so any value other than 0 and 1
     * means save.
     */
    public final int action;
    public final AddServicesActivity activity;

    public AddServicesSaveClickListener(AddServicesActivity addServicesActivity, int action) {
        this.action = action;
        this.activity = addServicesActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                AddServicesActivity activity = this.activity;
                int i = AddServicesActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showAddServiceDialog();
                return;
            }
            case 1: {
                ComponentActivity activity = this.activity;
                int i = AddServicesActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Runs the activity's back handling, so that handling decides whether the screen
                // closes.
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
                Call call;
                Function1 onSuccess;
                Function1 onError;
                Function0 onFailure;
                // Upload as multipart when an image was chosen, else as plain fields
                if (!Intrinsics.areEqual(activity.filePath, "")) {
                    String path = activity.filePath;
                    Intrinsics.checkNotNull(path);
                    File file = new File(path);
                    RequestBody.Companion bodyFactory = RequestBody.Companion;
                    RequestBody fileBody = androidx.appcompat.widget.r0_2.fileBody(MediaType.Companion, "image/*", bodyFactory, file);
                    MultipartBody.Part imagePart = androidx.appcompat.widget.r0_2.filePart(file, MultipartBody.Part.Companion, "image", fileBody);
                    String userId = activity.userToken;
                    // Each id goes through MiscUtils.createRoute with "text/plain", and the same
                    // value is passed twice.
                    RequestBody userIdBody = MiscUtils.createRoute(userId, "text/plain", userId);
                    String cardId = activity.cardId;
                    RequestBody cardIdBody = MiscUtils.createRoute(cardId, "text/plain", cardId);
                    String itemId = activity.themeId;
                    RequestBody itemIdBody = MiscUtils.createRoute(itemId, "text/plain", itemId);
                    // The title and description are read from the inputs at click time, so an
                    // empty input is sent as an empty body.
                    RequestBody titleBody = RequestBody.create(android.support.v4.media.b_2.textOf(activity.serviceNameInput), MediaType.parse("text/plain"));
                    RequestBody descriptionBody = RequestBody.create(android.support.v4.media.b_2.textOf(activity.serviceDescriptionInput), MediaType.parse("text/plain"));
                    String itemType = activity.imageUrl;
                    RequestBody itemTypeBody = MiscUtils.createRoute(itemType, "text/plain", itemType);
                    // One empty text body is reused for the last three text fields of the request.
                    RequestBody emptyBody = RequestBody.create("", MediaType.parse("text/plain"));
                    // Argument order must match RestApis.saveServiceWithImage: user token, card
                    // id, themeId, title, description, imageUrl, three empty fields, then the
                    // image part.
                    call = ApiClient.getRestApis().saveServiceWithImage(userIdBody, cardIdBody, itemIdBody, titleBody, descriptionBody, itemTypeBody, emptyBody, emptyBody, emptyBody, imagePart);
                    // Only the success callback differs from the plain branch; the error and
                    // failure callbacks are the same types in both.
                    onSuccess = new AddServicesSaveCallback2(activity);
                    onError = new AddServicesErrorCallback(activity);
                    onFailure = new AddServicesDismissCallback(activity);
                } else {
                    RestApis apis = ApiClient.getRestApis();
                    String userId = activity.userToken;
                    // userToken, cardId, themeId and imageUrl must all be non-null in this branch,
                    // or checkNotNull throws.
                    Intrinsics.checkNotNull(userId);
                    String cardId = activity.cardId;
                    Intrinsics.checkNotNull(cardId);
                    String itemId = activity.themeId;
                    Intrinsics.checkNotNull(itemId);
                    String title = android.support.v4.media.b_2.textOf(activity.serviceNameInput);
                    String description = android.support.v4.media.b_2.textOf(activity.serviceDescriptionInput);
                    String itemType = activity.imageUrl;
                    Intrinsics.checkNotNull(itemType);
                    // The three trailing empty strings fill the same fields that the multipart
                    // branch sends as empty text bodies.
                    call = apis.saveService(userId, cardId, itemId, title, description, itemType, "", "", "");
                    onSuccess = new AddServicesResultCallback(activity);
                    onError = new AddServicesErrorCallback(activity);
                    onFailure = new AddServicesDismissCallback(activity);
                }
                // Both branches meet here, so the call and the callbacks picked above are handed
                // to ApiClient.enqueue in one place.
                ApiClient.enqueue(call, onSuccess, onError, onFailure);
                return;
            }
        }
    }
}
