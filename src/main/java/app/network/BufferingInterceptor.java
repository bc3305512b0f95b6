package app.network;

import app.listeners.EditorHelper;

import java.io.IOException;

import app.http.BodyWrapper;
import app.http.CancelDialogClickListener;
import app.http.LoadError;
import app.http.MediaType;
import app.http.StreamSource;

import app.http.chain.Chain;

import app.io.Buffer;
import app.io.BufferedSource;

import kotlin.jvm.internal.Intrinsics;

import app.ffmpeg.FfmpegRunner;

/**
 * Replaces each response body with an in-memory copy, so the body can still be read after the
 * network stream is closed.
 */
public final class BufferingInterceptor implements CancelDialogClickListener {
    @Override
    public final LoadError intercept(Chain realInterceptorChain) throws IOException {

        LoadError response = realInterceptorChain.proceed(realInterceptorChain.request);
        LoadError.Builder newBuilder = new LoadError.Builder(response);
        StreamSource.Companion companion = StreamSource.companion;
        MediaType.companion.getClass();
        // Every rebuilt body is labelled JSON in UTF-8, whatever type the response declared.
        MediaType mediaType = MediaType.Companion.get("application/json; charset=utf-8");
        StreamSource body = response.body;
        Intrinsics.checkNotNull(body);
        long contentLength = body.contentLength();
        // A byte array holds at most Integer.MAX_VALUE bytes, so a longer declared body is refused
        // before any reading.
        if (contentLength > 2147483647L) {
            throw new IOException(EditorHelper.concatLong("Cannot buffer entire body for content length: ", contentLength));
        }
        BufferedSource source = body.source();
        byte[] readByteArray;
        try {
            readByteArray = source.readByteArray();
        } catch (Throwable th) {
            FfmpegRunner.closeFinally(source, th);
            throw th;
        }
        // Closes the source on the success path; the catch above closes it on failure.
        FfmpegRunner.closeFinally(source, null);
        int length = readByteArray.length;
        // -1 means no length was declared, so only a declared length is compared.
        if (contentLength != -1 && contentLength != length) {
            throw new IOException("Content-Length (" + contentLength + ") and stream length (" + length + ") disagree");
        }
        companion.getClass();
        Buffer buffer = new Buffer();
        buffer.write(readByteArray, 0, readByteArray.length);
        StreamSource streamSource = new BodyWrapper(mediaType, (long) readByteArray.length, buffer);
        newBuilder.body = streamSource;
        return newBuilder.build();
    }
}
