/*
 * Holds what every share destination needs: an auth configuration, a callback typed for a session,
 * and a limit fixed at 140. Each subclass defines how sharing starts from a SharePostActivity.
 */
package app.share;

import com.obbelio.app.activity.SharePostActivity;

import app.twitter.TwitterAuthConfig;
import app.twitter.TwitterCallback;
import app.twitter.TwitterSession;

public abstract class ShareTarget
{
  public final TwitterAuthConfig authConfig;
  public final TwitterCallback<TwitterSession> callback;
  public final int maxLength;
  
  public ShareTarget(TwitterAuthConfig authConfig, TwitterAuthRequest.TwitterAuthCallback callback)
  {
    this.authConfig = authConfig;
    this.callback = callback;
    maxLength = 140;
  }
  
  public abstract boolean share(SharePostActivity activity);
}
