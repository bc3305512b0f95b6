package com.obbelio.app.activity;

import core.Unit;
import functions.Function0;
import internal.Lambda;

/**
 * A shared, stateless no-op callback that only returns Unit.
 */
public final class EmptyUnitAction2 extends Lambda implements Function0 {
   public static final EmptyUnitAction2 INSTANCE = new EmptyUnitAction2();

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
