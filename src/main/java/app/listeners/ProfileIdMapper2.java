/*
 * Kotlin function that maps a SocialLinkedItem to its profile id as a string. The class holds no
 * state, so both shared static instances are interchangeable.
 */
package app.listeners;

import app.model.SocialLinkedItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileIdMapper2 extends Lambda implements Function0, Function1 {
    public static final ProfileIdMapper2 profileIdMapper = new ProfileIdMapper2();
    public static final ProfileIdMapper2 profileIdMapperAlt = new ProfileIdMapper2();

    public ProfileIdMapper2() {
        super(1);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        SocialLinkedItem socialLinkedItem = (SocialLinkedItem) obj;
        Intrinsics.checkNotNullParameter(socialLinkedItem, "it");
        // A null item throws NullPointerException. Otherwise the id is returned as text, for
        // example 7 becomes "7".
        return String.valueOf(socialLinkedItem.getProfile_id());
    }
}
