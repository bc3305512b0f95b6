/*
 * Intent extras step used by CustomFrameClickListener: it writes the item's custom category id as
 * text under custom_category_id and returns Unit.
 */
package app.adapter;

import android.content.Intent;

import app.model.CustomCategoryItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CustomCategoryExtrasInitializer extends Lambda implements Function1 {
    public final CustomCategoryItem category;

    public CustomCategoryExtrasInitializer(CustomCategoryItem customCategoryItem) {
        super(1);
        this.category = customCategoryItem;
    }

    @Override
    public final Object invoke(Object obj) {
        Intent intent = (Intent) obj;

        Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
        // String.valueOf makes the extra a String whatever type the id getter returns, so the
        // receiver reads it as text.
        intent.putExtra("custom_category_id", String.valueOf(this.category.getCustom_cateogry_id()));
        return Unit.INSTANCE;
    }
}
