/*
 * Stateless Function0 whose invoke only returns Unit; UploadFailureDismissCallback passes its
 * single INSTANCE to the no-internet dialog.
 */
package app.business;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyDismissCallback extends Lambda<Unit> implements Function0<Unit> {
   public static final EmptyDismissCallback INSTANCE = new EmptyDismissCallback();

   EmptyDismissCallback() {
      super(0);
   }

   public Unit invoke() {
      return Unit.INSTANCE;
   }
}
