/*
 * Handles a loaded AllFrameListResponse for ChooseFrameListActivity: it ends the shimmer
 * placeholder, reveals the recycler, and then either attaches a new FrameListAdapter built from
 * the response's frames or shows a short toast when there are none. It writes the activity's
 * frameAdapter field, and the activity's shimmer and recycler views must already be set when it
 * runs, or the null checks throw.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FrameListAdapter;
import app.model.AllFrameListResponse;
import com.obbelio.app.activity.ChooseFrameListActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FrameListUpdater extends Lambda implements Function1 {
    public final ChooseFrameListActivity activity;

    public FrameListUpdater(ChooseFrameListActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        AllFrameListResponse it = (AllFrameListResponse) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // The placeholder is swapped for the recycler before the list is checked, so an empty
        // response still leaves the recycler visible with whatever adapter it had before.
        ShimmerFrameLayout shimmerLayout = activity.shimmerLayout;
        Intrinsics.checkNotNull(shimmerLayout);
        shimmerLayout.stopShimmer();
        View shimmerLayout2 = activity.shimmerLayout;
        Intrinsics.checkNotNull(shimmerLayout2);
        shimmerLayout2.setVisibility(View.GONE);
        View frameRecycler = activity.frameRecycler;
        Intrinsics.checkNotNull(frameRecycler);
        frameRecycler.setVisibility(View.VISIBLE);
        if (!it.getFrames().isEmpty()) {
            ChooseFrameListActivity host = activity;
            host.frameAdapter = new FrameListAdapter(host, it.getFrames());
            RecyclerView recycler = activity.frameRecycler;
            Intrinsics.checkNotNull(recycler);
            recycler.setAdapter(activity.frameAdapter);
        } else {
            Toast.makeText(activity, "No Frame List Found", Toast.LENGTH_SHORT).show();
        }

        return Unit.INSTANCE;
    }
}
