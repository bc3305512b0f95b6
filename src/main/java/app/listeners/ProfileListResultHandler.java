package app.listeners;

import app.model.ProductsItemResponse;

import com.obbelio.app.activity.EProfileListActivity;

/**
 * Ends the loading state when the product list arrives; the response is not read here.
 */
public final class ProfileListResultHandler extends wc.i_2 implements vc.l_2 {

    public final EProfileListActivity activity;

    public ProfileListResultHandler(EProfileListActivity activity) {
        super();
        this.activity = activity;
    }



    @Override
    public final Object c(Object obj) {
        ProductsItemResponse it = (ProductsItemResponse) obj;
        wc.h_2.f(it, "it");
        // Only the dialog is hidden; the response content is not used.
        activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
