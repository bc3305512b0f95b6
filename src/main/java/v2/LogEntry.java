/*
 * Immutable log record holding a session id, a numeric level and a message.
 */
package v2;

import app.listeners.MiscUtils2;

public final class LogEntry
{
    public final int level;
    public final String message;
    public final long sessionId;
    
    @Override
    public final String toString() {
        // The level is printed through MiscUtils2.ffmpegLogLevelName and the message is wrapped in
        // single quotes.
        return "Log{" + "sessionId=" + this.sessionId + ", level=" + MiscUtils2.ffmpegLogLevelName(this.level) + ", message=" + '\'' + this.message + '\'' + '}';
    }
    
    public LogEntry(final long sessionId, final int level, final String message) {
        this.sessionId = sessionId;
        this.level = level;
        this.message = message;
    }
}
