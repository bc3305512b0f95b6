/*
 * Stateless function objects. The no-argument invoke does nothing and returns Unit. The
 * one-argument invoke maps a SocialLinkedItem to its profile id as text, and the two static
 * instances behave the same.
 */
package app.listeners;

import app.model.SocialLinkedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileIdSelector2 extends Lambda implements Function0, Function1 {
   public ProfileIdSelector2() {
       super(0);
   }

   public static final ProfileIdSelector2 emptyAction = new ProfileIdSelector2();
   public static final ProfileIdSelector2 profileIdMapper = new ProfileIdSelector2();

   @Override
   public Object invoke() {
      return Unit.INSTANCE;
   }

   @Override
   public Object invoke(Object argument) {
      // An argument that is not a SocialLinkedItem fails with ClassCastException before the null
      // check.
      SocialLinkedItem item = (SocialLinkedItem) argument;
      Intrinsics.checkNotNullParameter(item, "it");
      return String.valueOf(item.getProfile_id());
   }
}
