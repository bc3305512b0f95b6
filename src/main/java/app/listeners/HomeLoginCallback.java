/*
 * One-argument callback for the home screen: given a string, it hides the activity's custom dialog
 * and returns Unit. The string's content is never read.
 */
package app.listeners;

import com.obbelio.app.activity.HomeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeLoginCallback extends Lambda implements Function1 {
    public final HomeActivity activity;

    public HomeLoginCallback(HomeActivity homeActivity) {
        super(1);
        this.activity = homeActivity;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // A null argument throws here before the dialog is touched, and a non-String argument
        // fails the cast.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
