/*
 * Routes a click on AddProductsActivity to one of three actions chosen by kind: open the product
 * dialog, go back, or save the product. The save path reads the activity's token, card id,
 * selected product id, title and image URL, plus the name, price, description and link inputs, and
 * hands a request to ApiClient.enqueue. When imagePath is not empty it uses a multipart call that
 * carries an image part; otherwise it uses a plain call. Each call is given three handler objects
 * built on the same activity.
 */
package app.eprofile.handlers;

import android.view.View;

import com.obbelio.app.eprofile.AddProductsActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.MiscUtils;

import app.network2.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Click handler shared by several views of AddProductsActivity; kind picks the action
 * once, at construction.
 */
public final class AddProductsClickListener2 implements View.OnClickListener {
    /**
     * Compared on every click; 0 opens the product dialog and 1 triggers back navigation.
     */
    public final int kind;
    /**
     * Every branch acts on this activity, and each save builds its three handlers from it as well.
     */
    public final AddProductsActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AddProductsActivity addProductsActivity = this.activity;
                // Throws if the activity reference is null, before showProductDialog is reached.
                Intrinsics.checkNotNullParameter(addProductsActivity, "this$0");
                addProductsActivity.showProductDialog();
                return;
            case 1:
                AddProductsActivity addProductsActivity2 = this.activity;
                int i = AddProductsActivity.NO_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(addProductsActivity2, "this$0");
                addProductsActivity2.onBackPressed();
                return;
            default:
                AddProductsActivity addProductsActivity3 = this.activity;
                int i2 = AddProductsActivity.NO_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(addProductsActivity3, "this$0");
                // The custom dialog is shown before either request; the callbacks handed to
                // ApiClient.enqueue turn it off again.
                addProductsActivity3.setCustomDialogVisible(true);
                // A picked image is sent as a multipart upload, otherwise the plain form is used
                if (!Intrinsics.areEqual(addProductsActivity3.imagePath, "")) {
                    // File only wraps the path string; nothing here checks that the file exists.
                    File imageFile = new File(addProductsActivity3.imagePath);
                    RequestBody.Companion companion = RequestBody.Companion;
                    MultipartBody.Part imagePart = androidx.appcompat.widget.r0_2.filePart(imageFile, MultipartBody.Part.Companion, "image", androidx.appcompat.widget.r0_2.fileBody(MediaType.Companion, "image/*", companion, imageFile));
                    // Arguments are positional: user token, card id, product id, name, price,
                    // description, title, link text, image URL, then the image part, and they must
                    // line up with the parameters of saveproductWithImage. Of the handlers,
                    // AddProductsCallback's no-argument form turns the custom dialog off, and
                    // AddProductsResultCallback's no-argument form also dismisses productDialog.
                    ApiClient.enqueue(ApiClient.getRestApis().saveproductWithImage(
                                    MiscUtils.createRoute(addProductsActivity3.userToken, "text/plain", addProductsActivity3.userToken),
                                    MiscUtils.createRoute(addProductsActivity3.cardId, "text/plain", addProductsActivity3.cardId),
                                    MiscUtils.createRoute(addProductsActivity3.selectedProductId, "text/plain", addProductsActivity3.selectedProductId),
                                    RequestBody.create(android.support.v4.media.b_2.textOf(addProductsActivity3.productNameInput), MediaType.parse("text/plain")),
                                    RequestBody.create(android.support.v4.media.b_2.textOf(addProductsActivity3.productPriceInput), MediaType.parse("text/plain")),
                                    RequestBody.create(android.support.v4.media.b_2.textOf(addProductsActivity3.productDescriptionInput), MediaType.parse("text/plain")),
                                    MiscUtils.createRoute(addProductsActivity3.productTitle, "text/plain", addProductsActivity3.productTitle),
                                    RequestBody.create(android.support.v4.media.b_2.textOf(addProductsActivity3.customUrlInput), MediaType.parse("text/plain")),
                                    MiscUtils.createRoute(addProductsActivity3.imageUrl, "text/plain", addProductsActivity3.imageUrl),
                                    imagePart),
                            new AddProductsSubmitHandler(addProductsActivity3),
                            new AddProductsCallback(addProductsActivity3),
                            new AddProductsResultCallback(addProductsActivity3));
                } else {
                    // A null in any of these fields throws here, before any request object is
                    // created.
                    Intrinsics.checkNotNull(addProductsActivity3.userToken);
                    Intrinsics.checkNotNull(addProductsActivity3.cardId);
                    Intrinsics.checkNotNull(addProductsActivity3.selectedProductId);
                    Intrinsics.checkNotNull(addProductsActivity3.productTitle);
                    Intrinsics.checkNotNull(addProductsActivity3.productUnused);
                    Intrinsics.checkNotNull(addProductsActivity3.imageUrl);
                    // The same fields as the multipart call (the link field's text as custom_url),
                    // without an image part.
                    Call call = ApiClient.getRestApis().saveproduct(
                            addProductsActivity3.userToken, addProductsActivity3.cardId, addProductsActivity3.selectedProductId,
                            android.support.v4.media.b_2.textOf(addProductsActivity3.productNameInput),
                            android.support.v4.media.b_2.textOf(addProductsActivity3.productPriceInput),
                            android.support.v4.media.b_2.textOf(addProductsActivity3.productDescriptionInput),
                            addProductsActivity3.productTitle, android.support.v4.media.b_2.textOf(addProductsActivity3.customUrlInput), addProductsActivity3.imageUrl);
                    // This call gets a different set of handlers from the multipart branch:
                    // AddProductsSubmitRetryHandler, AddProductsErrorHandler and
                    // AddProductsDismissAction.
                    ApiClient.enqueue(call,
                            new AddProductsSubmitRetryHandler(addProductsActivity3),
                            new AddProductsErrorHandler(addProductsActivity3),
                            new AddProductsDismissAction(addProductsActivity3));
                }
                return;
        }
    }

    /**
     * kind is stored unchanged; any value besides 0 and 1 selects the save action.
     */
    public AddProductsClickListener2(AddProductsActivity addProductsActivity, int kind) {
        this.kind = kind;
        this.activity = addProductsActivity;
    }
}
