/*
 * A Function0 whose kind picks its behaviour. Kind 0 treats target as a ClickNode, runs its click
 * callback and returns true. Any other kind treats target as DismissCallbacks, calls onCancel and
 * returns Unit.
 */
package app.wrappers;

import material.DismissCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchFunction0 implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchFunction0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // A target of the wrong type for its kind fails with a ClassCastException.
        switch (kind) {
            case 0:
                ((ClickNode) target).onClick.invoke();
                return Boolean.TRUE;

            default:
                ((DismissCallbacks) target).onCancel();
                return Unit.INSTANCE;
        }
    }
}
