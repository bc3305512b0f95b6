/*
 * Functional interface that takes one Statistics object, so it can be supplied as a lambda.
 */
package v2;

@FunctionalInterface
public interface StatisticsListener
{
    void apply(final Statistics statistics);
}
