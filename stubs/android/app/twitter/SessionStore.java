package app.twitter;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for Twitter Kit's session manager (not served): the signed-in sessions of the process
 * and the active one.
 */
public class SessionStore<T extends AuthSession> {
    public final AtomicReference<T> activeSession = new AtomicReference<>();
    private final Map<Long, T> sessions = new LinkedHashMap<>();

    /** Sessions live in memory for the process: nothing is kept elsewhere to restore. */
    public void restoreSessions() {
    }

    public synchronized void setActiveSession(T session) {
        sessions.put(session.id, session);
        activeSession.set(session);
    }

    public synchronized void clearSession(long id) {
        sessions.remove(id);
        T active = activeSession.get();
        if (active != null && active.id == id) activeSession.set(null);
    }
}
