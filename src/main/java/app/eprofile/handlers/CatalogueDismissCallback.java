package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddCatelogsActivity;

import app.model.ProductsItemResponse;

/**
 * Passed as the dismiss action of the image save. The no-argument form also closes thumbnailFrame;
 * the one-argument form only turns the custom dialog off.
 */
public final class CatalogueDismissCallback extends wc.i_2 implements vc.l_2, vc.a_2 {
    public final AddCatelogsActivity activity;

    public CatalogueDismissCallback(AddCatelogsActivity addCatelogsActivity) {
        super();
        activity = addCatelogsActivity;
    }

    @Override
    public Object c(Object obj) {
        wc.h_2.f((ProductsItemResponse) obj, "it");
        activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }

    @Override
    public Object a() {
        g.j_2 dialog = activity.thumbnailFrame;
        wc.h_2.c(dialog);
        dialog.dismiss();
        activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
