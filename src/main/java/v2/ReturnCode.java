package v2;

/**
 * An FFmpeg command's return code (the tree's copy of FFmpegKit's ReturnCode). toString prints only the number, so 32 gives "32".
 */
public final class ReturnCode
{
    public final int value;
    
    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
    
    public ReturnCode(final int value) {
        this.value = value;
    }
}
