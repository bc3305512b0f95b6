/*
 * Creates threads whose names carry a fixed prefix plus a running count. Each thread gets a
 * handler that logs an uncaught exception's thread name and message in place of the default
 * handler.
 */
package moduleutil;

import app.listeners.MiscUtils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import com.huawei.hms.common.util.Logger;

public final class NamedThreadFactory implements ThreadFactory {
    /**
     * Atomic and starting at 1, so concurrent newThread calls each get a distinct number: the
     * first thread ends in 1, the next in 2.
     */
    public final AtomicInteger threadCounter = new AtomicInteger(1);
    public final String namePrefix;

    public NamedThreadFactory(String paramStr) {
        this.namePrefix = MiscUtils.concatStrings(paramStr, "-thread-");
    }

    @Override
    public final Thread newThread(Runnable paramRunnable) {
        // The name is namePrefix followed by the current count, which getAndIncrement then
        // advances.
        Thread localThread = new Thread(paramRunnable, this.namePrefix + this.threadCounter.getAndIncrement());
        localThread.setUncaughtExceptionHandler(new LoggingExceptionHandler());
        return localThread;
    }

    public static final class LoggingExceptionHandler implements Thread.UncaughtExceptionHandler {
        @Override
        public final void uncaughtException(Thread paramThread, Throwable paramThrowable) {
            Logger.e("ExecutorsManager", paramThread.getName() + " : " + paramThrowable.getMessage());
        }
    }
}
