/*
 * Frame callback that hands the accumulated state.e to onValue and resets it to zero; the frame
 * time argument only goes through the cast.
 */
package app.animation.lambdas;

import app.animation.lambdas.h4_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueForwarder implements Function1 {

  public final h4_2 state;
  public final Function1 onValue;

  public ValueForwarder(h4_2 state, Function1 onValue) {
    this.state = state;
    this.onValue = onValue;
  }

  @Override
  public final Object invoke(Object p1) {
    ((Long) p1).longValue();
    float f = this.state.e;
    // Resetting before the callback means any value written to e during onValue is kept for the
    // next frame.
    this.state.e = 0.0f;
    this.onValue.invoke(Float.valueOf(f));
    return Unit.INSTANCE;
  }
}
