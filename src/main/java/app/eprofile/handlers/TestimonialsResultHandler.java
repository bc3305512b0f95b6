package app.eprofile.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.ThemeItemResponse;
import app.session.helpers.ToastUtils;
import com.obbelio.app.eprofile.YourTestimonialsActivity;

/**
 * On success it resets the whole form, image included, and reloads the testimonials. On error it
 * only shows the message and keeps the inputs.
 */
public final class TestimonialsResultHandler extends wc.i_2 implements vc.l_2 {
    public final YourTestimonialsActivity activity;

    public TestimonialsResultHandler(YourTestimonialsActivity yourTestimonialsActivity) {
        super();
        activity = yourTestimonialsActivity;
    }

    @Override
    public final Object c(Object obj) {
        ThemeItemResponse it = (ThemeItemResponse) obj;
        wc.h_2.f(it, "it");
        if (!it.getError()) {
            TextView textView = activity.nameEdit;
            wc.h_2.c(textView);
            textView.setText("");
            TextView textView2 = activity.descriptionEdit;
            wc.h_2.c(textView2);
            textView2.setText("");
            TextView textView3 = activity.ratingEdit;
            wc.h_2.c(textView3);
            textView3.setText("");
            // Path and preview are cleared together so the form neither shows nor holds an image.
            activity.imageFilePath = "";
            ImageView imageView = activity.imagePreview;
            wc.h_2.c(imageView);
            imageView.setImageResource(0);
            ImageView imageView2 = activity.addImageIcon;
            wc.h_2.c(imageView2);
            imageView2.setVisibility(View.VISIBLE);
            activity.selectedId = "0";
            activity.loadTestimonials();
        } else {
            ToastUtils.show(activity, 0, String.valueOf(it.getMessage()));
        }
        // Closes the dialog whatever the outcome.
        g.j_2 dialog = activity.addTestimonialDialog;
        wc.h_2.c(dialog);
        dialog.dismiss();
        activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
