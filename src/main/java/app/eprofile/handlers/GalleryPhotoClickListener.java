/*
 * Click handler for YourGalleryPhotoActivity whose kind picks the action: 0 opens the add dialog,
 * 1 acts as back, and any other value saves the gallery entry. Saving sets the custom dialog flag,
 * then chooses a request by filePath. With no file picked, it sends token, card ID, selected ID,
 * content type and the URL text as plain arguments to savegallery. With a file, it sends the same
 * five values as text/plain bodies plus the image as a multipart part to savegalleryWithImage.
 * Each request goes to ApiClient.enqueue with three handlers bound to the same activity.
 */
package app.eprofile.handlers;

import android.view.View;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.r0_2;

import app.network2.ApiClient;

import com.obbelio.app.api.RestApis;
import com.obbelio.app.eprofile.YourGalleryPhotoActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

public final class GalleryPhotoClickListener implements View.OnClickListener {
    public final int kind;
    public final YourGalleryPhotoActivity activity;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                YourGalleryPhotoActivity yourGalleryPhotoActivity = this.activity;
                int i = YourGalleryPhotoActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(yourGalleryPhotoActivity, "this$0");
                yourGalleryPhotoActivity.showAddDialog();
                return;
            case 1:
                ComponentActivity componentActivity = this.activity;
                int j = YourGalleryPhotoActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(componentActivity, "this$0");
                // onBackPressed gives the same result as the system back button.
                componentActivity.onBackPressed();
                return;
            default:
                YourGalleryPhotoActivity saveActivity = this.activity;
                int k = YourGalleryPhotoActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(saveActivity, "this$0");
                // The flag goes up before either request starts; YourGalleryPhotoResultHandler,
                // passed to the multipart request, has both invoke forms set it back to false.
                saveActivity.setCustomDialogVisible(true);
                // Only an exact empty string counts as no file; a null filePath falls through to
                // the multipart branch and throws at the null check below.
                if (Intrinsics.areEqual(saveActivity.filePath, "")) {
                    RestApis api = ApiClient.getRestApis();
                    String token = saveActivity.userToken;
                    Intrinsics.checkNotNull(token);
                    String cardId = saveActivity.cardId;
                    Intrinsics.checkNotNull(cardId);
                    String selectedId = saveActivity.selectedId;
                    Intrinsics.checkNotNull(selectedId);
                    String contentType = saveActivity.contentType;
                    Intrinsics.checkNotNull(contentType);
                    EditText urlText = saveActivity.urlEditText;
                    Intrinsics.checkNotNull(urlText);
                    // Every field is required here: a null token, card ID, selected ID, content
                    // type or URL field throws before any call is made.
                    Call savegallery = api.savegallery(token, cardId, selectedId, contentType, urlText.getText().toString());
                    ApiClient.enqueue(savegallery, new YourGalleryPhotoLoadHandler(saveActivity), new YourGalleryPhotoErrorHandler(saveActivity), new YourGalleryPhotoFailureHandler(saveActivity));
                    return;
                }
                String path = saveActivity.filePath;
                Intrinsics.checkNotNull(path);
                File file = new File(path);
                MultipartBody.Part imagePart = r0_2.filePart(file, MultipartBody.Part.Companion, "image", r0_2.fileBody(MediaType.Companion, "image/*", RequestBody.Companion, file));
                MediaType tokenType = MediaType.parse("text/plain");
                String token = saveActivity.userToken;
                Intrinsics.checkNotNull(token);
                RequestBody tokenBody = RequestBody.create(token, tokenType);
                MediaType cardIdType = MediaType.parse("text/plain");
                String cardId = saveActivity.cardId;
                Intrinsics.checkNotNull(cardId);
                RequestBody cardIdBody = RequestBody.create(cardId, cardIdType);
                MediaType selectedIdType = MediaType.parse("text/plain");
                String selectedId = saveActivity.selectedId;
                Intrinsics.checkNotNull(selectedId);
                RequestBody selectedIdBody = RequestBody.create(selectedId, selectedIdType);
                MediaType contentTypeMedia = MediaType.parse("text/plain");
                String contentType = saveActivity.contentType;
                Intrinsics.checkNotNull(contentType);
                RequestBody contentTypeBody = RequestBody.create(contentType, contentTypeMedia);
                MediaType urlType = MediaType.parse("text/plain");
                EditText urlText = saveActivity.urlEditText;
                Intrinsics.checkNotNull(urlText);
                // Argument order must match the savegalleryWithImage declaration; the URL body
                // passes the media type first and the others pass it second, both being OkHttp
                // create overloads.
                Call savegalleryWithImage = ApiClient.getRestApis().savegalleryWithImage(tokenBody, cardIdBody, selectedIdBody, contentTypeBody, RequestBody.create(urlType, urlText.getText().toString()), imagePart);
                // These three handlers differ from the ones given to savegallery above.
                ApiClient.enqueue(savegalleryWithImage, new YourGalleryResultCallback(saveActivity), new YourGalleryDismissCallback(saveActivity), new YourGalleryPhotoResultHandler(saveActivity));
                return;
        }
    }

    public GalleryPhotoClickListener(YourGalleryPhotoActivity yourGalleryPhotoActivity, int kind) {
        this.kind = kind;
        this.activity = yourGalleryPhotoActivity;
    }
}
