/*
 * Two shared instances of one Kotlin lambda: called with no argument it just returns Unit, and
 * called with one SocialLinkedItem it returns that item's profile id converted to a string.
 */
package app.listeners;

import app.model.SocialLinkedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Serves both as an empty action and as a mapper from a linked item to its profile id.
public final class ProfileIdMapper12 extends Lambda implements Function0, Function1 {
    /**
     * EMPTY_ACTION and INSTANCE are separate objects with identical behaviour.
     */
    public static final ProfileIdMapper12 EMPTY_ACTION = new ProfileIdMapper12();
    public static final ProfileIdMapper12 INSTANCE = new ProfileIdMapper12();

    public ProfileIdMapper12() {
        // super(0) records an arity of zero even though the one-argument invoke is also
        // implemented.
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((SocialLinkedItem) obj);
    }

    public final String invoke(SocialLinkedItem socialLinkedItem) {
        Intrinsics.checkNotNullParameter(socialLinkedItem, "it");
        return String.valueOf(socialLinkedItem.getProfile_id());
    }
}
