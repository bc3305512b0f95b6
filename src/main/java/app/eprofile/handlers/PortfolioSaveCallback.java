/*
 * Handles a ThemeItemResponse for YourPortfolioActivity. When getError() is false, it empties the
 * title, description and URL inputs, clears filePath and selectedImageUrl, sets selectedId to "0"
 * and reloads the portfolio. Otherwise it toasts the response message. In both cases it then
 * dismisses the loading dialog and clears the custom-dialog flag.
 */
package app.eprofile.handlers;

import android.widget.TextView;

import com.obbelio.app.eprofile.YourPortfolioActivity;
import app.model.ThemeItemResponse;
import app.session.helpers.ToastUtils;
import android.app.Dialog;
import android.widget.Toast;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PortfolioSaveCallback extends Lambda<Unit> implements Function1<ThemeItemResponse, Unit> {
    public final YourPortfolioActivity activity;

    public PortfolioSaveCallback(YourPortfolioActivity yourPortfolioActivity) {
        super(1);
        this.activity = yourPortfolioActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ThemeItemResponse value) {
        ThemeItemResponse response = value;
        Intrinsics.checkNotNullParameter(response, "it");
        // getError() false is the success path; the whole form and the stored selection are reset
        // before loadPortfolio() runs.
        if (!response.getError()) {
            TextView textView = this.activity.titleEditText;
            Intrinsics.checkNotNull(textView);
            textView.setText("");
            TextView textView2 = this.activity.descriptionEditText;
            Intrinsics.checkNotNull(textView2);
            textView2.setText("");
            TextView textView3 = this.activity.urlEditText;
            Intrinsics.checkNotNull(textView3);
            textView3.setText("");
            YourPortfolioActivity yourPortfolioActivity = this.activity;
            yourPortfolioActivity.filePath = "";
            yourPortfolioActivity.selectedImageUrl = "";
            // selectedId is reset to the string "0", not to an empty string, while the path and
            // image URL become "".
            yourPortfolioActivity.selectedId = "0";
            yourPortfolioActivity.loadPortfolio();
        } else {
            YourPortfolioActivity yourPortfolioActivity2 = this.activity;
            // String.valueOf turns a null message into the text "null", so showToast always
            // receives a string.
            String message = String.valueOf(response.getMessage());
            ToastUtils.showToast(yourPortfolioActivity2, Toast.LENGTH_SHORT, message);
        }
        // Shared by both branches, so the dialog must be non-null here even after an error
        // response.
        Dialog loadingDialog = this.activity.dialog;
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
