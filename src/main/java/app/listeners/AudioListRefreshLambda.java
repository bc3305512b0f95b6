/*
 * Adapts an AudioListActivity into a zero-argument Kotlin callback that hides the activity's
 * custom dialog and returns Unit.
 */
package app.listeners;

import com.obbelio.app.activity.AudioListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AudioListRefreshLambda extends Lambda implements Function0 {
    public final AudioListActivity activity;

    public AudioListRefreshLambda(AudioListActivity audioListActivity) {
        // Arity zero matches the Function0 interface.
        super(0);
        this.activity = audioListActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
