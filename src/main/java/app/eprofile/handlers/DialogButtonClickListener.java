/*
 * Shared button handler for alert dialogs on several profile screens; the action code given at
 * construction decides whether the dialog is dismissed or cancelled. Codes 0, 7, 11 and any code
 * not listed dismiss it, while codes 1 to 6 and 8 to 10 cancel it. Cancelling also runs the
 * dialog's cancel listener, if one is set, before it closes; dismissing does not.
 */
package app.eprofile.handlers;

import android.content.DialogInterface;

import app.business.AccountFragment;
import com.obbelio.app.eprofile.AddClientActivity;
import com.obbelio.app.eprofile.AddProductsActivity;
import com.obbelio.app.eprofile.AddServicesActivity;
import com.obbelio.app.eprofile.AddUpiPaymentDetailsActivity;
import com.obbelio.app.eprofile.SetProfileActivity;
import com.obbelio.app.eprofile.SetYourCardActivity;
import com.obbelio.app.eprofile.YourGalleryPhotoActivity;
import com.obbelio.app.eprofile.YourPortfolioActivity;
import com.obbelio.app.eprofile.YourTestimonialsActivity;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    /**
     * Chosen by the caller; for example, AddClientPermissionListener passes 1, so its Cancel
     * button cancels.
     */
    public final int action;

    public DialogButtonClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0: {
                int i = AddClientActivity.NO_SELECTION;
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                int i = AddClientActivity.NO_SELECTION;
                dialogInterface.cancel();
                return;
            }
            case 2: {
                int i = AddProductsActivity.NO_REQUEST_CODE;
                dialogInterface.cancel();
                return;
            }
            case 3: {
                int i = AddServicesActivity.DEFAULT_CODE;
                dialogInterface.cancel();
                return;
            }
            case 4: {
                int i = AddUpiPaymentDetailsActivity.DEFAULT_CODE;
                dialogInterface.cancel();
                return;
            }
            case 5: {
                int i = SetProfileActivity.DEFAULT_REQUEST_MODE;
                dialogInterface.cancel();
                return;
            }
            case 6: {
                int i = SetYourCardActivity.DEFAULT_REQUEST_MODE;
                dialogInterface.cancel();
                return;
            }
            case 7: {
                int i = YourGalleryPhotoActivity.INITIAL_VALUE;
                dialogInterface.dismiss();
                return;
            }
            case 8: {
                int i = YourGalleryPhotoActivity.INITIAL_VALUE;
                dialogInterface.cancel();
                return;
            }
            case 9: {
                int i = YourPortfolioActivity.INITIAL_VALUE;
                dialogInterface.cancel();
                return;
            }
            case 10: {
                int i = YourTestimonialsActivity.DEFAULT_TYPE;
                dialogInterface.cancel();
                return;
            }
            case 11: {
                int i = AccountFragment.DEFAULT_CODE;
                dialogInterface.dismiss();
                return;
            }
            // Covers negative codes and any above 11, such as -1 or 12, which dismiss just like
            // code 11.
            default: {
                int i = AccountFragment.DEFAULT_CODE;
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
