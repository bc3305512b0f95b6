/*
 * Provides two callbacks for EditProfileActivity, and both hide its progress dialog. The
 * no-argument form first shows the no-internet dialog with ProfileIdMapper12.EMPTY_ACTION. The
 * one-argument form takes a non-null String.
 */
package app.listeners;

import com.obbelio.app.activity.EditProfileActivity;

import app.session.helpers.SessionUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditProfileHandler extends Lambda implements Function1, Function0 {
    public final EditProfileActivity activity;

    public EditProfileHandler(EditProfileActivity activity2) {
        super(1);
        this.activity = activity2;
    }

    @Override
    public Object invoke() {
        SessionUtilsKt.showNoInternetDialog(this.activity, ProfileIdMapper12.EMPTY_ACTION);
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object p0) {
        // The string is only null-checked, and its content is never shown to the user.
        String it = (String) p0;
        Intrinsics.checkNotNullParameter(it, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
