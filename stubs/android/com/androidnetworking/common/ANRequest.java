package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for Fast Android Networking's request (com.amitshekhar.android:android-networking, which
 * no registry that this build reaches serves). A GET made with OkHttp; the reply body is parsed as
 * a JSON object and handed to the listener on the main thread, and a failed call, a non-2xx status
 * or a body that is not JSON reaches onError. Only the members that the app calls.
 */
public class ANRequest<T> {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** The settings of a GET request. */
    public static class GetRequestBuilder<T> {
        final String url;
        public int priority;

        public GetRequestBuilder(String url) {
            this.url = url;
        }
    }

    private final String url;

    public ANRequest(GetRequestBuilder<T> builder) {
        this.url = builder.url;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(new ANError("connectionError", e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    String body = r.body() == null ? "" : r.body().string();
                    if (!r.isSuccessful()) {
                        main.post(() -> listener.onError(new ANError("responseFromServerError " + r.code() + ": " + body, null)));
                        return;
                    }
                    JSONObject json = new JSONObject(body);
                    main.post(() -> listener.onResponse(json));
                } catch (IOException | JSONException e) {
                    main.post(() -> listener.onError(new ANError("parseError", e)));
                }
            }
        });
    }
}
