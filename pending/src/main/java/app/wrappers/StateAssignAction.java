/*
 * Reads the current PLACEMENT local from the source node each time it is called and writes it into
 * the shared holder, replacing any earlier value. Callers then read the result from the holder.
 */
package app.wrappers;

import layout.LayoutLocals;

import node.ProvidedValueHelper;

import refs.ObjectHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateAssignAction implements Function0 {
    public final ObjectHolder holder;
    public final LocalReaderNode source;

    public StateAssignAction(ObjectHolder holder, LocalReaderNode source) {
        this.holder = holder;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Object value = ProvidedValueHelper.currentValueOf(source, LayoutLocals.PLACEMENT);
        holder.value = value;
        return Unit.INSTANCE;
    }
}
