/*
 * Intent extras step for a searched category. It writes the id, the name and sub_category_id,
 * without the date that FestivalCategoryExtrasInitializer adds for festivals.
 */
package app.adapter;

import android.content.Intent;

import app.model.SearchFestivals;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubCategoryExtrasInitializer extends Lambda implements Function1 {
    public final SearchFestivals category;

    public SubCategoryExtrasInitializer(SearchFestivals searchFestivals) {
        super(1);
        this.category = searchFestivals;
    }

    @Override
    public final Object invoke(Object obj) {
        Intent intent = (Intent) obj;
        Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
        intent.putExtra("category_id", this.category.getId());
        intent.putExtra("category_name", this.category.getName());
        Boolean is_sub_category = this.category.is_sub_category();
        // A null is_sub_category throws here, after the id and name are already on the intent.
        Intrinsics.checkNotNull(is_sub_category);
        String str = "0";
        // True sends the item's sub-category id; false sends the text "0".
        intent.putExtra("sub_category_id", is_sub_category.booleanValue() ? this.category.getSub_category_id() : str);
        return Unit.INSTANCE;
    }
}
