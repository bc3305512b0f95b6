package app.listeners;

import app.model.SocialLinkedItem;

/**
 * Both shared instances behave identically, since the class holds no state of its own.
 */
public final class ProfileIdMapper13 extends wc.i_2 implements vc.a_2, vc.l_2 {

    public static final ProfileIdMapper13 defaultInstance = new ProfileIdMapper13();
    public static final ProfileIdMapper13 alternateInstance = new ProfileIdMapper13();

    @Override
    public Object a() {
        return kc.i_2.a;
    }

    /**
     * Returns the linked social item's profile id as a string.
     */
    @Override
    public Object c(Object obj) {
        SocialLinkedItem socialLinkedItem = (SocialLinkedItem) obj;
        wc.h_2.f(socialLinkedItem, "it");
        return String.valueOf(socialLinkedItem.getProfile_id());
    }
}
