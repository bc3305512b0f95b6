/*
 * Click handler for a home-section item whose behavior is chosen by the order of the constructor
 * arguments: the adapter-first constructor sets type 0 and the item-first one sets type 1. Type 0
 * always opens CatDataActivity. Type 1 opens CustomFrameActivityNew for "normal" items and
 * otherwise asks the host adapter to fetch the item's sub-section images.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obbelio.app.activity.CustomFrameActivityNew;
import com.obbelio.app.videopost.activities.CatDataActivity;

import app.model.SectionItem;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryClickListener implements View.OnClickListener {
    /**
     * Set only by the two constructors, to 0 or 1; onClick has a branch for each of these values.
     */
    public final int type;

    public final SectionItem category;
    public final HomeSectionsAdapter host;

    public CategoryClickListener(HomeSectionsAdapter homeSectionsAdapter, SectionItem sectionItem) {
        this.type = 0;
        this.host = homeSectionsAdapter;
        this.category = sectionItem;
    }


    public CategoryClickListener(SectionItem sectionItem, HomeSectionsAdapter homeSectionsAdapter) {
        this.type = 1;
        this.category = sectionItem;
        this.host = homeSectionsAdapter;
    }


    @Override
    public void onClick(View it) {
        switch (type) {
            case 0: {
                HomeSectionsAdapter this_ = host;
                SectionItem sectionItem = category;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                Intent intent = new Intent(this_.context, CatDataActivity.class);
                // The category id is sent as text under tag_search, while cat_name comes from the
                // adapter's festName rather than from the item.
                intent.putExtra("tag_search", String.valueOf(sectionItem.getCategory_id()));
                intent.putExtra("cat_name", this_.festName);
                this_.context.startActivity(intent);
                return;
            }
            case 1: {
                final SectionItem category = this.category;
                final HomeSectionsAdapter this$0 = this.host;
                Intrinsics.checkNotNullParameter(this$0, "this$0");


                // areEqual accepts null, so an item with a null view_type is not "normal" and
                // takes the sub-section branch.
                if (Intrinsics.areEqual(category.getView_type(), "normal")) {
                    Context context = this$0.context;
                    Intent intent = new Intent(context, CustomFrameActivityNew.class);
                    intent.putExtra("custom_category_id", String.valueOf(category.getCategory_id()));

                    context.startActivity(intent, null);
                } else {

                    // The item's name is passed here only; the "normal" branch sends just the id.
                    this$0.fetchSubSectionImages(
                            category.getType(),
                            String.valueOf(category.getCategory_id()),
                            String.valueOf(category.getName())
                    );
                }
            }
        }
    }
}
