/*
 * Receives LogEntry objects through write and exposes its session, level, action and flush.
 */
package v2;

public interface LogSink
{
    Task2 getAction();
    
    int getLevel();
    
    long getSessionId();
    
    void flush();
    
    void write(final LogEntry entry);
}
