package app.eprofile.handlers;

import com.obbelio.app.eprofile.YourTestimonialsActivity;

import android.app.Dialog;
import vc.l_2;
import wc.h_2;

/**
 * Takes a string result, dismisses the add-testimonial dialog and clears the loading flag.
 */
public final class YourTestimonialsStringHandler extends wc.i_2 implements l_2 {
    public final YourTestimonialsActivity activity;

    public YourTestimonialsStringHandler(YourTestimonialsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final Object c(Object obj) {
        h_2.f((String) obj, "it");
        Dialog loadingDialog = this.activity.addTestimonialDialog;
        h_2.c(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
