/*
 * Opens BusinessCategoryViewAllActivity for a business category on a click. The context comes from
 * the view stored at construction, not from the clicked view. CategoryExtrasInitializer fills the
 * intent before the activity is started.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obbelio.app.activity.BusinessCategoryViewAllActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BusinessCategoryClickListener implements View.OnClickListener {
    public final BusinessCategoryAdapter2 category;
    public final View view;

    public BusinessCategoryClickListener(View view, BusinessCategoryAdapter2 businessCategoryAdapter2) {
        this.view = view;
        this.category = businessCategoryAdapter2;
    }

    @Override
    public final void onClick(View it) {
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        final BusinessCategoryAdapter2 category = this.category;

        Function1<Intent, Unit> extrasInitializer = new CategoryExtrasInitializer(category);
        Intent intent = new Intent(context, BusinessCategoryViewAllActivity.class);
        // The extras are written before startActivity, so the activity receives category_id from
        // the category's subtitle and category_name from its title.
        extrasInitializer.invoke(intent);
        context.startActivity(intent, null);
    }

}
