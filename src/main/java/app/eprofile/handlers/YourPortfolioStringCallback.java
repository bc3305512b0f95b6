/*
 * Callback taking a String that only hides YourPortfolioActivity's custom loading view; the String
 * is checked for null but otherwise unused.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.YourPortfolioActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class YourPortfolioStringCallback extends Lambda implements Function1 {
    public final YourPortfolioActivity activity;

    public YourPortfolioStringCallback(YourPortfolioActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object str) {
        // A null argument throws NullPointerException and a non-String throws ClassCastException,
        // both before the view is hidden.
        Intrinsics.checkNotNullParameter((String) str, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
