/*
 * Creates a new EdgeEffectConfig on every call.
 */
package app.wrappers;

import kotlin.jvm.functions.Function0;

public final class NewStateFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new EdgeEffectConfig();
    }
}
