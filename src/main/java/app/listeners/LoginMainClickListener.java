/*
 * Click handler shared by buttons of the main login screen, selected by the type given at
 * construction. Type 0 opens LoginActivity and closes this screen. Any other type shows the help
 * and support dialog and stays on the screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.obbelio.app.activity.LoginActivity;
import com.obbelio.app.activity.LoginMainActivity;
import com.obbelio.app.utils.Constants;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LoginMainClickListener implements View.OnClickListener {
    public final int type;
    public final LoginMainActivity activity;

    public LoginMainClickListener(LoginMainActivity loginMainActivity, int type) {
        this.type = type;
        this.activity = loginMainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 is special: for example, types 1 and 7 both reach the help dialog.
        switch (this.type) {
            case 0:
                LoginMainActivity this$0 = this.activity;
                int i = LoginMainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intent intent = new Intent(this$0, LoginActivity.class);
                Unit unit = Unit.INSTANCE;
                // A request code of -1 behaves like a plain start with no result returned. Calling
                // finish() afterwards removes this screen from the back stack, so pressing back
                // does not return to it.
                this$0.startActivityForResult(intent, -1, null);
                this$0.finish();
                return;
            default:
                LoginMainActivity this$02 = this.activity;
                int i2 = LoginMainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Constants.showHelpSupportDialog(this$02);
                return;
        }
    }
}
