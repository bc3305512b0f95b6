package com.google.firebase.dynamiclinks.internal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Firebase Dynamic Links' implementation class (firebase-dynamic-links 18.0.0 stays;
 * only this class is replaced): its short-link service is Google's, which can't be reached here.
 * The link shortener is the one on the link's domain prefix (native-lib's referral link setting,
 * on the server stand-in): "PREFIX/shorten" keeps a long link under a code and answers the short
 * link PREFIX/CODE, "PREFIX/expand" gives a code's long link back for an opened short link.
 */
public final class zze extends FirebaseDynamicLinks {

    public zze(FirebaseApp app, AnalyticsConnector analytics) {
    }

    @Override
    public final DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(this);
    }

    @Override
    public final Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        return getDynamicLink(intent == null ? null : intent.getData());
    }

    /** The long link behind a short link of the shortener; null for any other Uri. */
    @Override
    public final Task<PendingDynamicLinkData> getDynamicLink(Uri uri) {
        if (uri == null || uri.getLastPathSegment() == null) {
            return Tasks.forResult(null);
        }
        String prefix = uri.toString().substring(0, uri.toString().lastIndexOf('/'));
        return call(prefix + "/expand", "code=" + encode(uri.getLastPathSegment()), answer ->
                new PendingDynamicLinkData(new DynamicLinkData(uri.toString(), answer.getString("link"), 0,
                        System.currentTimeMillis(), new Bundle(), null)));
    }

    /** The Builder's short link: its long link kept by the shortener of its domain prefix. */
    public final Task<ShortDynamicLink> zza(Bundle bundle) {
        zzb(bundle);
        String prefix = bundle.getString("domainUriPrefix");
        Bundle parameters = bundle.getBundle("parameters");
        Object link = parameters == null ? null : parameters.get("link"); // DynamicLink.Builder.setLink keeps it as a Uri
        return call(prefix + "/shorten", "link=" + encode(String.valueOf(link)), answer -> {
            Uri shortLink = Uri.parse(answer.getString("short_link"));
            return new ShortDynamicLink() {
                @Override
                public Uri getShortLink() {
                    return shortLink;
                }

                @Override
                public Uri getPreviewLink() {
                    return shortLink.buildUpon().appendQueryParameter("d", "1").build();
                }

                @Override
                public List<? extends Warning> getWarnings() {
                    return Collections.emptyList();
                }
            };
        });
    }

    /** A link needs its domain prefix. */
    public static void zzb(Bundle bundle) {
        if (bundle.getString("domainUriPrefix") == null && bundle.getString("domain") == null) {
            throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
        }
    }

    private interface Reader<T> {
        T read(JSONObject answer) throws Exception;
    }

    /** POSTs the form to url on a worker thread; the task gets what reader makes of the JSON answer. */
    private static <T> Task<T> call(String url, String form, Reader<T> reader) {
        TaskCompletionSource<T> result = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
                JSONObject answer;
                try (InputStream in = connection.getInputStream()) {
                    answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
                if (!answer.optBoolean("status")) throw new IllegalStateException(answer.optString("message"));
                result.setResult(reader.read(answer));
            } catch (Exception e) {
                result.setException(e);
            }
        }).start();
        return result.getTask();
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
