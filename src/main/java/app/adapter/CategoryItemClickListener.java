/*
 * Click handler for greetings category rows that opens CatDataActivity for the tapped category. It
 * passes the category's id as tag_search, its name as cat_name and a total_page of zero. One class
 * serves several views of the same row, chosen by the mode given at construction.
 */
package app.adapter;

import android.content.Intent;
import android.util.Log;

import app.model.CustomVideoCategoryResponse;
import com.obbelio.app.videopost.activities.CatDataActivity;

public final class CategoryItemClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final GreetingsCategoryAdapter adapter;
    public final CustomVideoCategoryResponse item;

    public CategoryItemClickListener(GreetingsCategoryAdapter adapter, CustomVideoCategoryResponse item, int mode) {
        super();
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(android.view.View view) {
        // GreetingsCategoryAdapter uses mode 0 for the thumbnail and mode 1 for the title. Both
        // modes build the same intent, and mode 0 also writes a debug log line.
        switch (this.mode) {
            case 0: {
                Log.d("sdsdsdsds", "ssdsdsdfsdfs");
                Intent intent = new Intent(this.adapter.context, CatDataActivity.class).putExtra("tag_search", this.item.getId())
                        .putExtra("cat_name", this.item.getName()).putExtra("total_page", 0);
                this.adapter.context.startActivity(intent);
                return;
            }
            default: {
                Intent intent = new Intent(this.adapter.context, CatDataActivity.class).putExtra("tag_search", this.item.getId())
                        .putExtra("cat_name", this.item.getName()).putExtra("total_page", 0);
                this.adapter.context.startActivity(intent);
                return;
            }
        }
    }
}
