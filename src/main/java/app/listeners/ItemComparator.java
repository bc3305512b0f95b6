/*
 * Orders DynamicFrameListItem values through two helper calls that take the list in keyFunction.
 * That list is read from the Ref on every compare, so a new element set between comparisons is
 * used at once.
 */
package app.listeners;

import java.util.Comparator;
import java.util.List;

import app.model.DynamicFrameListItem;
import kotlin.jvm.internal.Ref;

public final class ItemComparator<T> implements Comparator {
   public final Ref.ObjectRef keyFunction;

   public ItemComparator(Ref.ObjectRef keyFunction) {
      this.keyFunction = keyFunction;
   }

   @Override
   public final int compare(Object first, Object second) {
      Integer firstKey = androidx.activity.result.d_2.j((DynamicFrameListItem) first, (List) this.keyFunction.element);
      return android.support.v4.media.b_2.i((DynamicFrameListItem) second, (List) this.keyFunction.element, firstKey);
   }
}
