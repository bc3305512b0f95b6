package scheduling;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * A single thread scheduler for our use.
 */
public final class SingleThreadScheduler extends ScheduledThreadPoolExecutor {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public static final class InstanceHolder {
        /**
         * Created lazily and thread-safely on first access to this holder class.
         */
        public static final SingleThreadScheduler instance = new SingleThreadScheduler();
    }

    // Tasks submitted after shutdown are silently discarded
    public SingleThreadScheduler() {
        // One thread, so tasks never run concurrently.
        super(1, new ThreadPoolExecutor.DiscardPolicy());
    }
}
