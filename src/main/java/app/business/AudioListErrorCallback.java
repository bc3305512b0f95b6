/*
 * Error path for a MyAudioListFragment load. It hides progress, hides the static recycler view and
 * shows the empty-state layout, so the user sees the no-data view instead of the list.
 */
package app.business;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.session.helpers.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AudioListErrorCallback extends Lambda<Unit> implements Function1<String, Unit> {
   private final MyAudioListFragment owner;

   public AudioListErrorCallback(MyAudioListFragment owner) {
      super(1);
      this.owner = owner;
   }

   public Unit invoke(String it) {
      // The error string is only null-checked; its content is neither logged nor displayed.
      Intrinsics.checkNotNullParameter(it, "it");
      this.owner.hideProgress();
      RecyclerView recyclerView = MyAudioListFragment.recyclerView;
      Intrinsics.checkNotNull(recyclerView);
      ViewExtensionsKt.hide(recyclerView);
      LinearLayout noDataLayout = this.owner.noDataLayout;
      Intrinsics.checkNotNull(noDataLayout);
      ViewExtensionsKt.show(noDataLayout);
      return Unit.INSTANCE;
   }
}
