/*
 * A no-argument action with three kinds. Kind 0 runs the confirm callback and kind 1 runs the skip
 * callback, each then returning Unit. Any other kind returns ComponentHost.resolveSecond for the
 * source. A source whose type does not match its kind makes the cast throw ClassCastException
 * before any callback runs.
 */
package app.onboarding.breed;

import app.components.ComponentHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GroupActionB implements Function0 {
    public final int kind;
    public final Object source;

    public GroupActionB(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Function0 onConfirm = (Function0)this.source;
                onConfirm.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 onSkip = (Function0)this.source;
                onSkip.invoke();
                return Unit.INSTANCE;
            }
            default: {
                ComponentHost holder = (ComponentHost)this.source;
                return ComponentHost.resolveSecond(holder);
            }
        }
    }
}
