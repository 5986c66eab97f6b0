/*
 * Reads host.imageRequest on every invoke and casts it to m8.g_2. Callers therefore get its
 * current value, not one fixed at construction.
 */
package app.image;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final SessionEventLogger host;

    public ValueSupplier(SessionEventLogger sessionEventLogger) {
        this.host = sessionEventLogger;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return (m8.g_2) this.host.imageRequest.getValue();
    }
}
