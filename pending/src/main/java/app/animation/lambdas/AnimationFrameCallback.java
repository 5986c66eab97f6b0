/*
 * Per-frame callback that advances a float animation kept in a shared h4_2 state and reports how
 * far the value moved since the previous frame. Each frame's time is turned into a play time, the
 * animation in state.a gives the new value and velocity, and only the change is passed to
 * onUpdate.
 */
package app.animation.lambdas;

import app.animation.lambdas.h4_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimationFrameCallback implements Function1 {

  public final h4_2 state;
  public final float durationScale;
  public final Function1 onUpdate;

  public AnimationFrameCallback(h4_2 state, float durationScale, Function1 onUpdate) {
    this.state = state;
    this.durationScale = durationScale;
    this.onUpdate = onUpdate;
  }

  @Override
  public final Object invoke(Object p1) {
    long longValue = ((Long) p1).longValue();
    long j = this.state.b;
    // Long.MIN_VALUE means no frame has been seen yet, so the first frame starts the clock at its
    // own time and its elapsed time is zero.
    if (j == Long.MIN_VALUE) {
      this.state.b = longValue;
    }
    y.n_2 currentValue = new y.n_2(this.state.e);
    // A zero duration scale skips the division and takes the play time from state.a.c instead.
    long playTime = this.durationScale == 0.0f ? this.state.a.c(new y.n_2(
        this.state.e), h4_2.f, this.state.c)
        : kp.c_2.c(
            (longValue - this.state.b) / this.durationScale);
    float f = this.state.a.g(playTime, currentValue, h4_2.f, this.state.c).a;
    this.state.c = this.state.a.d(playTime, currentValue, h4_2.f, this.state.c);
    this.state.b = longValue;
    // Calculate the delta
    float f2 = this.state.e - f;
    // The delta is the old value minus the new one: moving from 10 to 7 passes 3 to onUpdate, and
    // e is overwritten only after the delta is taken.
    this.state.e = f;
    this.onUpdate.invoke(Float.valueOf(f2));
    return Unit.INSTANCE;
  }
}
