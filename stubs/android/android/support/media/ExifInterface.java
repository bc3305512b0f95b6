// Stand-in for com.android.support:exifinterface 27.1.0 (not served): subsampling-scale-image-view
// 3.10.0 reads a file's EXIF orientation through this class; AndroidX's ExifInterface does the work.
package android.support.media;

import java.io.IOException;

public class ExifInterface extends androidx.exifinterface.media.ExifInterface {
    public ExifInterface(String filename) throws IOException {
        super(filename);
    }
}
