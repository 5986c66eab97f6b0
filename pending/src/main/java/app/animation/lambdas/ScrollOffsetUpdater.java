/*
 * Two-argument step that scrolls by the gap between a target value and the offset already applied,
 * then advances that offset by the amount the scroll state consumed.
 */
package app.animation.lambdas;

import app.animation.lambdas.j1_2;
import app.animation.lambdas.z2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScrollOffsetUpdater implements Function2 {

  public final ip.x_2 offset;
  public final z2_2 velocityDecay;
  public final j1_2 scrollState;

  public ScrollOffsetUpdater(ip.x_2 offset, z2_2 velocityDecay, j1_2 scrollState) {
    this.offset = offset;
    this.velocityDecay = velocityDecay;
    this.scrollState = scrollState;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return l(p1, p2);
  }

  public final Object l(Object p1, Object p2) {
    float floatValue = ((Float) p1).floatValue();
    ((Float) p2).getClass();
    // Only the first argument feeds the math; the delta is the target minus offset.d, so a target
    // of 30 with an offset of 20 gives 10.
    long h =
        this.velocityDecay.h(this.velocityDecay.d((floatValue - this.offset.d)));
    // Adding what was consumed, not what was requested, keeps offset.d equal to the distance
    // actually scrolled, so any remainder is asked for again on the next call.
    this.offset.d += this.velocityDecay.d(
        this.velocityDecay.g(this.scrollState.a(h)));
    return Unit.INSTANCE;
  }
}
