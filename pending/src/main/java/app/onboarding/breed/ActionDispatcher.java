/*
 * A no-argument action whose behaviour is picked by kind. Kind 0 treats the source as a close
 * callback, runs it and returns Unit. Any other kind treats the source as a ComponentHost and
 * returns resolveThird for it. A source of the wrong type for its kind throws ClassCastException.
 */
package app.onboarding.breed;

import app.components.ComponentHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDispatcher implements Function0 {
    public final int kind;
    public final Object source;

    public ActionDispatcher(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Function0 onClose = (Function0)this.source;
                onClose.invoke();
                return Unit.INSTANCE;
            }
            default: {
                ComponentHost holder = (ComponentHost)this.source;
                return ComponentHost.resolveThird(holder);
            }
        }
    }
}
