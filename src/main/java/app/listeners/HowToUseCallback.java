/*
 * No-argument callback that first hides the HowToUseActivity custom dialog and then shows the
 * no-internet dialog through SessionUtilsKt, passing PageIdMapper2.pageIdMapper.
 */
package app.listeners;

import app.session.helpers.SessionUtilsKt;
import com.obbelio.app.activity.HowToUseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HowToUseCallback extends Lambda<Unit> implements Function0<Unit> {
    public final HowToUseActivity activity;

    public HowToUseCallback(HowToUseActivity howToUseActivity) {
        super(0);
        this.activity = howToUseActivity;
    }

    @Override
    public final Unit invoke() {
        // Hiding comes first, so the custom dialog is gone even if the no-internet call throws.
        this.activity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(activity, PageIdMapper2.pageIdMapper);
        return Unit.INSTANCE;
    }
}
