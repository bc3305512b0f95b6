package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for PRDownloader's request (see com.downloader.PRDownloader): start() downloads the URL
 * with OkHttp on its own thread into dirPath/fileName and reports on the main thread.
 */
public final class DownloadRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final Map<Integer, Call> RUNNING = new ConcurrentHashMap<>();

    private final DownloadRequestBuilder builder;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnProgressListener progressListener;

    public DownloadRequest(DownloadRequestBuilder builder) {
        this.builder = builder;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        int id = IDS.incrementAndGet();
        Call call = CLIENT.newCall(new Request.Builder().url(builder.url).build());
        RUNNING.put(id, call);
        new Thread(() -> {
            Error error = download(call);
            RUNNING.remove(id);
            if (call.isCanceled()) {
                return;
            }
            main.post(() -> {
                if (error == null) {
                    listener.onDownloadComplete();
                } else {
                    listener.onError(error);
                }
            });
        }).start();
        return id;
    }

    private Error download(Call call) {
        File dir = new File(builder.dirPath);
        dir.mkdirs();
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return new Error(true, false, "HTTP " + response.code());
            }
            long total = body.contentLength();
            long done = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(dir, builder.fileName))) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    OnProgressListener listener = progressListener;
                    if (listener != null) {
                        Progress progress = new Progress(done, total > 0 ? total : done);
                        main.post(() -> listener.onProgress(progress));
                    }
                }
            }
            return null;
        } catch (IOException e) {
            return new Error(false, true, e.getMessage());
        }
    }

    public static void cancel(int id) {
        Call call = RUNNING.remove(id);
        if (call != null) {
            call.cancel();
        }
    }
}
