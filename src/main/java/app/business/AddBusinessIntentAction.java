package app.business;

import android.content.Intent;

import kc.Unit;
import vc.Function1;
import wc.Intrinsics;
import wc.Lambda;

/**
 * Prepares the intent for the add-business pager. It requires a non-null intent and always puts 0
 * under "currentItem".
 */
public final class AddBusinessIntentAction extends Lambda implements Function1 {
    public static final AddBusinessIntentAction INSTANCE = new AddBusinessIntentAction();

    @Override // vc.Function1
    public final Object invoke(Object obj) {
        Intent intent = (Intent) obj;
        Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
        intent.putExtra("currentItem", 0);
        return Unit.INSTANCE;
    }
}
