/*
 * Lambda object that maps a SocialLinkedItem to its profile id as text through String.valueOf and
 * throws on a null item. INSTANCE and SELECTOR are two separate instances that behave the same
 * way, and the no-argument invoke only returns Unit.
 */
package app.listeners;

import app.model.SocialLinkedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileIdMapper8 extends Lambda implements Function0, Function1 {
    public ProfileIdMapper8() {
        super(0);
    }

    public static final ProfileIdMapper8 INSTANCE = new ProfileIdMapper8();
    public static final ProfileIdMapper8 SELECTOR = new ProfileIdMapper8();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object o) {
        SocialLinkedItem item = (SocialLinkedItem) o;
        Intrinsics.checkNotNullParameter(item, "it");
        return String.valueOf(item.getProfile_id());
    }
}
