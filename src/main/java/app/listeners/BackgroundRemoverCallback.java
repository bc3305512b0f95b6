/*
 * A no-argument callback for the premium background remover screen: invoking it hides the
 * activity's custom dialog, then shows the no-internet dialog with UnitNoOpFunction.instance as
 * its follow-up, and returns Unit.
 */
package app.listeners;

import com.obbelio.app.activity.PremiumBgRemoverActivity;

import app.session.helpers.SessionUtilsKt;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class BackgroundRemoverCallback extends Lambda implements Function0 {
    public final PremiumBgRemoverActivity activity;

    public BackgroundRemoverCallback(PremiumBgRemoverActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(this.activity, UnitNoOpFunction.instance);
        return Unit.INSTANCE;
    }
}
