/*
 * Fills a launch intent: the held value, cast to SectionItemGreetings when invoked, supplies its
 * custom category id, stored as a string extra under "custom_category_id".
 */
package app.listeners;

import android.content.Intent;

import app.model.SectionItemGreetings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LaunchIntentConfigurer extends Lambda<Unit> implements Function1<Intent, Unit> {

    /**
     * Held as Object, so a value of another type fails with ClassCastException only when invoke
     * runs.
     */
    public final Object value;

    public LaunchIntentConfigurer(Object value) {
        super(1);
        this.value = value;
    }

    @Override
    public final Unit invoke(Intent p) {
        Intent launchActivity = p;

        launchActivity.putExtra("custom_category_id", String.valueOf(((SectionItemGreetings) this.value).getCustom_cateogry_id()));
        return Unit.INSTANCE;
    }
}
