/*
 * Click handler for the home screen's add-business bottom sheet: it closes the sheet that
 * HomeFragment holds in a static field, then opens AddBusinessPagerActivity from the fragment's
 * activity with currentItem set to 0.
 */
package app.business;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.obbelio.app.activity.AddBusinessPagerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AddBusinessDialogClickListener implements View.OnClickListener {

    public final View view;

    public final HomeFragment fragment;

    public AddBusinessDialogClickListener(LinearLayout linearLayout, HomeFragment homeFragment) {
        this.view = linearLayout;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view2) {
        androidx.appcompat.app.AppCompatDialog businessBottomSheet = HomeFragment.businessBottomSheet;
        // Throws a NullPointerException if the sheet was never assigned or an earlier click
        // already cleared it.
        Intrinsics.checkNotNull(businessBottomSheet);
        businessBottomSheet.dismiss();
        Activity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        Intent intent = new Intent(requireActivity, AddBusinessPagerActivity.class);
        intent.putExtra("currentItem", 0);
        // A negative request code makes startActivityForResult act like startActivity, so no
        // result comes back to the activity.
        requireActivity.startActivityForResult(intent, -1, null);
        HomeFragment.businessBottomSheet = null;
    }
}
