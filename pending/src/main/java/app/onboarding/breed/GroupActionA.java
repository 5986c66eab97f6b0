/*
 * A no-argument action with three kinds. Kind 0 runs the back callback and kind 1 runs the next
 * callback, each then returning Unit. Any other kind returns ComponentHost.resolveFirst for the
 * source. The source must have the type its kind expects, or the cast throws ClassCastException
 * before anything runs.
 */
package app.onboarding.breed;

import app.components.ComponentHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GroupActionA implements Function0 {
    public final int kind;
    public final Object source;

    public GroupActionA(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Function0 onBack = (Function0)this.source;
                onBack.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 onNext = (Function0)this.source;
                onNext.invoke();
                return Unit.INSTANCE;
            }
            default: {
                ComponentHost holder = (ComponentHost)this.source;
                return ComponentHost.resolveFirst(holder);
            }
        }
    }
}
