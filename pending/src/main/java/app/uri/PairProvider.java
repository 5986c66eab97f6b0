/*
 * Each call to invoke builds a new one-entry map, using Kotlin's mapOf, from the stored registry
 * key to the stored TypeReference. Repeated calls therefore return equal but separate maps.
 */
package app.uri;

import kotlin.jvm.internal.TypeReference;

import keys.KeyRegistry;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class PairProvider implements Function0 {
    public final KeyRegistry.Key key;
    public final TypeReference value;

    public PairProvider(KeyRegistry.Key key, TypeReference value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object invoke() {
        return MapsKt.mapOf(new Pair(this.key, this.value));
    }
}
