/*
 * Takes the CardItemResponse of a profile save for SetProfileActivity and turns off the loading
 * view. A response with no error flag then goes back through onBackPressed, and one with the flag
 * set shows its message in a short toast.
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

public final class SetProfileSaveResultHandler extends Lambda implements Function1 {
    public final SetProfileActivity activity;

    public SetProfileSaveResultHandler(SetProfileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        CardItemResponse cardItemResponse = (CardItemResponse) obj;
        Intrinsics.checkNotNullParameter(cardItemResponse, "it");
        // Done before checking the flag, so both outcomes clear the loading view.
        this.activity.setCustomDialogVisible(false);
        if (!cardItemResponse.getError()) {
            // Uses the activity's back handling rather than finishing it directly, so that
            // handling decides whether the screen closes.
            this.activity.onBackPressed();
        } else {
            // String.valueOf shows a null message as "null" rather than throwing.
            ToastUtils.showToast(this.activity, Toast.LENGTH_SHORT, String.valueOf(cardItemResponse.getMessage()));
        }
        return Unit.INSTANCE;
    }
}
