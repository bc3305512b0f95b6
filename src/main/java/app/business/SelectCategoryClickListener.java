/*
 * One listener type serves three buttons of CustomBusinessFragment and chooses its action by the
 * selector fixed at construction. Selector 0 opens the business-category picker with category_type
 * 3 as an int. Selector 1 opens the view-all screen for the category id and name stored in
 * savedSelection and pendingSelection. Any other selector does the same and adds category_type "0"
 * as a String. Both category paths do nothing until both fields are set.
 */
package app.business;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.obbelio.app.activity.BusinessCategoryViewAllActivity;
import com.obbelio.app.activity.SelectBusinessCategoryActivitty;

import kotlin.jvm.internal.Intrinsics;

public final class SelectCategoryClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 have their own cases; every other value falls to the default branch.
     */
    public final int selector;
    public final CustomBusinessFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0: {
                CustomBusinessFragment customBusinessFragment = this.fragment;
                Intrinsics.checkNotNullParameter(customBusinessFragment, "this$0");
                ComponentActivity requireActivity = customBusinessFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                Intent intent = new Intent(requireActivity, SelectBusinessCategoryActivitty.class);
                // The int 3 is sent with putExtra(String, int), so the receiver must read this
                // extra as an int.
                intent.putExtra("category_type", 3);
                requireActivity.startActivityForResult(intent, -1, null);
                break;
            }

            case 1: {
                CustomBusinessFragment customBusinessFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(customBusinessFragment2, "this$0");
                // Before a response has stored both the id and the name, a click does nothing, so
                // the view-all screen never opens with a missing category.
                if (customBusinessFragment2.savedSelection == null || customBusinessFragment2.pendingSelection == null) {
                    break;
                }
                ComponentActivity requireActivity2 = customBusinessFragment2.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                Intent intent2 = new Intent(requireActivity2, BusinessCategoryViewAllActivity.class);
                intent2.putExtra("category_id", customBusinessFragment2.savedSelection);
                intent2.putExtra("category_name", customBusinessFragment2.pendingSelection);
                // Request code -1 means no result is delivered back to the host activity.
                requireActivity2.startActivityForResult(intent2, -1, null);
                break;
            }

            default: {
                CustomBusinessFragment customBusinessFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(customBusinessFragment3, "this$0");
                if (customBusinessFragment3.savedSelection == null || customBusinessFragment3.pendingSelection == null) {
                    break;
                }
                ComponentActivity requireActivity3 = customBusinessFragment3.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                Intent intent3 = new Intent(requireActivity3, BusinessCategoryViewAllActivity.class);
                intent3.putExtra("category_id", customBusinessFragment3.savedSelection);
                intent3.putExtra("category_name", customBusinessFragment3.pendingSelection);
                // Here category_type is the String "0", unlike the int in case 0 and the "1" that
                // BusinessCategoryListener sends.
                intent3.putExtra("category_type", "0");
                requireActivity3.startActivityForResult(intent3, -1, null);
                break;
            }
        }
    }

    /**
     * The fragment comes first in the arguments, then the selector value.
     */
    public SelectCategoryClickListener(CustomBusinessFragment fragment, int selectID) {
        this.selector = selectID;
        this.fragment = fragment;
    }
}
