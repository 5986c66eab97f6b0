/*
 * Folds a long into a running hash by adding seed to its hash and scaling by multiplier, wrapping
 * on int overflow.
 */
package util;

public final class LongHasher {
    public static int hashLong(int seed, int multiplier, long value) {
        return (Long.hashCode(value) + seed) * multiplier;
    }
}
