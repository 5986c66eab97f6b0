/*
 * A Function0 whose kind picks its behaviour. Kind 0 invalidates a PressIndicatorNode and returns
 * Unit. Any other kind returns whether the drawer's offset is above zero.
 */
package app.wrappers;

import material.DrawerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchThunk implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchThunk(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((PressIndicatorNode) target).invalidate();
                return Unit.INSTANCE;

            default:
                // Returns a boxed Boolean, and an offset of exactly 0 gives false.
                return ((DrawerState) target).offset.value() > 0.0F;
        }
    }
}
