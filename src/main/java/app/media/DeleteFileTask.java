/*
 * A Runnable that passes files[index] to StorageUtils.deleteRecursive; the array element is looked
 * up only when run executes.
 */
package app.media;

import java.io.File;

public final class DeleteFileTask implements Runnable {

    public final File[] files;
    public final int index;

    public DeleteFileTask(File[] files, int idx) {
        this.files = files;
        this.index = idx;
    }

    @Override
    public final void run() {
        StorageUtils.deleteRecursive(files[index]);
    }
}
