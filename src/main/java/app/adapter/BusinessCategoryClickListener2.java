/*
 * Opens BusinessCategoryViewAllActivity when a business category card is tapped. The intent is
 * filled through BusinessCategoryExtras, so the target screen receives the category's name and id.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;

import com.obbelio.app.activity.BusinessCategoryViewAllActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BusinessCategoryClickListener2 implements android.view.View.OnClickListener {
    public final android.view.View view;
    public final EventCardAdapter category;

    public BusinessCategoryClickListener2(android.view.View view, EventCardAdapter category) {
        super();
        this.view = view;
        this.category = category;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Uses the context of the view captured at construction; the clicked view passed to
        // onClick is ignored.
        Context context = this.view.getContext();
        Function1<Intent, Unit> extras = new BusinessCategoryExtras(this.category);
        Intent intent = new Intent(context, BusinessCategoryViewAllActivity.class);
        extras.invoke(intent);
        context.startActivity(intent, null);
    }
}
