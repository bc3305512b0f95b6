/*
 * Click handler for a dynamic section's content, with the mode given at construction choosing the
 * screen. Mode 0 opens BusinessCategoryViewAllActivity with the item's name and category id. Mode
 * 1 opens CustomFrameActivityNew with the same id as custom_category_id. Both start from the host
 * SectionAdapter's context.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obbelio.app.activity.BusinessCategoryViewAllActivity;
import com.obbelio.app.activity.CustomFrameActivityNew;

import app.model.SectionDynamicResponse;
import kotlin.jvm.internal.Intrinsics;

public final class PostContentClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 have a branch; a click in any other mode does nothing.
     */
    public final int mode;

    public final SectionAdapter host;
    public final SectionDynamicResponse postContent;


    public PostContentClickListener(SectionAdapter sectionAdapter, SectionDynamicResponse sectionDynamicResponse, int i) {
        this.mode = i;
        this.host = sectionAdapter;
        this.postContent = sectionDynamicResponse;
    }


    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                SectionAdapter sectionAdapter;
                sectionAdapter = this.host;
                SectionDynamicResponse postContentItem = this.postContent;
                Intrinsics.checkNotNullParameter(sectionAdapter, "this$0");
                // Both the adapter and the item must be non-null; either one being null throws
                // before an intent is built.
                Intrinsics.checkNotNullParameter(postContentItem, "$postContentItem");
                Context context = sectionAdapter.context;
                Intent intent = new Intent(context, BusinessCategoryViewAllActivity.class);
                intent.putExtra("category_name", postContentItem.getName());
                // The category id is sent as text, so the receiving screen reads category_id as a
                // String.
                intent.putExtra("category_id", String.valueOf(postContentItem.getCategory_id()));
                context.startActivity(intent, null);
                return;
            case 1:
                SectionAdapter sectionAdapter2;
                sectionAdapter2 = this.host;
                SectionDynamicResponse postContentItem2 = this.postContent;
                Intrinsics.checkNotNullParameter(sectionAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(postContentItem2, "$postContentItem");
                Context context2 = sectionAdapter2.context;
                Intent intent2 = new Intent(context2, CustomFrameActivityNew.class);
                // The category id doubles as the custom category id here; only the target screen
                // and the extra's name differ from mode 0.
                intent2.putExtra("custom_category_id", String.valueOf(postContentItem2.getCategory_id()));
                context2.startActivity(intent2, null);
                return;

        }
    }

}
