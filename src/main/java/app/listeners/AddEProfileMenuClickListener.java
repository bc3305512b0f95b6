/*
 * Routes a tap on one of the e-profile menu entries to the matching screen. The menu activity
 * creates one listener per entry and passes an action id. onClick switches on that id and launches
 * the screen from the stored activity. Ids 0 to 4 open UPI payment details, profile setup,
 * services, portfolio and gallery photos. Any other id, negative or above 4, opens the payment
 * details screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.obbelio.app.activity.AddEProfileMenuActivity;
import com.obbelio.app.eprofile.AddPaymentDetailsActivity;
import com.obbelio.app.eprofile.AddServicesActivity;
import com.obbelio.app.eprofile.AddUpiPaymentDetailsActivity;
import com.obbelio.app.eprofile.SetProfileActivity;
import com.obbelio.app.eprofile.YourGalleryPhotoActivity;
import com.obbelio.app.eprofile.YourPortfolioActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AddEProfileMenuClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and selects which screen onClick starts; values outside 0..4 fall to
     * the default branch.
     */
    public final int actionId;
    /**
     * The activity that performs the launch and serves as the context for every Intent built here.
     */
    public final AddEProfileMenuActivity activity;

    public AddEProfileMenuClickListener(AddEProfileMenuActivity addEProfileMenuActivity, int i) {
        this.actionId = i;
        this.activity = addEProfileMenuActivity;
    }

    // Each menu entry opens one e-profile screen, chosen by actionId.
    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                AddEProfileMenuActivity menuActivity = this.activity;
                int defaultMode = AddEProfileMenuActivity.DEFAULT_MODE;
                // Throws NullPointerException, naming the given label, if the stored activity is
                // null; this happens before any Intent is built.
                Intrinsics.checkNotNullParameter(menuActivity, "this$0");
                // Android delivers no result for a negative request code such as -1, so this acts
                // like a plain startActivity. The null third argument passes no launch options.
                menuActivity.startActivityForResult(new Intent(menuActivity, AddUpiPaymentDetailsActivity.class), -1, null);
                return;
            }
            case 1: {
                AddEProfileMenuActivity menuActivity = this.activity;
                int defaultMode = AddEProfileMenuActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(menuActivity, "this$0");
                menuActivity.startActivityForResult(new Intent(menuActivity, SetProfileActivity.class), -1, null);
                return;
            }
            case 2: {
                AddEProfileMenuActivity menuActivity = this.activity;
                int defaultMode = AddEProfileMenuActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(menuActivity, "this$0");
                menuActivity.startActivityForResult(new Intent(menuActivity, AddServicesActivity.class), -1, null);
                return;
            }
            case 3: {
                AddEProfileMenuActivity menuActivity = this.activity;
                int defaultMode = AddEProfileMenuActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(menuActivity, "this$0");
                menuActivity.startActivityForResult(new Intent(menuActivity, YourPortfolioActivity.class), -1, null);
                return;
            }
            case 4: {
                AddEProfileMenuActivity menuActivity = this.activity;
                int defaultMode = AddEProfileMenuActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(menuActivity, "this$0");
                menuActivity.startActivityForResult(new Intent(menuActivity, YourGalleryPhotoActivity.class), -1, null);
                return;
            }
            // Covers id 5 and every other value, so an unexpected id still opens a screen instead
            // of doing nothing.
            default: {
                AddEProfileMenuActivity menuActivity = this.activity;
                int defaultMode = AddEProfileMenuActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(menuActivity, "this$0");
                menuActivity.startActivityForResult(new Intent(menuActivity, AddPaymentDetailsActivity.class), -1, null);
                return;
            }
        }
    }
}
