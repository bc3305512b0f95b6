package com.twitter.sdk.android.core.internal.scribe;

/** Stand-in for Twitter Kit's analytics holder (not served): no analytics client is set up. */
public class TwitterCoreScribeClientHolder {
    public static DefaultScribeClient scribeClient;
}
