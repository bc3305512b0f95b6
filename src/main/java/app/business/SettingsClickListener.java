/*
 * Handles four account-screen clicks, selected by the index given at construction. Index 0 asks
 * for confirmation in a dialog, 1 opens the audio list, 2 opens the terms page, and any other
 * value opens the privacy policy page. The two web pages follow one pattern: a title from
 * resources plus a URL from Constants, shown in WebBrowserActivity.
 */
package app.business;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;

import com.obbelio.app.R;
import com.obbelio.app.activity.AudioListActivity;
import com.obbelio.app.activity.WebBrowserActivity;
import com.obbelio.app.utils.Constants;

import app.eprofile.handlers.DialogButtonClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {
    public final int index;
    public final AccountFragment owner;

    public SettingsClickListener(AccountFragment accountFragment, int index) {
        this.index = index;
        this.owner = accountFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                AccountFragment accountFragment = this.owner;
                int code = AccountFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                // The dialog uses the AlertDialogThemeDate style, and its title, message and
                // button labels come from the activity's resources.
                AlertDialog.Builder builder = new AlertDialog.Builder(accountFragment.requireActivity(), R.style.AlertDialogThemeDate);
                builder.setTitle(accountFragment.requireActivity().getResources().getString(R.string.txt_logout_title));
                builder.setMessage(accountFragment.requireActivity().getResources().getString(R.string.txt_delete_account_message));
                // Yes goes to DialogClickListener with this fragment and index 0. No goes to
                // DialogButtonClickListener with index 11.
                builder.setPositiveButton(accountFragment.requireActivity().getResources().getString(R.string.txt_yes), new DialogClickListener(accountFragment, 0));
                builder.setNegativeButton(accountFragment.requireActivity().getResources().getString(R.string.txt_no), new DialogButtonClickListener(11));
                // show builds and displays the dialog. Nothing else happens until a button is
                // pressed.
                builder.show();
                return;
            case 1:
                AccountFragment accountFragment2 = this.owner;
                int code2 = AccountFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(accountFragment2, "this$0");
                ComponentActivity activity = accountFragment2.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                Intent audioIntent = new Intent(activity, AudioListActivity.class);
                // Request code -1 means the audio list returns no result.
                activity.startActivityForResult(audioIntent, -1, null);
                return;
            case 2:
                AccountFragment accountFragment3 = this.owner;
                int code3 = AccountFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(accountFragment3, "this$0");
                String string = accountFragment3.getResources().getString(R.string.txt_terms_condition);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The URL comes from Constants.termsConditionsFromJNI rather than from a resource.
                String termsConditionsFromJNI = Constants.termsConditionsFromJNI();
                Intent intent = new Intent(accountFragment3.getActivity(), WebBrowserActivity.class);
                intent.putExtra("title", string);
                intent.putExtra("url", termsConditionsFromJNI);
                // This page is started from the fragment, unlike the audio branch, which starts
                // from the activity.
                accountFragment3.startActivity(intent);
                return;
            // Index 3 and any other value not matched above go to the privacy policy.
            default:
                AccountFragment accountFragment4 = this.owner;
                int code4 = AccountFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(accountFragment4, "this$0");
                String string2 = accountFragment4.getResources().getString(R.string.txt_privacy_policy);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // This works like the terms branch, using the privacy policy title and the URL
                // from Constants.privacyPolicyFromJNI.
                String privacyPolicyFromJNI = Constants.privacyPolicyFromJNI();
                Intent intent2 = new Intent(accountFragment4.getActivity(), WebBrowserActivity.class);
                intent2.putExtra("title", string2);
                intent2.putExtra("url", privacyPolicyFromJNI);
                accountFragment4.startActivity(intent2);
                return;
        }
    }
}
