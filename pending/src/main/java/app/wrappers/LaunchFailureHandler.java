/*
 * A failure handler that, when called with a Throwable, tries to emit the stored active
 * interaction on the emitter.
 */
package app.wrappers;

import interaction.ActiveInteraction;
import interaction.InteractionEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LaunchFailureHandler implements Function1 {
    public final InteractionEmitter scope;
    public final ActiveInteraction state;

    public LaunchFailureHandler(InteractionEmitter scope, ActiveInteraction state) {
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o) {
        // The cause is ignored; every call emits the same state object.
        Throwable error = (Throwable) o;

        scope.tryEmit(state);
        return Unit.INSTANCE;
    }
}
