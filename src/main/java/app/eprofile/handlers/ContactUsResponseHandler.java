/*
 * Handles a ThemeItemResponse for ContactUsDetailsActivity. It hides the loading view, then closes
 * the screen on success or shows the server message in a short toast on error.
 */
package app.eprofile.handlers;

import android.widget.Toast;
import com.obbelio.app.eprofile.ContactUsDetailsActivity;
import app.model.ThemeItemResponse;
import app.session.helpers.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContactUsResponseHandler extends Lambda implements Function1 {
    public final ContactUsDetailsActivity activity;

    public ContactUsResponseHandler(ContactUsDetailsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        ThemeItemResponse themeItemResponse = (ThemeItemResponse) obj;
        Intrinsics.checkNotNullParameter(themeItemResponse, "it");
        // The view is hidden before the branch, so it goes away for both outcomes.
        this.activity.setCustomDialogVisible(false);
        if (!themeItemResponse.getError()) {
            this.activity.finish();
        } else {
            // String.valueOf turns a null message into the text "null" instead of throwing.
            ToastUtils.showToast(this.activity, Toast.LENGTH_SHORT, String.valueOf(themeItemResponse.getMessage()));
        }
        return Unit.INSTANCE;
    }
}
