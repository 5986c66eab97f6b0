/*
 * Wraps a byte array as a Resource whose size is the array's length. get hands back the same array
 * it was given, not a copy.
 */
package data.bytes;

import androidx.annotation.NonNull;

import checks.Preconditions;

import resource.Resource;

public final class ByteArrayResource implements Resource<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        // A null array is rejected here, so getSize and get never meet null later.
        Preconditions.checkNotNull(bytes, "Argument must not be null");
        this.bytes = bytes;
    }

    @Override
    public int getSize() {
        return this.bytes.length;
    }

    @Override
    public void release() {
    }

    @Override
    @NonNull
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    @NonNull
    public Object get() {
        return this.bytes;
    }
}
