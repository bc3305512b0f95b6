/*
 * Callbacks for the remaining-limit request on the video creation screen. invoke(Object) stores
 * the remaining suvichar limit under the free_limit preference when the status is true, then hides
 * the loading dialog. invoke() hides the dialog and shows the no-internet dialog with an empty
 * action.
 */
package app.listeners;

import com.obbelio.app.activity.VideoCreateActivity;

import app.model.RemainingLimit;
import app.prefs.PreferenceStore;
import app.session.helpers.SessionUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoCreateHandler extends Lambda implements Function1, Function0 {
    public final VideoCreateActivity activity;

    public VideoCreateHandler(VideoCreateActivity videoCreateActivity) {
        // super(0) sets the Lambda arity to zero, even though the class also implements Function1.
        super(0);
        this.activity = videoCreateActivity;
    }

    @Override
    public Object invoke() {
        this.activity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(this.activity, EmptyActionLambda.instance);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        RemainingLimit remainingLimit = (RemainingLimit) obj;
        Intrinsics.checkNotNullParameter(remainingLimit, "it");
        Boolean status = remainingLimit.getStatus();
        Intrinsics.checkNotNull(status);
        // A false status leaves free_limit unchanged; a null status throws before the dialog is
        // hidden.
        if (status.booleanValue()) {
            try {
                PreferenceStore preferenceStore = this.activity.prefs;
                Intrinsics.checkNotNull(preferenceStore);
                Integer remaining_suvichar_limit = remainingLimit.getRemaining_suvichar_limit();
                Intrinsics.checkNotNull(remaining_suvichar_limit);
                // A null prefs or limit throws inside the try and is dropped, so the previously
                // stored value is kept.
                preferenceStore.putInt(remaining_suvichar_limit.intValue(), "free_limit");
            } catch (Exception unused) {
            }
        }
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
