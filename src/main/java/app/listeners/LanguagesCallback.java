/*
 * A Kotlin one-argument callback for the languages screen. It ignores its argument, hides the
 * custom dialog, then hides the activity's recycler view through the hide view extension, and
 * returns Unit.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.session.helpers.ViewExtensionsKt;

import com.obbelio.app.activity.LanguagesActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LanguagesCallback extends Lambda implements Function1 {

    public final LanguagesActivity activity;

    public LanguagesCallback(LanguagesActivity languagesactivity) {
        super(1);
        activity = languagesactivity;
    }

    @Override
    public final Object invoke(Object obj) {
        activity.setCustomDialogVisible(false);
        RecyclerView recyclerview = activity.recyclerView;
        ViewExtensionsKt.hide(recyclerview);
        return Unit.INSTANCE;
    }
}
