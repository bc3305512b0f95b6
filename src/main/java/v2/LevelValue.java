package v2;

/**
 * Wraps an int. toString prints only the number, so 32 gives "32".
 */
public final class LevelValue
{
    public final int value;
    
    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
    
    public LevelValue(final int value) {
        this.value = value;
    }
}
