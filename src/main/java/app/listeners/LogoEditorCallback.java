/*
 * Serves as a Kotlin callback for the logo frame editor in two forms. Called with no argument, it
 * hides the activity's custom dialog. Called with a string, it dismisses the activity's loading
 * dialog. Both forms return Unit.
 */
package app.listeners;

import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogoEditorCallback extends Lambda implements Function0, Function1 {
    public final CustomLogoFrameEditorActivity activity;

    public LogoEditorCallback(CustomLogoFrameEditorActivity activity){
        super(0);
        this.activity=activity;
    }

    @Override
    public Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        // The string is only checked for null; its content is not used.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        android.app.Dialog loadingDialog = this.activity.loadingDialog;
        // Throws if the loading dialog was never created.
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        return Unit.INSTANCE;
    }
}
