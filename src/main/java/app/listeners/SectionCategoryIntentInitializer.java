package app.listeners;

import android.content.Intent;

import app.model.SectionItemFestival;

import com.obbelio.app.activity.SectionViewAllActivity;

/**
 * Fills an Intent before launch with the category id of launchTarget and the section name.
 */
public final class SectionCategoryIntentInitializer extends wc.i_2 implements vc.l_2 {

    public final SectionViewAllActivity activity;

    public final Object launchTarget;

    public SectionCategoryIntentInitializer(Object obj, SectionViewAllActivity sectionviewallactivity) {
        super();
        launchTarget = obj;
        activity = sectionviewallactivity;
    }

    @Override
    public final Object c(Object obj) {
        Intent intent = (Intent) obj;
        // launchTarget must be a SectionItemFestival, or this cast fails when the callback runs.
        intent.putExtra("category_id", String.valueOf(((SectionItemFestival) launchTarget).getPost_category_id()));
        intent.putExtra("category_name", activity.sectionName);
        return kc.i_2.a;
    }
}
