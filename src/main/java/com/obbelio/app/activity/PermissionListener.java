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
public final class PermissionListener extends Lambda implements Function0 {
   public static final PermissionListener INSTANCE = new PermissionListener();

   PermissionListener() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
