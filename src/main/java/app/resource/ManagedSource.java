/*
 * Marker subtype of ManagedResource that declares no members of its own.
 */
package app.resource;

public interface ManagedSource<E> extends ManagedResource<E>
{

}
