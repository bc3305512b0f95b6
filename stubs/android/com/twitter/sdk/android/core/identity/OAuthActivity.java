package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

import app.twitter.TwitterAuthConfig;

/**
 * Stand-in for Twitter Kit's web sign-in screen (Twitter Kit is not served, and the sign-in
 * service is not rebuilt): it signs the app's credentials ("auth_config") in as one stand-in
 * account and hands back its session as the screen does: token "tk", secret "ts", "screen_name"
 * and "user_id". Without credentials it hands back a failure.
 */
public class OAuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TwitterAuthConfig config = getIntent().getParcelableExtra("auth_config");
        if (config == null || config.consumerKey == null || config.consumerKey.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent()
                    .putExtra("tk", UUID.randomUUID().toString())
                    .putExtra("ts", UUID.randomUUID().toString())
                    .putExtra("screen_name", "twitter_user")
                    .putExtra("user_id", (long) config.consumerKey.hashCode() & 0xffffffffL));
        }
        finish();
    }
}
