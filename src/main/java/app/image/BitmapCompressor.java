package app.image;

import android.graphics.Bitmap;

import c3.h_2;

import e3.w_2;

import java.io.ByteArrayOutputStream;

public final class BitmapCompressor implements ResourceTranscoder<Bitmap, byte[]> {

    /**
     * JPEG has no alpha channel, so transparent pixels in the source are not preserved.
     */
    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

    public final int quality = 100;

    @Override
    public w_2<byte[]> transcode(w_2<Bitmap> toTranscode, h_2 options) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        Bitmap bitmap = toTranscode.get();
        bitmap.compress(format, quality, baos);
        toTranscode.a();

        return new m3.b_2(baos.toByteArray());
    }
}
