/*
 * Click listener for YourTestimonialsActivity whose behaviour is fixed by the action code given at
 * construction. Code 0 opens the add-testimonial dialog. Code 1 asks Dexter for the CAMERA
 * permission. Any other value acts like the back button.
 */
package app.eprofile.handlers;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.obbelio.app.eprofile.YourTestimonialsActivity;
import com.karumi.dexter.Dexter;

public final class TestimonialPermissionClickListener implements View.OnClickListener {
    public final int action;
    public final YourTestimonialsActivity activity;

    public TestimonialPermissionClickListener(YourTestimonialsActivity yourTestimonialsActivity, int action) {
        this.action = action;
        this.activity = yourTestimonialsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                YourTestimonialsActivity testimonialsActivity = this.activity;
                testimonialsActivity.showAddTestimonialDialog();
                return;
            }
            case 1: {
                YourTestimonialsActivity testimonialsActivity = this.activity;
                // Only CAMERA is requested. check() starts the request, and the outcome is handled
                // by the TestimonialsPermissionListener built on this activity.
                Dexter.withContext(testimonialsActivity).withPermissions("android.permission.CAMERA")
                        .withListener(new TestimonialsPermissionListener(testimonialsActivity)).check();
                return;
            }
            // Every other code, for example 2, calls onBackPressed() on the activity.
            default: {
                ComponentActivity componentActivity = this.activity;
                componentActivity.onBackPressed();
                return;
            }
        }
    }
}
