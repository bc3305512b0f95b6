/*
 * Comparator for DynamicFrameListItem values that orders them using the key list in
 * sortKeys.element; the Ref is read on every compare, so a list set after construction is still
 * seen.
 */
package app.listeners;

import app.model.DynamicFrameListItem;

import java.util.Comparator;
import java.util.List;
import kotlin.jvm.internal.Ref;

public final class RankComparator<T> implements Comparator {


     public RankComparator(Ref.ObjectRef targetList2) {
            sortKeys = targetList2;
       }

     public final Ref.ObjectRef sortKeys;

      @Override
      public final int compare(Object obj, Object obj2) {
    
         DynamicFrameListItem item = ((DynamicFrameListItem) obj);
         DynamicFrameListItem item2 = ((DynamicFrameListItem) obj2);

         Integer targetListx = androidx.activity.result.d_2.j(item, (List) sortKeys.element);
         // item's result from d_2.j is passed with item2 to b_2.i, and that int is returned
         // unchanged as the order of the two items.
         int targetListI = android.support.v4.media.b_2.i(item2, (List) sortKeys.element, targetListx);
       
         return targetListI;
      }
}
