/*
 * Calls the task's completion callback when one is set, then releases the task so that its
 * listeners are cleared and its key leaves the manager's map.
 */
package app.download2;

public final class CompleteRunnable implements Runnable {

    public final DownloadTask task;

    @Override
    public void run() {
        if (task.callback != null) {
            task.callback.onDownloadComplete();
        }
        DownloadTask.release(this.task);
    }

    public CompleteRunnable(DownloadTask task) {
        this.task = task;
    }
}
