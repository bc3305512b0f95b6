/*
 * No-argument Kotlin callback that hides SectionViewAllActivity's custom dialog each time it is
 * invoked, then returns Unit.
 */
package app.listeners;

import com.obbelio.app.activity.SectionViewAllActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SectionViewAllCallback2 extends Lambda implements Function0 {
    /**
     * The activity reference is held for as long as this callback object lives.
     */
    public final SectionViewAllActivity activity;

    @Override
    public final Object invoke() {
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    public SectionViewAllCallback2(SectionViewAllActivity activity) {
        super(0);
        this.activity = activity;
    }
}
