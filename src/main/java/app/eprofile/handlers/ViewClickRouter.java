/*
 * Shared click listener that routes by kind to one of several screens held in target. The actions
 * are: back navigation on SelectYourThemeActivity, opening a preview URL, starting SearchActivity
 * from either greetings fragment, forwarding to the two image-selection activities' static click
 * methods, or cancelling a facebook WebDialog. target is typed as View.OnCreateContextMenuListener
 * because activities, fragments and dialogs all implement it, and each case casts it back to the
 * one type it expects.
 */
package app.eprofile.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.obbelio.app.activity.SearchActivity;
import app.business.CustomGreetingsBusinessFragment;
import app.business.CustomGreetingsBusinessFragment2;
import com.obbelio.app.eprofile.SelectYourThemeActivity;
import com.obbelio.app.eprofile.SelectYourThemeWithoutLoginActivity;
import com.obbelio.app.videopost.activities.SelectImageActivity;
import com.obbelio.app.videopost.activities.SelectImageOneByOne;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickRouter implements View.OnClickListener {
    public final View.OnCreateContextMenuListener target;
    /**
     * kind and target must agree: if a kind's cast does not match the target's class, the click
     * throws ClassCastException.
     */
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SelectYourThemeActivity activity = (SelectYourThemeActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            case 1: {
                SelectYourThemeWithoutLoginActivity activity = (SelectYourThemeWithoutLoginActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String url = activity.previewUrl;
                // A null previewUrl throws here; a URL that no app can handle shows a toast
                // instead.
                Intrinsics.checkNotNull(url);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "Couldn't launch the url", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 2: {
                Fragment fragment = (CustomGreetingsBusinessFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                ComponentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                // A negative request code means no result is delivered, so this behaves like a
                // plain start of SearchActivity from the fragment's host activity.
                activity.startActivityForResult(new Intent(activity, SearchActivity.class), -1, null);
                return;
            }
            case 3: {
                Fragment fragment = (CustomGreetingsBusinessFragment2) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                activity.startActivityForResult(new Intent(activity, SearchActivity.class), -1, null);
                return;
            }
            case 4:
                // Cases 4 and 5 pass the target and the clicked view to static methods on those
                // activities.
                SelectImageActivity.onSelectImageClick((SelectImageActivity) this.target, view);
                return;
            case 5:
                SelectImageOneByOne.onImageOneByOneClick((SelectImageOneByOne) this.target, view);
                return;
            // Every kind above 5, or below 0, lands here and cancels the WebDialog.
            default: {
                com.facebook.internal.WebDialog dialog = (com.facebook.internal.WebDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.cancel();
                return;
            }
        }
    }

    public ViewClickRouter(View.OnCreateContextMenuListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
