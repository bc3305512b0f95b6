/*
 * Maps a SocialLinkedItem to its profile id as a string when used as a one-argument Kotlin
 * function. The no-argument form returns Unit and does nothing else.
 */
package app.listeners;

import app.model.SocialLinkedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileIdMapper13 extends Lambda implements Function0, Function1 {
    public ProfileIdMapper13() {
        super(0);
    }

    public static final ProfileIdMapper13 defaultInstance = new ProfileIdMapper13();
    public static final ProfileIdMapper13 alternateInstance = new ProfileIdMapper13();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        SocialLinkedItem socialLinkedItem = (SocialLinkedItem) obj;
        // A null item throws here, so no id is ever produced for null input.
        Intrinsics.checkNotNullParameter(socialLinkedItem, "it");
        return String.valueOf(socialLinkedItem.getProfile_id());
    }
}
