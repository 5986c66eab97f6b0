/*
 * Supplies DefaultIndication.INSTANCE, the same object on every call, as the default for the local
 * indication key.
 */
package app.wrappers;

import runtime.LocalKey;

import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    @Override
    public final Object invoke() {
        LocalKey defaultProvider = IndicationLocals.LOCAL_INDICATION;
        return DefaultIndication.INSTANCE;
    }
}
