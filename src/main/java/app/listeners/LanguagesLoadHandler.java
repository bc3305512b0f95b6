/*
 * Serves as two callbacks for the languages screen's request. The no-argument form shows the
 * no-internet dialog, hides the loader and hides the list. The one-argument form takes a String
 * and only hides the loader.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.obbelio.app.activity.LanguagesActivity;

import app.session.helpers.SessionUtilsKt;
import app.session.helpers.ViewExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

    public final class LanguagesLoadHandler extends Lambda implements Function0, Function1 {
        public final LanguagesActivity activity;

        public LanguagesLoadHandler(LanguagesActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            SessionUtilsKt.showNoInternetDialog(activity, ProfileIdStringMapper.INSTANCE);
            activity.setCustomDialogVisible(false);
            RecyclerView recyclerView = activity.recyclerView;
            Intrinsics.checkNotNull(recyclerView);
            // The recycler view must exist before this runs, or the not-null check throws.
            // ProfileIdStringMapper.INSTANCE is passed to the dialog first.
            ViewExtensionsKt.hide(recyclerView);
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object value) {
            // The string must be non-null but is otherwise ignored.
            String it = (String)value;
            Intrinsics.checkNotNullParameter(it, "it");
            activity.setCustomDialogVisible(false);
            return Unit.INSTANCE;
        }
    }
