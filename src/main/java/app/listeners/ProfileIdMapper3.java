/*
 * Stateless Kotlin function object that turns a SocialLinkedItem into its profile id as a string;
 * its no-argument form returns Unit. ALT_INSTANCE and INSTANCE behave identically.
 */
package app.listeners;

import app.model.SocialLinkedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileIdMapper3 extends Lambda implements Function0, Function1 {
    public static final ProfileIdMapper3 ALT_INSTANCE = new ProfileIdMapper3();
    public static final ProfileIdMapper3 INSTANCE = new ProfileIdMapper3();

    public ProfileIdMapper3() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of any other type throws ClassCastException.
        SocialLinkedItem socialLinkedItem = (SocialLinkedItem) obj;
        Intrinsics.checkNotNullParameter(socialLinkedItem, "it");
        return String.valueOf(socialLinkedItem.getProfile_id());
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
