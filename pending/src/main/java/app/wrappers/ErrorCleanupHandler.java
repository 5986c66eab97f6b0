/*
 * A handler that, when called with a Throwable, tries to emit the stored press interaction on the
 * emitter.
 */
package app.wrappers;

import interaction.InteractionEmitter;
import interaction.PressEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorCleanupHandler implements Function1 {
    public final InteractionEmitter scope;
    public final PressEvents.Press request;

    public ErrorCleanupHandler(InteractionEmitter scope, PressEvents.Press request) {
        this.scope = scope;
        this.request = request;
    }

    @Override
    public final Object invoke(Object o) {
        // The throwable is not inspected; the same press is emitted whatever the cause.
        Throwable error = (Throwable) o;
        scope.tryEmit(this.request);
        return Unit.INSTANCE;
    }
}
