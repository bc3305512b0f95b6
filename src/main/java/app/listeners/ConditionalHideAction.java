package app.listeners;

import com.obbelio.app.activity.CustomSaveEditorActivity;

public final class ConditionalHideAction extends wc.i_2 implements vc.l_2 {
    public final CustomSaveEditorActivity activity;
    public final boolean shouldHide;

    public ConditionalHideAction(CustomSaveEditorActivity customSaveEditorActivity, boolean z) {
        super(1);
        this.shouldHide = z;
        this.activity = customSaveEditorActivity;
    }

    @Override
    public final Object c(Object obj) {
        invoke((String) obj);
        return kc.i_2.a;
    }

    public final void invoke(String str) {
        wc.h_2.f(str, "it");
        // The flag is fixed at construction, so one instance either always hides the dialog or
        // never does.
        if (this.shouldHide) {
            this.activity.setCustomDialogVisible(false);
        }
    }
}
