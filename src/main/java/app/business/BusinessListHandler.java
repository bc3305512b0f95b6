/*
 * Handles the reply to a request for the user's businesses on the home screen. invoke() hides
 * progress and shows the no-internet dialog. invoke(response) rebuilds a bottom sheet listing the
 * businesses when the status is true and stores it in the static HomeFragment.businessBottomSheet,
 * replacing any sheet still showing. A false status shows the server message as a toast instead,
 * and both status paths end by hiding the fragment's progress indicator.
 */
package app.business;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import app.adapter.BusinessAdapter;
import app.model.BusinessInfo;
import app.model.BusinessItemResponse;
import app.prefs.PreferenceStore;
import app.session.helpers.SessionUtilsKt;
import app.session.helpers.ToastUtils;
import app.session.helpers.ViewExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BusinessListHandler extends Lambda<Unit> implements Function1<BusinessItemResponse, Unit>, Function0<Unit> {
    public final HomeFragment fragment;

    public BusinessListHandler(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // No-argument path: it clears progress and shows the no-internet dialog with a follow-up
        // action that does nothing.
        fragment.hideProgress();
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        SessionUtilsKt.showNoInternetDialog(requireActivity, NoOpAction.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke(BusinessItemResponse businessItemResponse) {
        Intrinsics.checkNotNullParameter(businessItemResponse, "it");
        Boolean bool = businessItemResponse.getStatus();
        // A null status fails this check and throws before any preference or view is changed.
        Intrinsics.checkNotNull(bool);
        if (bool) {
            // An empty list sets the isChangeBusiness preference to true, and the empty sheet
            // below is still built and shown.
            if (businessItemResponse.getData().isEmpty()) {
                PreferenceStore store = fragment.preferences;
                Intrinsics.checkNotNull(store);
                store.putBoolean("isChangeBusiness", true);
            }

            HomeFragment fragment = this.fragment;
            FragmentActivity requireActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            ArrayList<BusinessInfo> result = businessItemResponse.getData();
            // Only one sheet is kept. A previous sheet still on screen is dismissed before its
            // static reference is overwritten.
            BottomSheetDialog remove = HomeFragment.businessBottomSheet;
            if (remove != null && remove.isShowing()) {
                remove.dismiss();
            }

            // The layout is inflated without a parent, and the sheet created next becomes its
            // container through setContentView.
            View view = LayoutInflater.from(requireActivity).inflate(com.obbelio.app.R.layout.layout_change_business_list, null);
            AppCompatImageView ibCancel = view.findViewById(com.obbelio.app.R.id.ib_cancel);
            RecyclerView rcvBusinessList = view.findViewById(com.obbelio.app.R.id.rcvBusinessList);
            LinearLayout linearAddBusiness = view.findViewById(com.obbelio.app.R.id.linearAddBusiness);
            LinearLayout layoutNoHistory = view.findViewById(com.obbelio.app.R.id.layoutnohistory);

            FragmentActivity activity = fragment.requireActivity();
            // Theme 0 lets BottomSheetDialog resolve the activity's default bottom sheet theme.
            BottomSheetDialog dialog = new BottomSheetDialog(activity, 0);
            HomeFragment.businessBottomSheet = dialog;

            // The add-business row and the cancel icon get their listeners before the content is
            // attached. Each listener receives its own view, and the add row's listener also
            // receives the fragment.
            linearAddBusiness.setOnClickListener(new AddBusinessDialogClickListener(linearAddBusiness, fragment));
            ibCancel.setOnClickListener(new DialogDismissClickListener(ibCancel));

            boolean isEmpty = result.isEmpty();
            Intrinsics.checkNotNull(rcvBusinessList);
            // An empty list swaps the recycler for the no-history layout. Otherwise the adapter is
            // built with a BusinessSelectionCallback bound to the fragment.
            if (isEmpty) {
                ViewExtensionsKt.hide(rcvBusinessList);
                Intrinsics.checkNotNull(layoutNoHistory);
                ViewExtensionsKt.show(layoutNoHistory);
            } else {
                ViewExtensionsKt.show(rcvBusinessList);
                Intrinsics.checkNotNull(layoutNoHistory);
                ViewExtensionsKt.hide(layoutNoHistory);
                FragmentActivity requireActivity1 = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity1, "requireActivity(...)");
                BusinessSelectionCallback callback = new BusinessSelectionCallback(fragment);
                rcvBusinessList.setAdapter(new BusinessAdapter(requireActivity1, result, callback));
            }

            // The static field is read again, so setContentView and show go to the sheet created
            // above.
            BottomSheetDialog dialog2 = HomeFragment.businessBottomSheet;
            Intrinsics.checkNotNull(dialog2);
            dialog2.setContentView(view);

            Dialog dialog3 = HomeFragment.businessBottomSheet;
            Intrinsics.checkNotNull(dialog3);
            dialog3.show();
        } else {
            HomeFragment fragment2 = this.fragment;
            String message = businessItemResponse.getMessage();
            Intrinsics.checkNotNull(message);
            ToastUtils.showMessage(fragment2, message);
        }

        // Runs after either the sheet or the toast, so progress is hidden on both status branches.
        this.fragment.hideProgress();
        return Unit.INSTANCE;
    }
}
