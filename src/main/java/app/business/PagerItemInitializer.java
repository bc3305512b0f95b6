/*
 * Function1 that puts the extra currentItem with value 1 on the Intent it is given and returns
 * Unit. The shared INSTANCE holds no state, and a null Intent fails the parameter check.
 */
package app.business;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PagerItemInitializer extends Lambda implements Function1 {

    public static final PagerItemInitializer INSTANCE = new PagerItemInitializer();

    PagerItemInitializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object argument) {
        Intent intent = (Intent) argument;
        Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
        intent.putExtra("currentItem", 1);
        return Unit.INSTANCE;
    }
}
