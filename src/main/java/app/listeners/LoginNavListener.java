/*
 * Click listener that takes the user from the login screen to another screen. Kind 0 opens
 * LoginMainActivity and any other kind opens RegisterActivity. LoginActivity is finished in both
 * cases.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.obbelio.app.activity.LoginActivity;
import com.obbelio.app.activity.LoginMainActivity;
import com.obbelio.app.activity.RegisterActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LoginNavListener implements View.OnClickListener {


   public final LoginActivity activity;

    public final int kind;

    public LoginNavListener(LoginActivity loginActivity,int kind) {
        this.kind=kind;
        this.activity = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (kind){

            case 0:{
                LoginActivity this$0 = activity;
                int i = LoginActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A negative request code means no result is delivered back, so this call acts
                // like startActivity. Here the new screen is started before finish is called.
                this$0.startActivityForResult(new Intent(this$0, LoginMainActivity.class), -1, null);
                this$0.finish();
                break;
            }


            default:{
                LoginActivity this$0 = activity;
                int i = LoginActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intent intent = new Intent(this$0, RegisterActivity.class);
                // In this branch finish is called before the start. finish only marks the activity
                // as finishing, so the Intent is still launched.
                this$0.finish();
                this$0.startActivityForResult(intent, -1, null);

                break;
           }



        }
    }
}
