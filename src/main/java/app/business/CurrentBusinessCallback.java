/*
 * Kotlin function object that BusinessListFragment runs with a BusinessItemResponse. It clears the
 * is_change_frame session flag, saves the returned current business as JSON under
 * current_business, hides progress, marks the tapped item current when status is true, then
 * reloads the list and redraws the static adapter.
 */
package app.business;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.model.BusinessInfo;
import app.model.BusinessItemResponse;
import app.prefs.PreferenceStore;
import app.session.helpers.SessionUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CurrentBusinessCallback extends Lambda implements Function1 {
    public final BusinessListFragment fragment;
    public final BusinessInfo business;

    public CurrentBusinessCallback(BusinessListFragment businessListFragment, BusinessInfo businessInfo) {
        super(1);
        this.fragment = businessListFragment;
        this.business = businessInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        BusinessItemResponse businessItemResponse = (BusinessItemResponse) obj;
        Intrinsics.checkNotNullParameter(businessItemResponse, "it");
        PreferenceStore preferenceStore = BusinessListFragment.session;
        // The static session store must be set, or this throws before anything else happens.
        Intrinsics.checkNotNull(preferenceStore);
        preferenceStore.putBoolean("is_change_frame", false);
        BusinessInfo currentBusiness = businessItemResponse.getCurrent_business();
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // Saved before status is checked, so the stored business is replaced whatever status says.
        SessionUtilsKt.saveJson(requireActivity, currentBusiness, "current_business");
        this.fragment.hideProgress();
        Boolean status = businessItemResponse.getStatus();
        // A null status throws after the save and the progress hide have already run.
        Intrinsics.checkNotNull(status);
        if (status.booleanValue()) {
            // Only the local item object changes here; the list is reloaded next.
            this.business.set_current_business("1");
        }
        FragmentActivity requireActivity2 = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
        BusinessListFragment.BusinessLoader.loadBusinesses(requireActivity2);
        RecyclerView.Adapter adapter = BusinessListFragment.adapter;
        Intrinsics.checkNotNull(adapter);
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
