/*
 * Click listener for the contact details screen, with two behaviours picked by a constructor
 * integer. Kind 0 opens the card preview address in whichever app handles it, and every other kind
 * goes back.
 */
package app.eprofile.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.obbelio.app.eprofile.ContactUsDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ContactUsClickListener2 implements View.OnClickListener {
    /**
     * Only 0 is matched; 1, 2 or a negative value all take the back path.
     */
    public final int kind;
    public final ContactUsDetailsActivity activity;

    public ContactUsClickListener2(ContactUsDetailsActivity contactUsDetailsActivity, int kind) {
        this.kind = kind;
        this.activity = contactUsDetailsActivity;
    }

    private final void openCardPreview(ContactUsDetailsActivity contactUsDetailsActivity, View view) {
        Intrinsics.checkNotNullParameter(contactUsDetailsActivity, "this$0");
        String str = contactUsDetailsActivity.cardPreview;
        // A null cardPreview throws NullPointerException before any intent is built.
        Intrinsics.checkNotNull(str);
        Uri parse = Uri.parse(str);
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        try {
            contactUsDetailsActivity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            // No app is registered for the link, so a long toast takes the place of the crash.
            Toast.makeText(contactUsDetailsActivity, "Couldn't launch the url", Toast.LENGTH_LONG).show();
        }
    }

    private final void goBack(ContactUsDetailsActivity contactUsDetailsActivity, View view) {
        Intrinsics.checkNotNullParameter(contactUsDetailsActivity, "this$0");
        // Takes the same path as the system back button, through the activity's onBackPressed.
        contactUsDetailsActivity.onBackPressed();
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                openCardPreview(this.activity, view);
                return;
            default:
                goBack(this.activity, view);
                return;
        }
    }
}
