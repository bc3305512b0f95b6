/*
 * The shared INSTANCE returns Unit.INSTANCE from invoke and touches no state, so it fits wherever
 * a zero-argument Kotlin function is required.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that does nothing.
 */
public final class GraphicErrorCallback extends Lambda implements Function0 {
   public static final GraphicErrorCallback INSTANCE = new GraphicErrorCallback();

   GraphicErrorCallback() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
