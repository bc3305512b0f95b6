/*
 * Hides the save editor's loading dialog when called as either a zero-argument or a one-argument
 * Kotlin function, so one instance can serve either callback shape.
 */
package app.listeners;

import com.obbelio.app.activity.CustomSaveEditorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveEditorHideLoader extends Lambda implements Function0, Function1 {

    public final CustomSaveEditorActivity activity;

    public SaveEditorHideLoader(CustomSaveEditorActivity activity) {
        super(1);

        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.setCustomDialogVisible(false);

        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object p0) {
        // The one-argument form ignores its value but still requires it to be a non-null String.
        Intrinsics.checkNotNullParameter((String) p0, "it");
        
        activity.setCustomDialogVisible(false);

        return Unit.INSTANCE;
    }

}
