/*
 * Error path for a MyAudioFragment load. It hides the fragment's progress indicator, hides the
 * recycler view held in MyAudioFragment's static field, and shows the fragment's empty-state
 * layout, so the screen falls back to a no-data view.
 */
package app.business;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.session.helpers.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AudioFragmentErrorCallback extends Lambda<Unit> implements Function1<String, Unit> {
   private final MyAudioFragment owner;

   public AudioFragmentErrorCallback(MyAudioFragment owner) {
      super(1);
      this.owner = owner;
   }

   public Unit invoke(String it) {
      // The message must be non-null, but its text is never shown to the user.
      Intrinsics.checkNotNullParameter(it, "it");
      this.owner.hideProgress();
      RecyclerView recyclerView = MyAudioFragment.recyclerView;
      Intrinsics.checkNotNull(recyclerView);
      ViewExtensionsKt.hide(recyclerView);
      LinearLayout noDataLayout = this.owner.noDataLayout;
      Intrinsics.checkNotNull(noDataLayout);
      ViewExtensionsKt.show(noDataLayout);
      return Unit.INSTANCE;
   }
}
