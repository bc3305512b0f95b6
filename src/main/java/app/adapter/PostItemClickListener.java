/*
 * Click handler for a section post item that opens one of two screens for the item's category.
 * Mode 0 starts ChoosePhotoActivity with category_id and category_name. Any other mode starts
 * CatDataActivity with tag_search and cat_name. Both read the launching context from the owning
 * SectionAdapter.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;

import app.model.SectionDynamicResponse;
import com.obbelio.app.activity.ChoosePhotoActivity;
import com.obbelio.app.videopost.activities.CatDataActivity;

public final class PostItemClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final SectionAdapter owner;
    public final SectionDynamicResponse postItem;

    public PostItemClickListener(SectionAdapter owner, SectionDynamicResponse postItem, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
        this.postItem = postItem;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.mode) {
            case 0: {
                // Opens the photo picker for the post's category
                Context context = this.owner.context;
                Intent intent = new Intent(context, ChoosePhotoActivity.class);
                // The id is turned into a string (for example 12 becomes "12"), the same way
                // BusinessCategoryExtras sends its category id.
                intent.putExtra("category_id", String.valueOf(this.postItem.getCategory_id()));
                intent.putExtra("category_name", this.postItem.getName());
                context.startActivity(intent, null);
                return;
            }
            default: {
                // Opens the category's video list
                Intent intent = new Intent(this.owner.context, CatDataActivity.class);
                // Unlike CategoryItemClickListener, this path sends no total_page extra to
                // CatDataActivity.
                intent.putExtra("tag_search", String.valueOf(this.postItem.getCategory_id()));
                intent.putExtra("cat_name", this.postItem.getName());
                this.owner.context.startActivity(intent);
                return;
            }
        }
    }
}
