/*
 * Stateless Kotlin lambda with two roles: called with no argument it only returns Unit, and called
 * with a SocialLinkedItem it returns that item's profile id as text.
 */
package app.listeners;

import app.model.SocialLinkedItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Shared instances: a no-op action and a mapper from an item to its profile id.
public final class ProfileIdMapper9 extends Lambda implements Function0, Function1 {
    public ProfileIdMapper9() {
        super(0);
    }

    public static final ProfileIdMapper9 INSTANCE = new ProfileIdMapper9();
    public static final ProfileIdMapper9 PROFILE_ID_MAPPER = new ProfileIdMapper9();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object o) {
        // A non-SocialLinkedItem argument throws ClassCastException. String.valueOf turns the id
        // into text, so an id of 42 becomes "42".
        SocialLinkedItem socialLinkedItem = (SocialLinkedItem) o;
        Intrinsics.checkNotNullParameter(socialLinkedItem, "it");
        return String.valueOf(socialLinkedItem.getProfile_id());
    }
}
