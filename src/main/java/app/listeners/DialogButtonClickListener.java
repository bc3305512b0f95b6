/*
 * One click listener class serves the buttons of many dialogs. The integer given to the
 * constructor picks a branch, and each branch closes the dialog in one of two ways, dismiss or
 * cancel. The button index that Android passes to onClick is ignored, so only the stored value
 * decides what happens.
 */
package app.listeners;

import android.content.DialogInterface;

import com.obbelio.app.activity.SaveAndShareActivityNew;
import com.obbelio.app.eprofile.AddCatelogsActivity;
import com.obbelio.app.eprofile.AddClientActivity;
import com.obbelio.app.eprofile.AddPaymentDetailsActivity;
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
     * Set once in the constructor and never changed, so an instance always takes the same branch:
     * for example, 3 always dismisses and 2 always cancels.
     */
    public final int buttonIndex;

    public DialogButtonClickListener(int i) {
        this.buttonIndex = i;
    }

    /**
     * On an Android dialog, cancel() runs any OnCancelListener and then dismisses, while dismiss()
     * skips the cancel listener. Moving a branch from one call to the other therefore changes
     * which callbacks the owning screen receives.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.buttonIndex) {
            case 0:
                // SaveAndShareActivityNew
                int i2 = SaveAndShareActivityNew.DEFAULT_INDEX;
                dialogInterface.dismiss();
                return;
            case 1:
                // AddCatelogsActivity
                int i3 = AddCatelogsActivity.NO_SELECTION;
                dialogInterface.cancel();
                return;
            case 2:
                // AddClientActivity
                int i4 = AddClientActivity.NO_SELECTION;
                dialogInterface.cancel();
                return;
            case 3:
                // AddPaymentDetailsActivity
                int i5 = AddPaymentDetailsActivity.NO_REQUEST_CODE;
                dialogInterface.dismiss();
                return;
            // Cases 4 and 5 belong to the same screen but close differently: 4 dismisses, while 5
            // cancels and so also reaches any cancel listener on that dialog.
            case 4:
                // AddProductsActivity
                int i6 = AddProductsActivity.NO_REQUEST_CODE;
                dialogInterface.dismiss();
                return;
            case 5:
                // AddProductsActivity
                int i7 = AddProductsActivity.NO_REQUEST_CODE;
                dialogInterface.cancel();
                return;
            // Cases 6 and 7 form the same dismiss-then-cancel pair, and 8/9, 13/14 and 15/default
            // follow the same split for their screens.
            case 6:
                // AddServicesActivity
                int i8 = AddServicesActivity.DEFAULT_CODE;
                dialogInterface.dismiss();
                return;
            case 7:
                // AddServicesActivity
                int i9 = AddServicesActivity.DEFAULT_CODE;
                dialogInterface.cancel();
                return;
            case 8:
                // AddUpiPaymentDetailsActivity
                int i10 = AddUpiPaymentDetailsActivity.DEFAULT_CODE;
                dialogInterface.dismiss();
                return;
            case 9:
                // AddUpiPaymentDetailsActivity
                int i11 = AddUpiPaymentDetailsActivity.DEFAULT_CODE;
                dialogInterface.cancel();
                return;
            // Cases 10, 11 and 12 each have only a cancel branch here, with no dismiss counterpart
            // for those screens.
            case 10:
                // SetProfileActivity
                int i12 = SetProfileActivity.DEFAULT_REQUEST_MODE;
                dialogInterface.cancel();
                return;
            case 11:
                // SetYourCardActivity
                int i13 = SetYourCardActivity.DEFAULT_REQUEST_MODE;
                dialogInterface.cancel();
                return;
            case 12:
                // YourGalleryPhotoActivity
                int i14 = YourGalleryPhotoActivity.INITIAL_VALUE;
                dialogInterface.cancel();
                return;
            case 13:
                // YourPortfolioActivity
                int i15 = YourPortfolioActivity.INITIAL_VALUE;
                dialogInterface.dismiss();
                return;
            case 14:
                // YourPortfolioActivity
                int i16 = YourPortfolioActivity.INITIAL_VALUE;
                dialogInterface.cancel();
                return;
            case 15:
                // YourTestimonialsActivity
                int i17 = YourTestimonialsActivity.DEFAULT_TYPE;
                dialogInterface.dismiss();
                return;
            // Any value outside 0 to 15, negatives included, falls through to here and cancels, so
            // every index still closes the dialog.
            default:
                // YourTestimonialsActivity
                int i18 = YourTestimonialsActivity.DEFAULT_TYPE;
                dialogInterface.cancel();
                return;
        }
    }
}
