/*
 * Handles the two sign-in buttons of the main login screen, chosen by the action number given at
 * construction. Action 0 builds a Google sign-in client that requests an id token and e-mail,
 * stores it on the activity, shows the progress dialog and starts the Google sign-in screen with
 * the activity's signInRequestCode, so the result comes back to that activity. Any other action
 * opens the e-mail login screen and closes this one.
 */
package app.listeners;

import android.content.Intent;

import com.obbelio.app.R;
import com.obbelio.app.activity.LoginEmailActivity;
import com.obbelio.app.activity.LoginMainActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener implements android.view.View.OnClickListener {
    /**
     * 0 selects Google sign-in, and every other value selects e-mail login.
     */
    public final int action;
    public final LoginMainActivity activity;

    public LoginClickListener(LoginMainActivity loginMainActivity, int action) {
        this.action = action;
        this.activity = loginMainActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.action) {
            case 0:
                {
                    LoginMainActivity loginMainActivity = this.activity;
                    int i = LoginMainActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(loginMainActivity, "this$0");
                    // The server client id comes from the default_web_client_id resource; the
                    // client asks for the account's id token and e-mail.
                    GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestIdToken(loginMainActivity.getString(R.string.default_web_client_id))
                            .requestEmail()
                            .build();
                    // The client is kept in the activity's googleSignInClient field, which the
                    // next lines read back to get the sign-in intent.
                    loginMainActivity.googleSignInClient = GoogleSignIn.getClient(loginMainActivity, options);
                    loginMainActivity.setCustomDialogVisible(true);
                    GoogleSignInClient googleSignInClient = loginMainActivity.googleSignInClient;
                    // The client picks the sign-in intent that matches the Google Play services
                    // on this device.
                    Intent intent = googleSignInClient.getSignInIntent();
                    loginMainActivity.startActivityForResult(intent, loginMainActivity.signInRequestCode);
                    return;
                }
            default:
                {
                    LoginMainActivity loginMainActivity2 = this.activity;
                    int i2 = LoginMainActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(loginMainActivity2, "this$0");
                    Intent intent = new Intent(loginMainActivity2, LoginEmailActivity.class);
                    Unit unit = Unit.INSTANCE;
                    // A negative request code means Android delivers no result to this activity,
                    // and finish() then removes the main login screen from the back stack.
                    loginMainActivity2.startActivityForResult(intent, -1, null);
                    loginMainActivity2.finish();
                    return;
                }
        }
    }
}
