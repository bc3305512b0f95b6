/*
 * Sets up the horizontal frame picker of the photo-frame activity. The activity's businessFrames
 * list is wrapped in a FrameAdapter2, and the recycler gets a horizontal LinearLayoutManager. On a
 * non-empty list the item at selectedIndex2 is marked selected. Finally hasChanged is cleared, the
 * adapter is attached and the activity is asked to show the frames.
 */
package app.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import app.adapter.FrameAdapter2;
import app.model.DynamicFrameListItem;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FrameListInitializer extends Lambda implements Function0 {
    public final CustomChooseFramePhotoActivity activity;

    public FrameListInitializer(CustomChooseFramePhotoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // businessFrames must be non-null here. The same list object goes to the adapter, and the
        // selection flag is set on it before the adapter is attached.
        Collection arrayList = activity.businessFrames;
        Intrinsics.checkNotNull(arrayList);
        FrameAdapter2 mAdapter = new FrameAdapter2(activity, (ArrayList) arrayList);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL; false keeps items in normal, not
        // reversed, order.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, 0, false);
        Intrinsics.checkNotNull(activity.frameRecyclerView);
        activity.frameRecyclerView.setLayoutManager(mLayoutManager);
        Collection arrayList2 = activity.businessFrames;
        if (arrayList2 == null || arrayList2.isEmpty()) {
        } else {
            ArrayList<DynamicFrameListItem> arrayList3 = activity.businessFrames;
            Intrinsics.checkNotNull(arrayList3);
            // selectedIndex2 must lie in 0..size-1, or get throws IndexOutOfBoundsException.
            DynamicFrameListItem item = arrayList3.get(activity.selectedIndex2);
            Intrinsics.checkNotNull(item);
            item.set_selected(Boolean.TRUE);
        }
        activity.hasChanged = false;
        Intrinsics.checkNotNull(activity.frameRecyclerView);
        activity.frameRecyclerView.setAdapter(mAdapter);
        activity.showBusinessFrames();
        return Unit.INSTANCE;
    }
}
