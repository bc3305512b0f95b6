package app.listeners;

import app.model.SocialLinkedItem;

// Serves both as an empty action and as a mapper from a linked item to its profile id.
public final class ProfileIdMapper12 extends wc.i_2 implements vc.a_2, vc.l_2 {
    /**
     * These are two separate instances of the same stateless class; either one works as the empty
     * action or as the mapper.
     */
    public static final ProfileIdMapper12 EMPTY_ACTION = new ProfileIdMapper12();
    public static final ProfileIdMapper12 INSTANCE = new ProfileIdMapper12();

    public ProfileIdMapper12() {
        super(0);
    }

    @Override
    public Object a() {
        return kc.i_2.a;
    }

    @Override
    public Object c(Object obj) {
        return invoke((SocialLinkedItem) obj);
    }

    /**
     * Every call yields the item's profile id as text.
     */
    public final String invoke(SocialLinkedItem socialLinkedItem) {
        wc.h_2.f(socialLinkedItem, "it");
        return String.valueOf(socialLinkedItem.getProfile_id());
    }
}
