/*
 * Shared intent step that marks an add-business intent with a currentItem extra of 0 before it is
 * launched.
 */
package app.business;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddBusinessIntentAction extends Lambda implements Function1 {
    public AddBusinessIntentAction() {
        super(1);
    }

    public static final AddBusinessIntentAction INSTANCE = new AddBusinessIntentAction();

    @Override // Function1
    public final Object invoke(Object obj) {
        Intent intent = (Intent) obj;
        Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
        // The extra is stored as an int, so the receiver has to read it with getIntExtra.
        intent.putExtra("currentItem", 0);
        return Unit.INSTANCE;
    }
}
