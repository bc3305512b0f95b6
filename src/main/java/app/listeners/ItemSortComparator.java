/*
 * Comparator for DynamicFrameListItem values that orders them using the key list in
 * sortKeys.element, read on every compare so it follows later changes to the Ref.
 */
package app.listeners;

import app.model.DynamicFrameListItem;

import java.util.Comparator;
import java.util.List;
import kotlin.jvm.internal.Ref;

public final class ItemSortComparator<T> implements Comparator {

     public ItemSortComparator(Ref.ObjectRef targetList2) {
            this.sortKeys = targetList2;
       }

     public final Ref.ObjectRef sortKeys;

     @Override
      public final int compare(Object item1, Object item2) {
         // item1's result from d_2.j is handed with item2 to b_2.i, and that int is returned as
         // the comparison result.
         return android.support.v4.media.b_2.i((DynamicFrameListItem) item2, (List) this.sortKeys.element,
            androidx.activity.result.d_2.j((DynamicFrameListItem) item1, (List) this.sortKeys.element)
         );
      }
}
