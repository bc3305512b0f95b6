package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyUnitAction extends Lambda implements Function0 {
   public EmptyUnitAction() {
       super(0);
   }

   /**
    * A shared callback that does nothing and returns Unit.INSTANCE.
    */
   public static final EmptyUnitAction INSTANCE = new EmptyUnitAction();

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
