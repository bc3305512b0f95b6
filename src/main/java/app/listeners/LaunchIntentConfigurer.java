package app.listeners;

import android.content.Intent;

import app.model.SectionItemGreetings;

public final class LaunchIntentConfigurer extends wc.i_2 implements vc.l_2 {

    public final Object value;

    public LaunchIntentConfigurer(Object value) {
        super();
        this.value = value;
    }

    @Override
    public final Object c(Object p) {
        Intent launchActivity = (Intent) p;

        // The value must be a SectionItemGreetings. This is checked only here, not in the
        // constructor, and the id is stored as a string.
        launchActivity.putExtra("custom_category_id", String.valueOf(((SectionItemGreetings) this.value).getCustom_cateogry_id()));
        return kc.i_2.a;
    }
}
