package app.eprofile.handlers;

import com.obbelio.app.eprofile.YourTestimonialsActivity;

/**
 * The String form also dismisses addTestimonialDialog. The no-argument form only turns the custom
 * dialog off and leaves that dialog open.
 */
public final class YourTestimonialsCallback extends wc.i_2 implements vc.a_2, vc.l_2 {
    public final YourTestimonialsActivity activity;

    public YourTestimonialsCallback(YourTestimonialsActivity yourTestimonialsActivity) {
        super();
        activity = yourTestimonialsActivity;
    }

    @Override
    public Object c(Object obj) {
        wc.h_2.f((String) obj, "it");
        g.j_2 dialog = activity.addTestimonialDialog;
        wc.h_2.c(dialog);
        dialog.dismiss();
        activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }

    @Override
    public Object a() {
        activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
