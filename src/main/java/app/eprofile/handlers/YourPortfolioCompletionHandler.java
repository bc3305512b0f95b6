package app.eprofile.handlers;

import com.obbelio.app.eprofile.YourPortfolioActivity;
import app.model.ProductsItemResponse;

/**
 * Given a ProductsItemResponse, it only hides loading. The no-argument form, used for failed image
 * uploads, also dismisses dialog.
 */
public final class YourPortfolioCompletionHandler extends wc.i_2 implements vc.l_2, vc.a_2 {
    public final YourPortfolioActivity activity;

    public YourPortfolioCompletionHandler(YourPortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object c(Object obj) {
        wc.h_2.f((ProductsItemResponse) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }

    @Override
    public Object a() {
        // dialog must exist before the no-argument form runs, or dismiss() throws.
        g.j_2 loadingDialog = this.activity.dialog;
        wc.h_2.c(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
