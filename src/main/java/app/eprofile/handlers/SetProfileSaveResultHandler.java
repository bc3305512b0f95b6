package app.eprofile.handlers;

import com.obbelio.app.eprofile.SetProfileActivity;
import app.model.CardItemResponse;
import app.session.helpers.ToastUtils;

/**
 * Same handling as SetProfileSaveHandler: hides loading, then goes back on success or shows the
 * server message on error.
 */
public final class SetProfileSaveResultHandler extends wc.i_2 implements vc.l_2 {
    public final SetProfileActivity activity;

    public SetProfileSaveResultHandler(SetProfileActivity activity) {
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
            // A null message is shown as the text "null" rather than throwing.
            ToastUtils.showToast(this.activity, 0, String.valueOf(cardItemResponse.getMessage()));
        }
        return kc.i_2.a;
    }
}
