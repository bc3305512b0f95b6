/*
 * Retrofit callback for a SocialListResponse in SharePostActivity. A body with status true
 * triggers loadLinkedAccounts, and status false shows the body's message as a toast. A null body
 * or a failed call does nothing beyond hiding the dialog. Every path that does not throw ends with
 * the activity's custom dialog hidden.
 */
package app.listeners;

import android.widget.Toast;

import com.obbelio.app.activity.SharePostActivity;

import app.model.SocialListResponse;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SharePostResponseCallback implements Callback<SocialListResponse> {
    public final SharePostActivity activity;

    @Override
    public final void onResponse(Call<SocialListResponse> call, Response<SocialListResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        SocialListResponse body = response.body();
        // Retrofit gives a null body for non-2xx responses. The dialog is then hidden and
        // nothing else is done.
        if (body == null) {
            this.activity.setCustomDialogVisible(false);
            return;
        }
        Boolean status = body.getStatus();
        // A null status throws here, before the dialog is hidden, so the dialog stays visible.
        Intrinsics.checkNotNull(status);
        if (status) {
            SharePostActivity activity = this.activity;
            int defaultFlag = SharePostActivity.DEFAULT_TYPE;
            // loadLinkedAccounts is called before the dialog is hidden at the end of the method.
            activity.loadLinkedAccounts();

        } else {
            SharePostActivity activity = this.activity;
            String message = body.getMessage();
            // A null message throws before the toast is shown and before the dialog is hidden.
            Intrinsics.checkNotNull(message);
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
        this.activity.setCustomDialogVisible(false);
    }

    public SharePostResponseCallback(SharePostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<SocialListResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Network or conversion failures only hide the dialog. No message is shown to the user.
        this.activity.setCustomDialogVisible(false);
    }
}
