/*
 * Click listener for YourPortfolioActivity chosen by an action code: 0 opens the add dialog, 1
 * opens the card preview URL in another app, and any other value saves the portfolio entry. Saving
 * turns on the loading view and reads several values: the user token, card id and selected id, the
 * title, description and link inputs, and the selected image URL. It sends them as multipart with
 * the picked image when filePath is not empty, or as plain fields otherwise. The call and its
 * callbacks go to ApiClient.enqueue, which leaves turning the loading view off to those callbacks.
 */
package app.eprofile.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obbelio.app.api.RestApis;
import com.obbelio.app.eprofile.YourPortfolioActivity;
import app.network2.ApiClient;

import java.io.File;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

public final class YourPortfolioClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; only 0 and 1 are special, and every other value saves.
     */
    public final int action;
    public final YourPortfolioActivity activity;

    public YourPortfolioClickListener(YourPortfolioActivity yourPortfolioActivity, int action) {
        this.action = action;
        this.activity = yourPortfolioActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                YourPortfolioActivity activity = this.activity;
                int i = YourPortfolioActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showAddDialog();
                return;
            }
            case 1: {
                YourPortfolioActivity activity = this.activity;
                int i = YourPortfolioActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String url = activity.cardPreview;
                // cardPreview must be non-null at click time, or checkNotNull throws before any
                // launch.
                Intrinsics.checkNotNull(url);
                Uri uri = Uri.parse(url);
                // ACTION_VIEW hands the URI to whatever app claims it. With no such app, the
                // ActivityNotFoundException is caught and a long toast is shown.
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "Couldn't launch the url", Toast.LENGTH_LONG).show();
                }
                return;
            }
            default: {
                YourPortfolioActivity activity = this.activity;
                int i = YourPortfolioActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Turned on before the request is built; the callbacks passed to enqueue below are
                // what turn it off.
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
                    MediaType userIdType = MediaType.parse("text/plain");
                    String userId = activity.userToken;
                    Intrinsics.checkNotNull(userId);
                    // Each field becomes its own text/plain body. userToken, cardId, selectedId
                    // and selectedImageUrl must be non-null, or checkNotNull throws.
                    RequestBody userIdBody = RequestBody.create(userId, userIdType);
                    MediaType cardIdType = MediaType.parse("text/plain");
                    String cardId = activity.cardId;
                    Intrinsics.checkNotNull(cardId);
                    RequestBody cardIdBody = RequestBody.create(cardId, cardIdType);
                    MediaType itemIdType = MediaType.parse("text/plain");
                    String itemId = activity.selectedId;
                    Intrinsics.checkNotNull(itemId);
                    RequestBody itemIdBody = RequestBody.create(itemId, itemIdType);
                    MediaType titleType = MediaType.parse("text/plain");
                    EditText titleInput = activity.titleEditText;
                    Intrinsics.checkNotNull(titleInput);
                    // The input text is read at click time, so an empty input is sent as an empty
                    // body rather than left out.
                    RequestBody titleBody = RequestBody.create(titleType, titleInput.getText().toString());
                    MediaType descriptionType = MediaType.parse("text/plain");
                    EditText descriptionInput = activity.descriptionEditText;
                    Intrinsics.checkNotNull(descriptionInput);
                    RequestBody descriptionBody = RequestBody.create(descriptionType, descriptionInput.getText().toString());
                    MediaType linkType = MediaType.parse("text/plain");
                    EditText linkInput = activity.urlEditText;
                    Intrinsics.checkNotNull(linkInput);
                    RequestBody linkBody = RequestBody.create(linkType, linkInput.getText().toString());
                    MediaType itemTypeType = MediaType.parse("text/plain");
                    String itemType = activity.selectedImageUrl;
                    Intrinsics.checkNotNull(itemType);
                    RequestBody itemTypeBody = RequestBody.create(itemType, itemTypeType);
                    // Argument order must match RestApis.saveportfoliowithImage: user token, card
                    // id, selectedId, title, description, link, selectedImageUrl, then the image
                    // part.
                    call = ApiClient.getRestApis().saveportfoliowithImage(userIdBody, cardIdBody, itemIdBody, titleBody, descriptionBody, linkBody, itemTypeBody, imagePart);
                    onSuccess = new YourPortfolioResponseCallback(activity);
                    onError = new PortfolioStringCallback(activity);
                    // For failures, this branch uses YourPortfolioCompletionHandler. Its
                    // no-argument invoke dismisses activity.dialog, so that dialog must be set.
                    onFailure = new YourPortfolioCompletionHandler(activity);
                } else {
                    RestApis apis = ApiClient.getRestApis();
                    String userId = activity.userToken;
                    Intrinsics.checkNotNull(userId);
                    String cardId = activity.cardId;
                    Intrinsics.checkNotNull(cardId);
                    String itemId = activity.selectedId;
                    // The same non-null rule holds here for the token, the card id, the selected
                    // id and, below, the selected image URL.
                    Intrinsics.checkNotNull(itemId);
                    String title = android.support.v4.media.b_2.textOf(activity.titleEditText);
                    String description = android.support.v4.media.b_2.textOf(activity.descriptionEditText);
                    String link = android.support.v4.media.b_2.textOf(activity.urlEditText);
                    String itemType = activity.selectedImageUrl;
                    Intrinsics.checkNotNull(itemType);
                    // The same seven values as the multipart branch, sent without the image part.
                    call = apis.saveportfolio(userId, cardId, itemId, title, description, link, itemType);
                    onSuccess = new PortfolioSaveCallback(activity);
                    onError = new PortfolioStringCallback(activity);
                    // This branch uses different success and failure callbacks from the multipart
                    // one; only the error callback type is shared.
                    onFailure = new PortfolioCancelCallback(activity);
                }
                ApiClient.enqueue(call, onSuccess, onError, onFailure);
                return;
            }
        }
    }
}
