/*
 * A stateless Function0 whose invoke returns null on every call.
 */
package app.image;

import kotlin.jvm.functions.Function0;

public final class NullSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return null;
    }
}
