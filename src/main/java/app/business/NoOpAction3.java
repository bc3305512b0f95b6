/*
 * Stateless singleton callback whose invoke does nothing and returns Unit;
 * RegistrationFailureAction passes INSTANCE to the no-internet dialog.
 */
package app.business;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NoOpAction3 extends Lambda implements Function0 {
   public static final NoOpAction3 INSTANCE = new NoOpAction3();

   NoOpAction3() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
