package com.twitter.sdk.android.core.internal.scribe;

/** Stand-in for Twitter Kit's analytics event name (not served): where an event happened. */
public class EventNamespace {
    public final String client, page, section, component, element, action;

    public EventNamespace(String client, String page, String section, String component, String element, String action) {
        this.client = client;
        this.page = page;
        this.section = section;
        this.component = component;
        this.element = element;
        this.action = action;
    }
}
