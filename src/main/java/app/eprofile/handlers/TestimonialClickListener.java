/*
 * Click listener for YourTestimonialsActivity whose behaviour is fixed by the action code given at
 * construction. Code 0 opens the add-testimonial dialog. Code 1 opens the cardPreview URL through
 * a VIEW intent. Any other code raises the custom-dialog flag and saves the testimonial. The save
 * picks between two REST calls depending on whether imageFilePath is empty. With an image, every
 * field is sent as a text/plain multipart body together with the file part. Without one, the same
 * values go as plain strings. Both paths end in a single ApiClient.enqueue call with a result, an
 * error and a dismiss handler built on the activity.
 */
package app.eprofile.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obbelio.app.api.RestApis;
import com.obbelio.app.eprofile.YourTestimonialsActivity;
import app.network2.ApiClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

public final class TestimonialClickListener implements View.OnClickListener {
    public final int action;
    public final YourTestimonialsActivity activity;

    public TestimonialClickListener(YourTestimonialsActivity yourTestimonialsActivity, int action) {
        this.action = action;
        this.activity = yourTestimonialsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 opens the dialog, 1 opens the preview URL, and every other value, including
        // negatives, submits the form.
        switch (this.action) {
            case 0: {
                YourTestimonialsActivity testimonialsActivity = this.activity;
                testimonialsActivity.showAddTestimonialDialog();
                return;
            }
            case 1: {
                YourTestimonialsActivity testimonialsActivity = this.activity;
                String url = testimonialsActivity.cardPreview;
                // cardPreview must be set before this click; a null value throws here, before
                // Uri.parse is reached.
                Intrinsics.checkNotNull(url);
                Uri uri = Uri.parse(url);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                try {
                    testimonialsActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(testimonialsActivity, "Couldn't launch the url", Toast.LENGTH_LONG).show();
                }
                return;
            }
            default: {
                YourTestimonialsActivity testimonialsActivity = this.activity;
                // The custom-dialog flag is raised before either request is built.
                testimonialsActivity.setCustomDialogVisible(true);
                Call call;
                Function1 onResult;
                Function1 onError;
                Function0 onComplete;
                // With a picked image the testimonial goes up as a multipart request
                if (!Intrinsics.areEqual(testimonialsActivity.imageFilePath, "")) {
                    String path = testimonialsActivity.imageFilePath;
                    Intrinsics.checkNotNull(path);
                    File file = new File(path);
                    RequestBody.Companion bodyFactory = RequestBody.Companion;
                    RequestBody fileBody = androidx.appcompat.widget.r0_2.fileBody(MediaType.Companion, "image/*", bodyFactory, file);
                    MultipartBody.Part imagePart = androidx.appcompat.widget.r0_2.filePart(file, MultipartBody.Part.Companion, "image", fileBody);
                    // Each text value gets its own text/plain body. The user token, card id and
                    // selected id come from activity fields that must be non-null.
                    MediaType userIdType = MediaType.parse("text/plain");
                    String userId = testimonialsActivity.userToken;
                    Intrinsics.checkNotNull(userId);
                    RequestBody userIdBody = RequestBody.create(userId, userIdType);
                    MediaType cardIdType = MediaType.parse("text/plain");
                    String cardId = testimonialsActivity.cardId;
                    Intrinsics.checkNotNull(cardId);
                    RequestBody cardIdBody = RequestBody.create(cardId, cardIdType);
                    MediaType selectedIdType = MediaType.parse("text/plain");
                    String selectedId = testimonialsActivity.selectedId;
                    Intrinsics.checkNotNull(selectedId);
                    RequestBody selectedIdBody = RequestBody.create(selectedId, selectedIdType);
                    MediaType nameType = MediaType.parse("text/plain");
                    EditText nameInput = testimonialsActivity.nameEdit;
                    Intrinsics.checkNotNull(nameInput);
                    // The EditText contents are read at click time, so whatever is typed now is
                    // sent; an empty field becomes an empty body.
                    RequestBody nameBody = RequestBody.create(nameType, nameInput.getText().toString());
                    MediaType designationType = MediaType.parse("text/plain");
                    EditText designationInput = testimonialsActivity.descriptionEdit;
                    Intrinsics.checkNotNull(designationInput);
                    RequestBody designationBody = RequestBody.create(designationType, designationInput.getText().toString());
                    MediaType messageType = MediaType.parse("text/plain");
                    EditText messageInput = testimonialsActivity.ratingEdit;
                    Intrinsics.checkNotNull(messageInput);
                    RequestBody messageBody = RequestBody.create(messageType, messageInput.getText().toString());
                    MediaType ratingType = MediaType.parse("text/plain");
                    String rating = testimonialsActivity.imageUrl;
                    Intrinsics.checkNotNull(rating);
                    // The last text part carries the activity's imageUrl string, which must be
                    // non-null.
                    RequestBody ratingBody = RequestBody.create(rating, ratingType);
                    // Part order follows savetestimonialwithimage: user token, card id, selected
                    // id, nameEdit text, descriptionEdit text, ratingEdit text, imageUrl, then the
                    // image part.
                    call = ApiClient.getRestApis().savetestimonialwithimage(userIdBody, cardIdBody, selectedIdBody, nameBody,
                            designationBody, messageBody, ratingBody, imagePart);
                    // This branch uses TestimonialsResultHandler, while the plain branch uses
                    // YourTestimonialsResultHandler. The error and dismiss handlers are the same
                    // classes in both.
                    onResult = new TestimonialsResultHandler(testimonialsActivity);
                    onError = new YourTestimonialsStringHandler(testimonialsActivity);
                    onComplete = new YourTestimonialsDismissCallback(testimonialsActivity);
                } else {
                    // Without an image, the same seven values go as plain strings through
                    // savetestimonial, and no multipart bodies are built.
                    RestApis apis = ApiClient.getRestApis();
                    String userId = testimonialsActivity.userToken;
                    Intrinsics.checkNotNull(userId);
                    String cardId = testimonialsActivity.cardId;
                    Intrinsics.checkNotNull(cardId);
                    String selectedId = testimonialsActivity.selectedId;
                    Intrinsics.checkNotNull(selectedId);
                    String name = android.support.v4.media.b_2.textOf(testimonialsActivity.nameEdit);
                    String designation = android.support.v4.media.b_2.textOf(testimonialsActivity.descriptionEdit);
                    String message = android.support.v4.media.b_2.textOf(testimonialsActivity.ratingEdit);
                    String rating = testimonialsActivity.imageUrl;
                    Intrinsics.checkNotNull(rating);
                    // The argument order matches the multipart call minus the image part, so the
                    // two requests stay aligned field for field.
                    call = apis.savetestimonial(userId, cardId, selectedId, name, designation, message, rating);
                    onResult = new YourTestimonialsResultHandler(testimonialsActivity);
                    onError = new YourTestimonialsStringHandler(testimonialsActivity);
                    onComplete = new YourTestimonialsDismissCallback(testimonialsActivity);
                }
                // Both branches meet here, so exactly one request is queued for each click on this
                // action.
                ApiClient.enqueue(call, onResult, onError, onComplete);
                return;
            }
        }
    }
}
