/*
 * Maps a SocialLinkedItem to its profile id as a string when used as a one-argument function; the
 * zero-argument form only returns Unit.
 */
package app.listeners;

import app.model.SocialLinkedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfileIdMapper6 extends Lambda implements Function1, Function0 {
    public ProfileIdMapper6() {
        super(1);
    }

    public static final ProfileIdMapper6 INSTANCE = new ProfileIdMapper6();
    public static final ProfileIdMapper6 SECOND_INSTANCE = new ProfileIdMapper6();

    @Override
    public Object invoke(Object p) {
        // Any other argument type fails here with ClassCastException.
        SocialLinkedItem it = (SocialLinkedItem) p;
        return String.valueOf(it.getProfile_id());
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
