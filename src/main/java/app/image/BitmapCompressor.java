/*
 * Transcodes a bitmap resource into JPEG bytes at quality 100, buffered in memory, then recycles
 * the input and wraps the bytes in a new bytes resource.
 */
package app.image;

import android.graphics.Bitmap;



import java.io.ByteArrayOutputStream;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

public final class BitmapCompressor implements ResourceTranscoder<Bitmap, byte[]> {

    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

    public final int quality = 100;

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        Bitmap bitmap = toTranscode.get();
        bitmap.compress(format, quality, baos);
        // Recycled only after compress has finished reading the bitmap, so encoding never sees
        // released pixels.
        toTranscode.recycle();

        return new BytesResource(baos.toByteArray());
    }
}
