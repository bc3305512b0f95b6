/*
 * A one-argument callback that takes a String, rejects null, and hides the owning
 * AccountFragment's progress indicator. The string itself is never read.
 */
package app.business;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshOnStringCallback extends Lambda implements Function1 {
   public final AccountFragment owner;

   public RefreshOnStringCallback(AccountFragment owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      Intrinsics.checkNotNullParameter((String) value, "it");
      this.owner.hideProgress();
      return Unit.INSTANCE;
   }
}
