/*
 * Callback pair for the languages screen. The one-argument form handles a loaded
 * LanguagesItemResponse, and the no-argument form handles a lost connection. Both forms hide the
 * activity's custom dialog. On success, "isLanguages" is stored as true in both branches, and
 * isHome then decides whether the screen only closes or also opens HomeActivity.
 */
package app.listeners;

import android.content.Intent;

import app.model.LanguagesItemResponse;
import app.business.UnitAction;
import app.prefs.PreferenceStore;
import app.session.helpers.SessionUtilsKt;
import com.obbelio.app.activity.HomeActivity;
import com.obbelio.app.activity.LanguagesActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LanguagesCallback2 extends Lambda implements Function1, Function0 {

    public final LanguagesActivity activity;

    public LanguagesCallback2(LanguagesActivity languagesActivity) {
        // super(1) gives Kotlin's Lambda an arity of one, even though the class also serves as a
        // no-argument function.
        super(1);
        this.activity = languagesActivity;
    }

    @Override // Function1
    public Object invoke(Object o) {
        LanguagesItemResponse languagesItemResponse = (LanguagesItemResponse) o;
        Intrinsics.checkNotNullParameter(languagesItemResponse, "it");
        LanguagesActivity languagesActivity = this.activity;
        languagesActivity.setCustomDialogVisible(false);
        // isHome must be set before this runs, because a null value throws. False only closes this
        // screen, returning to whatever opened it.
        Boolean bool = languagesActivity.isHome;
        Intrinsics.checkNotNull(bool);
        if (!bool.booleanValue()) {
            Intrinsics.checkNotNull(languagesActivity.prefs);
            languagesActivity.prefs.putBoolean("isLanguages", true);
            languagesActivity.finish();
        } else {
            Intrinsics.checkNotNull(languagesActivity.prefs);
            languagesActivity.prefs.putBoolean("isLanguages", true);
            LanguagesActivity languagesActivity2 = this.activity;
            Intent intent = new Intent(languagesActivity2, HomeActivity.class);
            languagesActivity2.finish();
            Unit unit = Unit.INSTANCE;
            // A request code of -1 acts like a plain start with no result delivered back. The
            // intent was already built from this activity before finish() was called.
            languagesActivity2.startActivityForResult(intent, -1, null);
        }
        return Unit.INSTANCE;
    }

    @Override // Function0
    public Object invoke() {
        // No-connection path: the dialog is shown with UnitAction.INSTANCE as its action, and the
        // loading dialog is hidden after it.
        SessionUtilsKt.showNoInternetDialog(this.activity, UnitAction.INSTANCE);
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
