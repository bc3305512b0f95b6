/*
 * Key made of three classes; equals and hashCode call methods on first and second, so those must
 * be non-null, while third may be null. Equality compares all three, checking the third
 * null-safely, and the hash combines them the same way so equal keys hash equally.
 */
package app.cache2;

public final class MultiClassKey {

    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    public MultiClassKey(Class<?> firstClass, Class<?> secondClass, Class<?> thirdClass) {
        this.first = firstClass;
        this.second = secondClass;
        this.third = thirdClass;
    }

    public final boolean equals(Object obj) {
        if (this == obj)
        {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass()))
        {
            return false;
        }
        MultiClassKey multiclasskey = (MultiClassKey)obj;
        if (!first.equals(multiclasskey.first))
        {
            return false;
        }
        if (!second.equals(multiclasskey.second))
        {
            return false;
        }
        if (!ByteArrayHelper.equalsNullSafe(third, multiclasskey.third))
        {
            return false;
        } else
        {
            return true;
        }
    }

    public final int hashCode()
    {
        int j = first.hashCode();
        int k = second.hashCode();
        Class<?> class1 = third;
        int i = 0;
        if (class1 != null)
        {
            i = third.hashCode();
        }
        // Computes (first * 31 + second) * 31 + third, using 0 for a null third; hashes 1, 2, 3
        // give (31 + 2) * 31 + 3 = 1026.
        return i + (j * 31 + k) * 31;
    }

    public final String toString()
    {
        return android.support.v4.media.b_2.stringBuilderOf("MultiClassKey{first=").append(first).append(", second=").append(second).append('}').toString();
    }

    /**
     * The public fields must be set before equals or hashCode is used on an instance made here.
     */
    public MultiClassKey()
    {
    }
}
