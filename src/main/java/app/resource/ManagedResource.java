package app.resource;

/**
 * No member here uses E, and getItem returns a plain Object that callers must cast.
 */
public interface ManagedResource<E>
{
    //close the resource
    boolean close();

    //reset the resource
    void reset();


    Object getItem();
}
