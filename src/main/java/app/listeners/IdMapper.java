/*
 * Maps a ShareItem to its id as a string through String.valueOf, so an id of 42 becomes "42"; a
 * null item throws. The no-argument form does nothing. Both static instances behave the same and
 * hold no state.
 */
package app.listeners;

import app.model.ShareItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class IdMapper extends Lambda implements Function0, Function1 {
    public IdMapper() {
        super(0);
    }

    public static final IdMapper instance = new IdMapper();
    public static final IdMapper secondInstance = new IdMapper();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object object) {
        ShareItem item = (ShareItem) object;
        Intrinsics.checkNotNullParameter(item, "it");
        return String.valueOf(item.getId());
    }
}
