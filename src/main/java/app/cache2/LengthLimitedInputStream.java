/*
 * Wraps a stream and counts the bytes read through it. At end of stream it throws an IOException
 * if fewer bytes arrived than the length given at construction. Each read passes its result to
 * accountRead, which adds non-negative counts and checks the total once a negative result appears.
 */
package app.cache2;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthLimitedInputStream extends FilterInputStream
{
    public int bytesRead;
    public final long expectedLength;

    /**
     * A negative n marks end of stream. For example, expected 100 and read 80 followed by -1 gives
     * 100 - 80 = 20 > 0, so it throws.
     */
    public final void accountRead(int n)
        throws IOException
    {
        if (n >= 0)
        {
            bytesRead = bytesRead + n;
        } else
        {
            n = bytesRead;
            if (expectedLength - (long)n > 0L)
            {
                throw new IOException(android.support.v4.media.b_2.stringBuilderOf("Failed to read all expected data, expected: ").append(expectedLength).append(", but read: ").append(bytesRead).toString());
            }
        }
    }

    public final synchronized int available()
        throws IOException
    {
        return (int)Math.max(expectedLength - (long)bytesRead, in.available());
    }

    public final synchronized int read()
        throws IOException
    {
        int j = super.read();
        // one byte was read, or the end of the stream was reached
        accountRead(j >= 0 ? 1 : -1);
        return j;
    }

    public final int read(byte abyte0[])
        throws IOException
    {
        return read(abyte0, 0, abyte0.length);
    }

    public final synchronized int read(byte abyte0[], int i, int j)
        throws IOException
    {
        // super.read returns -1 at end of stream, and accountRead takes that as the cue to check
        // the total.
        i = super.read(abyte0, i, j);
        accountRead(i);
        return i;
    }

    public LengthLimitedInputStream(InputStream inputstream, long l)
    {
        super(inputstream);
        expectedLength = l;
    }
}
