package app.eprofile.handlers;

import com.obbelio.app.eprofile.YourPortfolioActivity;

/**
 * Hides the loading dialog. A non-String argument fails the cast before anything is hidden.
 */
public final class YourPortfolioStringCallback extends wc.i_2 implements vc.l_2 {
    public final YourPortfolioActivity activity;

    public YourPortfolioStringCallback(YourPortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object c(Object str) {
        wc.h_2.f((String) str, "it");
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
