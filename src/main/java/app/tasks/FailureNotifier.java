/*
 * Completion listener that, when a finished task did not succeed, posts a job to its executor that
 * passes the task's exception to the failure callback. The success test reads the task's state
 * under the task's lock. The callback runs under this notifier's own lock, so two calls through
 * the same notifier never overlap.
 */
package app.tasks;

import com.obbelio.app.videopost.imagecroper.CropActivity.FailureCallback;

import app.tasks.api.CompleteListener;
import app.tasks.api.FailureListener;
import app.tasks.api.TaskResult;

import java.util.concurrent.Executor;

public final class FailureNotifier<TResult> implements CompleteListener<TResult> {
    public final Object lock = new Object();
    public FailureListener listener;
    public Executor executor;

    @Override
    public final void onComplete(TaskResult<TResult> task) {
        TaskImpl impl = (TaskImpl) task;
        boolean successful;
        synchronized (impl.lock) {
            // Success means completed with no exception. A task that has not completed therefore
            // also takes the failure path, and the exception passed on is then null.
            successful = impl.completed && impl.exception == null;
        }
        if (!successful) {
            this.executor.execute(new Runnable() {
                @Override
                public final void run() {
                    synchronized (FailureNotifier.this.lock) {
                        FailureListener failureListener = FailureNotifier.this.listener;
                        if (failureListener != null) {
                            TaskImpl taskImpl = (TaskImpl) task;
                            Exception exception;
                            synchronized (taskImpl.lock) {
                                exception = taskImpl.exception;
                            }
                            ((FailureCallback) failureListener).onFailure(exception);
                        }
                    }
                }
            });
        }
    }

    public FailureNotifier(TaskExecutors.DirectExecutor directExecutor, FailureCallback failureCallback) {
        this.listener = failureCallback;
        this.executor = directExecutor;
    }
}
