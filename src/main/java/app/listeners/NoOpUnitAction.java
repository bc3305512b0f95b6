/*
 * Provides one shared Function0 that returns Unit and has no other effect, for callers that must
 * pass a callback but have no work for it.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared no-op callback.
 */
public final class NoOpUnitAction extends Lambda implements Function0 {
   public static final NoOpUnitAction INSTANCE = new NoOpUnitAction();

   public NoOpUnitAction() {
      super(0);
   }

    /**
     * Ignores the completion event.
     */
    @Override
    public final Object invoke() {
       return Unit.INSTANCE;
   }
}
