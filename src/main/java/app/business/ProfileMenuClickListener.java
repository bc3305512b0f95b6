/*
 * Click handler for AccountFragment entries whose index, fixed at construction, selects the
 * screen. Indexes 0 and 1 open MyBusinessActivity with currentItem 0 or 1, index 2 opens
 * ReferralActivity, and index 3 opens WebBrowserActivity with the terms-and-conditions title and
 * URL. Any other value opens PremiumBgRemoverActivity.
 */
package app.business;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.obbelio.app.R;
import com.obbelio.app.activity.MyBusinessActivity;
import com.obbelio.app.activity.PremiumBgRemoverActivity;
import com.obbelio.app.activity.ReferralActivity;
import com.obbelio.app.activity.WebBrowserActivity;
import com.obbelio.app.utils.Constants;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileMenuClickListener implements View.OnClickListener {
    public final int index;
    public final AccountFragment owner;

    public ProfileMenuClickListener(AccountFragment fragment, int i) {
        this.index = i;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                AccountFragment accountFragment = this.owner;
                int i = AccountFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                ComponentActivity requireActivity = accountFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                Intent intent = new Intent(requireActivity, MyBusinessActivity.class);
                intent.putExtra("currentItem", 0);
                // Request code -1 is negative, so no result comes back and this acts as a plain
                // start.
                requireActivity.startActivityForResult(intent, -1, null);
                return;
            case 1:
                Fragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity requireActivity2 = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                Intent intent2 = new Intent(requireActivity2, MyBusinessActivity.class);
                intent2.putExtra("currentItem", 1);
                requireActivity2.startActivityForResult(intent2, -1, null);
                return;
            case 2:
                Fragment fragment2 = this.owner;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                ComponentActivity requireActivity3 = fragment2.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                Intent intent3 = new Intent(requireActivity3, ReferralActivity.class);
                requireActivity3.startActivityForResult(intent3, -1, null);
                return;
            case 3:
                Fragment fragment3 = this.owner;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                String string = fragment3.getResources().getString(R.string.txt_terms_condition);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String termsConditionsFromJNI = Constants.termsConditionsFromJNI();
                // Unlike the other cases this uses getActivity(), which returns null when the
                // fragment is not attached, and starts from the fragment itself.
                Intent intent4 = new Intent(fragment3.getActivity(), WebBrowserActivity.class);
                intent4.putExtra("title", string);
                intent4.putExtra("url", termsConditionsFromJNI);
                fragment3.startActivity(intent4);
                return;
            // Every index outside 0 to 3 lands here, so an unexpected value opens the premium
            // background remover.
            default:
                AccountFragment accountFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(accountFragment2, "this$0");
                ComponentActivity requireActivity4 = accountFragment2.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity(...)");
                Intent intent5 = new Intent(requireActivity4, PremiumBgRemoverActivity.class);
                requireActivity4.startActivityForResult(intent5, -1, null);
                return;
        }
    }
}
