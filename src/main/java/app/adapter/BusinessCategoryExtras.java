/*
 * One-argument intent lambda that writes a category's title and id as category_name and
 * category_id before an activity is launched.
 */
package app.adapter;

import android.content.Intent;

public final class BusinessCategoryExtras extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EventCardAdapter category;

    public BusinessCategoryExtras(EventCardAdapter category) {
        super(1);
        this.category = category;
    }

    @Override
    public final Object invoke(Object this_launchActivity) {
        Intent intent = (Intent) this_launchActivity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
        intent.putExtra("category_name", this.category.title);
        // The id is sent as a string (for example 7 becomes "7"), so the receiver reads it with
        // getStringExtra.
        intent.putExtra("category_id", String.valueOf(this.category.categoryId));
        return kotlin.Unit.INSTANCE;
    }
}
