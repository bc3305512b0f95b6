/*
 * Kotlin function object run with a PoliticalBusinessResponse for BusinessListFragment2. It saves
 * the returned current business as JSON under current_political_business, hides progress, sets the
 * tapped item's default to yes when status is true, then reloads the list and redraws the static
 * adapter. Unlike CurrentBusinessCallback it touches no session flag.
 */
package app.business;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.model.PoliticalBusinessItem;
import app.model.PoliticalBusinessResponse;
import app.session.helpers.SessionUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PoliticalBusinessCallback extends Lambda implements Function1 {
    public final BusinessListFragment2 fragment;
    public final PoliticalBusinessItem business;

    public PoliticalBusinessCallback(BusinessListFragment2 businessListFragment2, PoliticalBusinessItem politicalBusinessItem) {
        super(1);
        this.fragment = businessListFragment2;
        this.business = politicalBusinessItem;
    }

    @Override
    public final Object invoke(Object obj) {
        PoliticalBusinessResponse politicalBusinessResponse = (PoliticalBusinessResponse) obj;
        Intrinsics.checkNotNullParameter(politicalBusinessResponse, "it");
        PoliticalBusinessItem currentBusiness = politicalBusinessResponse.getCurrent_business();
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // Saved before the status check, so a false status still replaces the stored value.
        SessionUtilsKt.saveJson(requireActivity, currentBusiness, "current_political_business");
        this.fragment.hideProgress();
        Boolean status = politicalBusinessResponse.getStatus();
        // A null status throws after the save and the progress hide have already run.
        Intrinsics.checkNotNull(status);
        if (status.booleanValue()) {
            // Only the local item changes; the reload below refreshes the list.
            this.business.set_Default("yes");
        }
        RecyclerView listView = BusinessListFragment2.listView;
        FragmentActivity requireActivity2 = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
        BusinessListFragment2.BusinessLoader.loadBusinesses(requireActivity2);
        RecyclerView.Adapter adapter = BusinessListFragment2.adapter;
        // The static adapter must be set, or checkNotNull throws after the reload has already
        // started.
        Intrinsics.checkNotNull(adapter);
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
