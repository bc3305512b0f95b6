package app.eprofile.handlers;

import com.obbelio.app.eprofile.SelectYourThemeWithoutLoginActivity;

/**
 * String result callback for the theme screen. The value is unused; only the custom dialog is
 * turned off.
 */
public final class ThemeResultHandler extends wc.i_2 implements vc.l_2 {
    public final SelectYourThemeWithoutLoginActivity activity;

    public ThemeResultHandler(SelectYourThemeWithoutLoginActivity selectYourThemeWithoutLoginActivity) {
        super();
        activity = selectYourThemeWithoutLoginActivity;
    }

    @Override
    public final Object c(Object obj) {
        wc.h_2.f((String) obj, "it");
        activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
