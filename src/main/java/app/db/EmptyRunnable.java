/*
 * A Runnable whose run method does nothing.
 */
package app.db;

public final class EmptyRunnable implements Runnable {
    @Override
    public final void run() {

    }
}
