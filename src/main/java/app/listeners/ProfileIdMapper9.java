package app.listeners;

import app.model.SocialLinkedItem;
import wc.h_2;

// Shared instances: a no-op action and a mapper from an item to its profile id.
public final class ProfileIdMapper9 extends wc.i_2 implements vc.a_2, vc.l_2 {
    public static final ProfileIdMapper9 INSTANCE = new ProfileIdMapper9();
    public static final ProfileIdMapper9 PROFILE_ID_MAPPER = new ProfileIdMapper9();

    @Override
    public Object a() {
        return kc.i_2.a;
    }

    @Override
    public Object c(Object o) {
        SocialLinkedItem socialLinkedItem = (SocialLinkedItem) o;
        h_2.f(socialLinkedItem, "it");
        return String.valueOf(socialLinkedItem.getProfile_id());
    }
}
