/*
 * Handles the ThemeItemResponse for the testimonials screen. On success it empties the name,
 * description and rating fields, forgets the picked image, clears the preview and shows the
 * add-image icon, then resets selectedId to "0" and reloads the testimonials. On error it toasts
 * the server message. Both paths then dismiss addTestimonialDialog and clear the custom dialog
 * flag.
 */
package app.eprofile.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.app.Dialog;
import android.widget.Toast;
import app.model.ThemeItemResponse;
import app.session.helpers.ToastUtils;

import com.obbelio.app.eprofile.YourTestimonialsActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class YourTestimonialsResultHandler extends Lambda implements Function1 {
    public final YourTestimonialsActivity activity;

    public YourTestimonialsResultHandler(YourTestimonialsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        ThemeItemResponse themeItemResponse = (ThemeItemResponse) obj;
        Intrinsics.checkNotNullParameter(themeItemResponse, "it");
        if (!themeItemResponse.getError()) {
            TextView nameView = this.activity.nameEdit;
            Intrinsics.checkNotNull(nameView);
            nameView.setText("");
            TextView descriptionView = this.activity.descriptionEdit;
            Intrinsics.checkNotNull(descriptionView);
            descriptionView.setText("");
            TextView ratingView = this.activity.ratingEdit;
            Intrinsics.checkNotNull(ratingView);
            ratingView.setText("");
            YourTestimonialsActivity yourTestimonialsActivity = this.activity;
            // Emptying imageFilePath forgets the image picked for the form just sent.
            yourTestimonialsActivity.imageFilePath = "";
            ImageView imagePreview = yourTestimonialsActivity.imagePreview;
            Intrinsics.checkNotNull(imagePreview);
            imagePreview.setImageResource(0);
            ImageView addImageIcon = this.activity.addImageIcon;
            Intrinsics.checkNotNull(addImageIcon);
            // The add-image icon returns once the preview is cleared.
            addImageIcon.setVisibility(View.VISIBLE);
            YourTestimonialsActivity testimonialsActivity = this.activity;
            // selectedId is reset before loadTestimonials runs, so the reload sees "0".
            testimonialsActivity.selectedId = "0";
            testimonialsActivity.loadTestimonials();
        } else {
            // A null message shows as the text "null", since String.valueOf does not throw.
            ToastUtils.show(this.activity, Toast.LENGTH_SHORT, String.valueOf(themeItemResponse.getMessage()));
        }
        Dialog loadingDialog = this.activity.addTestimonialDialog;
        // A null addTestimonialDialog throws here, after the fields are reset, so the flag stays
        // set.
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
