/*
 * Routes a click on the card-choosing screen to one of two actions, fixed by the mode given at
 * construction. Mode 0 opens the help and support dialog, and any other mode acts like a back
 * press on the activity.
 */
package app.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.obbelio.app.activity.ChooseCardActivity;
import com.obbelio.app.utils.Constants;
import kotlin.jvm.internal.Intrinsics;

public final class ChooseCardClickListener implements View.OnClickListener {
    /**
     * Only 0 is tested, so every nonzero value falls through to the back-press branch.
     */
    public final int mode;
    public final ChooseCardActivity activity;
    public ChooseCardClickListener(ChooseCardActivity activity, int i){
        this.mode=i;
        this.activity=activity;
    }
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ChooseCardActivity activity = this.activity;
                int initialPage = ChooseCardActivity.INITIAL_PAGE;
                // Throws before the dialog is shown if the activity reference is null.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Constants.showHelpSupportDialog(activity);
                return  ;
            default:
                ComponentActivity activity2 = this.activity;
                int initialPage2 = ChooseCardActivity.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.onBackPressed();
                return  ;
        }
    }

}
