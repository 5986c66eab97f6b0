/*
 * Folds a float into a running hash by adding seed to its hash and scaling by multiplier, wrapping
 * on int overflow.
 */
package util;

public final class FloatHasher {
    public static int hashFloat(float value, int seed, int multiplier) {
        return (Float.hashCode(value) + seed) * multiplier;
    }
}
