package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.obbelio.app.activity.LanguagesActivity;

import app.session.helpers.SessionUtilsKt;
import app.session.helpers.ViewExtensionsKt;

    /**
     * Handles a language list load. a() runs when there is no connection, and c() runs with a
     * returned error text.
     */
    public final class LanguagesLoadHandler extends wc.i_2 implements vc.a_2, vc.l_2 {
        public final LanguagesActivity activity;

        public LanguagesLoadHandler(LanguagesActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object a() {
            // With no connection, the list is hidden as well as the progress dialog.
            SessionUtilsKt.showNoInternetDialog(activity, ProfileIdStringMapper.INSTANCE);
            activity.setCustomDialogVisible(false);
            RecyclerView recyclerView = activity.recyclerView;
            wc.h_2.c(recyclerView);
            ViewExtensionsKt.hide(recyclerView);
            return kc.i_2.a;
        }

        @Override
        public final Object c(Object value) {
            String it = (String)value;
            wc.h_2.f(it, "it");
            // On an error text only the dialog is dismissed, and the list stays as it was.
            activity.setCustomDialogVisible(false);
            return kc.i_2.a;
        }
    }
