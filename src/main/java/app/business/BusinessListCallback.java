/*
 * Handles a business-list response for BusinessListFragment2 by working directly on that
 * fragment's static views and fields. It stops and removes the shimmer placeholder and stores the
 * received list in BusinessListFragment2.businesses. It then shows either the list with a fresh
 * BusinessPlanAdapter or the no-history layout. Every view is read from a static field, so those
 * fields must already hold inflated views when invoke runs; each one is null-checked, and a null
 * one throws.
 */
package app.business;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BusinessPlanAdapter;
import app.model.PoliticalBusinessItem;
import app.model.PoliticalBusinessItemResponse;
import app.session.helpers.ViewExtensionsKt;
import com.facebook.shimmer.ShimmerFrameLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class BusinessListCallback extends Lambda implements Function1 {
    /**
     * The activity passed in at construction; it is used only as the adapter's context.
     */
    public final Context context;

    @Override
    public final Object invoke(Object obj) {
        PoliticalBusinessItemResponse politicalBusinessItemResponse = (PoliticalBusinessItemResponse) obj;
        Intrinsics.checkNotNullParameter(politicalBusinessItemResponse, "it");
        // The list is made visible here, before the emptiness check, which is why the empty branch
        // has to hide it again below.
        ShimmerFrameLayout shimmerLayout = BusinessListFragment2.shimmerLayout;
        Intrinsics.checkNotNull(shimmerLayout);
        shimmerLayout.stopShimmer();
        View shimmerView = BusinessListFragment2.shimmerLayout;
        Intrinsics.checkNotNull(shimmerView);
        shimmerView.setVisibility(View.GONE);
        RecyclerView listView = BusinessListFragment2.listView;
        Intrinsics.checkNotNull(listView);
        ViewExtensionsKt.show(listView);
        ArrayList<PoliticalBusinessItem> business_list = politicalBusinessItemResponse.getBusiness_list();
        Intrinsics.checkNotNullParameter(business_list, "<set-?>");
        // The shared list is replaced, not merged, so the adapter below sees exactly this
        // response's items; an empty response leaves businesses empty too.
        BusinessListFragment2.businesses = business_list;
        if (!business_list.isEmpty()) {
            RecyclerView listView2 = BusinessListFragment2.listView;
            Intrinsics.checkNotNull(listView2);
            ViewExtensionsKt.show(listView2);
            LinearLayout noHistoryLayout = BusinessListFragment2.noHistoryLayout;
            Intrinsics.checkNotNull(noHistoryLayout);
            ViewExtensionsKt.hide(noHistoryLayout);
            // A new adapter is built for each non-empty response instead of updating the old one.
            BusinessListFragment2.adapter = new BusinessPlanAdapter(this.context, BusinessListFragment2.businesses);
            RecyclerView listView3 = BusinessListFragment2.listView;
            Intrinsics.checkNotNull(listView3);
            listView3.setAdapter(BusinessListFragment2.adapter);
        } else {
            LinearLayout noHistoryLayout2 = BusinessListFragment2.noHistoryLayout;
            Intrinsics.checkNotNull(noHistoryLayout2);
            ViewExtensionsKt.show(noHistoryLayout2);
            RecyclerView listView4 = BusinessListFragment2.listView;
            Intrinsics.checkNotNull(listView4);
            ViewExtensionsKt.hide(listView4);
        }
        return Unit.INSTANCE;
    }

    public BusinessListCallback(FragmentActivity activity) {
        super(1);
        this.context = activity;
    }
}
