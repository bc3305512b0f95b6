/*
 * Handles the CardItemResponse of a profile save for SetProfileActivity. The loading view is
 * hidden first. A response without the error flag then leaves the screen through onBackPressed,
 * while an error response shows its message in a short toast.
 */
package app.eprofile.handlers;

import android.widget.Toast;
import com.obbelio.app.eprofile.SetProfileActivity;
import app.model.CardItemResponse;
import app.session.helpers.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetProfileSaveHandler extends Lambda implements Function1 {
    public final SetProfileActivity activity;

    public SetProfileSaveHandler(SetProfileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        CardItemResponse cardItemResponse = (CardItemResponse) obj;
        Intrinsics.checkNotNullParameter(cardItemResponse, "it");
        // Hidden before the branch, so the view goes away whether the save worked or not.
        this.activity.setCustomDialogVisible(false);
        if (!cardItemResponse.getError()) {
            // Goes through the activity's back handling, so any onBackPressed override runs here
            // too.
            this.activity.onBackPressed();
        } else {
            // A null message shows as the text "null".
            ToastUtils.showToast(this.activity, Toast.LENGTH_SHORT, String.valueOf(cardItemResponse.getMessage()));
        }
        return Unit.INSTANCE;
    }
}
