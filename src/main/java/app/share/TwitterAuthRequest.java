package app.share;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.Intent;

import com.obbelio.app.activity.SharePostActivity;
import com.twitter.sdk.android.core.identity.OAuthActivity;

import java.util.concurrent.atomic.AtomicReference;

import app.errors.UnknownStateException;
import app.result.AuthResult;
import app.twitter.SessionStore;
import app.twitter.TwitterAuthConfig;
import app.twitter.TwitterCallback;
import app.twitter.TwitterLogger;
import app.twitter.TwitterSession;
import app.twitter.TwitterSessionProvider;

/**
 * The Twitter sign-in client that SharePostActivity drives: the app's credentials (from the
 * set-up made in onCreate), the process's Twitter sessions, and the sign-in in progress.
 * SocialLoginClickListener starts a sign-in through authState; onActivityResult ends it.
 */
public class TwitterAuthRequest {
    public final AuthState authState = new AuthState();
    public final SessionStore<TwitterSession> sessionStore = TwitterSessionProvider.getInstance().sessionStore;
    public final TwitterAuthConfig authConfig = TwitterLogger.instance.config.authConfig;

    /** The sign-in in progress (at most one): its handler knows the request code and callback. */
    public static class AuthState {
        public final AtomicReference<ShareTarget> handlerRef = new AtomicReference<>();

        /** Starts the handler's sign-in unless another is in progress; false when none started. */
        public boolean beginAuthorize(SharePostActivity activity, ShareTarget handler) {
            if (handlerRef.get() != null) {
                TwitterLogger.getLogger().error("Twitter", "Authorize already in progress", null);
                return false;
            }
            if (!handler.share(activity)) return false;
            handlerRef.set(handler);
            return true;
        }
    }

    /** Keeps a signed-in session as the active one, then hands the outcome to the app's callback. */
    public static class TwitterAuthCallback extends TwitterCallback<TwitterSession> {
        final SessionStore<TwitterSession> sessionStore;
        final TwitterCallback<TwitterSession> callback;

        public TwitterAuthCallback(SessionStore<TwitterSession> sessionStore, TwitterCallback<TwitterSession> callback) {
            this.sessionStore = sessionStore;
            this.callback = callback;
        }

        @Override
        public void success(AuthResult result) {
            sessionStore.setActiveSession((TwitterSession) result.data);
            callback.success(result);
        }

        @Override
        public void failure(UnknownStateException exception) {
            callback.failure(exception);
        }
    }

    /**
     * Sign-in through an installed Twitter app whose signature is the expected one. The sign-in
     * service is not rebuilt: it opens the same sign-in screen as the web flow.
     */
    public static class SsoTarget extends ShareTarget {
        public SsoTarget(TwitterAuthConfig authConfig, TwitterAuthCallback callback) {
            super(authConfig, callback);
        }

        /** True when the package is installed and signed with the given certificate (hex). */
        public static boolean isAvailable(PackageManager packageManager, String packageName, String signature) {
            try {
                PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                if (info.signatures == null) return false;
                for (Signature s : info.signatures) if (!s.toCharsString().equals(signature)) return false;
                return info.signatures.length > 0;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean share(SharePostActivity activity) {
            Intent intent = new Intent(activity, OAuthActivity.class).putExtra("auth_config", authConfig);
            activity.startActivityForResult(intent, maxLength);
            return true;
        }
    }
}
