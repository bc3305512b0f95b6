package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.session.helpers.ViewExtensionsKt;

import com.obbelio.app.activity.LanguagesActivity;

/**
 * Ignores its argument. It hides the dialog and also hides the language list.
 */
public final class LanguagesCallback extends wc.i_2 implements vc.l_2 {

    public final LanguagesActivity activity;

    public LanguagesCallback(LanguagesActivity languagesactivity) {
        super();
        activity = languagesactivity;
    }

    @Override
    public final Object c(Object obj) {
        activity.setCustomDialogVisible(false);
        RecyclerView recyclerview = activity.recyclerView;
        ViewExtensionsKt.hide(recyclerview);
        return kc.i_2.a;
    }
}
