/*
 * Callback taking a string argument that hides the save editor's custom dialog when built with
 * shouldHide true and otherwise does nothing; the string itself is checked for null and never
 * read.
 */
package app.listeners;

import com.obbelio.app.activity.CustomSaveEditorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConditionalHideAction extends Lambda implements Function1 {
    public final CustomSaveEditorActivity activity;
    public final boolean shouldHide;

    public ConditionalHideAction(CustomSaveEditorActivity activity, boolean shouldHide) {
        super(1);
        this.shouldHide = shouldHide;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
        // With shouldHide false the callback does nothing beyond the null check on its argument.
        if (this.shouldHide) {
            this.activity.setCustomDialogVisible(false);
        }
    }
}
