/*
 * Converts a SocialLinkedItem into the string form of its profile id when called with one
 * argument; called with none, it does nothing and returns Unit.
 */
package app.listeners;

import app.model.SocialLinkedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfileIdStringMapper extends Lambda implements Function1, Function0 {
    public ProfileIdStringMapper() {
        super(1);
    }

    public static final ProfileIdStringMapper INSTANCE = new ProfileIdStringMapper();
    public static final ProfileIdStringMapper SECOND_INSTANCE = new ProfileIdStringMapper();

    @Override
    public Object invoke(Object p) {
        // The cast fails with ClassCastException if the argument is not a SocialLinkedItem.
        SocialLinkedItem it = (SocialLinkedItem) p;
        return String.valueOf(it.getProfile_id());
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
