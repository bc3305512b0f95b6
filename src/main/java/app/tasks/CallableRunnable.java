/*
 * Runnable adapter that runs a callable and hands its return value, or any Exception it throws, to
 * a task completion source; Errors are not caught and escape from run.
 */
package app.tasks;

import app.callables.CallableTask;

import app.tasks.api.TaskSource;

import java.util.concurrent.Callable;

public final class CallableRunnable implements Runnable {
    public final TaskSource completer;
    public final Callable callable;

    public CallableRunnable(TaskSource taskCompletionSource, CallableTask callableTask) {
        this.completer = taskCompletionSource;
        this.callable = callableTask;
    }

    @Override
    public final void run() {
        try {
            this.completer.setResult(this.callable.call());
        } catch (Exception e) {
            this.completer.setException(e);
        }
    }
}
