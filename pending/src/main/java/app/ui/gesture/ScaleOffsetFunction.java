/*
 * Scales an incoming packed float pair by the current scale value and writes the result into the
 * offset state, but only when it differs from what the state already holds.
 */
package app.ui.gesture;

import animation.Transition;
import geometry.PackedFloatPairIn;
import material.FieldDefaults;
import runtime.LazyValue;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaleOffsetFunction implements Function1 {
    public final FieldDefaults.Config owner;
    public final LazyValue scale;
    public final MutableState offset;

    public ScaleOffsetFunction(FieldDefaults.Config owner, Transition.AnimatedValue scale, MutableState offset) {
        this.owner = owner;
        this.scale = scale;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        PackedFloatPairIn pairHolder = (PackedFloatPairIn) obj;

        // The high 32 bits carry x and the low 32 bits carry y, the same layout that
        // ModeMappingFunction produces.
        long packed = pairHolder.packedValue;
        float scaleFactor = ((Number) this.scale.getValue()).floatValue();

        // E.g. x 2.0 and y 3.0 with scale 1.5 give 3.0 and 4.5.
        float xVal = Float.intBitsToFloat((int) (packed >> 32)) * scaleFactor;
        float yVal = Float.intBitsToFloat((int) (packed & 4294967295L)) * scaleFactor;

        MutableState pairState = this.offset;

        // The state is read once for each component.
        float currentX = Float.intBitsToFloat((int) (((PackedFloatPairIn) pairState.getValue()).packedValue >> 32));
        float currentY = Float.intBitsToFloat((int) (((PackedFloatPairIn) pairState.getValue()).packedValue & 0xffffffffL));

        // The state is written only when a component changes; NaN never equals itself, so a NaN
        // component causes a write every time.
        if (currentX != xVal || currentY != yVal) {
            long packedNew = ((long) Float.floatToRawIntBits(xVal) << 32) | (Float.floatToRawIntBits(yVal) & 0xFFFFFFFFL);
            PackedFloatPairIn newPairHolder = new PackedFloatPairIn(packedNew);
            pairState.setValue(newPairHolder);
        }

        return Unit.INSTANCE;
    }
}
