/*
 * Captures a Throwable as a tree of plain records: class name, message, stack frames, its cause
 * and its suppressed throwables, each converted recursively. The shared set records every
 * throwable already visited. A cause or suppressed throwable seen earlier in the walk is therefore
 * skipped, which stops cyclic cause chains from recursing forever.
 */
package app.error;

import g.StackFrame;

import java.util.LinkedList;
import java.util.Set;

public final class ThrowableInfo {

    public final String className;
    public final ThrowableInfo cause;
    public final String message;
    public final StackFrame[] stackTrace;
    public final ThrowableInfo[] suppressed;

    public ThrowableInfo(Throwable throwable, Set<Throwable> set) {
        set.add(throwable);
        this.message = throwable.getMessage();

        // A cause already in the set is stored as null, as if there were none.
        boolean hasCause = throwable.getCause() != null && !set.contains(throwable.getCause());
        this.cause = hasCause ? new ThrowableInfo(throwable.getCause(), set) : null;

        this.className = throwable.getClass().getName();

        Throwable[] suppressed = throwable.getSuppressed();
        LinkedList<ThrowableInfo> list = new LinkedList<>();

        for (Throwable suppressedThrowable : suppressed) {
            if (!set.contains(suppressedThrowable)) {
                list.add(new ThrowableInfo(suppressedThrowable, set));
            }
        }
        this.suppressed = list.toArray(new ThrowableInfo[0]);

        StackTraceElement[] stackTraces = throwable.getStackTrace();
        this.stackTrace = new StackFrame[stackTraces.length];
        for (int stackTraceIndex = 0; stackTraceIndex < stackTraces.length; stackTraceIndex++) {
            this.stackTrace[stackTraceIndex] = new StackFrame(stackTraces[stackTraceIndex]);
        }
    }
}
