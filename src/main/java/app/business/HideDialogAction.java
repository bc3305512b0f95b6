/*
 * A shared, stateless no-argument callback that does nothing and returns Unit.
 * OnDialogHiddenAction passes it to showNoInternetDialog.
 */
package app.business;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideDialogAction extends Lambda implements Function0 {
   public static final HideDialogAction INSTANCE = new HideDialogAction();

   public HideDialogAction() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
