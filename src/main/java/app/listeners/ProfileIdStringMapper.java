package app.listeners;

import app.model.SocialLinkedItem;

public final class ProfileIdStringMapper extends wc.i_2 implements vc.l_2, vc.a_2 {

    public static final ProfileIdStringMapper INSTANCE = new ProfileIdStringMapper();
    public static final ProfileIdStringMapper SECOND_INSTANCE = new ProfileIdStringMapper();

    /**
     * Turns a SocialLinkedItem into its profile id as text. Other argument types fail with
     * ClassCastException.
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
