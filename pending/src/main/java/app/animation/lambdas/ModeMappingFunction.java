/*
 * Maps its argument by a mode fixed at construction: modes 0 and 1 only cast the input and return
 * Unit, while any other mode packs a FloatPair into a PackedFloatPairIn.
 */
package app.animation.lambdas;

import animation.FloatPair;
import geometry.PackedFloatPairIn;
import androidx.compose.ui.text.TextLayoutResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModeMappingFunction implements Function1 {
    public final int mode;

    public ModeMappingFunction(int i) {
        this.mode = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ((Float) obj).floatValue();
                return Unit.INSTANCE;
            case 1:
                TextLayoutResult it = (TextLayoutResult) obj;
                return Unit.INSTANCE;
            default:
                FloatPair floatPair = (FloatPair) obj;
                float first = floatPair.first;
                float second = floatPair.second;
                // packs both floats into one long: first in the high 32 bits, second in the low 32 bits
                long packed = (long) Float.floatToRawIntBits(first) << 32 | Float.floatToRawIntBits(second) & 0xffffffffL;
                // E.g. first 1.0f (bits 0x3F800000) and second 0.0f give 0x3F80000000000000;
                // masking the low int stops a negative second value from filling the high half
                // with sign bits.
                return new PackedFloatPairIn(packed);
        }
    }
}
