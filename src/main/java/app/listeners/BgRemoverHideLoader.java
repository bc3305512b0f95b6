/*
 * A one-argument Kotlin function that hides the background remover screen's loading dialog. Its
 * string argument is not read, but it must be a non-null String, or the cast or null check throws
 * before the dialog is touched.
 */
package app.listeners;

import com.obbelio.app.activity.PremiumBgRemoverActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BgRemoverHideLoader extends Lambda implements Function1 {

    public final PremiumBgRemoverActivity activity;

    public BgRemoverHideLoader(PremiumBgRemoverActivity activity) {
        super(1);

        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
    
        Intrinsics.checkNotNullParameter((String) p0, "it");

        activity.setCustomDialogVisible(false);

        return Unit.INSTANCE;
    }

}
