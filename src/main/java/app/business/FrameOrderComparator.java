/*
 * compare looks up the first item against the list held in orderRef with d_2.j. It then hands the
 * second item, the same list and that first result to b_2.i, whose value is the ordering.
 */
package app.business;

import app.model.DynamicFrameListItem;
import androidx.activity.result.d_2;
import android.support.v4.media.b_2;
import kotlin.jvm.internal.Ref;

import java.util.Comparator;
import java.util.List;

// Orders frames by their position in the favourite id list.
public final class FrameOrderComparator<T> implements Comparator {
   public final Ref.ObjectRef orderRef;

   public FrameOrderComparator(Ref.ObjectRef orderRef) {
      this.orderRef = orderRef;
   }

   @Override
   public final int compare(Object first, Object second) {
      Integer firstIndex = d_2.j((DynamicFrameListItem)first, (List)this.orderRef.element);
      return b_2.i((DynamicFrameListItem)second, (List)this.orderRef.element, firstIndex);
   }
}
