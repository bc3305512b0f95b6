/*
 * One listener type serves three buttons of CustomBusinessFragment and chooses its action by the
 * selector fixed at construction. Selector 0 opens the search screen. Selector 1 opens the
 * view-all screen for the category whose id and name are held in savedSelection and
 * pendingSelection, which BusinessPhotoResponseHandler fills from the last response. Any other
 * selector does the same and also adds category_type "1". Both category paths wait until both
 * fields are set, so the id and name always travel together.
 */
package app.business;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.obbelio.app.activity.BusinessCategoryViewAllActivity;
import com.obbelio.app.activity.SearchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessCategoryClickListener implements View.OnClickListener {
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
                Intent intent = new Intent(requireActivity, SearchActivity.class);
                // Request code -1 means no result is delivered back, so this is a plain
                // navigation.
                requireActivity.startActivityForResult(intent, -1, null);
                break;
            }

            case 1: {
                CustomBusinessFragment customBusinessFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(customBusinessFragment2, "this$0");
                // Before a response has stored both the id and the name, a click does nothing. No
                // screen opens with half a category.
                if (customBusinessFragment2.savedSelection == null || customBusinessFragment2.pendingSelection == null) {
                    break;
                }
                ComponentActivity requireActivity2 = customBusinessFragment2.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                Intent intent2 = new Intent(requireActivity2, BusinessCategoryViewAllActivity.class);
                // savedSelection is the text form of the category id, and pendingSelection is its
                // name. Both are set together when the response includes a business photo
                // category.
                intent2.putExtra("category_id", customBusinessFragment2.savedSelection);
                intent2.putExtra("category_name", customBusinessFragment2.pendingSelection);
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
                // category_type is sent here as the String "1". SelectCategoryClickListener sends
                // "0" as a String in one path and 3 as an int in another, so the receiver must
                // read the extra with the matching type.
                intent3.putExtra("category_type", "1");
                requireActivity3.startActivityForResult(intent3, -1, null);
                break;
            }
        }
    }

    /**
     * The fragment comes first in the arguments, then the selector value.
     */
    public BusinessCategoryClickListener(CustomBusinessFragment fragment, int selectID) {
        this.selector = selectID;
        this.fragment = fragment;
    }
}
