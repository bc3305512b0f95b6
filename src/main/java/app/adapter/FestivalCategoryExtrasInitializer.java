/*
 * Intent extras step for a searched festival or category. It writes the id and name, adds the date
 * only when fest_type is "festival", and always sets sub_category_id.
 */
package app.adapter;

import android.content.Intent;

import app.model.SearchFestivals;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FestivalCategoryExtrasInitializer extends Lambda implements Function1 {
    public final SearchFestivals category;

    public FestivalCategoryExtrasInitializer(SearchFestivals searchFestivals) {
        super(1);
        this.category = searchFestivals;
    }

    @Override
    public final Object invoke(Object obj) {
        Intent intent = (Intent) obj;
        Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
        intent.putExtra("category_id", this.category.getId());
        intent.putExtra("category_name", this.category.getName());
        // areEqual accepts a null fest_type, which just leaves category_date out.
        if (Intrinsics.areEqual(this.category.getFest_type(), "festival")) {
            intent.putExtra("category_date", this.category.getDate());
        }
        Boolean is_sub_category = this.category.is_sub_category();
        // A null is_sub_category throws here, after the id and name are already on the intent.
        Intrinsics.checkNotNull(is_sub_category);
        String str = "0";
        // True passes the item's sub-category id; false passes the text "0".
        intent.putExtra("sub_category_id", is_sub_category.booleanValue() ? this.category.getSub_category_id() : str);
        return Unit.INSTANCE;
    }
}
