/*
 * Runs once per animation frame: it scrolls by the change in the animated value since the last
 * applied value, records what was applied in the shared FloatHolder, and cancels the animation if
 * the scroll could not take the whole step or if onSettled reports the new value as final.
 */
package app.animation.lambdas;

import animation.AnimationScope;
import refs.FloatHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpringStepFunction implements Function1 {
    public final FloatHolder spring;
    public final ScrollHandler offset;
    public final ChallengeDao velocity;
    public final PositionAnimationStep onSettled;

    public SpringStepFunction(FloatHolder spring, ScrollHandler offset, ChallengeDao velocity, PositionAnimationStep onSettled) {
        this.spring = spring;
        this.offset = offset;
        this.velocity = velocity;
        this.onSettled = onSettled;
    }

    @Override
    public final Object invoke(Object obj) {
        AnimationScope scope = (AnimationScope)obj;
        float value = ((Number)scope.valueState.getValue()).floatValue();
        FloatHolder holder = this.spring;
        // Delta is measured against the last applied value held in spring, so each frame applies
        // only the new movement; e.g. previous 10 and current 14 gives 4.
        float delta = value - holder.value;
        if (!DeltaChecks.isNegligible(delta)) {
            float consumed = this.offset.scrollBy(this.velocity, delta);
            float remaining = delta - consumed;
            // If scrollBy consumed less than the full delta, e.g. 3 of 4, the leftover 1 is not
            // negligible, so the animation is cancelled and the holder keeps its old value.
            if (!DeltaChecks.isNegligible(remaining)) {
                scope.cancelAnimation();
                return Unit.INSTANCE;
            }
            // Advanced by the whole delta only after scrollBy consumed all of it.
            holder.value += delta;
        }
        Float current = holder.value;
        // Checked even when the delta was negligible, so a value that is already settled still
        // ends the animation.
        if (((Boolean)this.onSettled.invoke(current)).booleanValue()) {
            scope.cancelAnimation();
        }
        return Unit.INSTANCE;
    }
}
