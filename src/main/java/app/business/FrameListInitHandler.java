/*
 * One object serves as two callbacks for a HomeFragment request. The no-argument invoke is the
 * network-failure path: it hides progress and shows the no-internet dialog with a
 * FrameListLoadHandler, whose own no-argument invoke calls HomeFragment.fetchBusinessList. The
 * one-argument invoke takes an error message, requires it to be non-null, and only hides progress.
 */
package app.business;

import androidx.fragment.app.FragmentActivity;

import app.session.helpers.SessionUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FrameListInitHandler extends Lambda implements Function1, Function0 {
   public final HomeFragment fragment;

   public FrameListInitHandler(HomeFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      this.fragment.hideProgress();
      FragmentActivity activity = this.fragment.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
      SessionUtilsKt.showNoInternetDialog(activity, (Function0)(new FrameListLoadHandler(this.fragment)));
      return Unit.INSTANCE;
   }

   @Override
   public Object invoke(Object error) {
      Intrinsics.checkNotNullParameter((String)error, "it");
      this.fragment.hideProgress();
      return Unit.INSTANCE;
   }
}
