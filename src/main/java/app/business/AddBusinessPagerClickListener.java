/*
 * Handles a click by closing the political bottom-sheet dialog that HomeFragment keeps in a static
 * field. It then opens AddBusinessPagerActivity from the fragment's host activity, with the pager
 * asked to start at index 1.
 */
package app.business;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.obbelio.app.activity.AddBusinessPagerActivity;

import android.app.Dialog;
import kotlin.jvm.internal.Intrinsics;

public final class AddBusinessPagerClickListener implements View.OnClickListener {
    public final View layout;
    public final HomeFragment sheet;

    @Override
    public final void onClick(View view) {
        LinearLayout linearLayout = (LinearLayout) this.layout;
        Dialog loadingDialog = HomeFragment.politicalBottomSheet;
        // checkNotNull throws if the static dialog was never assigned, so in that case the pager
        // activity is not started either.
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        Activity requireActivity = sheet.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        Intent intent = new Intent(requireActivity, AddBusinessPagerActivity.class);
        intent.putExtra("currentItem", 1);
        // A negative request code makes startActivityForResult behave like startActivity, so no
        // result comes back to the host.
        requireActivity.startActivityForResult(intent, -1, null);
    }

    public AddBusinessPagerClickListener(LinearLayout linearLayout, HomeFragment homeFragment) {
        this.layout = linearLayout;
        this.sheet = homeFragment;
    }
}
