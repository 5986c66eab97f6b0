/*
 * Lets any object serve as an f_2 key. Equality and hash come from the object's own equals and
 * hashCode, while the digest comes from its toString.
 */
package app.cache.key;

import androidx.annotation.NonNull;

import eb.l_2;

import load.f_2;

import java.security.MessageDigest;

public final class ObjectKey implements f_2 {
    public final Object object;

    public ObjectKey(@NonNull Object object) {
        l_2.c(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public void a(@NonNull MessageDigest messageDigest) {
        // The string is encoded with the charset held in f_2.a. Two objects that are equal by
        // equals give the same digest only if their toString output also matches.
        messageDigest.update(object.toString().getBytes(f_2.a));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ObjectKey))
            return false;

        final ObjectKey other = (ObjectKey) o;
        return object.equals(other.object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" +
                "object=" + object +
                '}';
    }

}
