/*
 * Places the stored child at position 0,0 with a z-index of 0; MeasurePolicyFunction passes one of
 * these as its placement block.
 */
package app.ui.gesture;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollerFunction implements Function1 {
    public final Placeable placeable;

    public ScrollerFunction(Placeable placeable) {
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object scope) {
        Placeable.PlacementScope placer = (Placeable.PlacementScope) scope;
        placer.place(this.placeable, 0, 0, 0f);
        return Unit.INSTANCE;
    }
}
