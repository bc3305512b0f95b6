/*
 * Function applied to an Intent that copies RegisterActivity's registration details into its
 * extras and then finishes that activity.
 */
package app.listeners;

import android.content.Intent;
import android.widget.TextView;

import com.obbelio.app.activity.RegisterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RegisterToLoginIntent extends Lambda implements Function1 {
    public final RegisterActivity activity;

    public RegisterToLoginIntent(RegisterActivity registerActivity) {
        super(1);
        this.activity = registerActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intent intent = (Intent) obj;
        Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
        // isRegister and isEmail are fixed flags; the mobile number and name come from the input
        // fields' current text.
        intent.putExtra("isRegister", true);
        intent.putExtra("country_id", this.activity.countryId);
        TextView numberInput = this.activity.numberInput;
        // A null input view or dial code throws from checkNotNull before any later extra is set
        // and before finish runs.
        Intrinsics.checkNotNull(numberInput);
        intent.putExtra("mobile_number", numberInput.getEditableText().toString());
        String dialCode = this.activity.dialCode;
        Intrinsics.checkNotNull(dialCode);
        intent.putExtra("country_code", dialCode);
        TextView nameInput = this.activity.nameInput;
        Intrinsics.checkNotNull(nameInput);
        intent.putExtra("name", nameInput.getEditableText().toString());
        intent.putExtra("isEmail", false);
        // finish() runs while the Intent is still being filled, so the register screen closes once
        // this function returns.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
