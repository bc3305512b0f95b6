/*
 * Stateless Kotlin lambda that works both as a Function1 and as a Function0. As a Function1 it
 * maps a SocialLinkedItem to its profile id as a String; as a Function0 it returns Unit. Both
 * static instances have no fields and behave the same way.
 */
package app.listeners;

import app.model.SocialLinkedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileIdMapper4 extends Lambda implements Function1, Function0 {
    public static final ProfileIdMapper4 instance = new ProfileIdMapper4();
    public static final ProfileIdMapper4 secondInstance = new ProfileIdMapper4();

    public ProfileIdMapper4() {
        // Arity is 1 for both instances, even though the no-argument invoke is also implemented.
        super(1);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object o) {
        SocialLinkedItem item = (SocialLinkedItem) o;
        Intrinsics.checkNotNullParameter(item, "it");
        // String.valueOf turns the id into text. If the id is an object and is null, the result is
        // the string "null" rather than an exception.
        return String.valueOf(item.getProfile_id());
    }
}
