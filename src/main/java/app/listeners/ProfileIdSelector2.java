package app.listeners;

import app.model.SocialLinkedItem;

/**
 * Two shared instances. The no-argument form does nothing; the one-argument form maps a
 * SocialLinkedItem to its profile id as text.
 */
public final class ProfileIdSelector2 extends wc.i_2 implements vc.a_2, vc.l_2 {
   public static final ProfileIdSelector2 emptyAction = new ProfileIdSelector2();
   public static final ProfileIdSelector2 profileIdMapper = new ProfileIdSelector2();

   @Override
   public Object a() {
      return kc.i_2.a;
   }

   @Override
   public Object c(Object argument) {
      SocialLinkedItem item = (SocialLinkedItem) argument;
      wc.h_2.f(item, "it");
      return String.valueOf(item.getProfile_id());
   }
}
