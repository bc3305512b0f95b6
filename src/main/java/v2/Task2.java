/*
 * Functional interface with a no-argument, no-result apply; LogSink.getAction returns one.
 */
package v2;

@FunctionalInterface
public interface Task2
{
    void apply();
}
