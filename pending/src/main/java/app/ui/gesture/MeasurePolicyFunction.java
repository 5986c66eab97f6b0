/*
 * Measures a single child with a width taken from a progress value that the provider supplies on
 * each measure pass. The layout then takes the child's measured size, and a ScrollerFunction
 * places the child at the origin.
 */
package app.ui.gesture;

import functions.CoroutineHandler;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import unit.ConstraintMath;
import androidx.compose.ui.unit.Constraints;
import unit.ProgressValue;

import kotlin.jvm.functions.Function0;

public final class MeasurePolicyFunction implements CoroutineHandler {
    public final Function0 provider;

    public MeasurePolicyFunction(Function0 provider) {
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object scope, Object measurer, Object constraintsRaw) {
        MeasureScope layoutScope = (MeasureScope) scope;
        Measurable layoutMeasurer = (Measurable) measurer;
        Constraints constraints = (Constraints) constraintsRaw;

        // Fetched again on every measure call instead of once at construction.
        float fillAmount = ((ProgressValue) this.provider.invoke()).value;
        // A NaN amount gives 0; otherwise the amount is converted to pixels with roundToPx before
        // being passed, with the incoming constraints, to constrainHeight.
        int fillWidth = ConstraintMath.constrainHeight(ProgressValue.areEqual(fillAmount, Float.NaN)
                        ? 0 : layoutScope.roundToPx(fillAmount),
                constraints.value);
        // The child is measured against a copy of the incoming constraints carrying fillWidth, and
        // the layout then uses the child's measured width and height, not the constraint values.
        Placeable measured = layoutMeasurer.measure(
                Constraints.copy(constraints.value, 0, 0, fillWidth, 0, 11));
        int measuredW = measured.width;
        int measuredH = measured.height;
        return MeasureScope.layout(layoutScope, measuredW, measuredH, new ScrollerFunction(measured));
    }
}
