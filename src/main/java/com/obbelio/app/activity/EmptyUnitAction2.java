/*
 * A shared, stateless no-argument callback whose invoke does nothing and returns Unit; INSTANCE
 * lets callers reuse one object.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyUnitAction2 extends Lambda implements Function0 {
   public EmptyUnitAction2() {
       super(0);
   }

   public static final EmptyUnitAction2 INSTANCE = new EmptyUnitAction2();

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
