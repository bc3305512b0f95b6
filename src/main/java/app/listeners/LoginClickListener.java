package app.listeners;

import android.content.Context;
import android.content.Intent;

import com.obbelio.app.R;
import com.obbelio.app.activity.LoginEmailActivity;
import com.obbelio.app.activity.LoginMainActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbm;
import com.google.android.gms.common.internal.Preconditions;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Action 0 starts Google sign-in. Any other action opens email login and closes this screen.
 */
public final class LoginClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final LoginMainActivity activity;

    public LoginClickListener(LoginMainActivity loginMainActivity, int i) {
        this.action = i;
        this.activity = loginMainActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.action) {
            case 0:
                {
                    LoginMainActivity loginMainActivity = this.activity;
                    int i = LoginMainActivity.RC_SIGN_IN;
                    Intrinsics.checkNotNullParameter(loginMainActivity, "this$0");
                    GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.E);
                    // The server client id comes from the default_web_client_id resource.
                    String string = loginMainActivity.getString(R.string.default_web_client_id);
                    builder.d = true;
                    Preconditions.e(string);
                    String serverClientId = builder.e;
                    // Passes when the builder has no server client id yet or already holds this
                    // same one.
                    Preconditions.b(serverClientId == null || serverClientId.equals(string), "two different server client ids provided");
                    builder.e = string;
                    builder.a.add(GoogleSignInOptions.F);
                    GoogleSignInOptions options = builder.build();
                    loginMainActivity.googleSignInClient = new GoogleSignInClient(loginMainActivity, options);
                    // The progress dialog is shown before the sign-in activity launches.
                    loginMainActivity.setCustomDialogVisible(true);
                    GoogleSignInClient googleSignInClient = loginMainActivity.googleSignInClient;
                    if (googleSignInClient == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mGoogleSignInClient");
                        throw null;
                    }
                    Context context = googleSignInClient.a;
                    int apiMode = googleSignInClient.d();
                    int modeIndex = apiMode - 1;
                    // An API mode of 0 is rejected by throwing. Modes 3 and 4 (index 2 and 3) get
                    // their own intents below.
                    if (apiMode == 0) {
                        throw null;
                    }
                    Intent intent;
                    // Pick the sign-in intent matching the client's API mode
                    if (modeIndex != 2) {
                        if (modeIndex != 3) {
                            GoogleSignInOptions signInOptions = (GoogleSignInOptions) googleSignInClient.d;
                            zbm.a.a("getNoImplementationSignInIntent()");
                            intent = zbm.a(context, signInOptions);
                            intent.setAction("com.google.android.gms.auth.NO_IMPL");
                        } else {
                            intent = zbm.a(context, (GoogleSignInOptions) googleSignInClient.d);
                        }
                    } else {
                        GoogleSignInOptions signInOptions = (GoogleSignInOptions) googleSignInClient.d;
                        zbm.a.a("getFallbackSignInIntent()");
                        intent = zbm.a(context, signInOptions);
                        intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    }
                    // The sign-in result comes back under signInRequestCode.
                    loginMainActivity.startActivityForResult(intent, loginMainActivity.signInRequestCode);
                    return;
                }
            default:
                {
                    LoginMainActivity loginMainActivity2 = this.activity;
                    int i2 = LoginMainActivity.RC_SIGN_IN;
                    Intrinsics.checkNotNullParameter(loginMainActivity2, "this$0");
                    Intent intent = new Intent(loginMainActivity2, LoginEmailActivity.class);
                    Unit unit = Unit.INSTANCE;
                    // A negative request code means no result is returned. Calling finish removes
                    // this screen from the back stack.
                    loginMainActivity2.startActivityForResult(intent, -1, null);
                    loginMainActivity2.finish();
                    return;
                }
        }
    }
}
