/*
 * Maps a linked social item to its profile id as text; called with no argument it does nothing and
 * returns Unit. INSTANCE and MAPPER are two separate objects with identical behavior.
 */
package app.listeners;

import app.model.SocialLinkedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileIdMapper extends Lambda implements Function0, Function1 {
    public static final ProfileIdMapper INSTANCE = new ProfileIdMapper();
    public static final ProfileIdMapper MAPPER = new ProfileIdMapper();

    public ProfileIdMapper() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        SocialLinkedItem socialLinkedItem = (SocialLinkedItem) obj;
        Intrinsics.checkNotNullParameter(socialLinkedItem, "it");
        // For example, a profile id of 42 becomes the string "42".
        return String.valueOf(socialLinkedItem.getProfile_id());
    }
}
