/*
 * Handles a ThemeItemResponse for the add-products screen in the same way as
 * AddProductsSubmitHandler. A response without the error flag clears the name, description, price
 * and custom URL fields, resets the image and selection state and reloads products. An error
 * response shows its message in a short toast. The product dialog is dismissed and the overlay
 * hidden on both paths.
 */
package app.eprofile.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.app.Dialog;
import android.widget.Toast;
import com.obbelio.app.eprofile.AddProductsActivity;
import app.model.ThemeItemResponse;
import app.session.helpers.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddProductsSubmitRetryHandler extends Lambda implements Function1 {
    public final AddProductsActivity activity;

    public AddProductsSubmitRetryHandler(AddProductsActivity addProductsActivity) {
        super(1);
        this.activity = addProductsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ThemeItemResponse themeItemResponse = (ThemeItemResponse) obj;
        // A null response fails this check, and a value that is not a ThemeItemResponse fails the
        // cast above it, before any view is touched.
        Intrinsics.checkNotNullParameter(themeItemResponse, "it");
        if (!themeItemResponse.getError()) {
            TextView productNameInput = this.activity.productNameInput;
            Intrinsics.checkNotNull(productNameInput);
            productNameInput.setText("");
            TextView productDescriptionInput = this.activity.productDescriptionInput;
            Intrinsics.checkNotNull(productDescriptionInput);
            productDescriptionInput.setText("");
            TextView productPriceInput = this.activity.productPriceInput;
            Intrinsics.checkNotNull(productPriceInput);
            productPriceInput.setText("");
            TextView customUrlInput = this.activity.customUrlInput;
            Intrinsics.checkNotNull(customUrlInput);
            customUrlInput.setText("");
            AddProductsActivity addProductsActivity = this.activity;
            addProductsActivity.imagePath = "";
            addProductsActivity.imageUrl = "";
            // The selected product id is reset to the string "0", while the path and URL become
            // empty strings.
            addProductsActivity.selectedProductId = "0";
            ImageView productLogo = addProductsActivity.productLogo;
            Intrinsics.checkNotNull(productLogo);
            productLogo.setImageResource(0);
            ImageView addImageIcon = this.activity.addImageIcon;
            Intrinsics.checkNotNull(addImageIcon);
            addImageIcon.setVisibility(View.VISIBLE);
            // loadProducts is called before the dialog below is dismissed.
            this.activity.loadProducts();
        } else {
            ToastUtils.show(this.activity, Toast.LENGTH_SHORT, String.valueOf(themeItemResponse.getMessage()));
        }
        // The dialog must exist by now; if productDialog is null, this throws NullPointerException
        // and the overlay is not hidden.
        Dialog productDialog = this.activity.productDialog;
        Intrinsics.checkNotNull(productDialog);
        productDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
