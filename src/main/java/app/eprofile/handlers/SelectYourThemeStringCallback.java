package app.eprofile.handlers;

import com.obbelio.app.eprofile.SelectYourThemeActivity;

/**
 * The received string is not used. The only effect is hiding the custom dialog on the theme
 * screen.
 */
public final class SelectYourThemeStringCallback extends wc.i_2 implements vc.l_2 {
    public final SelectYourThemeActivity activity;

    public SelectYourThemeStringCallback(SelectYourThemeActivity selectYourThemeActivity) {
        super();
        this.activity = selectYourThemeActivity;
    }

    @Override
    public final Object c(Object o) {
        wc.h_2.f((String) o, "it");
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
