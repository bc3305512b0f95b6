/*
 * A shared, stateless no-argument callback whose invoke does nothing but return Unit, for callers
 * that need a Function0.
 */
package app.business;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction4 extends Lambda implements Function0 {
   public static final NoOpAction4 INSTANCE = new NoOpAction4();

   public NoOpAction4() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
