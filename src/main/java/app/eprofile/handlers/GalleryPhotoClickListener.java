package app.eprofile.handlers;

import android.view.View;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.r0_2;

import app.coroutine.ApiCall;
import app.network2.ApiClient;

import com.obbelio.app.api.RestApis;
import com.obbelio.app.eprofile.YourGalleryPhotoActivity;

import java.io.File;

import jd.b0_2;
import jd.c0_2;
import jd.t;
import jd.u_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles three gallery buttons, picked by kind: 0 opens the add dialog, 1 goes back, and any
 * other value saves the entry.
 */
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
                componentActivity.onBackPressed();
                return;
            default:
                YourGalleryPhotoActivity this$0 = this.activity;
                int k = YourGalleryPhotoActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Raised before the branch, so the loading state shows for both the plain save and
                // the save with an image.
                this$0.setCustomDialogVisible(true);
                // An empty filePath means no image was picked. The entry is then saved from the
                // ids, the content type and the URL text alone.
                if (Intrinsics.areEqual(this$0.filePath, "")) {
                    RestApis api = ApiClient.getRestApis();
                    String token = this$0.userToken;
                    Intrinsics.checkNotNull(token);
                    String cardId = this$0.cardId;
                    Intrinsics.checkNotNull(cardId);
                    String selectedId = this$0.selectedId;
                    Intrinsics.checkNotNull(selectedId);
                    String contentType = this$0.contentType;
                    Intrinsics.checkNotNull(contentType);
                    EditText urlText = this$0.urlEditText;
                    Intrinsics.checkNotNull(urlText);
                    // The URL is read from the field at click time as typed, without trimming. An
                    // empty field sends an empty string.
                    ApiCall savegallery = api.savegallery(token, cardId, selectedId, contentType, urlText.getText().toString());
                    ApiClient.enqueue(savegallery, new YourGalleryPhotoLoadHandler(this$0), new YourGalleryPhotoErrorHandler(this$0), new YourGalleryPhotoFailureHandler(this$0));
                    return;
                }
                String path = this$0.filePath;
                Intrinsics.checkNotNull(path);
                File file = new File(path);
                // The picked file is sent as the single "image" part. Every other field goes as a
                // plain-text part.
                u_2.c_2 imagePart = r0_2.p(file, u_2.c_2.c, "image", r0_2.q(t.f, "image/*", c0_2.a, file));
                t tokenType = t.a_2.b("text/plain");
                String token = this$0.userToken;
                Intrinsics.checkNotNull(token);
                b0_2 tokenBody = c0_2.a_2.b(token, tokenType);
                t cardIdType = t.a_2.b("text/plain");
                String cardId = this$0.cardId;
                Intrinsics.checkNotNull(cardId);
                b0_2 cardIdBody = c0_2.a_2.b(cardId, cardIdType);
                t selectedIdType = t.a_2.b("text/plain");
                String selectedId = this$0.selectedId;
                Intrinsics.checkNotNull(selectedId);
                b0_2 selectedIdBody = c0_2.a_2.b(selectedId, selectedIdType);
                t contentTypeMedia = t.a_2.b("text/plain");
                String contentType = this$0.contentType;
                Intrinsics.checkNotNull(contentType);
                b0_2 contentTypeBody = c0_2.a_2.b(contentType, contentTypeMedia);
                t urlType = t.a_2.b("text/plain");
                EditText urlText = this$0.urlEditText;
                Intrinsics.checkNotNull(urlText);
                // The URL part is built with the media type first, the reverse of the argument
                // order used for the other text parts.
                ApiCall savegalleryWithImage = ApiClient.getRestApis().savegalleryWithImage(tokenBody, cardIdBody, selectedIdBody, contentTypeBody, c0_2.a_2.c(urlType, urlText.getText().toString()), imagePart);
                ApiClient.enqueue(savegalleryWithImage, new YourGalleryResultCallback(this$0), new YourGalleryDismissCallback(this$0), new YourGalleryPhotoResultHandler(this$0));
                return;
        }
    }

    public GalleryPhotoClickListener(YourGalleryPhotoActivity yourGalleryPhotoActivity, int i) {
        this.kind = i;
        this.activity = yourGalleryPhotoActivity;
    }
}
