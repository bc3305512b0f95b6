/*
 * Holds task state (completed flag, result or exception, and listeners waiting for completion)
 * guarded by one lock. Listeners added after completion run at once on the caller's thread;
 * earlier ones are queued and run by notifyListeners.
 */
package app.tasks;

import app.tasks.api.CompleteListener;
import app.tasks.api.TaskResult;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskImpl<TResult> extends TaskResult<TResult> {
    public boolean completed;
    public TResult result;
    public Exception exception;
    public final Object lock = new Object();
    public ArrayList listeners = new ArrayList();

    public final void addListener(CompleteListener completeListener) {
        boolean z;
        synchronized (lock) {
            synchronized (lock) {
                z = this.completed;
            }
            if (!z) {
                this.listeners.add(completeListener);
            }
        }
        // Runs outside the lock, so the listener does not hold the task's lock while it works.
        if (z) {
            completeListener.onComplete(this);
        }
    }

    public final void notifyListeners() {
        synchronized (lock) {
            RuntimeException failure = null;
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                CompleteListener completeListener = (CompleteListener) it.next();
                try {
                    completeListener.onComplete(this);
                } catch (RuntimeException e) {
                    // Every listener runs even if one throws. Only the first failure is kept,
                    // wrapped if checked, and it is rethrown after the list is dropped.
                    if (failure == null) failure = e;
                } catch (Exception e2) {
                    if (failure == null) failure = new RuntimeException(e2);
                }
            }
            this.listeners = null;
            if (failure != null) {
                throw failure;
            }
        }
    }
}
