package app.listeners;

/**
 * Swallows every uncaught exception: nothing is logged or rethrown, whatever the kind.
 */
public final class ActivityCrashHandler
implements Thread.UncaughtExceptionHandler {
    public final int kind;

    public ActivityCrashHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        return;
    }
}
