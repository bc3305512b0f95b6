package app.share;

import com.obbelio.app.activity.SharePostActivity;

import ua.m_2;
import ua.s_2;

public abstract class ShareTarget
{
  public final m_2 authConfig;
  public final ua.b_2<s_2> callback;
  /**
   * Every subclass gets 140 here. This class does not set any other value.
   */
  public final int maxLength;
  
  public ShareTarget(m_2 authConfig, TwitterAuthRequest.TwitterAuthCallback callback)
  {
    this.authConfig = authConfig;
    this.callback = callback;
    maxLength = 140;
  }
  
  public abstract boolean share(SharePostActivity activity);
}
