/*
 * Handles the server reply after a testimonial is saved from YourTestimonialsActivity. On success
 * it empties the name, description and rating fields, forgets the picked image path, clears the
 * preview, shows the add-image icon again, resets selectedId to "0" and reloads the testimonials.
 * An error reply is shown as a short toast instead. Either way it then closes the add dialog and
 * hides the progress overlay.
 */
package app.eprofile.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.model.ThemeItemResponse;
import app.session.helpers.ToastUtils;
import com.obbelio.app.eprofile.YourTestimonialsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TestimonialsResultHandler extends Lambda implements Function1 {
    public final YourTestimonialsActivity activity;

    public TestimonialsResultHandler(YourTestimonialsActivity yourTestimonialsActivity) {
        super(1);
        activity = yourTestimonialsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ThemeItemResponse it = (ThemeItemResponse) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        if (!it.getError()) {
            TextView textView = activity.nameEdit;
            Intrinsics.checkNotNull(textView);
            textView.setText("");
            TextView textView2 = activity.descriptionEdit;
            Intrinsics.checkNotNull(textView2);
            textView2.setText("");
            TextView textView3 = activity.ratingEdit;
            Intrinsics.checkNotNull(textView3);
            textView3.setText("");
            // The stored path is cleared along with the preview, so a later save does not pick up
            // the previous image file.
            activity.imageFilePath = "";
            ImageView imageView = activity.imagePreview;
            Intrinsics.checkNotNull(imageView);
            // setImageResource(0) removes the preview's drawable, and the icon made visible next
            // restores the empty picker look.
            imageView.setImageResource(0);
            ImageView imageView2 = activity.addImageIcon;
            Intrinsics.checkNotNull(imageView2);
            imageView2.setVisibility(View.VISIBLE);
            activity.selectedId = "0";
            activity.loadTestimonials();
        } else {
            // String.valueOf yields the text "null" for a missing message instead of throwing.
            ToastUtils.show(activity, Toast.LENGTH_SHORT, String.valueOf(it.getMessage()));
        }
        // Runs after both branches, so the dialog closes even on an error reply; a null
        // addTestimonialDialog throws before the overlay is hidden.
        android.app.Dialog dialog = activity.addTestimonialDialog;
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
