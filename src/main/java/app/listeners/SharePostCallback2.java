/*
 * Handles the reply to a linked-accounts request from the share screen. On a true status it checks
 * linkedinPageLoginPending, then facebookPageLoginPending, and stores the reply's profile_id in
 * pendingShareText. A non-empty page list is stored in allPageItems and shown through
 * showSocialPagesDialog with mode 0 or 1. After that it reloads the linked accounts. A false
 * status shows the server message as a toast, and the custom dialog is hidden in every case,
 * including on failure.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.obbelio.app.activity.SharePostActivity;
import app.model.ShareItem;
import app.model.SocialListResponse;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SharePostCallback2 implements Callback<SocialListResponse> {
    public final SharePostActivity activity;

    public SharePostCallback2(SharePostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<SocialListResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        activity.setCustomDialogVisible(false);
    }

    @Override
    public final void onResponse(Call<SocialListResponse> call, Response<SocialListResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        SocialListResponse response2 = response.body();
        Boolean it = response2 != null ? response2.getStatus() : null;
        // A null body or a null status closes the progress dialog and stops here.
        if (it == null) {
            this.activity.setCustomDialogVisible(false);
            return;
        }
        if (it.booleanValue()) {
            // linkedinPageLoginPending must be non-null here; when it is true,
            // facebookPageLoginPending is never read.
            Boolean bool = this.activity.linkedinPageLoginPending;
            Intrinsics.checkNotNull(bool);
            if (bool.booleanValue()) {
                if ((response2 != null ? response2.getData() : null) != null) {
                    // profile_id is stored as text, so 1234 becomes "1234".
                    this.activity.pendingShareText = String.valueOf(response2.getData().getProfile_id());
                    Collection pageList2 = response2.getData().getPageList();
                    if (!(pageList2 == null || pageList2.isEmpty())) {
                        SharePostActivity sharePostActivity = this.activity;
                        ArrayList<ShareItem> pageList = response2.getData().getPageList();
                        Intrinsics.checkNotNull(pageList);
                        sharePostActivity.allPageItems = pageList;
                        // The last argument, 0, selects the dialog variant for this flag; the
                        // other branch passes 1.
                        SharePostActivity.showSocialPagesDialog(sharePostActivity, sharePostActivity, 0);
                    }
                }
            } else {
                // Reached only when linkedinPageLoginPending is false, and
                // facebookPageLoginPending must then be non-null.
                Intrinsics.checkNotNull(this.activity.facebookPageLoginPending);
                if (this.activity.facebookPageLoginPending.booleanValue() && (response2 != null ? response2.getData() : null) != null) {
                    this.activity.pendingShareText = String.valueOf(response2.getData().getProfile_id());
                    Collection pageList3 = response2.getData().getPageList();
                    if (!(pageList3 == null || pageList3.isEmpty())) {
                        SharePostActivity sharePostActivity2 = this.activity;
                        ArrayList<ShareItem> pageList4 = response2.getData().getPageList();
                        Intrinsics.checkNotNull(pageList4);
                        sharePostActivity2.allPageItems = pageList4;
                        SharePostActivity.showSocialPagesDialog(sharePostActivity2, sharePostActivity2, 1);
                    }
                }
            }
            // Runs for every true status, whether or not a page dialog was opened.
            this.activity.loadLinkedAccounts();
            Log.e("===logedin===", "twitter");
        } else {
            SharePostActivity sharePostActivity3 = this.activity;
            // The body is known to be non-null here, but its message must also be non-null or
            // checkNotNull throws.
            String message = response2.getMessage();
            Intrinsics.checkNotNull(message);
            Toast.makeText(sharePostActivity3, message, Toast.LENGTH_SHORT).show();
        }
        // Reached after both the success path and the message path.
        this.activity.setCustomDialogVisible(false);
    }
}
