/*
 * Serves two roles: as a one-argument function it turns a SocialLinkedItem into its profile id as
 * a string, and as a no-argument function it returns Unit. INSTANCE and unitAction are separate
 * objects with identical behaviour.
 */
package app.listeners;

import app.model.SocialLinkedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileIdMapper7 extends Lambda implements Function0, Function1 {
   public static final ProfileIdMapper7 INSTANCE = new ProfileIdMapper7();
   public static final ProfileIdMapper7 unitAction = new ProfileIdMapper7();

   public ProfileIdMapper7() {
      super(0);
   }

    /**
     * Maps an item to its profile id as a string.
     */
    @Override
    public final Object invoke(Object item) {
       SocialLinkedItem it = (SocialLinkedItem) item;
       Intrinsics.checkNotNullParameter(it, "it");
       // The id is converted with String.valueOf, so id 7 gives "7".
       return String.valueOf(it.getProfile_id());
   }

    /**
     * Does nothing.
     */
    @Override
    public final Object invoke() {
       return Unit.INSTANCE;
   }
}
