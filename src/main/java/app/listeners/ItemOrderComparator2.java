/*
 * Comparator for DynamicFrameListItem values that orders them using the key list held in
 * sortKeys.element, read again on every compare so later changes to the Ref take effect.
 */
package app.listeners;

import app.model.DynamicFrameListItem;

import java.util.Comparator;
import java.util.List;
import kotlin.jvm.internal.Ref;

public final class ItemOrderComparator2<T> implements Comparator {

     public ItemOrderComparator2(Ref.ObjectRef targetList2) {
            this.sortKeys = targetList2;
       }

     public final Ref.ObjectRef sortKeys;

      @Override
      public final int compare(Object obj, Object obj2) {
         // The first item's result from d_2.j is passed with the second item to b_2.i, whose int
         // becomes the comparison result.
         Integer position = androidx.activity.result.d_2.j((DynamicFrameListItem) obj, (List) this.sortKeys.element);
         return android.support.v4.media.b_2.i((DynamicFrameListItem) obj2, (List) this.sortKeys.element, position);
      }
}
