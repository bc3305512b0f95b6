/*
 * Combines an inner key with an int signature. The digest receives the inner key's bytes and then
 * the signature, and equality requires both to match.
 */
package app.cache.key;


import java.nio.ByteBuffer;
import java.security.MessageDigest;

import app.cache2.j_2;
import com.bumptech.glide.load.Key;

public final class SignatureKey implements f {
    public final Key key;
    public final int signature;

    public SignatureKey(int signature, Key key) {
        this.signature = signature;
        this.key = key;
    }

    @Override
    public final void a(MessageDigest messageDigest) {
        // The order matters: the inner key's bytes go in first and the 4 signature bytes last, so
        // swapping these two steps changes every digest.
        key.updateDiskCacheKey(messageDigest);
        messageDigest.update(ByteBuffer.allocate(4).putInt(signature).array());
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof SignatureKey)) {
            return false;
        }
        SignatureKey other = ((SignatureKey) o);
        return signature == other.signature && key.equals(other.key);
    }

    @Override
    public final int hashCode() {
        return j_2.f(signature, key);
    }
}
