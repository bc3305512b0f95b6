/*
 * Completion listener that mirrors the failure notifier. When the task finished without an
 * exception, it posts a job to its executor that hands the task's result to the success callback
 * under this notifier's lock. The job reads the task state again because the executor decides when
 * the job actually runs.
 */
package app.tasks;

import com.obbelio.app.videopost.imagecroper.CropActivity.SuccessCallback;

import app.tasks.api.CompleteListener;
import app.tasks.api.SuccessListener;
import app.tasks.api.TaskResult;

import java.util.concurrent.Executor;

public final class SuccessNotifier<TResult> implements CompleteListener<TResult> {
    public final Object lock = new Object();
    public SuccessListener<TResult> listener;
    public Executor executor;

    @Override
    public final void onComplete(TaskResult<TResult> task) {
        TaskImpl impl = (TaskImpl) task;
        boolean successful;
        synchronized (impl.lock) {
            successful = impl.completed && impl.exception == null;
        }
        if (successful) {
            this.executor.execute(new Runnable() {
                @Override
                public final void run() {
                    synchronized (SuccessNotifier.this.lock) {
                        SuccessListener<TResult> successListener = SuccessNotifier.this.listener;
                        if (successListener != null) {
                            TaskImpl taskImpl = (TaskImpl) task;
                            Object result;
                            synchronized (taskImpl.lock) {
                                // If an exception is found when the job runs, it is rethrown
                                // wrapped in a RuntimeException instead of delivering a result.
                                if (taskImpl.exception != null) {
                                    throw new RuntimeException(taskImpl.exception);
                                }
                                result = taskImpl.result;
                            }
                            ((SuccessCallback) successListener).onSuccess(result);
                        }
                    }
                }
            });
        }
    }

    public SuccessNotifier(TaskExecutors.DirectExecutor directExecutor, SuccessCallback successCallback) {
        this.listener = (SuccessListener<TResult>) successCallback;
        this.executor = directExecutor;
    }
}
