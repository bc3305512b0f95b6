/*
 * Doubles as a no-argument function that returns Unit and a one-argument function that turns a
 * SocialLinkedItem into its profile id as text. Two shared instances are provided.
 */
package app.listeners;

import app.model.SocialLinkedItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfileIdMapper10 extends Lambda implements Function0, Function1 {
    public static final ProfileIdMapper10 INSTANCE = new ProfileIdMapper10();
    public static final ProfileIdMapper10 SECOND_INSTANCE = new ProfileIdMapper10();

    public ProfileIdMapper10() {
        super(1);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        SocialLinkedItem socialLinkedItem = (SocialLinkedItem) obj;
        // The profile id is converted with String.valueOf, for example 305 becomes "305".
        return String.valueOf(socialLinkedItem.getProfile_id());
    }
}
