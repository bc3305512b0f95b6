/*
 * Intent extras step used by BusinessCategoryClickListener. Invoked with the intent to launch, it
 * stores the category's subtitle as category_id and its title as category_name, then returns Unit.
 */
package app.adapter;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryExtrasInitializer extends Lambda implements Function1 {
    public final BusinessCategoryAdapter2 category;

    public CategoryExtrasInitializer(BusinessCategoryAdapter2 businessCategoryAdapter2) {
        super(1);
        this.category = businessCategoryAdapter2;
    }

    @Override
    public final Object invoke(Object obj) {
        Intent intent = (Intent) obj;
        // A null intent fails here, before any extra is written.
        Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
        intent.putExtra("category_id", this.category.subtitle);
        intent.putExtra("category_name", this.category.title);
        return Unit.INSTANCE;
    }
}
