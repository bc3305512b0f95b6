/*
 * Starts screens from the host activity of a CustomBusinessFragment2 on click, choosing the target
 * by the branch number fixed at construction. Branch 0 opens the search screen with no extras.
 * Every other value opens the view-all screen with the fragment's selected sub-category and
 * category. Only values other than 0 and 1 also add category_type, as the String "0".
 */
package app.business;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.obbelio.app.activity.BusinessCategoryViewAllActivity;
import com.obbelio.app.activity.SearchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchClickListener implements View.OnClickListener {
    /**
     * Read on every click and never changed; it must match the view this instance is attached to.
     */
    public final int branch;
    public final CustomBusinessFragment2 owner;

    public SearchClickListener(CustomBusinessFragment2 customBusinessFragment2, int branch) {
        this.branch = branch;
        this.owner = customBusinessFragment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                CustomBusinessFragment2 this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // requireActivity throws if the fragment is detached when the click arrives.
                ComponentActivity requireActivity = this$0.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                Intent intent = new Intent(requireActivity, SearchActivity.class);
                // A negative request code makes this a plain launch, with no result returned to
                // the activity.
                requireActivity.startActivityForResult(intent, -1, null);
                return;
            case 1:
                CustomBusinessFragment2 this$02 = this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The click does nothing until both selections are non-null, so no null extras are
                // sent.
                if (this$02.selectedSubCategory == null || this$02.selectedCategory == null) {
                    return;
                }
                ComponentActivity requireActivity2 = this$02.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                Intent intent2 = new Intent(requireActivity2, BusinessCategoryViewAllActivity.class);
                intent2.putExtra("category_id", this$02.selectedSubCategory);
                intent2.putExtra("category_name", this$02.selectedCategory);
                requireActivity2.startActivityForResult(intent2, -1, null);
                return;
            default:
                CustomBusinessFragment2 this$03 = this.owner;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                if (this$03.selectedSubCategory == null || this$03.selectedCategory == null) {
                    return;
                }
                ComponentActivity requireActivity3 = this$03.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                Intent intent3 = new Intent(requireActivity3, BusinessCategoryViewAllActivity.class);
                intent3.putExtra("category_id", this$03.selectedSubCategory);
                intent3.putExtra("category_name", this$03.selectedCategory);
                // A String "0", where CategoryClickListener sends "1" under the same key, so this
                // is what tells the two launch paths apart.
                intent3.putExtra("category_type", "0");
                requireActivity3.startActivityForResult(intent3, -1, null);
                return;
        }
    }
}
