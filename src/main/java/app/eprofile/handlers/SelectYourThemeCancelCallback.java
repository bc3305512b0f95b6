package app.eprofile.handlers;

import com.obbelio.app.eprofile.SelectYourThemeActivity;

/**
 * Takes no argument and has one effect: hiding the custom dialog on the theme screen.
 */
public final class SelectYourThemeCancelCallback extends wc.i_2 implements vc.a_2 {
    public final SelectYourThemeActivity activity;

    public SelectYourThemeCancelCallback(SelectYourThemeActivity selectYourThemeActivity) {
        super();
        this.activity = selectYourThemeActivity;
    }

    @Override
    public final Object a() {
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
