/*
 * Starts an activity from the host activity of a CustomBusinessFragment2 when a view is clicked;
 * the branch number fixed at construction picks both the target screen and its extras. Branch 0
 * opens the political category picker with an int category_type of 3. Branch 1 and every other
 * value open the view-all screen with the fragment's current sub-category and category. Only
 * values other than 0 and 1 also add category_type, as the String "1".
 */
package app.business;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.obbelio.app.activity.BusinessCategoryViewAllActivity;
import com.obbelio.app.activity.SelectPoliticalCategoryActivitty;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for CustomBusinessFragment2. The branch chooses which screen opens, so each id
 * must match the view the instance is attached to.
 */
public final class CategoryClickListener implements View.OnClickListener {
    /**
     * Read on every click and never changed, so one instance always performs the same action.
     */
    public final int branch;
    /**
     * Fragment whose activity launches the screens and whose selectedSubCategory and
     * selectedCategory fields are read at click time, not at construction.
     */
    public final CustomBusinessFragment2 owner;

    public CategoryClickListener(CustomBusinessFragment2 customBusinessFragment2, int branch) {
        this.branch = branch;
        this.owner = customBusinessFragment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                CustomBusinessFragment2 this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // requireActivity throws if the fragment is no longer attached when the click
                // arrives.
                ComponentActivity requireActivity = this$0.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                Intent intent = new Intent(requireActivity, SelectPoliticalCategoryActivitty.class);
                // Sent as an int here, while the default branch sends category_type as a String,
                // so a receiver has to use the getter that matches the type it was given.
                intent.putExtra("category_type", 3);
                // A negative request code makes this a plain launch: no result comes back to
                // onActivityResult.
                requireActivity.startActivityForResult(intent, -1, null);
                return;
            case 1:
                CustomBusinessFragment2 this$02 = this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Both selections must already be set; until then the click is ignored rather than
                // opening the screen with null extras.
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
            // Any branch other than 0 or 1 lands here, so a mistyped id still opens the view-all
            // screen.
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
                // A String, unlike the int sent by branch 0; SearchClickListener sends "0" under
                // the same key.
                intent3.putExtra("category_type", "1");
                requireActivity3.startActivityForResult(intent3, -1, null);
                return;
        }
    }
}
