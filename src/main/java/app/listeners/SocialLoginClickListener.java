/*
 * Handles taps on two social login controls of SharePostActivity, choosing behaviour by the
 * variant passed at construction: 0 starts Twitter authorization, and any other value starts
 * LinkedIn page login. Each branch first rewrites the activity's five pending-login flags so that
 * only the flag for the chosen flow is TRUE. The Twitter branch tries single sign-on through an
 * installed app and falls back to an OAuth target, reporting failure through the request callback
 * if neither launch starts. The LinkedIn branch fills a LinkedInBuilder intent with client
 * details, redirect URI and scopes, then launches it with the activity's page request code.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;

import com.obbelio.app.activity.SharePostActivity;
import com.obbelio.app.activity.TwitterAuthCallback;
import com.obbelio.app.utils.Constants;
import com.twitter.sdk.android.core.internal.scribe.DefaultScribeClient;
import com.twitter.sdk.android.core.internal.scribe.EventNamespace;
import com.twitter.sdk.android.core.internal.scribe.TwitterCoreScribeClientHolder;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

import app.linkedin.LinkedInBuilder;
import app.share.TwitterAuthRequest;
import app.share.TwitterShareTarget;
import app.twitter.SessionStore;
import app.twitter.TwitterAuthConfig;
import app.twitter.TwitterAuthException;
import app.twitter.TwitterLogger;
import app.twitter.TwitterSession;

public final class SocialLoginClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 means Twitter, and every other value means LinkedIn page
     * login.
     */
    public final int variant;
    /**
     * Activity whose fields are read, and whose pending flags are overwritten, on each click.
     */
    public final SharePostActivity activity;

    public SocialLoginClickListener(SharePostActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0: {
                SharePostActivity activity = this.activity;
                int i = SharePostActivity.DEFAULT_TYPE;
                // Throws at once if the activity reference is null, before any flag is touched.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Boolean bool = Boolean.TRUE;
                // The flags are set before the finishing check, so they stay changed even when
                // authorization is then skipped.
                activity.twitterAuthPending = bool;
                Boolean bool2 = Boolean.FALSE;
                activity.facebookProfileLoginPending = bool2;
                activity.facebookPageLoginPending = bool2;
                activity.linkedinProfileLoginPending = bool2;
                activity.linkedinPageLoginPending = bool2;
                Log.e("===twitter===", "clicked");
                TwitterAuthRequest request = activity.twitterAuthHandler;
                // Throws if the activity has no auth request yet; the request supplies the session
                // store, auth state and config used below.
                Intrinsics.checkNotNull(request);
                TwitterAuthCallback twitterCallback = new TwitterAuthCallback(activity);
                // When the activity is finishing, only an error is logged and no authorization is
                // started.
                if (activity.isFinishing()) {
                    TwitterLogger.getLogger()
                            .error("Twitter", "Cannot authorize, activity is finishing.", null);
                } else {
                    DefaultScribeClient scribeClient =
                            TwitterCoreScribeClientHolder.scribeClient;
                    // The impression event is recorded only when the shared scribe client has been
                    // set up; otherwise it is skipped silently.
                    if (scribeClient != null) {
                        scribeClient.scribe(new EventNamespace("android", "login", "", "", "", "impression"));
                    }
                    SessionStore<TwitterSession> authCallback = request.sessionStore;
                    // Pairs the request's session store with the activity callback in one
                    // callback, which is handed to whichever target is launched.
                    TwitterAuthRequest.TwitterAuthCallback requestCallback = new TwitterAuthRequest.TwitterAuthCallback(authCallback, twitterCallback);
                    // Stays false unless a launch returns true, and it decides whether the OAuth
                    // fallback runs.
                    boolean authorized = false;
                    PackageManager packageManager = activity.getPackageManager();

                    // Single sign-on is used when a signature-verified Twitter app is installed
                    if ((!TwitterAuthRequest.SsoTarget.isAvailable(packageManager, "com.twitter.android", "3082025d308201c6a00302010202044bd76cce300d06092a864886f70d0100ad2a87c52fb9da273e34e3c6e314b7738342124bb20b40b80c584f07660d9cb8c2f7830c7b6a673af739b22247b81cf4a4069548944c254b19072bb9b53579ddb794e132bb3b1bb985a4506fe39c5e26577702d97392f0cc8dc31d55ac2248515a0dcceedeef06dacf68eae58d76d819f449e0cd33ec5182c16bd02071c4421bca5fce091d800a1ad16da1864b50f6dfa5fc30344f57ac22fff8371ed9e72401c3509e3ea1402cdc04cea698135b818a861987727608412eae50d93debea84b6c9f794690e660f4236eb81d03d7521106379ecc010e1254af6c7434dbb8619eeb533c44cf8719ee39a7aa4feab06c899fc111c3a29ade1cc44219be8c0fd45919b3bd863a71b4b9f95d5e67ee44d12dedfe286fb7782681dae28a238e320e30f672393e0242ee48daa4bea99b0dc813bd5ddf557982ca9d1e6454349598da0d1491e9c4933dcc948d65779d9faf34e103617c2f4b077acff1eca89a129b98d9c269e90a689c2fcf2f317aa4b31c046eab1e7deb7af598be5de2b542eb952dc4fa932d8d36c4c6ec7db7622db47d667c07ffd6a3382efced79fd6d9c39baa3421dd03335141bbedd4baae05b8fe7528c302517bf018db7bac6f61bee104f0531e0c6696008959dd48d1b285f0d382597c9b9ec2e07e86714cfa78fde11fd82c6b67fd88b95163e374c11ea6e2a5aad4f95c2484a46945f06b054ad553baf52784944a81a08a040865e5b4b8e933d8380c8be2d4ab5814e2d772e62d536c5f05885745200239d8afe7e40b4f4830d58c5b2beaeb7a1f50e3c49c3412c40792be367fe8")
                            && !TwitterAuthRequest.SsoTarget.isAvailable(packageManager, "com.twitter.android.beta", "308203523082023aa00302010202044fd0006b300d06092a864886f70d0101050500306b310b3009060354da84e55c937e59d1451e195d1eae8274d2801ba7dec72d50c82167f01dd627024d876d0ca7cc1a646739ccc1cc5d61e4ec08d2dcc85fef8404cc4f7d3caefa63f90ad95797a90b9142c64675962ad47f35652776b92765495abc4d8c4a33f81ab043989b77eeae13e8dc976d7e5d4672f3568ff75eece48d551d90e8459ae1c407fe0d799ade0d3d81fe514ce353f383e207c739e6d33e2bdf2e12abaa5001cc1d01493f6e0be4e0223dd6b3a09ab1b22631e33737881e1e7c89ac9946ee91d4cee7fc586ff4c97c90f4ef7ccd79e168b13eaceaefc630371f6907dd552b5ec383447ad8673fe7673ba0774415f9cc15b9f5e68af6df155c3af353e769476f22ffbb058b3145278ab55762671730c20e14cc7fe895d5b07ce62f59b343d1cc846e0a9ca4dbc3ef7b14a52b5070d8fcd785453d3a791a2c2481612876002d3b291b121e220e883994e076accb8c9c839a97b72f585867ea32d5ec5e2fee30841f8e5f7664b433fd526257b21aebd9b1c622ece6731d71c40d24e3a0ac93cc10e1edb6d600ffcc130a10f2ba1a3d49182d4776039f39f83a46f3cb7799c6a6cdb51268f2432996a2635e47d568c500f28ae38287dee918bb19bda24db9b3b9acc76386803f65fab88579e4e84585964e962104a0691a27b4b59695dab4ce2c31f67c47aa4ef84041acb195a1eea6bb7f8d00016acbd1ade1040adea617c588612da48067f2ee6608c83946c633e1913483fe0860775ce373025d18a117f0c5bc1f596828083e320e7eb2213adffc728f64c18148012bd6af0f47804509906471bf792e4ff2990d25587c0fc2bcdc1e7cd732cd6fdc91db17fee9adeaa97e43ea6531050cb9f950c572ee2966ec0513371f099b2e70e8db95b05ddb2d38eba8313219de19d2525c81778f0e043bcbc018703eb59e130418eb567257128fc9098671122037c65c8761809e4824cf88439be4c4e5083fa9e112d77d88220697da2edb476f1350a1f244f4215fcad17128a6d89980bac3e2bf70f25913f1c5011124dc79e17f7041305c05257522e74072c276e05abd05c39cceed41d1ed27177a2aafe58819c1cf41ac8bc1d267e87104ad4d2e47466af6578e86cbb9340648ebbc165fabedd74e6c97c7d94676") ? 0 : 1) != 0) {
                        // Reached when isAvailable accepts either package: if the first package
                        // fails but the beta one passes, the ternary gives 1 and SSO is tried;
                        // only both failing gives 0.
                        TwitterLogger.getLogger().debug("Twitter", "Using SSO");
                        TwitterAuthRequest.AuthState launcher = request.authState;
                        TwitterAuthConfig config = request.authConfig;
                        // requireNonNull throws if the config is missing, and the boolean from
                        // beginAuthorize is kept so a refused SSO launch still falls through to
                        // OAuth.
                        authorized = launcher.beginAuthorize(activity, new TwitterAuthRequest.SsoTarget(Objects.requireNonNull(config),
                                requestCallback));
                    }
                    // Runs when no SSO app qualified or when the SSO launch returned false.
                    if (!authorized) {
                        TwitterLogger.getLogger().debug("Twitter", "Using OAuth");
                        TwitterAuthRequest.AuthState launcher = request.authState;
                        TwitterAuthConfig config = request.authConfig;
                        // getClass() is called only for its side effect: a null config throws
                        // NullPointerException here instead of inside the target.
                        config.getClass();
                        authorized = launcher.beginAuthorize(activity, new TwitterShareTarget(config,
                                requestCallback));
                        if (!authorized) {
                            // If the OAuth launch also returns false, the failure goes to the
                            // request callback as an exception object rather than being thrown.
                            requestCallback.failure(new TwitterAuthException("Authorize failed."));
                        }
                    }
                }
                // Returning here keeps the Twitter case from running the LinkedIn code below.
                return;
            }
            default: {
                SharePostActivity activity = this.activity;
                int i = SharePostActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Boolean bool = Boolean.FALSE;
                activity.twitterAuthPending = bool;
                activity.facebookProfileLoginPending = bool;
                activity.facebookPageLoginPending = bool;
                activity.linkedinProfileLoginPending = bool;
                // Only the LinkedIn page flag is set TRUE, and the four others are cleared.
                activity.linkedinPageLoginPending = Boolean.TRUE;
                LinkedInBuilder intentBuilder = new LinkedInBuilder(activity);
                // Client id, client secret, redirect URI and scope list are all added as extras on
                // the builder's intent before it is launched.
                intentBuilder.intent.putExtra("client_id", "YOUR_LINKEDIN_CLIENT_ID");
                intentBuilder.intent.putExtra("client_secret", "YOUR_LINKEDIN_CLIENT_SECRET");
                // The redirect URI is fetched from Constants on each click rather than written as
                // a literal.
                String redirectUri = Constants.linkedinUrlFromJNI();
                intentBuilder.intent.putExtra("redirect_uri", redirectUri);
                // All scopes are sent as one comma-separated string in a single extra.
                intentBuilder.intent.putExtra("scope", "r_emailaddress,r_liteprofile,w_member_social,rw_ads,r_basicprofile,w_organization_social,rw_organization_admin,rw_organization,r_ad_campaigns");
                // Starts the login, passing the activity's linkedinPageRequestCode as the request
                // code.
                intentBuilder.authenticate(activity.linkedinPageRequestCode);
            }
        }
    }
}
