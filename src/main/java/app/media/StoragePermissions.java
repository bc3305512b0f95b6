/*
 * Lists the read and write external storage permissions together in one array.
 */
package app.media;

import android.Manifest;

public final class StoragePermissions {

    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
