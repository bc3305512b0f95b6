/*
 * A Comparator over DynamicFrameListItem values that is tied to a list held in a Ref.
 * PoliticalFrameSaveHandler uses it to sort light frames using its favouriteOrder list.
 */
package app.business;

import app.model.DynamicFrameListItem;

import java.util.Comparator;
import java.util.List;

import kotlin.jvm.internal.Ref;

public final class LightFrameComparator<T> implements Comparator {
   public final Ref.ObjectRef listHolder;

   public LightFrameComparator(Ref.ObjectRef listHolder) {
      this.listHolder = listHolder;
   }

   @Override
   public final int compare(Object first, Object second) {
      // The list is read from the Ref on every comparison, so it is whatever element holds at sort
      // time.
      Integer firstIndex = androidx.activity.result.d_2.j((DynamicFrameListItem) first, (List) this.listHolder.element);
      return android.support.v4.media.b_2.i((DynamicFrameListItem) second, (List) this.listHolder.element, firstIndex);
   }
}
