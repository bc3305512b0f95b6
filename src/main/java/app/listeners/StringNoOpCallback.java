package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared no-op callback usable both as a string handler and as a unit callback.
 */
public final class StringNoOpCallback extends Lambda implements Function0, Function1 {
   /**
    * Two separate instances with the same behavior. Neither holds any state.
    */
   public static final StringNoOpCallback unitAction = new StringNoOpCallback();
   public static final StringNoOpCallback stringHandler = new StringNoOpCallback();

   public StringNoOpCallback() {
      super(0);
   }

    /**
     * Ignores the incoming string.
     */
    @Override
    public final Object invoke(Object value) {
       // Not a pure no-op: a non-String argument throws ClassCastException, and a null one fails
       // the check.
       Intrinsics.checkNotNullParameter((String)value, "it");
       return Unit.INSTANCE;
   }

    /**
     * Ignores the no-arg callback.
     */
    @Override
    public final Object invoke() {
       return Unit.INSTANCE;
   }
}
