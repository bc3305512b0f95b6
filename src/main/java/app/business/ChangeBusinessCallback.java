/*
 * Drives HomeFragment's change-business sheet. The one-argument invoke takes a
 * PoliticalBusinessItemResponse. On a true status it builds a bottom sheet from
 * layout_change_business_list and fills it with a BusinessHomeAdapter or an empty-state layout; on
 * a false status it toasts the server message. Both paths then hide progress. The sheet is held in
 * the static HomeFragment.politicalBottomSheet, so it is shared across fragment instances. The
 * no-argument invoke shows the fragment's politicalPopupDialog, but only while the fragment is
 * visible.
 */
package app.business;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BusinessHomeAdapter;
import app.model.PoliticalBusinessItem;
import app.model.PoliticalBusinessItemResponse;
import app.prefs.PreferenceStore;
import app.session.helpers.ToastUtils;
import app.session.helpers.ViewExtensionsKt;
import com.obbelio.app.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class ChangeBusinessCallback extends Lambda implements Function1, Function0 {
    public final HomeFragment owner;

    @Override
    public Object invoke() {
        // A fragment that is not visible gets no popup; when it is visible, the popup must already
        // be created, since a null dialog throws.
        if (this.owner.isVisible()) {
            Dialog politicalPopupDialog = this.owner.politicalPopupDialog;
            Intrinsics.checkNotNull(politicalPopupDialog);
            politicalPopupDialog.show();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        PoliticalBusinessItemResponse politicalBusinessItemResponse = (PoliticalBusinessItemResponse) obj;
        Intrinsics.checkNotNullParameter(politicalBusinessItemResponse, "it");
        Boolean status = politicalBusinessItemResponse.getStatus();
        // A null status throws here instead of being treated as failure.
        Intrinsics.checkNotNull(status);
        HomeFragment homeFragment;
        if (status.booleanValue()) {
            // An empty list still counts as success: the isChangeBusiness flag is stored, and the
            // sheet opens showing the empty layout.
            if (politicalBusinessItemResponse.getBusiness_list().isEmpty()) {
                PreferenceStore preferences = this.owner.preferences;
                Intrinsics.checkNotNull(preferences);
                preferences.putBoolean("isChangeBusiness", true);
            }
            homeFragment = this.owner;
            FragmentActivity requireActivity = homeFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            ArrayList<PoliticalBusinessItem> business_list = politicalBusinessItemResponse.getBusiness_list();
            View inflate = LayoutInflater.from(requireActivity).inflate(R.layout.layout_change_business_list, null);
            AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(R.id.ib_cancel);
            TextView textView = (TextView) inflate.findViewById(R.id.tv_change_business);
            RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rcvBusinessList);
            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.linearAddBusiness);
            LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.layoutnohistory);
            ((TextView) inflate.findViewById(R.id.tvAddBusiness)).setText(homeFragment.getString(R.string.lbl_tv_add_political_name));
            textView.setText(homeFragment.getString(R.string.lbl_change_political_profile));
            linearLayout.setOnClickListener(new AddBusinessPagerClickListener(linearLayout, homeFragment));
            FragmentActivity requireActivity2 = homeFragment.requireActivity();
            // Each successful response replaces the static sheet with a new dialog. The earlier
            // one is dismissed first.
            BottomSheetDialog previousSheet = HomeFragment.politicalBottomSheet;
            if (previousSheet != null && previousSheet.isShowing()) {
                previousSheet.dismiss();
            }
            // Passing 0 as the theme lets BottomSheetDialog resolve its theme from the activity.
            HomeFragment.politicalBottomSheet = new BottomSheetDialog(requireActivity2, 0);
            appCompatImageView.setOnClickListener(new UploadImageSuccessHandlerAlt(appCompatImageView));
            // Exactly one of the list and the empty-state layout ends up visible. For example, a
            // response with three items shows the RecyclerView with a three-row adapter and hides
            // layoutnohistory.
            boolean empty = business_list.isEmpty();
            Intrinsics.checkNotNull(recyclerView);
            if (empty) {
                ViewExtensionsKt.hide(recyclerView);
                Intrinsics.checkNotNull(linearLayout2);
                ViewExtensionsKt.show(linearLayout2);
            } else {
                ViewExtensionsKt.show(recyclerView);
                Intrinsics.checkNotNull(linearLayout2);
                ViewExtensionsKt.hide(linearLayout2);
                FragmentActivity requireActivity3 = homeFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                // Each adapter gets its own PoliticalBusinessUpdater bound to this fragment.
                recyclerView.setAdapter(new BusinessHomeAdapter(requireActivity3, business_list, new PoliticalBusinessUpdater(homeFragment)));
            }
            BottomSheetDialog politicalBottomSheet = HomeFragment.politicalBottomSheet;
            Intrinsics.checkNotNull(politicalBottomSheet);
            // Content is set on the new sheet after the list is configured, and only then is the
            // sheet shown; these static reads rely on the assignment above.
            politicalBottomSheet.setContentView(inflate);
            Dialog politicalBottomSheet2 = HomeFragment.politicalBottomSheet;
            Intrinsics.checkNotNull(politicalBottomSheet2);
            politicalBottomSheet2.show();
        } else {
            homeFragment = this.owner;
            String message = politicalBusinessItemResponse.getMessage();
            Intrinsics.checkNotNull(message);
            // A false status requires a non-null message; the toast is the only feedback, and no
            // sheet is created.
            ToastUtils.showToast(homeFragment, message);
        }
        // This runs on both branches, so progress is hidden after either the sheet or the toast.
        this.owner.hideProgress();
        return Unit.INSTANCE;
    }

    public ChangeBusinessCallback(HomeFragment homeFragment) {
        super(1);
        this.owner = homeFragment;
    }
}
