package app.listeners;

import android.widget.Toast;

import com.obbelio.app.activity.LoginMainActivity;
import com.obbelio.app.api.RestApis;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.network2.ApiClient;
import kotlin.jvm.internal.Intrinsics;

/**
 * Completes a Google sign-in on the main log-in screen: first is the Google account, second the
 * screen. (The shrinker had merged callbacks of the payment SDK, ExoPlayer and the transport
 * runtime into this class; those stand in the served libraries themselves and are not kept here.)
 */
public final class ActionDispatcher implements OnCompleteListener {
    public final int type;
    public final Object first;
    public final Object second;

    @Override
    public final void onComplete(Task task) {
        GoogleSignInAccount account = (GoogleSignInAccount)this.first;
        LoginMainActivity activity = (LoginMainActivity)this.second;
        int defaultValue = LoginMainActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(account, "$account");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // On a successful task, the account's e-mail and name and the device details go to the
        // login API.
        // On failure the dialog closes and a toast is shown.
        if (task.isSuccessful()) {
            RestApis apis = ApiClient.getRestApis();
            String accountId = account.getEmail();
            Intrinsics.checkNotNull(accountId);
            String deviceId = activity.deviceId;
            Intrinsics.checkNotNull(deviceId);
            String deviceType = activity.deviceType;
            Intrinsics.checkNotNull(deviceType);
            String deviceToken = activity.devicToken;
            Intrinsics.checkNotNull(deviceToken);
            String accountDetail = account.getDisplayName();
            Intrinsics.checkNotNull(accountDetail);
            ApiClient.enqueue(apis.googleLogin(accountId, deviceId, deviceType, deviceToken, accountDetail), new LoginMainCallback(activity), new LoginHideLoaderCallback(activity), new LoginMainCallback(activity));
        } else {
            activity.setCustomDialogVisible(false);
            Toast.makeText(activity, "Login Failed: ", Toast.LENGTH_SHORT).show();
        }

    }

    public ActionDispatcher(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
