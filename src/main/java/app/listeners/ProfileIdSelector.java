/*
 * Kotlin function that maps a SocialLinkedItem to its profile id as a string, the same mapping
 * ProfileIdMapper2 performs. Both static instances are stateless and interchangeable.
 */
package app.listeners;

import app.model.SocialLinkedItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileIdSelector extends Lambda implements Function0, Function1 {
    public static final ProfileIdSelector profileIdSelector = new ProfileIdSelector();
    public static final ProfileIdSelector profileIdSelectorAlt = new ProfileIdSelector();

    public ProfileIdSelector() {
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
