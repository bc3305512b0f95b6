/*
 * A one-argument Kotlin function object. When it is invoked with a string, it hides the audio list
 * activity's custom dialog. Apart from the null check, the string is ignored.
 */
package app.listeners;

import com.obbelio.app.activity.AudioListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AudioListCallback extends Lambda implements Function1 {
    // Fields
    private final AudioListActivity activity;

    public Object invoke(Object message) {
        // The cast throws ClassCastException for a non-string argument, and a null argument fails
        // the check. Both happen before the dialog is touched.
        Intrinsics.checkNotNullParameter((String) message, "it");
        activity.setCustomDialogVisible(false);
        // Returning back the value.
        return Unit.INSTANCE;
    }

    public AudioListCallback(AudioListActivity activity) {
        super(1);
        this.activity = activity;
    }
}
