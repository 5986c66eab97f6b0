/*
 * A Function1 whose kind picks its behaviour. Kind 0 applies a scroll delta to an OffsetState,
 * keeping the int offset in range and carrying the fractional rest between calls. Any other kind
 * hands the argument to the dispatcher as a Message.
 */
package app.wrappers;

import messaging.Dispatcher;
import messaging.Message;

import androidx.compose.runtime.IntState;

import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function1;

public final class SwitchFunction1 implements Function1 {
    public final int kind;
    public final Object target;

    public SwitchFunction1(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                OffsetState outer = (OffsetState) target;
                float delta = (Float) o;

                IntState shared = outer.value;
                // Adding the carried remainder lets sub-pixel amounts accumulate across calls
                // instead of being lost.
                float total = ((shared.getInt() + delta) + outer.remainder);

                float clamped = RangesKt.coerceIn(total, 0.0f, outer.maxValue.getInt());

                boolean wasClamped = total != clamped;
                float offsetDelta = clamped - shared.getInt();
                // Only the rounded part goes into the int state and the fraction is kept. For
                // example, with value 10, delta 2.7, remainder 0.2 and max 12, the total 12.9
                // clamps to 12. That gives offsetDelta 2, state 12, remainder 0 and a return of
                // 2.0.
                int value = Math.round(offsetDelta);
                shared.setInt(shared.getInt() + value);
                outer.remainder = (offsetDelta - value);

                // An unclamped call reports the whole delta as consumed; a clamped call reports
                // only the part that fit.
                return wasClamped ? offsetDelta : delta;

            default:
                return Dispatcher.handle((Dispatcher) target, (Message) o);
        }
    }
}
