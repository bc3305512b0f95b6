/*
 * Adds two extras to an Intent. category_id comes from the SectionItemFestival held in
 * launchTarget. category_name is the activity's sectionname, read at call time. The callback then
 * returns Unit.
 */
package app.listeners;

import android.content.Intent;

import app.model.SectionItemFestival;

import com.obbelio.app.activity.SectionViewAllActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SectionCategoryIntentInitializer extends Lambda<Unit> implements Function1<Intent, Unit> {

    public final SectionViewAllActivity activity;

    public final Object launchTarget;

    public SectionCategoryIntentInitializer(Object obj, SectionViewAllActivity sectionviewallactivity) {
        super(1);
        // launchTarget is stored as Object and cast to SectionItemFestival on every invoke, so a
        // wrong type fails only at that point.
        launchTarget = obj;
        activity = sectionviewallactivity;
    }

    @Override
    public final Unit invoke(Intent obj) {
        Intent intent = obj;
        intent.putExtra("category_id", String.valueOf(((SectionItemFestival) launchTarget).getPost_category_id()));
        intent.putExtra("category_name", activity.sectionname);
        return Unit.INSTANCE;
    }
}
