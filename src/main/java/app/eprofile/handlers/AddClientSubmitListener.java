/*
 * Click handling for the add-client screen, switched on a constructor integer. Kind 0 opens the
 * card preview link in another app, kind 1 goes back, and any other kind sends the client form to
 * the server. Sending shows the activity's progress overlay and builds one of two Retrofit calls,
 * depending on whether an image path is set. It then hands the call, with its success, error and
 * completion handler objects, to ApiClient.enqueue; this class never hides the overlay itself.
 */
package app.eprofile.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.obbelio.app.api.RestApis;
import app.listeners.MiscUtils;
import com.obbelio.app.eprofile.AddClientActivity;
import app.network2.ApiClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import retrofit2.Call;

public final class AddClientSubmitListener implements View.OnClickListener {
    /**
     * Only 0 and 1 are matched in onClick; every other value submits the form.
     */
    public final int kind;
    public final AddClientActivity activity;

    public AddClientSubmitListener(AddClientActivity addClientActivity, int kind) {
        this.kind = kind;
        this.activity = addClientActivity;
    }

    private final void openCardPreview(AddClientActivity addClientActivity, View view) {
        Intrinsics.checkNotNullParameter(addClientActivity, "this$0");
        String str = addClientActivity.cardPreview;
        // cardPreview must be set before this runs; a null value throws NullPointerException here.
        Intrinsics.checkNotNull(str);
        Uri parse = Uri.parse(str);
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        // If no installed app can handle the VIEW intent for this URI, startActivity throws
        // ActivityNotFoundException and the user sees a long toast instead of a crash.
        try {
            addClientActivity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(addClientActivity, "Couldn't launch the url", Toast.LENGTH_LONG).show();
        }
    }

    private final void submitClient(AddClientActivity addClientActivity, View view) {
        Call apiCall;
        Function1 onSuccess;
        Function1 onError;
        Function0 onComplete;
        Intrinsics.checkNotNullParameter(addClientActivity, "this$0");
        // The overlay is shown before either branch builds its call, and neither branch hides it.
        addClientActivity.setCustomDialogVisible(true);
        // Compares with the empty string only. An empty path takes the plain branch. A null path
        // is not equal to the empty string, so it takes the image branch and stops at the null
        // check below.
        if (!Intrinsics.areEqual(addClientActivity.imagePath, "")) {
            // An image was chosen: upload it as a multipart request
            String imagePath = addClientActivity.imagePath;
            Intrinsics.checkNotNull(imagePath);
            File file = new File(imagePath);
            RequestBody.Companion requestBodyFactory = RequestBody.Companion;
            RequestBody fileBody = androidx.appcompat.widget.r0_2.fileBody(MediaType.Companion, "image/*", requestBodyFactory, file);
            MultipartBody.Part imagePart = androidx.appcompat.widget.r0_2.filePart(file, MultipartBody.Part.Companion, "image", fileBody);
            String userToken = addClientActivity.userToken;
            // The multipart branch wraps the user token, card id, selected id and image URL as
            // text/plain parts, without the null checks that the plain branch makes.
            RequestBody createRoute = MiscUtils.createRoute(userToken, "text/plain", userToken);
            String cardId = addClientActivity.cardId;
            RequestBody createRoute2 = MiscUtils.createRoute(cardId, "text/plain", cardId);
            String selectedId = addClientActivity.selectedId;
            RequestBody createRoute3 = MiscUtils.createRoute(selectedId, "text/plain", selectedId);
            RequestBody nameBody = RequestBody.Companion.create(android.support.v4.media.b_2.textOf(addClientActivity.nameInput), MediaType.parse("text/plain"));
            String imageUrl = addClientActivity.imageUrl;
            RequestBody createRoute4 = MiscUtils.createRoute(imageUrl, "text/plain", imageUrl);
            // Arguments are positional, so their order must match the parameter list of
            // saveclientwithImage in RestApis.
            apiCall = ApiClient.getRestApis().saveclientwithImage(createRoute, createRoute2, createRoute3, nameBody, createRoute4, imagePart);
            onSuccess = new AddClientResponseCallback(addClientActivity);
            onError = new AddClientSaveCallback(addClientActivity);
            onComplete = new AddClientDismissCallback2(addClientActivity);
        } else {
            RestApis apis = ApiClient.getRestApis();
            String userToken = addClientActivity.userToken;
            // Each field is checked before the call is built. A null one throws
            // NullPointerException, nothing is sent, and the overlay shown above stays up.
            Intrinsics.checkNotNull(userToken);
            String cardId = addClientActivity.cardId;
            Intrinsics.checkNotNull(cardId);
            String selectedId = addClientActivity.selectedId;
            Intrinsics.checkNotNull(selectedId);
            String name = android.support.v4.media.b_2.textOf(addClientActivity.nameInput);
            String imageUrl = addClientActivity.imageUrl;
            Intrinsics.checkNotNull(imageUrl);
            apiCall = apis.saveclient(userToken, cardId, selectedId, name, imageUrl);
            // This branch uses different success and error handlers from the image branch, but the
            // same completion handler class.
            onSuccess = new AddClientResponseHandler(addClientActivity);
            onError = new AddClientDismissCallback(addClientActivity);
            onComplete = new AddClientDismissCallback2(addClientActivity);
        }
        // Both branches only build the call and its three handlers; this single enqueue sends
        // whichever call was chosen.
        ApiClient.enqueue(apiCall, onSuccess, onError, onComplete);
    }

    private final void goBack(AddClientActivity addClientActivity, View view) {
        Intrinsics.checkNotNullParameter(addClientActivity, "this$0");
        // Delegates to the activity's back handling, so it behaves like the system back button.
        addClientActivity.onBackPressed();
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AddClientActivity addClientActivity = this.activity;
        switch (kind) {
            case 0:
                openCardPreview(addClientActivity, view);
                return;
            case 1:
                goBack(addClientActivity, view);
                return;
            default:
                submitClient(addClientActivity, view);
                return;
        }
    }
}
