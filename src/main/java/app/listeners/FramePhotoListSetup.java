/*
 * Sets up the horizontal frame strip of CustomChooseFramePhotoActivity from its colorFrames list.
 * It builds a FrameAdapter2, attaches a horizontal layout manager, marks the first frame selected,
 * flags the activity as changed and then calls loadPoliticalFrames. Both the list and the
 * RecyclerView must exist before invoke runs.
 */
package app.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FrameAdapter2;
import app.model.DynamicFrameListItem;

import com.obbelio.app.activity.CustomChooseFramePhotoActivity;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FramePhotoListSetup extends Lambda implements Function0 {
    public final CustomChooseFramePhotoActivity activity;


    public FramePhotoListSetup(CustomChooseFramePhotoActivity activity) {
        super(0);
        this.activity = activity;
    }


    @Override
    public final Object invoke() {

        CustomChooseFramePhotoActivity activity = this.activity;
        ArrayList<DynamicFrameListItem> list = activity.colorFrames;
        Intrinsics.checkNotNull(list);
        FrameAdapter2 adapter = new FrameAdapter2(this.activity, list);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the normal item order.
        LinearLayoutManager manager = new LinearLayoutManager(this.activity, 0, false);
        RecyclerView frameRecycler = this.activity.frameRecyclerView;
        Intrinsics.checkNotNull(frameRecycler);
        frameRecycler.setLayoutManager(manager);
        Collection collection = this.activity.colorFrames;
        // colorFrames has already passed checkNotNull above, so this guard only skips selection
        // when the list is empty.
        boolean isEmpty = (collection != null && !collection.isEmpty() ? 0 : 1) != 0;
        if (!isEmpty) {
            // preselect the first frame
            Object first = androidx.appcompat.widget.r0_2.elementAt(this.activity.colorFrames, 0);
            ((DynamicFrameListItem) first).set_selected(true);
        }

        activity.hasChanged = true;

        RecyclerView frameRecycler2 = this.activity.frameRecyclerView;
        Intrinsics.checkNotNull(frameRecycler2);
        // The adapter is attached after the first item's flag is set, so its first bind already
        // shows the selection.
        frameRecycler2.setAdapter(adapter);
        // Loading starts only after the adapter is in place.
        this.activity.loadPoliticalFrames();
        return Unit.INSTANCE;
    }
}
