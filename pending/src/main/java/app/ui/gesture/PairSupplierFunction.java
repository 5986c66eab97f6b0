/*
 * Returns a new Pair of the owner's current layout value and its pending state value, both read at
 * call time, so each invoke shows the owner's state at that moment.
 */
package app.ui.gesture;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class PairSupplierFunction implements Function0 {
    public final ValueOwner owner;

    public PairSupplierFunction(ValueOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ValueOwner ownerRef = this.owner;
        LayoutValue firstValue = ownerRef.current();
        Object secondValue = ownerRef.pendingState.getValue();
        return new Pair(firstValue, secondValue);
    }
}
