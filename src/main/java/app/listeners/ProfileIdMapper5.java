/*
 * Stateless function object whose one-argument invoke maps a SocialLinkedItem to its profile id as
 * a String; the no-argument invoke does nothing and returns Unit.
 */
package app.listeners;

import app.model.SocialLinkedItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileIdMapper5 extends Lambda implements Function0, Function1 {
    public ProfileIdMapper5() {
        super(0);
    }

    /**
     * Two shared instances; as the class holds no state they behave identically.
     */
    public static final ProfileIdMapper5 idMapper = new ProfileIdMapper5();
    public static final ProfileIdMapper5 idMapperCopy = new ProfileIdMapper5();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0) {
        SocialLinkedItem socialLinkedItem = (SocialLinkedItem) p0;
        // A null item throws here instead of mapping to a value.
        Intrinsics.checkNotNullParameter(socialLinkedItem, "it");
        return String.valueOf(socialLinkedItem.getProfile_id());
    }
}
