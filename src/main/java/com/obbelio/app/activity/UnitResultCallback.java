/*
 * Callback that takes no arguments, does nothing and returns Unit; INSTANCE is one shared
 * ready-made copy.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitResultCallback extends Lambda implements Function0 {
   public static final UnitResultCallback INSTANCE = new UnitResultCallback();

   public UnitResultCallback() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
