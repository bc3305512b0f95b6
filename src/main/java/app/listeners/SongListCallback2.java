/*
 * One-argument callback that hides SongListActivity's custom dialog. The string it receives is
 * only checked for null, and a null value throws before the dialog is touched.
 */
package app.listeners;

import com.obbelio.app.activity.SongListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SongListCallback2 extends Lambda implements Function1 {

    public final SongListActivity activity;

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    public SongListCallback2(SongListActivity songListActivity) {
        super(1);
        this.activity = songListActivity;
    }
}
