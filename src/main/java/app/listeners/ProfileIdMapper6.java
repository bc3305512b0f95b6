package app.listeners;

import app.model.SocialLinkedItem;

public final class ProfileIdMapper6 extends wc.i_2 implements vc.l_2, vc.a_2 {

    public static final ProfileIdMapper6 INSTANCE = new ProfileIdMapper6();
    public static final ProfileIdMapper6 SECOND_INSTANCE = new ProfileIdMapper6();

    /**
     * Expects a SocialLinkedItem, and any other argument throws ClassCastException. Returns the
     * profile id as a String.
     */
    @Override
    public Object c(Object p) {
        SocialLinkedItem it = (SocialLinkedItem) p;
        return String.valueOf(it.getProfile_id());
    }

    @Override
    public Object a() {
        return kc.i_2.a;
    }
}
