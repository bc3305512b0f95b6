/*
 * Click handler for a home-section item, with the mode given at construction choosing the screen.
 * For "normal" items, mode 0 opens ChoosePhotoActivity and mode 1 opens
 * BusinessCategoryViewAllActivity, both with the item id and the adapter's festName. Other items
 * ask the adapter to fetch their sub-section images.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obbelio.app.activity.BusinessCategoryViewAllActivity;
import com.obbelio.app.activity.ChoosePhotoActivity;

import app.model.SectionItem;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryTypeClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 have a branch; in any other mode a click does nothing.
     */
    public final int mode;
    public final SectionItem category;
    public final HomeSectionsAdapter host;


    public CategoryTypeClickListener(SectionItem sectionItem, HomeSectionsAdapter homeSectionsAdapter, int i) {

        this.mode = i;
        this.category = sectionItem;
        this.host = homeSectionsAdapter;
    }


    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                SectionItem category = this.category;
                final HomeSectionsAdapter this_ = this.host;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                // A null view_type does not equal "normal", so such items go to the sub-section
                // fetch.
                if (Intrinsics.areEqual(category.getView_type(), "normal")) {
                    Context context = this_.context;
                    Intent intent = new Intent(context, ChoosePhotoActivity.class);
                    intent.putExtra("category_id", String.valueOf(category.getCategory_id()));
                    // category_name is the adapter's festName, not this item's name; the item's
                    // name is used only in the sub-section branch.
                    intent.putExtra("category_name", this_.festName);
                    context.startActivity(intent, null);
                } else {
                    // Unlike mode 1, the type is passed on here without a null check.
                    this_.fetchSubSectionImages(category.getType(), String.valueOf(category.getCategory_id()), String.valueOf(category.getName()));
                }
                return;
            case 1:

                final SectionItem category2 = this.category;
                final HomeSectionsAdapter this_2 = this.host;
                Intrinsics.checkNotNullParameter(this_2, "this$0");
                if (Intrinsics.areEqual(category2.getView_type(), "normal")) {
                    Context context2 = this_2.context;
                    Intent intent2 = new Intent(context2, BusinessCategoryViewAllActivity.class);
                    intent2.putExtra("category_name", this_2.festName);
                    intent2.putExtra("category_id", String.valueOf(category2.getCategory_id()));
                    context2.startActivity(intent2, null);
                } else {
                    String type = category2.getType();
                    // The type must be non-null: checkNotNull throws before fetchSubSectionImages
                    // is called if it is missing.
                    Intrinsics.checkNotNull(type);
                    this_2.fetchSubSectionImages(type, String.valueOf(category2.getCategory_id()), String.valueOf(category2.getName()));

                }

        }
    }


}
