/*
 * Shares by launching OAuthActivity for a result and handing it the auth configuration under the
 * "auth_config" extra.
 */
package app.share;

import android.content.Intent;

import com.obbelio.app.activity.SharePostActivity;
import com.twitter.sdk.android.core.identity.OAuthActivity;

import app.twitter.TwitterAuthConfig;

public final class TwitterShareTarget
  extends ShareTarget
{
  public TwitterShareTarget(TwitterAuthConfig authConfig, TwitterAuthRequest.TwitterAuthCallback callback)
  {
    super(authConfig, callback);
  }
  
  @Override
  public final boolean share(SharePostActivity activity)
  {
    Intent intent = new Intent(activity, OAuthActivity.class);
    intent.putExtra("auth_config", authConfig);
    // maxLength doubles as the request code, so the result returns to the activity tagged 140.
    // True means the flow was launched, not that it finished.
    activity.startActivityForResult(intent, maxLength);
    return true;
  }
}
