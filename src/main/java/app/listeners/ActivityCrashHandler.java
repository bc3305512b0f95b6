package app.listeners;

/**
 * Passes every uncaught exception on to the default handler set before this one (Android's own
 * logs it and ends the process), whatever the kind.
 */
public final class ActivityCrashHandler
implements Thread.UncaughtExceptionHandler {
    public final int kind;
    public final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    public ActivityCrashHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
