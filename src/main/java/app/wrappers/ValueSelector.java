/*
 * A save function that reduces a ScrollState to its current int position, the same kind of value
 * StateFactoryFromInt accepts. The scope argument is not consulted.
 */
package app.wrappers;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class ValueSelector implements Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        SaverScope scope = (SaverScope) o;
        ScrollState state = (ScrollState) o1;
        return state.getValue();
    }
}
