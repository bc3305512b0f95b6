/*
 * Stateless singleton zero-argument callback that does nothing and returns Unit; its
 * package-private constructor leaves INSTANCE for callers outside app.business.
 */
package app.business;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NoOpCallback3 extends Lambda implements Function0 {
   public static final NoOpCallback3 INSTANCE = new NoOpCallback3();

   NoOpCallback3() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
