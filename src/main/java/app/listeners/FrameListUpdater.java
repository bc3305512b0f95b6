package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FrameListAdapter;
import app.model.AllFrameListResponse;
import com.obbelio.app.activity.ChooseFrameListActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FrameListUpdater extends wc.i_2 implements vc.l_2 {
    public final ChooseFrameListActivity activity;

    public FrameListUpdater(ChooseFrameListActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The shimmer is stopped and hidden and the list shown before the emptiness check, so both
     * outcomes end with the list visible.
     */
    @Override
    public final Object c(Object o) {
        AllFrameListResponse it = (AllFrameListResponse) o;
        wc.h_2.f(it, "it");
        ShimmerFrameLayout shimmerLayout = activity.shimmerLayout;
        wc.h_2.c(shimmerLayout);
        shimmerLayout.e();
        View shimmerLayout2 = activity.shimmerLayout;
        wc.h_2.c(shimmerLayout2);
        shimmerLayout2.setVisibility(View.GONE);
        View frameRecycler = activity.frameRecycler;
        wc.h_2.c(frameRecycler);
        frameRecycler.setVisibility(View.VISIBLE);
        if (!it.getFrames().isEmpty()) {
            ChooseFrameListActivity host = activity;
            host.frameAdapter = new FrameListAdapter(host, it.getFrames());
            RecyclerView recycler = activity.frameRecycler;
            wc.h_2.c(recycler);
            recycler.setAdapter(activity.frameAdapter);
        } else {
            // On an empty result the adapter set earlier, if any, is kept, and only the toast is
            // shown.
            Toast.makeText(activity, "No Frame List Found", Toast.LENGTH_SHORT).show();
        }

        return kc.i_2.a;
    }
}
