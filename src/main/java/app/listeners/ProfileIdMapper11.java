package app.listeners;

import app.model.SocialLinkedItem;
import wc.Intrinsics;
import wc.Lambda;
import vc.Function0;
import vc.Function1;
import kc.Unit;

/**
 * Turns a linked social item into its profile id as a string. Both instances are stateless. The
 * no-argument form does nothing.
 */
public final class ProfileIdMapper11 extends Lambda implements Function0, Function1 {

    public static final ProfileIdMapper11 instance = new ProfileIdMapper11();
    public static final ProfileIdMapper11 secondInstance = new ProfileIdMapper11();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object object) {
        SocialLinkedItem item = (SocialLinkedItem) object;
        Intrinsics.checkNotNullParameter(item, "it");
        return String.valueOf(item.getProfile_id());
    }
}
