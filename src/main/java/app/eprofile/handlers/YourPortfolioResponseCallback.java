/*
 * Handles the ThemeItemResponse from saving a portfolio entry. Success clears the form and reloads
 * the portfolio, while an error shows the server message in a toast. Both end by closing the
 * loading dialog and clearing the custom-dialog flag.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.YourPortfolioActivity;
import app.model.ThemeItemResponse;
import app.session.helpers.ToastUtils;

import android.app.Dialog;
import android.widget.Toast;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class YourPortfolioResponseCallback extends Lambda implements Function1 {
    public final YourPortfolioActivity activity;

    public YourPortfolioResponseCallback(YourPortfolioActivity yourPortfolioActivity) {
        super(1);
        this.activity = yourPortfolioActivity;
    }

    @Override
    public final Object invoke(Object o) {
        ThemeItemResponse themeItemResponse = (ThemeItemResponse) o;
        Intrinsics.checkNotNullParameter(themeItemResponse, "it");
        // Success resets the title, description and URL fields, both image values and selectedId
        // "0", then calls loadPortfolio. On error the form keeps its input.
        if (!themeItemResponse.getError()) {
            this.activity.titleEditText.setText("");
            this.activity.descriptionEditText.setText("");
            this.activity.urlEditText.setText("");
            this.activity.filePath = "";
            this.activity.selectedImageUrl = "";
            this.activity.selectedId = "0";
            this.activity.loadPortfolio();
        } else {
            // String.valueOf turns a null message into the text "null".
            ToastUtils.showToast(this.activity, Toast.LENGTH_SHORT, String.valueOf(themeItemResponse.getMessage()));
        }
        Dialog loadingDialog = this.activity.dialog;
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
