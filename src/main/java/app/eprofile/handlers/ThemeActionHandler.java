package app.eprofile.handlers;

import com.obbelio.app.eprofile.SelectYourThemeWithoutLoginActivity;

/**
 * No-argument callback for the theme screen that only turns the custom dialog off.
 */
public final class ThemeActionHandler extends wc.i_2 implements vc.a_2 {
    public final SelectYourThemeWithoutLoginActivity activity;

    public ThemeActionHandler(SelectYourThemeWithoutLoginActivity selectYourThemeWithoutLoginActivity) {
        super();
        activity = selectYourThemeWithoutLoginActivity;
    }

    @Override
    public final Object a() {
        activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
