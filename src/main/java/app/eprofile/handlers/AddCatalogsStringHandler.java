package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddCatelogsActivity;

import vc.l_2;
import wc.h_2;

/**
 * Takes a string result and only clears the loading flag. No dialog is dismissed here.
 */
public final class AddCatalogsStringHandler extends wc.i_2 implements l_2 {
    public final AddCatelogsActivity activity;

    public AddCatalogsStringHandler(AddCatelogsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final Object c(Object obj) {
        h_2.f((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
