/*
 * Fills an Intent before a screen launch. It puts the section activity's sectionname under
 * "category_name" and the business's buss_cat_post_id under "category_id", then returns Unit.
 */
package app.listeners;

import android.content.Intent;

import com.obbelio.app.activity.SectionViewAllActivity;
import app.model.SectionItemBusiness;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryIntentInitializer extends Lambda<Unit> implements Function1<Intent, Unit> {
    public final SectionViewAllActivity activity;
    public final SectionItemBusiness business;

    public CategoryIntentInitializer(SectionViewAllActivity activity, SectionItemBusiness business) {
        super(1);
        this.activity = activity;
        this.business = business;
    }

    @Override
    public final Unit invoke(Intent obj) {
        Intent launchActivity = obj;
        Intrinsics.checkNotNullParameter(launchActivity, "$this$launchActivity");
        launchActivity.putExtra("category_name", activity.sectionname);
        // The id is stored as a String extra, so 42 becomes "42"; the receiving screen must read
        // it as a string, not as an int.
        launchActivity.putExtra("category_id", String.valueOf(business.getBuss_cat_post_id()));
        return Unit.INSTANCE;
    }
}
