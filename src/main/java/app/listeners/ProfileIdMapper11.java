/*
 * Maps a SocialLinkedItem to its profile id as a string through String.valueOf; a null item throws
 * and any other type fails the cast. The no-argument form does nothing, and both static instances
 * behave alike with no state.
 */
package app.listeners;

import app.model.SocialLinkedItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ProfileIdMapper11 extends Lambda implements Function0, Function1 {
    public ProfileIdMapper11() {
        super(0);
    }

    public static final ProfileIdMapper11 instance = new ProfileIdMapper11();
    public static final ProfileIdMapper11 secondInstance = new ProfileIdMapper11();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object object) {
        SocialLinkedItem item = (SocialLinkedItem) object;
        Intrinsics.checkNotNullParameter(item, "it");
        return String.valueOf(item.getProfile_id());
    }
}
