package app.cache.key;


import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class ModifiedFileKey implements f {
    public final long lastModified;
    public final String mimeType;
    public final int version;

    public ModifiedFileKey(long lastModified) {
        mimeType = "image/*";
        this.lastModified = lastModified;
        version = 0;
    }

    @Override
    public final void a(MessageDigest messageDigest) {
        // The long and int fill exactly 12 big-endian bytes. For example, time 1 and version 0
        // give seven zero bytes, then 0x01, then four zero bytes. The MIME bytes follow.
        messageDigest.update(ByteBuffer.allocate(12).putLong(lastModified).putInt(version).array());
        messageDigest.update(mimeType.getBytes(f.a));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ModifiedFileKey that = ((ModifiedFileKey) o);
        return lastModified == that.lastModified && version == that.version && mimeType.equals(that.mimeType);
    }

    @Override
    public final int hashCode() {
        int result = mimeType.hashCode();
        // Folds the 64-bit time into an int by XOR-ing its high and low halves, the same way
        // Long.hashCode does.
        result = 31 * result + ((int) (lastModified ^ (lastModified >>> 32)));
        result = 31 * result + version;
        return result;
    }
}
