package app.eprofile.handlers;

import com.obbelio.app.eprofile.YourGalleryPhotoActivity;

import android.app.Dialog;
import app.model.ProductsItemResponse;
import vc.a_2;
import vc.l_2;
import wc.h_2;

/**
 * The no-argument callback dismisses the dialog and clears the loading flag. The result callback
 * only clears the flag.
 */
public final class YourGalleryPhotoResultHandler extends wc.i_2 implements l_2, a_2 {
    public final YourGalleryPhotoActivity activity;

    @Override
    public Object a() {
        Dialog loadingDialog = this.activity.dialog;
        h_2.c(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }

    @Override
    public Object c(Object obj) {
        h_2.f((ProductsItemResponse) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }

    public YourGalleryPhotoResultHandler(YourGalleryPhotoActivity activity) {
        super();
        this.activity = activity;
    }
}
