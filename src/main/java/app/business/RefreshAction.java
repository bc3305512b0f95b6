/*
 * Error callback for AccountFragment. It requires a non-null message and throws otherwise, ignores
 * the message text, and only hides the fragment's progress, returning Unit.
 */
package app.business;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class RefreshAction extends Lambda implements Function1 {
   public final AccountFragment refresher;

   public RefreshAction(AccountFragment refresher) {
      super(1);
      this.refresher = refresher;
   }

   @Override
   public final Object invoke(Object error) {
      Intrinsics.checkNotNullParameter((String)error, "it");
      this.refresher.hideProgress();
      return Unit.INSTANCE;
   }
}
