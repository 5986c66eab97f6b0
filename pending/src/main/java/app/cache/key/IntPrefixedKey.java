/*
 * Pairs a wrapped f_2 key with an int position. equals, hashCode and the digest written by a all
 * use both parts, so two keys with the same wrapped key but different positions never match.
 */
package app.cache.key;

import androidx.annotation.NonNull;

import eb.m_2;

import load.f_2;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class IntPrefixedKey implements f_2 {

    public final f_2 key;
    public final int position;

    public IntPrefixedKey(
            int position,
            f_2 key
    ) {
        this.position = position;
        this.key = key;
    }

    @Override
    public void a(@NonNull MessageDigest messageDigest) {
        key.a(messageDigest);
        // The position is written after the wrapped key's bytes, as 4 big-endian bytes
        // (Integer.SIZE / Byte.SIZE = 32 / 8). Position 1 adds 00 00 00 01.
        messageDigest.update(ByteBuffer.allocate(Integer.SIZE / Byte.SIZE).putInt(position).array());
    }

    @Override
    public boolean equals(
            Object o
    ) {
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof IntPrefixedKey))
            return false;

        if (position != ((IntPrefixedKey) o).position)
            return false;

        return key.equals(((IntPrefixedKey) o).key);
    }

    @Override
    public int hashCode() {
        return m_2.h(position, key);
    }

}
