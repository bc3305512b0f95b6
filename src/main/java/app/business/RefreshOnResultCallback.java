/*
 * A one-argument callback that takes a GenerateReferralResponse, rejects null, and hides the
 * owning AccountFragment's progress. The response contents are never read.
 */
package app.business;

import app.model.GenerateReferralResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshOnResultCallback extends Lambda implements Function1 {
   public final AccountFragment owner;

   public RefreshOnResultCallback(AccountFragment owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      Intrinsics.checkNotNullParameter((GenerateReferralResponse) value, "it");
      this.owner.hideProgress();
      return Unit.INSTANCE;
   }
}
