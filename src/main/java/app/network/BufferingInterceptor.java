/*
 * OkHttp interceptor that reads each response body fully into memory. It returns a copy of the
 * response whose body is a fresh in-memory buffer labelled as UTF-8 JSON. The network source is
 * closed once read, so the rebuilt body no longer depends on the network stream.
 */
package app.network;

import app.listeners.EditorHelper;

import java.io.IOException;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

public final class BufferingInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain realInterceptorChain) throws IOException {

        Response response = realInterceptorChain.proceed(realInterceptorChain.request());
        Response.Builder newBuilder = new Response.Builder(response);
        ResponseBody.Companion companion = ResponseBody.Companion;
        MediaType.Companion.getClass();
        // The original body's content type is discarded; every rebuilt body reports this media
        // type.
        MediaType mediaType = MediaType.Companion.get("application/json; charset=utf-8");
        ResponseBody body = response.body();
        Intrinsics.checkNotNull(body);
        long contentLength = body.contentLength();
        // Bodies longer than Integer.MAX_VALUE bytes cannot fit in one byte array, so they are
        // rejected before reading.
        if (contentLength > 2147483647L) {
            throw new IOException(EditorHelper.concatLong("Cannot buffer entire body for content length: ", contentLength));
        }
        BufferedSource source = body.source();
        byte[] readByteArray;
        try {
            readByteArray = source.readByteArray();
        } catch (Throwable th) {
            CloseableKt.closeFinally(source, th);
            throw th;
        }
        CloseableKt.closeFinally(source, null);
        int length = readByteArray.length;
        // A declared length of -1 means unknown and skips the check; a declared 120 with 100 bytes
        // read throws.
        if (contentLength != -1 && contentLength != length) {
            throw new IOException("Content-Length (" + contentLength + ") and stream length (" + length + ") disagree");
        }
        companion.getClass();
        Buffer buffer = new Buffer();
        buffer.write(readByteArray, 0, readByteArray.length);
        ResponseBody streamSource = companion.create(buffer, mediaType, (long) readByteArray.length);
        newBuilder.body(streamSource);
        return newBuilder.build();
    }
}
