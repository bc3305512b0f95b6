package app.eprofile.handlers;

import com.obbelio.app.eprofile.SetProfileActivity;
import app.model.CardItemResponse;
import app.session.helpers.ToastUtils;

/**
 * Profile save result: hides loading, then goes back on success or shows the server message on
 * error.
 */
public final class SetProfileSaveHandler extends wc.i_2 implements vc.l_2 {
    public final SetProfileActivity activity;

    public SetProfileSaveHandler(SetProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object c(Object obj) {
        CardItemResponse cardItemResponse = (CardItemResponse) obj;
        wc.h_2.f(cardItemResponse, "it");
        this.activity.setCustomDialogVisible(false);
        if (!cardItemResponse.getError()) {
            this.activity.onBackPressed();
        } else {
            // String.valueOf shows a null message as "null" instead of throwing.
            ToastUtils.showToast(this.activity, 0, String.valueOf(cardItemResponse.getMessage()));
        }
        return kc.i_2.a;
    }
}
