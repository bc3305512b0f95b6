/*
 * Callback invoked with a PoliticalBusinessResponse that updates HomeFragment's political header
 * and session state. When the status is true it shows the business name and styles the header by
 * plan: yellow with a running shimmer for Free, green with a stopped shimmer otherwise. It then
 * stores the business as current, clears the cached political frame strings and dismisses the
 * static bottom sheet. It may open the frame list, and it always requests fresh frames from the
 * server, with three follow-up handlers bound to the same fragment.
 */
package app.business;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import android.app.Dialog;
import app.model.PoliticalBusinessItem;
import app.model.PoliticalBusinessResponse;
import app.network2.ApiClient;
import app.prefs.PreferenceStore;
import app.session.helpers.SessionUtilsKt;

import com.obbelio.app.R;
import com.obbelio.app.activity.ChooseFrameListActivity;
import com.obbelio.app.api.RestApis;
import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BusinessStatusHandler extends Lambda implements Function1 {
    public final HomeFragment owner;

    public BusinessStatusHandler(final HomeFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object result) {

        final PoliticalBusinessResponse politicalBusinessResponse = (PoliticalBusinessResponse) result;
        Intrinsics.checkNotNullParameter(politicalBusinessResponse, "it");
        final Boolean status = politicalBusinessResponse.getStatus();
        // A null status throws here rather than counting as false; a false status returns early
        // and changes nothing.
        Intrinsics.checkNotNull(status);
        if (!status) {
            return Unit.INSTANCE;
        }
        // A true status is expected to carry a current business, since its fields are read below
        // without a null check.
        final PoliticalBusinessItem current_business = politicalBusinessResponse.getCurrent_business();
        final ImageView politicalDropDown = this.owner.politicalDropDown;
        Intrinsics.checkNotNull(politicalDropDown);
        politicalDropDown.setImageResource(R.drawable.ic_baseline_arrow_drop_down_24);
        final TextView politicalNameText = this.owner.politicalNameText;
        Intrinsics.checkNotNull(politicalNameText);
        politicalNameText.setText(current_business.getPb_name());
        // Only the exact plan name Free gets the buy-subscription styling; any other name,
        // including null, is shown as an active plan.
        if (Intrinsics.areEqual(current_business.getPlan_name(), "Free")) {
            final TextView politicalStatusText = this.owner.politicalStatusText;
            Intrinsics.checkNotNull(politicalStatusText);
            politicalStatusText.setText(this.owner.getString(R.string.txt_buy_subscription));
            final View politicalLayoutView = this.owner.politicalLayout;
            Intrinsics.checkNotNull(politicalLayoutView);
            politicalLayoutView.setBackgroundResource(R.drawable.bg_rounded_cornor_business_yellow);
            final ShimmerFrameLayout politicalShimmer = this.owner.politicalShimmer;
            Intrinsics.checkNotNull(politicalShimmer);
            politicalShimmer.startShimmer();
            final ShimmerFrameLayout politicalShimmer2 = this.owner.politicalShimmer;
            Intrinsics.checkNotNull(politicalShimmer2);
            politicalShimmer2.showShimmer(true);
        }
        else {
            final TextView politicalStatusText2 = this.owner.politicalStatusText;
            Intrinsics.checkNotNull(politicalStatusText2);
            politicalStatusText2.setText(this.owner.getString(R.string.lbl_active_plan));
            final View politicalLayoutView2 = this.owner.politicalLayout;
            Intrinsics.checkNotNull(politicalLayoutView2);
            politicalLayoutView2.setBackgroundResource(R.drawable.bg_rounded_cornor_business_green);
            final ShimmerFrameLayout politicalShimmer3 = this.owner.politicalShimmer;
            Intrinsics.checkNotNull(politicalShimmer3);
            politicalShimmer3.stopShimmer();
            final ShimmerFrameLayout politicalShimmer4 = this.owner.politicalShimmer;
            Intrinsics.checkNotNull(politicalShimmer4);
            politicalShimmer4.hideShimmer();
        }

        ShimmerFrameLayout shimmerFrameLayout = this.owner.politicalShimmer;
        Intrinsics.checkNotNull(shimmerFrameLayout);
        // The shimmer is made visible in both plan branches.
        shimmerFrameLayout.setVisibility(View.VISIBLE);

        // save business as current
        PoliticalBusinessItem politicalBusinessItem = politicalBusinessResponse.getCurrent_business();
        FragmentActivity requireActivity = this.owner.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // The frame request further down reads current_political_business back through the
        // fragment's PreferenceStore and throws if it is null there.
        SessionUtilsKt.saveJson(requireActivity, politicalBusinessItem, "current_political_business");

        // reset is_change_frame
        PreferenceStore preferenceStore = this.owner.preferences;
        Intrinsics.checkNotNull(preferenceStore);
        preferenceStore.putBoolean("is_change_frame", false);

        // clear frames
        PreferenceStore preferenceStore2 = this.owner.preferences;
        Intrinsics.checkNotNull(preferenceStore2);
        // Both cached political frame strings are set to empty rather than removed.
        preferenceStore2.putString("dynamic_political_frame_list_light", "");

        PreferenceStore preferenceStore3 = this.owner.preferences;
        Intrinsics.checkNotNull(preferenceStore3);
        preferenceStore3.putString("dynamic_political_frame_dark", "");

        // hide progress and dismiss sheet
        this.owner.hideProgress();
        // A static on HomeFragment, so it must still hold the sheet when this runs or the null
        // check throws.
        Dialog bottomSheetDialog = HomeFragment.politicalBottomSheet;
        Intrinsics.checkNotNull(bottomSheetDialog);
        bottomSheetDialog.dismiss();

        // go and choose frames
        if (Intrinsics.areEqual(current_business.getFavourite_frames(), "")) {
            ComponentActivity requireActivity2 = this.owner.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
            Intent intent = new Intent(requireActivity2, ChooseFrameListActivity.class);
            intent.putExtra("business_type", "Photo");
            Unit unit = Unit.INSTANCE;
            requireActivity2.startActivityForResult(intent, -1, null);
        }

        // refresh frames
        HomeFragment fragment = this.owner;
        // Progress is shown again, after the hideProgress call above, while the frame request
        // runs.
        fragment.showProgress();
        RestApis restApis = ApiClient.getRestApis();
        String token = fragment.userToken;
        Intrinsics.checkNotNull(token);
        PreferenceStore preferenceStore4 = fragment.preferences;
        Intrinsics.checkNotNull(preferenceStore4);
        // Both stored values are required: a missing current_political_business or
        // default_image_size_id throws at its null check before any request is sent.
        String string = preferenceStore4.sharedPreferences.getString("current_political_business", null);
        Intrinsics.checkNotNull(string);
        PreferenceStore preferenceStore5 = fragment.preferences;
        Intrinsics.checkNotNull(preferenceStore5);
        String string2 = preferenceStore5.sharedPreferences.getString("default_image_size_id", null);
        Intrinsics.checkNotNull(string2);
        // Passes Photo, the stored business string, the size id and the number 2 to
        // getFramesWithDefaults, followed by three callbacks that all hold this fragment.
        ApiClient.enqueue(RestApis.Defaults.getFramesWithDefaults(restApis, token, "Photo", string, string2, 2), new PoliticalFrameSaveHandler(fragment), new ErrorDialogCallback(fragment), new RefreshSheetAction(fragment));
        return Unit.INSTANCE;

    }
}
