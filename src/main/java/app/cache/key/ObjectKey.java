/*
 * Wraps a non-null object as a key. Equality and hash come from the wrapped object's equals and
 * hashCode, while the digest bytes come from its toString.
 */
package app.cache.key;


import java.security.MessageDigest;

import app.tweet.Preconditions2;

public final class ObjectKey implements f {
    public final Object object;

    public ObjectKey(Object object) {
        Preconditions2.checkNotNull(object);
        this.object = object;
    }

    @Override
    public final void a(MessageDigest messageDigest) {
        // The digest depends on toString, not on equals. Two objects that are equal but print
        // differently therefore produce different digest input, and two unequal objects that print
        // the same produce identical input.
        messageDigest.update(object.toString().getBytes(f.a));
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = ((ObjectKey) o);
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return object.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text such as ObjectKey{object=abc} for an object whose toString is "abc".
        final StringBuilder stringBuilderStartBuilder = android.support.v4.media.b_2.stringBuilderOf("ObjectKey{object=");
        stringBuilderStartBuilder.append(object);
        stringBuilderStartBuilder.append('}');
        return stringBuilderStartBuilder.toString();
    }
}
