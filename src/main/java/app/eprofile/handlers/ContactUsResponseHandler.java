package app.eprofile.handlers;

import com.obbelio.app.eprofile.ContactUsDetailsActivity;
import app.model.ThemeItemResponse;
import app.session.helpers.ToastUtils;

/**
 * Contact details save result: hides loading first, then closes the screen on success or toasts
 * the server message on error.
 */
public final class ContactUsResponseHandler extends wc.i_2 implements vc.l_2 {
    public final ContactUsDetailsActivity activity;

    public ContactUsResponseHandler(ContactUsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object c(Object obj) {
        ThemeItemResponse themeItemResponse = (ThemeItemResponse) obj;
        wc.h_2.f(themeItemResponse, "it");
        this.activity.setCustomDialogVisible(false);
        if (!themeItemResponse.getError()) {
            this.activity.finish();
        } else {
            // String.valueOf prints a null message as "null" rather than throwing.
            ToastUtils.showToast(this.activity, 0, String.valueOf(themeItemResponse.getMessage()));
        }
        return kc.i_2.a;
    }
}
