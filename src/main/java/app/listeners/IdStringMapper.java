/*
 * Maps a language item to its id as a string for use as a one-argument Kotlin function, while its
 * no-argument form does nothing and returns Unit.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IdStringMapper extends Lambda implements Function1, Function0 {
    public IdStringMapper() {
        super(1);
    }

    /**
     * INSTANCE and ALTERNATE are two separate objects with identical behaviour.
     */
    public static final IdStringMapper INSTANCE = new IdStringMapper();
    public static final IdStringMapper ALTERNATE = new IdStringMapper();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        app.model.LanguagesItem languagesItem = (app.model.LanguagesItem) obj;
        Intrinsics.checkNotNullParameter(languagesItem, "it");
        return String.valueOf(languagesItem.getId());
    }
}
