/*
 * Shared do-nothing Function0: invoking INSTANCE only returns Unit, for callers that need a
 * callback but want no action.
 */
package app.business;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyCallback extends Lambda<Unit> implements Function0<Unit> {
   public static final EmptyCallback INSTANCE = new EmptyCallback();

   EmptyCallback() {
      super(0);
   }

   public Unit invoke() {
      return Unit.INSTANCE;
   }
}
