/*
 * Places one child, moved along the node's drag orientation by either the anchor position of the
 * target value during lookahead or the current drag offset otherwise.
 */
package app.ui.gesture;

import app.animation.lambdas.Orientation;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import mathutil.MathUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleHeightFunction implements Function1 {
    public final MeasureScope scope;
    public final AnchoredNode state;
    public final Placeable placeable;

    public ToggleHeightFunction(MeasureScope scope, AnchoredNode state, Placeable placeable) {
        this.scope = scope;
        this.state = state;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope params = (Placeable.PlacementScope) obj;
        // Lookahead uses the anchor position of the target value, and the normal pass uses
        // requireOffset.
        float extent = this.scope.isLookingAhead()
                ? this.state.dragState.anchors().positionOf(this.state.dragState.targetValue.getValue())
                : this.state.dragState.requireOffset();
        // Only the axis that matches the orientation moves; e.g. Vertical with extent 40.6 gives
        // dx 0 and dy 40.6, which rounds to 41.
        float dx = this.state.orientation == Orientation.Horizontal ? extent : 0.0F;
        float dy = this.state.orientation == Orientation.Vertical ? extent : 0.0F;
        // inPlacement is true only around the place call and is reset right after it.
        params.inPlacement = true;
        int px = MathUtils.roundToInt(dx);
        int py = MathUtils.roundToInt(dy);
        Placeable.PlacementScope.place(params, this.placeable, px, py);
        Unit unit = Unit.INSTANCE;
        params.inPlacement = false;
        return Unit.INSTANCE;
    }
}
