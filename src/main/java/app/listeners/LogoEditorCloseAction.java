package app.listeners;

import com.obbelio.app.activity.CustomLogoFrameEditorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogoEditorCloseAction extends wc.i_2 implements Function0 {
    public final CustomLogoFrameEditorActivity activity;

    public LogoEditorCloseAction(CustomLogoFrameEditorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
